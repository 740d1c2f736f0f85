package com.telsaria.sherlock.mobile.client.gcm;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.io.Serializable;

/**
 * Payload of a push message to the client. alert is the text shown in the notification; a push
 * without alert shows nothing. pushMessageId is sent back to the server to confirm the push.
 */
public class BaseClientGcmMessage implements Serializable {
    public String pushMessageId;
    public String alert;
    public String title;
    /**
     * The account the push is about (a booking's, a new discount's); null when none.
     */
    public CustomerType customerType;
}
