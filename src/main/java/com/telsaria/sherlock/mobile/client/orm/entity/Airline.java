package com.telsaria.sherlock.mobile.client.orm.entity;

import com.telsaria.china.orm.UuidEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.UUID;

/**
 * An airline a passenger arriving by air can be met from.
 * Every stored copy gets its own id; serverEntityId is the server's id, the same in all copies.
 */
@DatabaseTable(tableName = Airline.TABLE_NAME)
public class Airline extends UuidEntity {

    public static final String TABLE_NAME = "AIRLINE";

    public static final String SERVER_ENTITY_ID_COLUMN = "SERVER_ENTITY_ID";

    public static final String NAME_COLUMN = "NAME";

    public static final String CODE_COLUMN = "CODE";

    @DatabaseField(columnName = SERVER_ENTITY_ID_COLUMN)
    public UUID serverEntityId;

    @DatabaseField(columnName = NAME_COLUMN)
    public String name;

    /**
     * The airline's designator (e.g. "BA"), the prefix of its flight numbers.
     */
    @DatabaseField(columnName = CODE_COLUMN)
    public String code;

}
