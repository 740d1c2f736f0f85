package com.telsaria.china.utils;

import java.util.Arrays;
import java.util.Collection;

/**
 * Null-safe helpers for collections and arrays.
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    /**
     * True for null or an empty collection.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * Returns the array itself if it already has the wanted array type, otherwise a copy of it of
     * that type (e.g. a Parcelable[] read from a Bundle as MenuItem[]). Null stays null.
     *
     * @throws ArrayStoreException if an element does not fit the wanted type
     */
    public static <T> T[] castIfNot(Object[] array, Class<T[]> arrayClass) {
        if (array == null) {
            return null;
        }
        if (arrayClass.isInstance(array)) {
            return arrayClass.cast(array);
        }
        return Arrays.copyOf(array, array.length, arrayClass);
    }
}
