package com.telsaria.sherlock.mobile.client.orm;

import com.telsaria.china.meta.MetaHelper;

import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Builds the client's database manager. The app scope's DbManager producer calls create() once
 * and keeps the result, so the app has one database.
 */
@Producer
public class ClientDbManagerProvider {

    public static final String DATABASE_NAME = "sherlock_client.db";

    /**
     * Raise on every change of the entities: a database of an older version is built again.
     */
    public static final int DATABASE_VERSION = 1;

    @Inject
    protected MetaFactory factory;

    public ClientDbManagerProvider() {
        MetaHelper.inject(this);
    }

    public ClientDbManager create() {
        return factory.get(DATABASE_NAME, DATABASE_VERSION);
    }

    /**
     * Creates ClientDbManager instances through the scope's producer.
     */
    public interface MetaFactory {
        ClientDbManager get(String name, int version);
    }

}
