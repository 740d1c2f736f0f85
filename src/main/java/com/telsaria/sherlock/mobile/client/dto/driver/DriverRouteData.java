package com.telsaria.sherlock.mobile.client.dto.driver;

/**
 * A part of the route the driver follows, sent with the driver's position.
 */
public class DriverRouteData {
}
