/*
 * Outcome codes of server answers; the polling services act only on OK.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.enums;

public enum ResponseStatus {
    OK,
    CANCELLATION_CHARGE_CHANGED,
    OPERATION_UNAVAILABLE
}
