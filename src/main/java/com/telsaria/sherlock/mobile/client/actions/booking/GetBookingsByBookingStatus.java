/*
 * Reads the matching booking ids from the database through BookingDetailsDbHelper and loads each
 * booking in that order. Each booking is mapped to a BookingListDto, with texts for its first and
 * last stop. Bookings that no longer load are skipped, so the list can be shorter than the ids
 * found. Only the database is read; no server call is made.
 */
package com.telsaria.sherlock.mobile.client.actions.booking;

import com.telsaria.china.actions.Action;
import com.telsaria.china.orm.DbManager;
import com.telsaria.sherlock.mobile.client.actions.history.BookingDetailsDbHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.BookingStatus;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.history.BookingListDto;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * The stored bookings of the customer types that have one of the statuses, as the booking lists
 * show them, earliest pickup time first.
 */
public class GetBookingsByBookingStatus extends Action<List<BookingListDto>> {
    @Inject
    protected DbManager dbManager;

    private List<CustomerType> customerTypes;
    private List<BookingStatus> statuses;

    public GetBookingsByBookingStatus(List<CustomerType> customerTypes, List<BookingStatus> statuses) {
        this.customerTypes = customerTypes;
        this.statuses = statuses;
    }

    @Override
    public List<BookingListDto> execute() {
        List<BookingListDto> result = new ArrayList<>();
        // The result keeps the order in which these ids are returned.
        for (UUID id : BookingDetailsDbHelper.queryBookingIds(dbManager, customerTypes, statuses, true)) {
            BookingDetails booking = BookingDetailsDbHelper.loadBooking(dbManager, id);
            // An id whose booking no longer loads is left out rather than added as null.
            if (booking != null) {
                result.add(toListDto(booking));
            }
        }
        return result;
    }

    /**
     * Copies the list fields and derives the pickup and drop texts from the stops.
     */
    private BookingListDto toListDto(BookingDetails booking) {
        BookingListDto dto = new BookingListDto();
        dto.customerType = booking.customerType;
        dto.number = booking.number;
        dto.status = booking.status;
        dto.service = booking.service;
        dto.driver = booking.driver;
        dto.routeInfo = booking.routeInfo;
        // The pickup is the first stop and the drop is the last; stops in between are not shown.
        // Example: stops A, B, C give pickup A and drop C. With no stops, both texts stay unset.
        List<Stop> stops = booking.getStops();
        if (stops != null && !stops.isEmpty()) {
            dto.pickup = getText(stops.get(0).address);
            // A booking with the pickup only has no drop-off to show.
            if (stops.size() > 1) {
                dto.drop = getText(stops.get(stops.size() - 1).address);
            }
        }
        return dto;
    }

    /**
     * Returns null for a stop without an address.
     */
    private String getText(Address address) {
        if (address == null) {
            return null;
        }
        // The caption is preferred. An address without one shows its data text.
        return address.caption != null ? address.caption : address.data;
    }
}
