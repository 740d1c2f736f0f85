package com.telsaria.china.utils;

import com.telsaria.china.IdEnum;

/**
 * Lookups over enums that implement {@link IdEnum}.
 */
public final class IdEnumUtils {

    private IdEnumUtils() {
    }

    /**
     * Finds the constant whose id, as text, equals the given id as text; e.g. "3" finds the
     * constant with id 3. Returns null for a null id, no match, or a class that is not an enum.
     */
    public static <E extends IdEnum<?>> E getById(Class<E> enumClass, Object id) {
        E[] constants = enumClass.getEnumConstants();
        if (id == null || constants == null) {
            return null;
        }
        String text = String.valueOf(id);
        for (E constant : constants) {
            Object constantId = constant.getId();
            if (constantId != null && String.valueOf(constantId).equals(text)) {
                return constant;
            }
        }
        return null;
    }
}
