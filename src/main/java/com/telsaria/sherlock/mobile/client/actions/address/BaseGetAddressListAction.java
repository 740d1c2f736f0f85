package com.telsaria.sherlock.mobile.client.actions.address;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.telsaria.china.orm.DbManager;
import com.telsaria.china.orm.UuidEntity;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSource;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.LoadRelatedAddressesResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * Base of the actions that keep lists of places in the ADDRESS table: airports, terminals,
 * stations, berths, special places and address search results. Such rows are told apart by their
 * source, their parent (parentId, the server id of the place they belong to) and the
 * ADDRESS_SEARCH flag, set on search results only. The addresses of booking stops live in the same
 * table; they are never read or deleted here.
 */
public abstract class BaseGetAddressListAction<R> extends ClientRestAction<R> {

    /**
     * How long a loaded list of places is answered from the database before it is loaded again.
     */
    public static final long PLACES_MAX_AGE_MS = 24 * 60 * 60 * 1000L;

    @Inject
    protected DbManager dbManager;

    /**
     * One call of the server answering a list of places.
     */
    protected interface PlacesCall {
        LoadRelatedAddressesResponse call() throws RestError;
    }

    /**
     * Answers a list of places, stored by level: the places of levels[0] belong to parentId (any
     * parent when null), those of each next level to the places of the level before (a terminal's
     * meeting points...). While the list loaded last is younger than {@link #PLACES_MAX_AGE_MS}
     * (its time kept in prefs under loadedTimeKey; no prefs means no reuse), the stored places are
     * answered. Otherwise the server is called, and an OK answer replaces the stored places.
     */
    protected LoadRelatedAddressesResponse loadPlaces(@Nullable SharedPreferences prefs, String loadedTimeKey,
                                                      List<AddressSource> levels, @Nullable UUID parentId,
                                                      PlacesCall call) throws RestError {
        try {
            if (prefs != null && isFresh(prefs.getLong(loadedTimeKey, 0))) {
                List<Address> stored = getStoredLevels(levels, parentId);
                if (!stored.isEmpty()) {
                    LoadRelatedAddressesResponse response = new LoadRelatedAddressesResponse();
                    response.addresses = stored;
                    return response;
                }
            }

            LoadRelatedAddressesResponse response = call.call();
            if (response.status == ResponseStatus.OK) {
                deleteStoredLevels(levels, parentId);
                response.addresses = storeAddresses(response.addresses, false);
                if (prefs != null) {
                    prefs.edit().putLong(loadedTimeKey, System.currentTimeMillis()).apply();
                }
            }
            return response;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The stored places of each level, level by level (see {@link #loadPlaces}).
     */
    protected List<Address> getStoredLevels(List<AddressSource> levels, @Nullable UUID parentId) throws SQLException {
        List<Address> result = new ArrayList<>();
        Collection<UUID> parentIds = parentId != null ? Collections.singletonList(parentId) : null;
        for (AddressSource source : levels) {
            List<Address> level = getStoredAddresses(Collections.singletonList(source), parentIds, false);
            result.addAll(level);
            parentIds = getAddressIds(level);
        }
        return result;
    }

    /**
     * Deletes the stored places of each level (see {@link #loadPlaces}).
     */
    protected void deleteStoredLevels(List<AddressSource> levels, @Nullable UUID parentId) throws SQLException {
        List<Address> stored = getStoredLevels(levels, parentId);
        for (Address address : stored) {
            dbManager.cascadeDelete(address);
        }
    }

    /**
     * The stored place of this source with this server id, or null.
     */
    @Nullable
    protected Address getStoredPlace(AddressSource source, UUID addressId) throws SQLException {
        QueryBuilder<Address, UUID> builder = dbManager.<Dao<Address, UUID>, Address, UUID>getDao(Address.class).queryBuilder();
        builder.where().eq(Address.ADDRESS_SOURCE_COLUMN, source)
                .and().eq(Address.ADDRESS_ID_COLUMN, addressId)
                .and().eq(Address.ADDRESS_SEARCH_COLUMN, false);
        Address row = builder.queryForFirst();
        return row != null ? dbManager.cascadeQuery(Address.class, row.id) : null;
    }

    /**
     * The stored places of these sources (any source when null; and, when parentIds is given, of
     * these parents), in the order they were stored, each loaded with its restrictions.
     */
    protected List<Address> getStoredAddresses(@Nullable Collection<AddressSource> sources, @Nullable Collection<UUID> parentIds,
                                               boolean addressSearch) throws SQLException {
        QueryBuilder<Address, UUID> builder = dbManager.<Dao<Address, UUID>, Address, UUID>getDao(Address.class).queryBuilder();
        builder.selectColumns("ID");
        builder.orderByRaw("ROWID");
        where(dbManager, builder.where(), sources, parentIds, addressSearch);

        List<Address> result = new ArrayList<>();
        for (UuidEntity row : builder.query()) {
            Address address = dbManager.cascadeQuery(Address.class, row.id);
            if (address != null) {
                result.add(address);
            }
        }
        return result;
    }

    /**
     * Stores the places as new rows, marked as search results or not. Each place and its
     * restrictions get new local ids (the place keeps its server id in addressId), so the same place
     * can be stored both as a search result and in a list.
     */
    protected List<Address> storeAddresses(@Nullable List<Address> addresses, boolean addressSearch) {
        if (addresses == null) {
            return new ArrayList<>();
        }
        for (Address address : addresses) {
            address.genarateId();
            address.addressSearch = addressSearch;
            if (address.restrictions != null) {
                address.restrictions.genarateId();
            }
            dbManager.cascadeCreate(address);
        }
        return addresses;
    }

    /**
     * Deletes the stored places of these sources (any source when null; and, when parentIds is
     * given, of these parents) with their restrictions.
     */
    public static void deleteStoredAddresses(DbManager dbManager, @Nullable Collection<AddressSource> sources,
                                             @Nullable Collection<UUID> parentIds, boolean addressSearch) throws SQLException {
        QueryBuilder<Address, UUID> builder = dbManager.<Dao<Address, UUID>, Address, UUID>getDao(Address.class).queryBuilder();
        where(dbManager, builder.where(), sources, parentIds, addressSearch);
        for (Address address : builder.query()) {
            dbManager.cascadeDelete(address);
        }
    }

    /**
     * Server ids of the places, to find the places stored below them.
     */
    protected static List<UUID> getAddressIds(List<Address> addresses) {
        List<UUID> ids = new ArrayList<>();
        for (Address address : addresses) {
            if (address.addressId != null) {
                ids.add(address.addressId);
            }
        }
        return ids;
    }

    /**
     * Removes the preference keys that start with one of the prefixes (the load times of lists of
     * places).
     */
    public static void removePrefs(SharedPreferences prefs, String... prefixes) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : prefs.getAll().keySet()) {
            for (String prefix : prefixes) {
                if (key.startsWith(prefix)) {
                    editor.remove(key);
                    break;
                }
            }
        }
        editor.apply();
    }

    private static boolean isFresh(long loadedTime) {
        long age = System.currentTimeMillis() - loadedTime;
        return loadedTime > 0 && age >= 0 && age < PLACES_MAX_AGE_MS;
    }

    private static void where(DbManager dbManager, Where<Address, UUID> where, @Nullable Collection<AddressSource> sources,
                              @Nullable Collection<UUID> parentIds, boolean addressSearch) throws SQLException {
        // Addresses that booking stops point to are left out (NOT IN over a list without nulls).
        QueryBuilder<Stop, UUID> stopAddresses = dbManager.<Dao<Stop, UUID>, Stop, UUID>getDao(Stop.class).queryBuilder();
        stopAddresses.selectColumns(Stop.ADDRESS_ID_COLUMN).where().isNotNull(Stop.ADDRESS_ID_COLUMN);

        where.eq(Address.ADDRESS_SEARCH_COLUMN, addressSearch);
        where.and().notIn("ID", stopAddresses);
        if (sources != null) {
            where.and().in(Address.ADDRESS_SOURCE_COLUMN, sources);
        }
        if (parentIds != null) {
            where.and().in(Address.PARENT_ID_COLUMN, parentIds);
        }
    }
}
