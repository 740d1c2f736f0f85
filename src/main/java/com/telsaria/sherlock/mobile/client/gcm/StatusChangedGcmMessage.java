package com.telsaria.sherlock.mobile.client.gcm;

/**
 * Payload of a push about a booking whose status changed; fullText is the long form of the alert.
 */
public class StatusChangedGcmMessage extends BaseClientGcmMessage {
    public String fullText;
}
