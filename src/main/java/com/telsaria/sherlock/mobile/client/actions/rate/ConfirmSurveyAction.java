/*
 * Sends a survey for a booking. On an OK response it records the outcome both on the passed
 * BookingDetails object and in its stored row. A null rate stands for a skip, so both the request
 * and the row get skipped true with rate null. The database write is a column update keyed by the
 * booking id.
 */
package com.telsaria.sherlock.mobile.client.actions.rate;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.telsaria.china.orm.DbManager;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.RateRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.rate.ConfirmSurveyRequest;

import java.sql.SQLException;
import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * Sends the customer's survey of a finished booking: the rating (null skips the rating), a comment
 * and a tip for the driver (null for none). When the server has it, the stored booking records
 * the rating or the skip, so it is not asked for again.
 */
public class ConfirmSurveyAction extends ClientRestAction<BaseResponse> {

    @Inject
    protected DbManager dbManager;

    private BookingDetails bookingDetails;
    private Integer rate;
    private String comment;
    private Double tip;

    public ConfirmSurveyAction(BookingDetails bookingDetails, Integer rate, String comment, Double tip) {
        this.bookingDetails = bookingDetails;
        this.rate = rate;
        this.comment = comment;
        this.tip = tip;
    }

    @Override
    public BaseResponse execute(ClientRestManager restManager) throws RestError {
        ConfirmSurveyRequest request = new ConfirmSurveyRequest();
        request.customerType = bookingDetails.customerType;
        request.bookingId = bookingDetails.id;
        request.rate = rate;
        // Example: rate 4 is sent as rate 4 with skipped false, and a null rate is sent with
        // skipped true.
        request.skipped = rate == null;
        request.comment = comment;
        request.tip = tip;

        BaseResponse response = restManager.getService(RateRestService.class).confirmSurvey(request);
        if (response != null && response.status == ResponseStatus.OK) {
            // The in-memory object is updated too, so callers holding it see the new state without
            // reloading it.
            bookingDetails.rate = rate;
            bookingDetails.rateSkipped = rate == null;
            try {
                Dao<BookingDetails, UUID> dao = dbManager.getDao(BookingDetails.class);
                // An update builder changes only the two named columns, so other columns of the
                // stored booking keep their values.
                UpdateBuilder<BookingDetails, UUID> update = dao.updateBuilder();
                update.updateColumnValue(BookingDetails.RATE_COLUMN, rate);
                update.updateColumnValue(BookingDetails.RATE_SKIPPED_COLUMN, rate == null);
                // The where clause limits the change to this booking's row.
                update.where().idEq(bookingDetails.id);
                update.update();
            } catch (SQLException e) {
                // SQL errors are rethrown unchecked, because execute declares only RestError.
                throw new RuntimeException(e);
            }
        }
        return response;
    }
}
