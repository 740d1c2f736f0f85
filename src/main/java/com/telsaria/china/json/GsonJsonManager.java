package com.telsaria.china.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

import org.brooth.jeta.inject.Producer;

/**
 * {@link JsonManager} on Gson. Subclasses register their type adapters in
 * {@link #createGsonBuilder()}.
 */
@Producer
public class GsonJsonManager implements JsonManager {

    private volatile Gson gson;

    /**
     * Built on first use, so a subclass's builder sees its fully constructed instance.
     */
    public Gson getGson() {
        if (gson == null) {
            synchronized (this) {
                if (gson == null) {
                    gson = createGsonBuilder().create();
                }
            }
        }
        return gson;
    }

    protected GsonBuilder createGsonBuilder() {
        return new GsonBuilder();
    }

    @Override
    public <T> T deserialize(String json, Class<T> clazz) {
        return getGson().fromJson(json, clazz);
    }

    @Override
    public <T> T deserialize(String json, Type type) {
        return getGson().fromJson(json, type);
    }

    @Override
    public String serialize(Object object) {
        return getGson().toJson(object);
    }
}
