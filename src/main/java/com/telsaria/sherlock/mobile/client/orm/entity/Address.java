/*
 * Maps an address row of the ADDRESS table through ORMLite annotations: text, coordinates, source,
 * restrictions and a usage count. Two helpers shorten a caption to its last meaningful part. The
 * two-argument helper removes a base address's caption from a full caption, then drops one leading
 * and one trailing dot or comma. The one-argument helper keeps only the text after the last comma.
 */
package com.telsaria.sherlock.mobile.client.orm.entity;

import com.telsaria.china.orm.Cascade;
import com.telsaria.china.orm.UuidEntity;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSource;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.AddressesRestrictions;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.HashMap;
import java.util.UUID;
import java.util.regex.Pattern;

import org.brooth.jeta.inject.Producer;

@DatabaseTable(tableName = Address.TABLE_NAME)
@Producer
public class Address extends UuidEntity {

    public static final String TABLE_NAME = "ADDRESS";

    public static final String DATA_COLUMN = "ADDRESS_DATA";

    public static final String CAPTION_COLUMN = "CAPTION";

    public static final String LATITUDE_COLUMN = "LATITUDE";

    public static final String LONGITUDE_COLUMN = "LONGITUDE";

    public static final String FROM_LATITUDE = "FROM_LATITUDE";

    public static final String FROM_LONGITUDE = "FROM_LONGITUDE";

    public static final String ADDRESS_SOURCE_COLUMN = "ADDRESS_SOURCE";

    public static final String ADDRESS_SEARCH_COLUMN = "ADDRESS_SEARCH";

    public static final String ADDRESS_RESTRICTIONS_ID_COLUMN = "ADDRESS_RESTRICTIONS_ID";

    public static final String PARENT_ID_COLUMN = "PARENT_ID";

    public static final String NOTE_COLUMN = "NOTE";

    public static final String ADDRESS_ID_COLUMN = "ADDRESS_ID";

    public static final String USAGE_COUNT_COLUMN = "USAGE_COUNT";

    @DatabaseField(columnName = DATA_COLUMN)
    public String data;

    @DatabaseField(columnName = CAPTION_COLUMN)
    public String caption;

    @DatabaseField(columnName = LATITUDE_COLUMN)
    public Double latitude;

    @DatabaseField(columnName = LONGITUDE_COLUMN)
    public Double longitude;

    @DatabaseField(columnName = FROM_LATITUDE)
    public Double fromLatitude;

    @DatabaseField(columnName = FROM_LONGITUDE)
    public Double fromLongitude;

    @DatabaseField(columnName = ADDRESS_SOURCE_COLUMN)
    public AddressSource source;

    @DatabaseField(columnName = ADDRESS_SEARCH_COLUMN)
    public Boolean addressSearch;

    /**
     * Foreign field: only the id of the restrictions row is stored in this table.
     */
    @Cascade
    @DatabaseField(columnName = ADDRESS_RESTRICTIONS_ID_COLUMN, foreign = true)
    public AddressesRestrictions restrictions;

    @DatabaseField(columnName = PARENT_ID_COLUMN)
    public UUID parentId;

    @DatabaseField(columnName = NOTE_COLUMN)
    public String note;

    @DatabaseField(columnName = ADDRESS_ID_COLUMN)
    public UUID addressId;

    /**
     * How often the address was used; 0 means never.
     */
    @DatabaseField(columnName = USAGE_COUNT_COLUMN)
    public int usageCount;

    /**
     * Has no DatabaseField annotation, so this map is not saved with the row.
     */
    public HashMap<String, String> fields;

    /**
     * Trace: base "London", full "London, Baker Street." → removal leaves ", Baker Street." →
     * leading comma dropped gives "Baker Street." → trailing dot dropped gives "Baker Street".
     * Both captions must be non-null.
     */
    public static String getTerminalNormalizedCaption(Address baseAddress, Address fullAddress) {
        String trimmedFullAddress = fullAddress.caption.trim();
        String result = trimmedFullAddress;
        // When the trimmed captions are equal, the full caption comes back unchanged and the
        // stripping below never runs.
        if (!trimmedFullAddress.equals(baseAddress.getCaption().trim())) {
            // Pattern.quote matches the base caption literally, so dots or brackets in it are not
            // read as regex. The base caption is not trimmed here, so any trailing spaces in it
            // must also match.
            result = trimmedFullAddress.replaceFirst(Pattern.quote(baseAddress.getCaption()), "").trim();
            //replace first dot or comma
            char firstSymbol = result.charAt(0);
            if (firstSymbol == '.' || firstSymbol == ',') {
                result = result.substring(1).trim();
            }
            //replace last dot or comma
            if (!result.isEmpty()) {
                // Emptiness is checked first because dropping a lone leading comma can leave an
                // empty string.
                char lastSymbol = result.charAt(result.length() - 1);
                if (lastSymbol == '.' || lastSymbol == ',') {
                    result = result.substring(0, result.length()-1).trim();
                }
            }

        }
        return result;
    }

    public static String getTerminalNormalizedCaption(Address fullAddress) {
        String result = fullAddress.caption.trim();
        // If the caption ends with a comma, lastIndexOf + 1 equals the length, the test fails and
        // the whole caption is returned. With no comma, lastIndexOf is -1 and substring(0) keeps
        // everything. Example: "10 High St, Leeds" gives "Leeds".
        if (result.lastIndexOf(',') + 1 <= result.length() - 1) {
            result = result.substring(result.lastIndexOf(',') + 1).trim();
        }
        return result;
    }

    public String getCaption() {
        return caption;
    }

}
