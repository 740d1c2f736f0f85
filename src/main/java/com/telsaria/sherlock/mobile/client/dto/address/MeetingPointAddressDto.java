package com.telsaria.sherlock.mobile.client.dto.address;

import java.io.Serializable;

/**
 * A meeting point offered at a place (airport, station, special place).
 */
public class MeetingPointAddressDto implements Serializable {
}
