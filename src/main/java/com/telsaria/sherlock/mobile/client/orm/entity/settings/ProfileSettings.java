package com.telsaria.sherlock.mobile.client.orm.entity.settings;

import com.telsaria.sherlock.mobile.client.orm.entity.BaseCustomerEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Profile options of one customer type for the contact and passenger lists.
 */
@DatabaseTable(tableName = ProfileSettings.TABLE_NAME)
public class ProfileSettings extends BaseCustomerEntity {

    public static final String TABLE_NAME = "PROFILE_SETTINGS";

    public static final String SHOW_OPTIONS_COLUMN = "SHOW_OPTIONS";

    public static final String MUST_BE_IN_LIST_COLUMN = "MUST_BE_IN_LIST";

    /**
     * The choices are loaded from the server's list.
     */
    @DatabaseField(columnName = SHOW_OPTIONS_COLUMN)
    public boolean showOptions;

    /**
     * Only a choice from the server's list is accepted.
     */
    @DatabaseField(columnName = MUST_BE_IN_LIST_COLUMN)
    public boolean mustBeInList;

}
