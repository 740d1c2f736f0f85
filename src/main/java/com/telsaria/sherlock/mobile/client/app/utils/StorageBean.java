package com.telsaria.sherlock.mobile.client.app.utils;

import java.util.HashMap;
import java.util.Map;

import org.brooth.jeta.inject.Producer;

/**
 * In-memory store shared by the screens of one process (one instance per application scope), for
 * values too big or too short-lived for an intent or the preferences, e.g. the blurred main screen
 * image under "BLURRED_MAIN_SCREEN_IMAGE". Nothing survives the process.
 */
@Producer
public class StorageBean {

    private final Map<String, Object> values = new HashMap<>();

    public synchronized void store(String key, Object value) {
        values.put(key, value);
    }

    /**
     * The stored value, or null when nothing is stored under the key.
     */
    public synchronized Object retrieve(String key) {
        return values.get(key);
    }

    public synchronized void clear() {
        values.clear();
    }
}
