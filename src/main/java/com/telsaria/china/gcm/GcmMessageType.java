package com.telsaria.china.gcm;

import com.telsaria.china.IdEnum;

/**
 * A kind of push message. The push's "type" field holds the id; the "payload" field is read as
 * an instance of the payload class (a String payload is passed unparsed).
 * <p/>
 * The id is numeric, so that it is also the id of the bus message that carries the push.
 */
public interface GcmMessageType extends IdEnum<Integer> {

    Class getPayloadClass();
}
