package com.telsaria.sherlock.mobile.client.orm.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.UUID;

import org.brooth.jeta.inject.Producer;

/**
 * A way to pay for a booking (cash, card, PayPal, account...), identified by its code.
 */
@DatabaseTable(tableName = PaymentType.TABLE_NAME)
@Producer
public class PaymentType extends BaseCustomerEntity {

    public static final String TABLE_NAME = "PAYMENT_TYPE";

    public static final String SERVER_ENTITY_ID_COLUMN = "SERVER_ENTITY_ID";

    public static final String CODE_COLUMN = "CODE";

    public static final String CREDIT_CARDS_AVAILABLE_COLUMN = "CREDIT_CARDS_AVAILABLE";

    public static final String CVC_REQUIRED_FOR_NEW_CREDIT_CARDS_COLUMN = "CVC_REQUIRED_FOR_NEW_CREDIT_CARDS";

    /**
     * The server's id of the payment type; id is the id of this stored copy.
     */
    @DatabaseField(columnName = SERVER_ENTITY_ID_COLUMN)
    public UUID serverEntityId;

    @DatabaseField(columnName = CODE_COLUMN)
    public String code;

    /**
     * Payment with a saved credit card is possible.
     */
    @DatabaseField(columnName = CREDIT_CARDS_AVAILABLE_COLUMN)
    public boolean creditCardsAvailable;

    @DatabaseField(columnName = CVC_REQUIRED_FOR_NEW_CREDIT_CARDS_COLUMN)
    public boolean cvcRequiredForNewCreditCards;

    /**
     * Creates PaymentType instances through the scope's producer.
     */
    public interface PaymentTypeMetaFactory {
        PaymentType getPaymentType();
    }

}
