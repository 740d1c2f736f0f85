package com.telsaria.china.orm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a public entity field that references another entity: {@link DbManager}'s cascade
 * operations follow the reference. Each operation can be switched off separately.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Cascade {

    /**
     * cascadeQuery loads the referenced entity completely.
     */
    boolean query() default true;

    /**
     * cascadeCreate creates the referenced entity first.
     */
    boolean create() default true;

    /**
     * cascadeDelete deletes the referenced entity too.
     */
    boolean delete() default true;
}
