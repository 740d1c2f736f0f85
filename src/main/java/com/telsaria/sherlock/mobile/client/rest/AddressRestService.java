package com.telsaria.sherlock.mobile.client.rest;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.AddressListResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.AddressResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.LoadAddressDetailsRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.LoadRelatedAddressesRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.LoadRelatedAddressesResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.LoadSpecialPlacesResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.SearchAddressByPositionRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.SearchAddressRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.book.AddressBookRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.book.CreateFavouriteAddressRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.book.CreateFavouriteAddressResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.book.DeleteFavouriteAddressRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.book.EditFavouriteAddressRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.book.LoadFavouriteAddressesRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.book.LoadFavouriteAddressesResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.book.LoadRecentAddressesResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.book.ReplaceFavouriteAddressRequest;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Addresses: the customer's address book, address search and the places (airports, stations,
 * cruise terminals, special places) a booking can start or end at.
 */
public interface AddressRestService {
    /**
     * Answers all favourite addresses of the customer: the own ones and the account's global ones,
     * or only that they are unchanged when they have not changed since lastUpdateDate.
     */
    @POST("/address/favourites")
    LoadFavouriteAddressesResponse loadFavouriteAddresses(@Body LoadFavouriteAddressesRequest request) throws RestError;

    /**
     * Stores the address as a new personal favourite of the customer and answers it with its id.
     */
    @POST("/address/favourite/create")
    CreateFavouriteAddressResponse createFavouriteAddress(@Body CreateFavouriteAddressRequest request) throws RestError;

    /**
     * Changes the name and note of the customer's favourite address.
     */
    @POST("/address/favourite/edit")
    BaseResponse editFavouriteAddress(@Body EditFavouriteAddressRequest request) throws RestError;

    /**
     * Puts another address under the customer's favourite (same id, name and note).
     */
    @POST("/address/favourite/replace")
    BaseResponse replaceFavouriteAddress(@Body ReplaceFavouriteAddressRequest request) throws RestError;

    /**
     * Removes the customer's favourite address.
     */
    @POST("/address/favourite/delete")
    BaseResponse deleteFavouriteAddress(@Body DeleteFavouriteAddressRequest request) throws RestError;

    /**
     * Answers the addresses offered when choosing a stop: the customer's recently used addresses
     * (the stops of their bookings, with how often each was used) and their favourites.
     */
    @POST("/address/recent")
    LoadRecentAddressesResponse loadRecentAddresses(@Body AddressBookRequest request) throws RestError;

    /**
     * Answers the addresses the account proposes to the customer (customer and proposed
     * addresses).
     */
    @POST("/address/available")
    AddressListResponse loadAvailableAddresses(@Body AddressBookRequest request) throws RestError;

    /**
     * Answers the addresses and places whose caption matches the text; a terminal or meeting point
     * comes with the place it belongs to.
     */
    @POST("/address/search")
    AddressListResponse searchAddresses(@Body SearchAddressRequest request) throws RestError;

    /**
     * Answers the address at the map position (reverse geocoding); address is null when there is
     * none.
     */
    @POST("/address/position")
    AddressResponse searchAddressByPosition(@Body SearchAddressByPositionRequest request) throws RestError;

    /**
     * Answers the full address (with its position) of an autocomplete result or a what3words
     * address.
     */
    @POST("/address/details")
    AddressResponse loadAddressDetails(@Body LoadAddressDetailsRequest request) throws RestError;

    /**
     * Answers the airports.
     */
    @POST("/address/airports")
    LoadRelatedAddressesResponse loadAirports(@Body LoadRelatedAddressesRequest request) throws RestError;

    /**
     * Answers the terminals of the airport parentId with their meeting points, and the airport.
     */
    @POST("/address/airport/terminals")
    LoadRelatedAddressesResponse loadAirportTerminals(@Body LoadRelatedAddressesRequest request) throws RestError;

    /**
     * Answers the train stations.
     */
    @POST("/address/trainStations")
    LoadRelatedAddressesResponse loadTrainStations(@Body LoadRelatedAddressesRequest request) throws RestError;

    /**
     * Answers the meeting points of the train station parentId, and the station.
     */
    @POST("/address/trainStation/meetingPoints")
    LoadRelatedAddressesResponse loadTrainStationMeetingPoints(@Body LoadRelatedAddressesRequest request) throws RestError;

    /**
     * Answers the cruise (ship) terminals.
     */
    @POST("/address/shipTerminals")
    LoadRelatedAddressesResponse loadShipTerminals(@Body LoadRelatedAddressesRequest request) throws RestError;

    /**
     * Answers the berths of the cruise terminal parentId, and the terminal.
     */
    @POST("/address/shipTerminal/berths")
    LoadRelatedAddressesResponse loadBerths(@Body LoadRelatedAddressesRequest request) throws RestError;

    /**
     * Answers all special place types, special places and their meeting points.
     */
    @POST("/address/specialPlaces")
    LoadSpecialPlacesResponse loadSpecialPlaces(@Body LoadRelatedAddressesRequest request) throws RestError;
}
