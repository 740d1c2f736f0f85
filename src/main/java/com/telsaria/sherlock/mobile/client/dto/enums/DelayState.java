package com.telsaria.sherlock.mobile.client.dto.enums;

/**
 * State of a service's arrival delay shown in the service carousel: being calculated, known, only
 * pre-booking possible, unknown, or the service is unavailable.
 */
public enum DelayState {
    LOADING,
    LOADED,
    PREBOOK,
    UNDEFINED,
    UNAVAILABLE
}
