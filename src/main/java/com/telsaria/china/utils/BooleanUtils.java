package com.telsaria.china.utils;

/**
 * Null-safe checks on Boolean values; null is neither true nor false.
 */
public final class BooleanUtils {

    private BooleanUtils() {
    }

    public static boolean isTrue(Boolean value) {
        return Boolean.TRUE.equals(value);
    }

    public static boolean isFalse(Boolean value) {
        return Boolean.FALSE.equals(value);
    }
}
