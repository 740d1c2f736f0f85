package com.telsaria.china.gcm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a {@link GcmMessageType} enum, so that {@link FcmMessageService} collects it as a known
 * push message type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface GcmMessageTypeEnum {
}
