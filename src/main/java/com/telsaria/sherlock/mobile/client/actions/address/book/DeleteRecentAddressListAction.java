/*
 * Removes the customer type's stored recent addresses from the local database only, through
 * FavouriteAddressStorage.deleteAll. No server request is made, and an SQLException is rethrown
 * unchecked.
 */
package com.telsaria.sherlock.mobile.client.actions.address.book;

import com.telsaria.china.actions.Action;
import com.telsaria.china.orm.DbManager;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.RecentAddress;

import java.sql.SQLException;

import org.brooth.jeta.inject.Inject;

/**
 * Deletes the stored recent addresses of the customer type (e.g. when it logs out).
 */
public class DeleteRecentAddressListAction extends Action<Void> {

    @Inject
    protected DbManager dbManager;

    private CustomerType customerType;

    public DeleteRecentAddressListAction(CustomerType customerType) {
        this.customerType = customerType;
    }

    @Override
    public Void execute() {
        try {
            // The entity class picks the table. RecentAddress rows are cleared through the same
            // helper the favourites use.
            FavouriteAddressStorage.deleteAll(dbManager, RecentAddress.class, customerType);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return null;
    }
}
