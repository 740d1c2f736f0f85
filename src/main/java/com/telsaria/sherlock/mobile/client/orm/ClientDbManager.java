/*
 * Defines the client's local SQLite schema as a fixed list of entity classes, and builds or
 * rebuilds it. onCreate creates one table for each listed class through the inherited createTable.
 * onUpgrade drops every listed table and then calls onCreate, so both paths work from the same
 * list. A class left out of the list gets no table on either path.
 */
package com.telsaria.sherlock.mobile.client.orm;

import android.database.sqlite.SQLiteDatabase;

import com.telsaria.china.orm.BaseEntity;
import com.telsaria.china.orm.DbManager;
import com.telsaria.sherlock.mobile.client.dto.history.PromoCode;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.Airline;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.orm.entity.Driver;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.orm.entity.FileDescriptor;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.orm.entity.LoyaltyCard;
import com.telsaria.sherlock.mobile.client.orm.entity.PayPalAccount;
import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType;
import com.telsaria.sherlock.mobile.client.orm.entity.Price;
import com.telsaria.sherlock.mobile.client.orm.entity.RecentAddress;
import com.telsaria.sherlock.mobile.client.orm.entity.Reference;
import com.telsaria.sherlock.mobile.client.orm.entity.RouteInfo;
import com.telsaria.sherlock.mobile.client.orm.entity.ShortCreditCard;
import com.telsaria.sherlock.mobile.client.orm.entity.SpecialInstruction;
import com.telsaria.sherlock.mobile.client.orm.entity.SpecialPlaceType;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.orm.entity.Voucher;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.AddressesRestrictions;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.BookingSettings;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.CreditCardSettings;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.ProfileSettings;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.SystemSettings;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.brooth.jeta.inject.Producer;

/**
 * The client's database: one table per client entity.
 */
@Producer
public class ClientDbManager extends DbManager {

    /**
     * Every entity the client stores.
     */
    @SuppressWarnings("unchecked")
    private static final List<Class<? extends BaseEntity<?>>> ENTITY_CLASSES = Collections.unmodifiableList(Arrays.<Class<? extends BaseEntity<?>>>asList(
            Address.class,
            FavouriteAddress.class,
            RecentAddress.class,
            AddressesRestrictions.class,
            Airline.class,
            BookingDetails.class,
            Contact.class,
            Driver.class,
            FileDescriptor.class,
            JobService.class,
            LoyaltyCard.class,
            PayPalAccount.class,
            PaymentType.class,
            Price.class,
            PromoCode.class,
            Reference.class,
            RouteInfo.class,
            ShortCreditCard.class,
            SpecialInstruction.class,
            SpecialPlaceType.class,
            Stop.class,
            Voucher.class,
            BookingSettings.class,
            CreditCardSettings.class,
            ProfileSettings.class,
            SystemSettings.class
    ));

    /**
     * Name and version go straight to DbManager; ClientDbManagerProvider asks its factory for a
     * manager with DATABASE_NAME and DATABASE_VERSION.
     */
    public ClientDbManager(String databaseName, int databaseVersion) {
        super(databaseName, databaseVersion);
    }

    /**
     * The raw Class in the loop below is what needs the unchecked suppression.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        // Tables are created in list order. FavouriteAddress appears apart from Address because it
        // declares its own table.
        for (Class entityClass : ENTITY_CLASSES) {
            createTable(connectionSource, entityClass);
        }
    }

    /**
     * The stored data is only a copy of the server's, so an older database is dropped and built
     * again rather than migrated.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // oldVersion and newVersion are not read, so every upgrade, whatever the gap between them,
        // drops and rebuilds every table and loses the stored rows.
        try {
            for (Class<? extends BaseEntity<?>> entityClass : ENTITY_CLASSES) {
                // The true argument tells ORMLite to ignore errors while dropping, so a table that
                // does not exist yet does not stop the loop.
                TableUtils.dropTable(connectionSource, getMetaEntityClass(entityClass), true);
            }
        } catch (SQLException e) {
            // onUpgrade cannot throw the checked SQLException, so a failure is rethrown unchecked
            // and the rebuild below does not run.
            throw new RuntimeException(e);
        }
        // Recreating only after all the drops means onCreate meets no table left over from the old
        // schema.
        onCreate(sqLiteDatabase, connectionSource);
    }

}
