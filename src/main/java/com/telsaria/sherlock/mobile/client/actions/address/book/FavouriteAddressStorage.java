package com.telsaria.sherlock.mobile.client.actions.address.book;

import com.telsaria.china.orm.DbManager;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.UUID;

/**
 * Keeps the favourite and recent addresses of each customer type in their tables. Their ids are
 * the server's ids; their restrictions are rows of their own.
 */
class FavouriteAddressStorage {

    private FavouriteAddressStorage() {
    }

    /**
     * Stores the address as a row of the customer type; a missing global flag counts as personal.
     */
    static void store(DbManager dbManager, FavouriteAddress address, CustomerType customerType) {
        address.customerType = customerType;
        if (address.global == null) {
            address.global = false;
        }
        if (address.id == null) {
            address.genarateId();
        }
        if (address.restrictions != null) {
            address.restrictions.genarateId();
        }
        dbManager.cascadeCreateOrUpdate(address);
    }

    /**
     * Deletes the stored row of the address, with its restrictions, if there is one.
     */
    static <E extends FavouriteAddress> void delete(DbManager dbManager, Class<E> clazz, UUID id) throws SQLException {
        Dao<E, UUID> dao = dbManager.getDao(clazz);
        E stored = dao.queryForId(id);
        if (stored != null) {
            dbManager.cascadeDelete(stored);
        }
    }

    /**
     * Deletes all stored rows of the class of the customer type, with their restrictions.
     */
    static <E extends FavouriteAddress> void deleteAll(DbManager dbManager, Class<E> clazz, CustomerType customerType) throws SQLException {
        Dao<E, UUID> dao = dbManager.getDao(clazz);
        List<E> stored = dao.queryBuilder().where().eq(FavouriteAddress.CUSTOMER_TYPE_COLUMN, customerType).query();
        for (E address : stored) {
            dbManager.cascadeDelete(address);
        }
    }
}
