package com.telsaria.sherlock.mobile.client.orm.entity;

import com.telsaria.china.orm.Cascade;
import com.telsaria.china.orm.UuidEntity;
import com.telsaria.sherlock.mobile.client.orm.entity.enums.DeliveryStatus;
import com.telsaria.sherlock.mobile.client.orm.entity.enums.StopOperationType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One stop of a booking's route. The booking loads its stops sorted by the ORDER column: the
 * pickup first, the drop-off last.
 */
@DatabaseTable(tableName = Stop.TABLE_NAME)
public class Stop extends UuidEntity {

    public static final String TABLE_NAME = "STOP";

    public static final String ADDRESS_ID_COLUMN = "ADDRESS_ID";

    public static final String ORDER_COLUMN = "ORDER";

    public static final String BOOKING_DETAILS_ID_COLUMN = "BOOKING_DETAILS_ID";

    @Cascade
    @DatabaseField(columnName = ADDRESS_ID_COLUMN, foreign = true)
    public Address address;

    /**
     * Position of the stop in the route, counted from 0.
     */
    @DatabaseField(columnName = ORDER_COLUMN)
    public int order;

    /**
     * The booking whose route holds this stop. Transient, so JSON and bundles do not follow the
     * reference back into the booking.
     */
    @DatabaseField(columnName = BOOKING_DETAILS_ID_COLUMN, foreign = true)
    public transient BookingDetails bookingDetails;

    /**
     * The person met at the stop (a delivery's sender or recipient).
     */
    @Cascade
    @DatabaseField(columnName = "CONTACT_ID", foreign = true)
    public Contact contact;

    @DatabaseField(columnName = "OPERATION_TYPE")
    public StopOperationType operationType;

    @DatabaseField(columnName = "SIGNATURE_REQUIRED")
    public Boolean signatureRequired;

    /**
     * Whether the person at this stop pays for the delivery.
     */
    @DatabaseField(columnName = "PAYER")
    public Boolean payer;

    @DatabaseField(columnName = "DELIVERY_STATUS")
    public DeliveryStatus deliveryStatus;

    /**
     * @return latitude of the stop's address, null without an address or coordinates
     */
    public Double getStopLatitude() {
        return address != null ? address.latitude : null;
    }

    /**
     * @return longitude of the stop's address, null without an address or coordinates
     */
    public Double getStopLongitude() {
        return address != null ? address.longitude : null;
    }

}
