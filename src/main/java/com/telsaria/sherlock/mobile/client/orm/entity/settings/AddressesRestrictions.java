/*
 * An ORMLite table row, keyed by the UUID base entity, with three flags that say whether address
 * search is restricted for pickup, drop-off and intermediate stops. isRestricted reads the one
 * flag for a given search type. Any other type falls back to anyRestrictions, which is true if one
 * or more flags are set. The column-name constants are shared with the field annotations, so
 * queries that use them match the stored columns.
 */
package com.telsaria.sherlock.mobile.client.orm.entity.settings;

import androidx.annotation.NonNull;

import com.telsaria.china.orm.UuidEntity;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "ADDRESSES_RESTRICTIONS")
public class AddressesRestrictions extends UuidEntity {

    public static final String TABLE_NAME = "ADDRESSES_RESTRICTIONS";
    public static final String PICKUP_RESTRICTED_COLUMN = "PICKUP_RESTRICTED";
    public static final String DROP_RESTRICTED_COLUMN = "DROP_RESTRICTED";
    public static final String INTERMEDIATE_RESTRICTED_COLUMN = "INTERMEDIATE_RESTRICTED";

    /**
     * Each flag starts false, so a new row restricts nothing until a value is loaded or set.
     */
    @DatabaseField(columnName = PICKUP_RESTRICTED_COLUMN)
    public boolean pickupRestricted = false;

    @DatabaseField(columnName = DROP_RESTRICTED_COLUMN)
    public boolean dropRestricted = false;

    @DatabaseField(columnName = INTERMEDIATE_RESTRICTED_COLUMN)
    public boolean intermediateRestricted = false;

    public boolean isRestricted(@NonNull AddressSearchType type) {
        switch (type) {
            case PICKUP: return pickupRestricted;
            case DROPOFF: return dropRestricted;
            case INTERMEDIATE: return intermediateRestricted;
            // A search type beyond the three handled here counts as restricted when any single
            // flag is set.
            default: return anyRestrictions();
        }
    }

    public boolean anyRestrictions() {
        return pickupRestricted || dropRestricted || intermediateRestricted;
    }
}
