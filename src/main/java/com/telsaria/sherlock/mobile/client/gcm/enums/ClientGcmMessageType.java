package com.telsaria.sherlock.mobile.client.gcm.enums;

import com.telsaria.china.gcm.GcmMessageType;
import com.telsaria.sherlock.mobile.client.gcm.BaseClientGcmMessage;
import com.telsaria.sherlock.mobile.client.gcm.StatusChangedGcmMessage;

import org.brooth.jeta.inject.Producer;

/**
 * The push message types of the client. The push's "type" holds the id, its "payload" is read as
 * the type's payload class.
 */
@Producer
public enum ClientGcmMessageType implements GcmMessageType {

    /**
     * A chat message from the driver. Its notification opens nothing.
     */
    DRIVER_TO_CLIENT_CHAT(1, BaseClientGcmMessage.class),

    /**
     * A booking's status changed. Its notification opens the booking's own screen.
     */
    JOB_STATUS_CHANGED(2, StatusChangedGcmMessage.class),

    /**
     * A new voucher for the account. Its notification opens the account's vouchers.
     */
    NEW_DISCOUNT(3, BaseClientGcmMessage.class);

    private Integer id;
    private Class payloadClass;

    ClientGcmMessageType(Integer id, Class payloadClass) {
        this.id = id;
        this.payloadClass = payloadClass;
    }

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public Class getPayloadClass() {
        return payloadClass;
    }
}
