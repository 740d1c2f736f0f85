package com.telsaria.sherlock.mobile.client.orm.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Objects;

/**
 * A person on a booking: the caller or one of the passengers. Also the entry of the contact lists
 * the user picks from.
 */
@DatabaseTable(tableName = Contact.TABLE_NAME)
public class Contact extends BaseCustomerEntity {

    public static final String TABLE_NAME = "CONTACT";

    public static final String NAME_COLUMN = "NAME";

    public static final String PHONE_COLUMN = "PHONE";

    public static final String EMAIL_COLUMN = "EMAIL";

    public static final String BOOKING_DETAILS_ID_COLUMN = "BOOKING_DETAILS_ID";

    @DatabaseField(columnName = NAME_COLUMN)
    public String name;

    @DatabaseField(columnName = PHONE_COLUMN)
    public String phone;

    @DatabaseField(columnName = EMAIL_COLUMN)
    public String email;

    /**
     * The booking whose passenger list holds this contact; null for a caller. Transient, so JSON
     * and bundles do not follow the reference back into the booking.
     */
    @DatabaseField(columnName = BOOKING_DETAILS_ID_COLUMN, foreign = true)
    public transient BookingDetails bookingDetails;

    public Contact() {
    }

    public Contact(String name, String phone, String email) {
        this.name = name;
        this.phone = phone;
        this.email = email;
    }

    /**
     * Stored contacts (both with an id) are equal when their ids are. A contact without an id yet,
     * e.g. one imported from the phone book, is equal to a contact with the same name, phone and
     * email, so the lists drop such duplicates.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Contact contact = (Contact) o;
        if (id != null && contact.id != null) {
            return id.equals(contact.id);
        }
        return Objects.equals(name, contact.name)
                && Objects.equals(phone, contact.phone)
                && Objects.equals(email, contact.email);
    }

    @Override
    public int hashCode() {
        // equals may match on the id alone or on the fields alone, so no field is shared by all
        // equal contacts; a constant keeps equal contacts in the same bucket.
        return 0;
    }

}
