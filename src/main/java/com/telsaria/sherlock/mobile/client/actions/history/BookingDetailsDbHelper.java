package com.telsaria.sherlock.mobile.client.actions.history;

import androidx.annotation.Nullable;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;
import com.telsaria.china.orm.DbManager;
import com.telsaria.china.orm.UuidEntity;
import com.telsaria.sherlock.mobile.client.dto.enums.BookingStatus;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BaseCustomerEntity;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.orm.entity.Reference;
import com.telsaria.sherlock.mobile.client.orm.entity.SpecialInstruction;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Reads and writes the stored copies of the customer's bookings. A booking is stored as the server
 * sent it, with its stops, passengers, references and instructions in rows that point back to it.
 * Deleting a booking removes those rows and the booking row; the entities it references (service,
 * price, addresses...) may be shared with other rows and stay.
 */
public final class BookingDetailsDbHelper {

    /**
     * Statuses of the bookings that are not finished yet.
     */
    public static final List<BookingStatus> ACTIVE_STATUSES = java.util.Arrays.asList(
            BookingStatus.BOOKED, BookingStatus.WAITING_FOR_CONFIRMATION, BookingStatus.PASSENGER_ON_BOARD);

    private BookingDetailsDbHelper() {
    }

    /**
     * Replaces the stored copy of each booking (if any) with the given one, all in one transaction.
     */
    public static void saveBookings(final DbManager dbManager, final Collection<BookingDetails> bookings) {
        try {
            dbManager.callInTransaction(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (BookingDetails booking : bookings) {
                        // The lists are written again from the new copy, so rows the new copy no
                        // longer has must go first.
                        deleteBookingRows(dbManager, booking.id);
                        dbManager.cascadeCreateOrUpdate(booking);
                    }
                    return null;
                }
            });
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public static void saveBooking(DbManager dbManager, BookingDetails booking) {
        List<BookingDetails> bookings = new ArrayList<>(1);
        bookings.add(booking);
        saveBookings(dbManager, bookings);
    }

    /**
     * @return the stored booking with all its details, null when none is stored with this id
     */
    @Nullable
    public static BookingDetails loadBooking(DbManager dbManager, UUID bookingId) {
        try {
            return dbManager.cascadeQuery(BookingDetails.class, bookingId);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Stored bookings of the customer types, with all their details, latest pickup time first.
     * A null statuses list matches every status.
     */
    public static List<BookingDetails> loadBookings(DbManager dbManager, List<CustomerType> customerTypes,
                                                    @Nullable List<BookingStatus> statuses) {
        List<BookingDetails> result = new ArrayList<>();
        for (UUID id : queryBookingIds(dbManager, customerTypes, statuses, false)) {
            BookingDetails booking = loadBooking(dbManager, id);
            if (booking != null) {
                result.add(booking);
            }
        }
        return result;
    }

    /**
     * Ids of the stored bookings of the customer types (and statuses, unless null), sorted by
     * pickup time.
     */
    public static List<UUID> queryBookingIds(DbManager dbManager, List<CustomerType> customerTypes,
                                             @Nullable List<BookingStatus> statuses, boolean ascending) {
        List<UUID> ids = new ArrayList<>();
        if (customerTypes == null || customerTypes.isEmpty()) {
            return ids;
        }
        try {
            Dao<BookingDetails, UUID> dao = dbManager.getDao(BookingDetails.class);
            QueryBuilder<BookingDetails, UUID> builder = dao.queryBuilder();
            builder.selectColumns("ID");
            Where<BookingDetails, UUID> where = builder.where();
            where.in(BaseCustomerEntity.CUSTOMER_TYPE_COLUMN, args(customerTypes));
            if (statuses != null) {
                where.and().in(BookingDetails.STATUS_COLUMN, args(statuses));
            }
            builder.orderBy(BookingDetails.JOB_DATE_COLUMN, ascending);
            for (BookingDetails booking : builder.query()) {
                ids.add(booking.id);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return ids;
    }

    /**
     * Marks the stored booking as a favourite of that name, or clears the mark; does nothing when
     * the booking is not stored.
     */
    public static void setFavourite(DbManager dbManager, UUID bookingId, boolean favourite, @Nullable String favouriteName) {
        try {
            Dao<BookingDetails, UUID> dao = dbManager.getDao(BookingDetails.class);
            // The row alone: its references keep their ids and its lists are not written.
            BookingDetails stored = dao.queryForId(bookingId);
            if (stored != null) {
                stored.favourite = favourite;
                stored.favouriteName = favouriteName;
                dao.update(stored);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The bookings whose status is not one of {@link #ACTIVE_STATUSES}, in the same order.
     */
    public static List<BookingDetails> filterFinished(List<BookingDetails> bookings) {
        List<BookingDetails> finished = new ArrayList<>();
        for (BookingDetails booking : bookings) {
            if (!ACTIVE_STATUSES.contains(booking.status)) {
                finished.add(booking);
            }
        }
        return finished;
    }

    /**
     * Deletes the stored booking and its list rows; does nothing when none is stored.
     */
    public static void deleteBooking(final DbManager dbManager, final UUID bookingId) {
        try {
            dbManager.callInTransaction(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    deleteBookingRows(dbManager, bookingId);
                    dbManager.getDao(BookingDetails.class).deleteById(bookingId);
                    return null;
                }
            });
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    private static void deleteBookingRows(DbManager dbManager, UUID bookingId) throws SQLException {
        deleteRows(dbManager, Stop.class, Stop.BOOKING_DETAILS_ID_COLUMN, bookingId);
        deleteRows(dbManager, Contact.class, Contact.BOOKING_DETAILS_ID_COLUMN, bookingId);
        deleteRows(dbManager, Reference.class, Reference.BOOKING_DETAILS_ID_COLUMN, bookingId);
        deleteRows(dbManager, SpecialInstruction.class, SpecialInstruction.BOOKING_DETAILS_ID_COLUMN, bookingId);
    }

    private static <E extends UuidEntity> void deleteRows(DbManager dbManager, Class<E> entityClass,
                                                          String bookingColumn, UUID bookingId) throws SQLException {
        Dao<E, UUID> dao = dbManager.getDao(entityClass);
        DeleteBuilder<E, UUID> builder = dao.deleteBuilder();
        builder.where().eq(bookingColumn, new SelectArg(bookingId));
        builder.delete();
    }

    /**
     * The values as query arguments, so they are bound rather than written into the SQL.
     */
    private static List<SelectArg> args(List<?> values) {
        List<SelectArg> args = new ArrayList<>(values.size());
        for (Object value : values) {
            args.add(new SelectArg(value));
        }
        return args;
    }
}
