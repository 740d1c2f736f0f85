/*
 * Maps a booking row of BOOKING_DETAILS through ORMLite. Service, driver, prices, contact,
 * voucher, payment and route rows are linked by foreign id. Stops, passengers, references and
 * instructions load eagerly from child tables keyed by BOOKING_DETAILS_ID. Flags are saved as one
 * separator-joined string: setFlags writes it, and getFlags builds a new set from it on each call.
 * The VERSION column serves VersionedEntity through getVersion.
 */
package com.telsaria.sherlock.mobile.client.orm.entity;

import androidx.annotation.NonNull;

import com.telsaria.china.orm.Cascade;
import com.telsaria.china.orm.VersionedEntity;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.BookingStatus;
import com.telsaria.sherlock.mobile.client.dto.history.PromoCode;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.brooth.jeta.inject.Producer;

@DatabaseTable(tableName = BookingDetails.TABLE_NAME)
@Producer
public class BookingDetails extends BaseCustomerEntity implements VersionedEntity {

    public static final String TABLE_NAME = "BOOKING_DETAILS";
    public static final String NUMBER_COLUMN = "NUMBER";
    public static final String JOB_DATE_COLUMN = "JOB_DATE";
    public static final String ACCOUNT_COLUMN = "ACCOUNT";
    public static final String STATUS_COLUMN = "STATUS";
    public static final String SERVICE_ID_COLUMN = "SERVICE_ID";
    public static final String DRIVER_ID_COLUMN = "DRIVER_ID";
    public static final String NUMBER_OF_PASSENGERS_COLUMN = "NUMBER_OF_PASSENGERS";
    public static final String NOTES_COLUMN = "NOTES";
    public static final String RATE_COLUMN = "RATE";
    public static final String RATE_SKIPPED_COLUMN = "RATE_SKIPPED";
    public static final String PRICE_ID_COLUMN = "PRICE_ID";
    public static final String EXT_PRICE_ID_COLUMN = "EXT_PRICE_ID";
    public static final String CONTACT_ID_COLUMN = "CONTACT_ID";
    public static final String VOUCHER_ID_COLUMN = "VOUCHER_ID";
    public static final String PROMO_CODE_ID_COLUMN = "PROMO_CODE_ID";
    public static final String SHAREABLE_COLUMN = "SHAREABLE";
    public static final String FAVOURITE_COLUMN = "FAVOURITE";
    public static final String FAVOURITE_NAME_COLUMN = "FAVOURITE_NAME";
    public static final String FLAGS_COLUMN = "FLAGS";
    public static final String FLAGS_COLLECTION_SEPARATOR = ";";
    public static final String ROUTE_INFO_ID_COLUMN = "ROUTE_INFO_ID";
    public static final String SMALL_BAGS_NUMBER_COLUMN = "SMALL_BAGS_NUMBER";
    public static final String BIG_BAGS_NUMBER_COLUMN = "BIG_BAGS_NUMBER";
    public static final String ASAP_COLUMN = "ASAP";
    public static final String AMENDABLE_COLUMN = "AMENDABLE";
    public static final String CANCELLABLE_COLUMN = "CANCELLABLE";
    public static final String PAYMENT_TYPE_ID_COLUMN = "PAYMENT_TYPE_ID";
    public static final String CREDIT_CARD_ID_COLUMN = "CREDIT_CARD_ID";
    public static final String PAY_PAL_ACCOUNT_ID_COLUMN = "PAY_PAL_ACCOUNT_ID";
    public static final String LOYALTY_CARD_ID_COLUMN = "LOYALTY_CARD_ID";

    @DatabaseField(columnName = NUMBER_COLUMN)
    public String number;

    @DatabaseField(columnName = JOB_DATE_COLUMN)
    public Date date;

    @DatabaseField(columnName = ACCOUNT_COLUMN)
    public String account;

    @DatabaseField(columnName = STATUS_COLUMN)
    public BookingStatus status;

    /**
     * Foreign field: this table stores only the JobService row id in SERVICE_ID. The other foreign
     * fields below follow the same pattern.
     */
    @Cascade
    @DatabaseField(columnName = SERVICE_ID_COLUMN, foreign = true)
    public JobService service;

    @Cascade
    @DatabaseField(columnName = DRIVER_ID_COLUMN, foreign = true)
    public Driver driver;

    @DatabaseField(columnName = NUMBER_OF_PASSENGERS_COLUMN)
    public Integer numberOfPassengers;

    @DatabaseField(columnName = NOTES_COLUMN)
    public String notes;

    @DatabaseField(columnName = RATE_COLUMN)
    public Integer rate;

    @DatabaseField(columnName = RATE_SKIPPED_COLUMN)
    public Boolean rateSkipped;

    /**
     * defaultValue "false" gives the database column a default. The primitive type means the Java
     * field is never null.
     */
    @DatabaseField(columnName = FAVOURITE_COLUMN, defaultValue = "false")
    public boolean favourite;

