package com.telsaria.sherlock.mobile.client.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.telsaria.china.orm.UuidEntity;

import java.io.IOException;
import java.util.UUID;

/**
 * Gson mapping of an entity that stands for a record of the server (a service, a payment type, a
 * voucher...). In the server's JSON, "id" is the server's id of the record. A booking owns its
 * copy of such a record, so each copy read gets an id of its own and keeps the server's id in
 * serverEntityId:
 * <ul>
 * <li>read: an object fills the entity's fields; its "id" goes to serverEntityId. A bare id string
 * gives an entity with only serverEntityId. Either way the entity gets a new random id.</li>
 * <li>write: the entity's fields, with serverEntityId written as "id"; the local id is not
 * sent.</li>
 * </ul>
 * The fields go through the Gson this factory is registered in (nested dates, enums and entities
 * get their own mappings); only this type is handled here.
 */
public abstract class EntityTypeJsonAdapter<E extends UuidEntity> implements TypeAdapterFactory {

    private static final String ID = "id";

    private static final String SERVER_ENTITY_ID = "serverEntityId";

    protected abstract Class<E> getEntityClass();

    protected abstract UUID getServerEntityId(E entity);

    protected abstract void setServerEntityId(E entity, UUID serverEntityId);

    /**
     * The class read instances are made of.
     */
    protected Class<? extends E> getInstanceClass() {
        return getEntityClass();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        if (!getEntityClass().isAssignableFrom(type.getRawType())) {
            return null;
        }
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
        final Class<?> instanceClass = type.getRawType() == getEntityClass() ? getInstanceClass() : type.getRawType();
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                if (value == null) {
                    out.nullValue();
                    return;
                }
                E entity = (E) value;
                TypeAdapter<E> delegate = (TypeAdapter<E>) gson.getDelegateAdapter(EntityTypeJsonAdapter.this, TypeToken.get(entity.getClass()));
                JsonObject object = delegate.toJsonTree(entity).getAsJsonObject();
                object.remove(ID);
                object.remove(SERVER_ENTITY_ID);
                UUID serverEntityId = getServerEntityId(entity);
                if (serverEntityId != null) {
                    object.addProperty(ID, serverEntityId.toString());
                }
                elementAdapter.write(out, object);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                JsonElement json = elementAdapter.read(in);
                if (json == null || json.isJsonNull()) {
                    return null;
                }
                TypeAdapter<E> delegate = (TypeAdapter<E>) gson.getDelegateAdapter(EntityTypeJsonAdapter.this, TypeToken.get(instanceClass));
                E entity;
                UUID serverEntityId;
                if (json.isJsonPrimitive()) {
                    entity = delegate.fromJsonTree(new JsonObject());
                    serverEntityId = UUID.fromString(json.getAsString());
                } else {
                    entity = delegate.fromJsonTree(json);
                    serverEntityId = entity.id;
                }
                setServerEntityId(entity, serverEntityId);
                entity.genarateId();
                return (T) entity;
            }
        };
    }
}
