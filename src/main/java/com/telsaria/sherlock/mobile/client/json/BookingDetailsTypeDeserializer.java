/*
 * Wraps Gson's default booking adapter and, after each read, links child entities back to their
 * booking, numbers the stops, and fills in missing ids by walking the object graph. Only
 * BookingDetails and its subclasses are handled, and writing goes to the default adapter
 * unchanged. The static provider is injected when the class loads, jsonManager in the constructor.
 */
package com.telsaria.sherlock.mobile.client.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.telsaria.china.json.JsonManager;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.orm.UuidEntity;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.orm.entity.Reference;
import com.telsaria.sherlock.mobile.client.orm.entity.SpecialInstruction;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Reads a booking from the server's JSON so that it can be stored as it is: the fields are read
 * as usual, then
 * <ul>
 * <li>the flags are copied into their stored form;</li>
 * <li>stops, passengers, references and instructions get their booking, and the stops their
 * position in the route;</li>
 * <li>every entity of the booking that came without an id gets a new one.</li>
 * </ul>
 * Writing is left as it is.
 */
@Producer
public class BookingDetailsTypeDeserializer implements TypeAdapterFactory {

    /**
     * Filled by the static block below when the class is first loaded.
     */
    @Inject
    protected static Provider<BookingDetailsTypeDeserializer> provider;

    @Inject
    protected JsonManager jsonManager;

    static {
        MetaHelper.injectStatic(BookingDetailsTypeDeserializer.class);
    }

    public BookingDetailsTypeDeserializer() {
        MetaHelper.inject(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null tells Gson this factory does not handle the type, so Gson moves on to the
        // next factory.
        if (!BookingDetails.class.isAssignableFrom(type.getRawType())) {
            return null;
        }
        // getDelegateAdapter skips this factory, so asking for the same type here does not recurse
        // into create.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                T value = delegate.read(in);
                if (value != null) {
                    prepare((BookingDetails) value);
                }
                return value;
            }
        };
    }

    protected void prepare(BookingDetails booking) {
        if (booking.flags != null) {
            booking.setFlags(booking.flags);
        }
        if (booking.stops != null) {
            // Stops are numbered from 0 in list order, so a route of pickup, one via and dropoff
            // gets orders 0, 1 and 2.
            int order = 0;
            for (Stop stop : booking.stops) {
                stop.bookingDetails = booking;
                stop.order = order++;
            }
        }
        if (booking.passengers != null) {
            for (Contact passenger : booking.passengers) {
                passenger.bookingDetails = booking;
            }
        }
        if (booking.references != null) {
            for (Reference reference : booking.references) {
                reference.bookingDetails = booking;
            }
        }
        if (booking.instructions != null) {
            for (SpecialInstruction instruction : booking.instructions) {
                instruction.bookingDetails = booking;
            }
        }
        // The set compares by identity, so an entity is walked once even when back-links such as
        // bookingDetails lead to it again, and distinct entities equal by value are each still
        // walked.
        generateMissingIds(booking, Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>()));
    }

    /**
     * Walks the public entity and collection fields, as the cascade operations of DbManager do.
     */
    private void generateMissingIds(UuidEntity entity, Set<Object> visited) {
        // Set.add returns false for an entity already seen, which stops the recursion on cycles.
        if (!visited.add(entity)) {
            return;
        }
        // Ids that came from the server are kept; only null ones are generated.
        if (entity.id == null) {
            entity.genarateId();
        }
        try {
            // getFields yields public fields only, inherited ones included; fields of other
            // visibility are not followed.
            for (Field field : entity.getClass().getFields()) {
                Object value = field.get(entity);
                if (value instanceof UuidEntity) {
                    generateMissingIds((UuidEntity) value, visited);
                } else if (value instanceof Collection) {
                    // Only direct elements are checked; non-entity elements, and collections
                    // nested inside a collection, are skipped.
                    for (Object element : (Collection<?>) value) {
                        if (element instanceof UuidEntity) {
                            generateMissingIds((UuidEntity) element, visited);
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            // An access failure is rethrown unchecked, so the read itself fails.
            throw new RuntimeException(e);
        }
    }
}
