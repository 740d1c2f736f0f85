/*
 * Builds the recent-address list for one customer type from the local database, ignoring the rest
 * manager passed to execute. Each stored RecentAddress row is reloaded through the injected
 * dbManager. The list is then narrowed by any address restrictions for the customer and search
 * type and, if requested, cut down to addresses that have been used. SQL failures surface as
 * RuntimeException.
 */
package com.telsaria.sherlock.mobile.client.actions.address.book;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.telsaria.china.orm.DbManager;
import com.telsaria.china.orm.UuidEntity;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.app.utils.AddressesRestrictionsHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.RecentAddress;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.AddressesRestrictions;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.book.GetRecentAddressResponse;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.brooth.jeta.inject.Inject;

public class GetRecentAddressListAction extends ClientRestAction<GetRecentAddressResponse> {
    /**
     * Filled by GetRecentAddressListAction_Metacode when injected from a ChinaAppScope; execute
     * needs it set before it runs.
     */
    @Inject
    protected DbManager dbManager;
    private CustomerType customerType;
    private AddressSearchType addressSearchType;
    /**
     * When true, addresses whose usageCount is 0 are dropped from the result.
     */
    private boolean onlyRecentAddresses;

    public GetRecentAddressListAction(AddressSearchType addressSearchType, CustomerType customerType, boolean onlyRecentAddresses) {
        super();
        this.customerType = customerType;
        this.addressSearchType = addressSearchType;
        this.onlyRecentAddresses = onlyRecentAddresses;
    }

    @Override
    public GetRecentAddressResponse execute(ClientRestManager restManager) throws RestError {
        try {
            List<Address> addresses = new ArrayList<>();

            QueryBuilder<RecentAddress, UUID> query = dbManager.getDao(RecentAddress.class).queryBuilder();
            query.where().eq("CUSTOMER_TYPE", customerType);

            Iterator<RecentAddress> iterator = query.query().iterator();
            while (iterator.hasNext()) {
                UuidEntity entity = iterator.next();
                // The plain query yields the rows matching the customer type. Each row is reloaded
                // by id through cascadeQuery, and the list holds those reloaded objects rather
                // than the query's rows.
                RecentAddress address = dbManager.cascadeQuery(RecentAddress.class, entity.id);
                addresses.add(address);
            }


            // A null restrictions object means no restriction applies, and the list is kept as
            // read. Even a non-null one filters only when isAddressesRestricted says so for this
            // search type.
            AddressesRestrictions restrictions = AddressesRestrictionsHelper.getAddressRestrictions(customerType, addressSearchType);
            if (restrictions != null) {
                if (AddressesRestrictionsHelper.isAddressesRestricted(restrictions, addressSearchType)) {
                    final Predicate<AddressesRestrictions> predicate = AddressesRestrictionsHelper.getAllowedAddressPredicate(restrictions, addressSearchType);
                    addresses = AddressesRestrictionsHelper.getAllowedAddresses(addresses, new com.google.common.base.Predicate<Address>() {
                        @Override
                        public boolean apply(Address address) {
                            if (address != null){
                                AddressesRestrictions restrictions = address.restrictions;
                                // An address with no restrictions of its own is kept. Otherwise
                                // the predicate built from the customer-level restrictions
                                // decides, and null entries are dropped.
                                if (restrictions == null || predicate.apply(restrictions)) {
                                    return true;
                                }
                            }
                            return false;
                        }
                    });
                }
            }

            // Example: usage counts 3, 0 and 1 leave two addresses. With onlyRecentAddresses false
            // the list passes through unchanged.
            addresses = onlyRecentAddresses ? Lists.newArrayList(Iterables.filter(addresses, new com.google.common.base.Predicate<Address>() {
                @Override
                public boolean apply(Address inAddress) {
                    return inAddress.usageCount != 0;
                }
            })) : addresses;

            return new GetRecentAddressResponse(addresses);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
