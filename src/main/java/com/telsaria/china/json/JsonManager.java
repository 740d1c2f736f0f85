package com.telsaria.china.json;

import java.lang.reflect.Type;

/**
 * Converts objects to and from JSON.
 */
public interface JsonManager {

    <T> T deserialize(String json, Class<T> clazz);

    /**
     * For generic types, e.g. List&lt;Item&gt;.
     */
    <T> T deserialize(String json, Type type);

    String serialize(Object object);
}
