package com.telsaria.sherlock.mobile.client.gcm;

import java.util.UUID;

/**
 * Payload of a push about a booking whose status changed; fullText is the long form of the alert,
 * jobId the booking's id.
 */
public class StatusChangedGcmMessage extends BaseClientGcmMessage {
    public String fullText;
    public UUID jobId;
}
