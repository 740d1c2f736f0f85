package com.telsaria.sherlock.mobile.client.orm.entity.settings;

import com.telsaria.sherlock.mobile.client.dto.enums.CreditCardType;
import com.telsaria.sherlock.mobile.client.orm.entity.BaseCustomerEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * How credit cards are handled for one customer type: which cards are accepted and which provider
 * takes new cards.
 */
@DatabaseTable(tableName = CreditCardSettings.TABLE_NAME)
public class CreditCardSettings extends BaseCustomerEntity {

    public static final String TABLE_NAME = "CREDIT_CARD_SETTINGS";

    public static final String CREDIT_CARD_TYPE_COLUMN = "CREDIT_CARD_TYPE";

    public static final String PROVIDER_COLUMN = "PROVIDER";

    /**
     * provider value of the new external payment page provider.
     */
    public static final String EPP_NEW_PROVIDER = "EPP_NEW";

    /**
     * provider value of the Cayman provider.
     */
    public static final String CAYMAN_PROVIDER = "CAYMAN";

    @DatabaseField(columnName = CREDIT_CARD_TYPE_COLUMN)
    public CreditCardType creditCardType;

    /**
     * Name of the card provider. The app has no form of its own for adding a card to the
     * EPP_NEW and CAYMAN providers.
     */
    @DatabaseField(columnName = PROVIDER_COLUMN)
    public String provider;

    public boolean isEppNewProvider() {
        return EPP_NEW_PROVIDER.equals(provider);
    }

    public boolean isCaymanProvider() {
        return CAYMAN_PROVIDER.equals(provider);
    }

}
