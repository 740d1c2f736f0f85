/*
 * Picks, from the database rows of RecentAddress for one customer type, the one closest to a given
 * position within a distance limit read from SharedPreferences, then copies its fields into a
 * fresh Address from the injected provider. The search scans all rows of the type in memory, and
 * the chosen row is read again by id through cascadeQuery before its fields are copied. Database
 * errors surface as an unchecked RuntimeException.
 */
package com.telsaria.sherlock.mobile.client.actions.address.book;

import android.content.SharedPreferences;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.telsaria.china.orm.DbManager;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.RecentAddress;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.AddressResponse;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.UUID;

import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;

/**
 * Finds the stored recent address of the customer type at a map position: the nearest one no
 * farther than POSITION_SERVICE_MIN_DISTANCE metres (5 by default), the distance below which two
 * positions count as the same. The answer holds a new plain Address with the recent address's
 * place (so a stop can use it), or no address when none is that near.
 */
public class GetRecentAddressAction extends ClientRestAction<AddressResponse> {

    @Inject
    protected DbManager dbManager;

    @Inject
    protected SharedPreferences prefs;

    @Inject
    protected Provider<Address> addressProvider;

    private CustomerType customerType;
    private LatLng position;

    public GetRecentAddressAction(CustomerType customerType, LatLng position) {
        this.customerType = customerType;
        this.position = position;
    }

    @Override
    public AddressResponse execute(ClientRestManager restManager) throws RestError {
        // The limit is read on every call, so a changed preference applies to the next search; the
        // stored int is widened to float for comparison with the distances.
        float maxDistance = prefs.getInt("POSITION_SERVICE_MIN_DISTANCE", 5);
        try {
            Dao<RecentAddress, UUID> dao = dbManager.getDao(RecentAddress.class);
            List<RecentAddress> addresses = dao.queryBuilder().where()
                    .eq(RecentAddress.CUSTOMER_TYPE_COLUMN, customerType).query();

            RecentAddress nearest = null;
            float nearestDistance = Float.MAX_VALUE;
            // One array is reused for every Location.distanceBetween call, which writes the
            // distance in metres to its first element.
            float[] distance = new float[1];
            for (RecentAddress address : addresses) {
                // Rows without both coordinates cannot be measured and are passed over.
                if (address.latitude == null || address.longitude == null) {
                    continue;
                }
                Location.distanceBetween(position.latitude, position.longitude, address.latitude, address.longitude, distance);
                // Both conditions must hold. With a limit of 5, rows at 4.8 m and then 3.2 m are
                // each taken in turn and 3.2 m wins, while a row at 7 m is never taken. On an
                // exact tie the earlier row stays, because the comparison is strict.
                if (distance[0] <= maxDistance && distance[0] < nearestDistance) {
                    nearest = address;
                    nearestDistance = distance[0];
                }
            }

            if (nearest == null) {
                return new AddressResponse();
            }
            nearest = dbManager.cascadeQuery(RecentAddress.class, nearest.id);

            // The recent row's id, customer type and global flag are not copied into the new
            // Address.
            Address address = addressProvider.get();
            address.data = nearest.data;
            address.caption = nearest.caption;
            address.latitude = nearest.latitude;
            address.longitude = nearest.longitude;
            address.fromLatitude = nearest.fromLatitude;
            address.fromLongitude = nearest.fromLongitude;
            address.source = nearest.source;
            address.restrictions = nearest.restrictions;
            address.parentId = nearest.parentId;
            address.note = nearest.note;
            address.addressId = nearest.addressId;
            address.fields = nearest.fields;
            return new AddressResponse(address);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
