package com.telsaria.sherlock.mobile.client.orm.entity;

import com.telsaria.china.orm.UuidEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;
import java.util.UUID;

/**
 * A file the app downloaded for a server record (e.g. the image of a service), kept in the app's
 * files directory under fileName.
 */
@DatabaseTable(tableName = FileDescriptor.TABLE_NAME)
public class FileDescriptor extends UuidEntity {

    public static final String TABLE_NAME = "FILE_DESCRIPTOR";

    public static final String ENTITY_ID_COLUMN = "ENTITY_ID";

    public static final String FILE_NAME_COLUMN = "FILE_NAME";

    public static final String LOAD_DATE_COLUMN = "LOAD_DATE";

    /**
     * Server id of the record the file belongs to.
     */
    @DatabaseField(columnName = ENTITY_ID_COLUMN)
    public UUID entityId;

    @DatabaseField(columnName = FILE_NAME_COLUMN)
    public String fileName;

    @DatabaseField(columnName = LOAD_DATE_COLUMN)
    public Date loadDate;

}
