/*
 * Gson mapping for DeliveryStatus, registered by SherlockJsonManager for that exact class: a
 * status is written as a JSON primitive of its id and read back by id.
 */
package com.telsaria.sherlock.mobile.client.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.telsaria.china.json.JsonManager;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.utils.IdEnumUtils;
import com.telsaria.sherlock.mobile.client.orm.entity.enums.DeliveryStatus;

import java.lang.reflect.Type;

import org.brooth.jeta.inject.Inject;

/**
 * Maps a delivery status to its id and back. A status the app does not know reads as UNDEFINED.
 */
public class DeliveryStatusTypeJsonAdapter implements JsonSerializer<DeliveryStatus>, JsonDeserializer<DeliveryStatus> {

    @Inject
    protected JsonManager jsonManager;

    public DeliveryStatusTypeJsonAdapter() {
        // Injection runs in the constructor, so jsonManager is set before Gson calls either
        // method.
        MetaHelper.inject(this);
    }

    @Override
    public JsonElement serialize(DeliveryStatus src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getId());
    }

    @Override
    public DeliveryStatus deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // getAsString turns a numeric id into text, so a JSON 3 is looked up as "3".
        DeliveryStatus status = IdEnumUtils.getById(DeliveryStatus.class, json.getAsString());
        // When no constant matches, getById gives null here, and that null becomes UNDEFINED.
        return status != null ? status : DeliveryStatus.UNDEFINED;
    }
}
