package com.telsaria.sherlock.mobile.client.actions.data;

import com.telsaria.china.orm.DbManager;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BaseCustomerEntity;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;
import java.util.UUID;

/**
 * Keeps the lists a customer type may use in a booking (services, payment types, vouchers, loyalty
 * cards). Their tables also hold the copies owned by stored bookings; a row that a booking points
 * to (through bookingColumn of BOOKING_DETAILS) is not part of the list and is never deleted here.
 */
class AvailableDataStorage {

    private AvailableDataStorage() {
    }

    /**
     * The stored list of the customer type, in the order it was stored.
     */
    static <E extends BaseCustomerEntity> List<E> query(DbManager dbManager, Class<E> clazz, String bookingColumn,
                                                        CustomerType customerType) throws SQLException {
        Dao<E, UUID> dao = dbManager.getDao(clazz);
        QueryBuilder<E, UUID> builder = dao.queryBuilder();
        builder.orderByRaw("ROWID");
        builder.where().eq(BaseCustomerEntity.CUSTOMER_TYPE_COLUMN, customerType)
                .and().notIn("ID", getBookingReferences(dbManager, bookingColumn));
        return builder.query();
    }

    /**
     * Stores the entities as the list of the customer type in place of the stored one.
     */
    static <E extends BaseCustomerEntity> void replace(DbManager dbManager, Class<E> clazz, String bookingColumn,
                                                       CustomerType customerType, List<E> entities) throws SQLException {
        Dao<E, UUID> dao = dbManager.getDao(clazz);
        DeleteBuilder<E, UUID> deleteBuilder = dao.deleteBuilder();
        deleteBuilder.where().eq(BaseCustomerEntity.CUSTOMER_TYPE_COLUMN, customerType)
                .and().notIn("ID", getBookingReferences(dbManager, bookingColumn));
        deleteBuilder.delete();

        if (entities != null) {
            for (E entity : entities) {
                entity.customerType = customerType;
                if (entity.id == null) {
                    entity.genarateId();
                }
                dao.create(entity);
            }
        }
    }

    private static QueryBuilder<BookingDetails, UUID> getBookingReferences(DbManager dbManager, String bookingColumn) throws SQLException {
        Dao<BookingDetails, UUID> bookingDao = dbManager.getDao(BookingDetails.class);
        QueryBuilder<BookingDetails, UUID> builder = bookingDao.queryBuilder();
        builder.selectColumns(bookingColumn).where().isNotNull(bookingColumn);
        return builder;
    }
}
