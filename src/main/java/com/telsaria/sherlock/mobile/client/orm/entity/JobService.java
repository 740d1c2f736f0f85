package com.telsaria.sherlock.mobile.client.orm.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.UUID;

import org.brooth.jeta.inject.Producer;

/**
 * A service (car class) that can be booked. Every stored copy gets its own id; serverEntityId is
 * the server's id of the service, the same in all copies.
 */
@DatabaseTable(tableName = JobService.TABLE_NAME)
@Producer
public class JobService extends BaseCustomerEntity {

    public static final String TABLE_NAME = "JOB_SERVICE";

    public static final String SERVER_ENTITY_ID_COLUMN = "SERVER_ENTITY_ID";

    public static final String CAPTION_COLUMN = "CAPTION";

    public static final String PASSENGER_COUNT_COLUMN = "PASSENGER_COUNT";

    public static final String ASAP_ONLY_COLUMN = "ASAP_ONLY";

    public static final String DELIVERY_COLUMN = "DELIVERY";

    @DatabaseField(columnName = SERVER_ENTITY_ID_COLUMN)
    public UUID serverEntityId;

    @DatabaseField(columnName = CAPTION_COLUMN)
    public String caption;

    @DatabaseField(columnName = PASSENGER_COUNT_COLUMN)
    public Integer passengerCount;

    /**
     * The service can only be booked for now, not for a later time.
     */
    @DatabaseField(columnName = ASAP_ONLY_COLUMN)
    public Boolean asapOnly;

    @DatabaseField(columnName = DELIVERY_COLUMN)
    public Boolean delivery;

    /**
     * Creates JobService instances through the scope's producer.
     */
    public interface JobServiceMetaFactory {
        JobService getJobService();
    }

}