    @DatabaseField(columnName = FAVOURITE_NAME_COLUMN)
    public String favouriteName;

    /**
     * Not annotated, so hidden exists only in memory and is false on any entity built through the
     * no-argument constructor.
     */
    public boolean hidden;

    @Cascade
    @DatabaseField(columnName = PRICE_ID_COLUMN, foreign = true)
    public Price price;

    @Cascade
    @DatabaseField(columnName = EXT_PRICE_ID_COLUMN, foreign = true)
    public Price extPrice;

    @Cascade
    @DatabaseField(columnName = CONTACT_ID_COLUMN, foreign = true)
    public Contact contact;

    @Cascade
    @DatabaseField(columnName = VOUCHER_ID_COLUMN, foreign = true)
    public Voucher voucher;

    @Cascade
    @DatabaseField(columnName = PROMO_CODE_ID_COLUMN, foreign = true)
    public PromoCode promoCode;

    @DatabaseField(columnName = SHAREABLE_COLUMN)
    public Boolean shareable;

    /**
     * Eager loading fills this collection when the booking is read. orderColumnName sorts the
     * stops by their ORDER column, which gives getStops its order.
     */
    @ForeignCollectionField(eager = true, columnName = "BOOKING_DETAILS_ID", orderColumnName = "ORDER")
    public Collection<Stop> stops;

    /**
     * @return stops as a list
     */
    public List<Stop> getStops() {
        // The cast works only if the collection object is itself a List. Otherwise this call
        // throws ClassCastException.
        return (List<Stop>) stops;
    }

    @ForeignCollectionField(eager = true, columnName = "BOOKING_DETAILS_ID")
    public Collection<Contact> passengers;

    @ForeignCollectionField(eager = true, columnName = "BOOKING_DETAILS_ID")
    public Collection<Reference> references;

    @ForeignCollectionField(eager = true, columnName = "BOOKING_DETAILS_ID")
    public Collection<SpecialInstruction> instructions;

    @Cascade
    @DatabaseField(columnName = ROUTE_INFO_ID_COLUMN, foreign = true)
    public RouteInfo routeInfo;

    @DatabaseField(columnName = SMALL_BAGS_NUMBER_COLUMN)
    public Integer smallBagsNumber;

    @DatabaseField(columnName = BIG_BAGS_NUMBER_COLUMN)
    public Integer bigBagsNumber;
    
    @DatabaseField(columnName = ASAP_COLUMN)
    public Boolean asap;

    @DatabaseField(columnName = AMENDABLE_COLUMN)
    public Boolean amendable;

    @DatabaseField(columnName = CANCELLABLE_COLUMN)
    public Boolean cancellable;
    
    @Cascade
    @DatabaseField(columnName = PAYMENT_TYPE_ID_COLUMN, foreign = true)
    public PaymentType paymentType;

    @Cascade
    @DatabaseField(columnName = CREDIT_CARD_ID_COLUMN, foreign = true)
    public ShortCreditCard creditCard;

    @Cascade
    @DatabaseField(columnName = PAY_PAL_ACCOUNT_ID_COLUMN, foreign = true)
    public PayPalAccount payPalAccount;

    @Cascade
    @DatabaseField(columnName = LOYALTY_CARD_ID_COLUMN, foreign = true)
    public LoyaltyCard loyaltyCard;

    /**
     * canBeNull = false makes this column NOT NULL. getVersion returns this value.
     */
    @DatabaseField(canBeNull = false, columnName = "VERSION")
    public int version;

    /**
     * Not annotated, and neither getFlags nor setFlags reads or writes it, so changes here are
     * never saved. Persisted flags go through setFlags.
     */
    public Set<String> flags;

    /**
     * Saved form of the flags. For example, {"a","b"} is stored as "a;b;", with order following
     * the set's iteration.
     */
    @DatabaseField(columnName = FLAGS_COLUMN)
    private String flagsString;

    /**
     * A blank string gives an empty set, so the result is never null. split drops trailing empty
     * strings, so "a;b;" reads back as {"a","b"}. A flag that contains ';' comes back split in
     * two. Each call returns a new set, and changing it does not change the entity.
     */
    public @NonNull Set<String> getFlags() {
        Set<String> emptyOrFilled;
        if (StringUtils.isBlank(flagsString)) {
            emptyOrFilled = new HashSet<>();
        } else {
            String[] flagsArray = flagsString.split(FLAGS_COLLECTION_SEPARATOR);
            emptyOrFilled = new HashSet<>(Arrays.asList(flagsArray));
        }
        return emptyOrFilled;
    }

    /**
     * flags must be non-null. A separator follows every flag, including the last.
     */
    public void setFlags(Set<String> flags) {
        StringBuilder flagsStringBuilder = new StringBuilder();
        for (String flag : flags) {
            flagsStringBuilder.append(flag).append(FLAGS_COLLECTION_SEPARATOR);
        }
        this.flagsString = flagsStringBuilder.toString();
    }

    @Override
    public int getVersion() {
        return version;
    }

}
