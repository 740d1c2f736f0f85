/*
 * Loads the saved favourite addresses for one customer type from the local database and splits
 * them into the global and own lists of a GetFavouriteAddressesResponse. A first query fetches
 * only matching ids, and each id is then passed to dbManager.cascadeQuery to obtain the entity.
 * When an address type is given, or the customer is corporate, the combined list is filtered
 * against the address restrictions for that customer and type, and both lists are rebuilt from
 * what is allowed. dbManager is set by injection and must be present before execute runs.
 */
package com.telsaria.sherlock.mobile.client.actions.address;

import com.google.common.base.Predicate;
import com.telsaria.china.orm.DbManager;
import com.telsaria.china.orm.UuidEntity;
import com.telsaria.china.rest.RestError;
import com.telsaria.china.utils.BooleanUtils;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.app.utils.AddressesRestrictionsHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.AddressesRestrictions;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.GetFavouriteAddressesResponse;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.brooth.jeta.inject.Inject;

public class GetFavouriteAddressesAction extends ClientRestAction<GetFavouriteAddressesResponse> {
    @Inject
    protected DbManager dbManager;

    /**
     * Filters the query by CUSTOMER_TYPE and picks which restrictions apply; CORPORATE also forces
     * the filtering step.
     */
    private CustomerType customerType;
    /**
     * May be null; for a non-corporate customer a null type skips restriction filtering.
     */
    private AddressSearchType addressType;

    public GetFavouriteAddressesAction(CustomerType customerType, AddressSearchType addressType) {
        this.customerType = customerType;
        this.addressType = addressType;
    }

    @Override
    public GetFavouriteAddressesResponse execute(ClientRestManager restManager) throws RestError {
        // Both lists start empty, so a customer with no saved addresses still gets non-null lists.
        GetFavouriteAddressesResponse response = new GetFavouriteAddressesResponse();
        response.myAddresses = new ArrayList<>();
        response.globalAddresses = new ArrayList<>();
        try {
            Dao<FavouriteAddress, UUID> addressDao = dbManager.getDao(FavouriteAddress.class);
            QueryBuilder<FavouriteAddress, UUID> builder = addressDao.queryBuilder();
            //выбираем только id, для того, чтобы при построении запроса заполнилось поле id, по которому произойдет
            //выборка уже cascadeQuery (без него выборка происходит по пустому id)
            builder.selectColumns("ID");
            builder.where().eq("CUSTOMER_TYPE", customerType);
            Iterator<FavouriteAddress> addressShortIterator = builder.query().iterator();
            while (addressShortIterator.hasNext()) {
                UuidEntity addressId = addressShortIterator.next();
                FavouriteAddress favouriteAddress = dbManager.cascadeQuery(FavouriteAddress.class, addressId.id);
                if (favouriteAddress != null) {
                    if (favouriteAddress.global) {
                        response.globalAddresses.add(favouriteAddress);
                    } else {
                        response.myAddresses.add(favouriteAddress);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while reading, including checked exceptions from the DAO, is rethrown
            // unchecked rather than as a RestError.
            throw new RuntimeException(e);
        }

        // Example: a non-corporate customer with null addressType gets the plain split, while a
        // corporate customer goes on to filtering even with null addressType.
        if (addressType == null && customerType != CustomerType.CORPORATE) {
            return response;
        }

        // Globals come first, then the user's own, each in query order.
        List<FavouriteAddress> addressList = new ArrayList<>(response.globalAddresses);
        addressList.addAll(response.myAddresses);

        AddressesRestrictions addressesRestrictions = AddressesRestrictionsHelper.getAddressRestrictions(customerType, addressType);
        // Filtering runs only when restrictions exist and the helper reports them as restricting;
        // otherwise the database split is returned unchanged.
        if (addressesRestrictions != null && AddressesRestrictionsHelper.isAddressesRestricted(addressesRestrictions, addressType)) {
            final Predicate<AddressesRestrictions> restrictionPredicate =
                    AddressesRestrictionsHelper.getAllowedAddressPredicate(addressesRestrictions, addressType);

            List<FavouriteAddress> result = AddressesRestrictionsHelper.getAllowedAddresses(addressList, new Predicate<FavouriteAddress>() {
                @Override
                public boolean apply(FavouriteAddress address) {
                    // Example: an address with null restrictions is kept, one whose restrictions
                    // fail restrictionPredicate is dropped, and a null entry is dropped.
                    if (address != null) {
                        AddressesRestrictions restrictions = address.restrictions;
                        return restrictions == null || restrictionPredicate.apply(restrictions);
                    } else
                        return false;
                }
            });

            // Both lists are emptied and refilled from the helper's result, using
            // BooleanUtils.isTrue on the global flag to pick the list.
            response.globalAddresses.clear();
            response.myAddresses.clear();
            for (FavouriteAddress address : result) {
                if (BooleanUtils.isTrue(address.global))
                    response.globalAddresses.add(address);
                else
                    response.myAddresses.add(address);
            }
        }

        return response;
    }
}
