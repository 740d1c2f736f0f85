package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import androidx.annotation.Nullable;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.ui.fragments.ChinaFragment;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.actions.data.GetAvailablePaymentTypeAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.CalculatePriceResponse;
import com.telsaria.sherlock.mobile.client.ui.activities.BookingDetailsActivity;

import java.util.List;

import org.brooth.jeta.inject.Inject;

/**
 * The options panel of the booking screen: the booking screen hands it the job and what it
 * calculated, and the panel reports the customer's taps back to the booking screen.
 */
public abstract class BaseBookingDetailsOptionsFragment extends ChinaFragment {

    @Inject
    protected ActionExecutor executor;

    /**
     * Shows the job: its services to choose from (the job's one current), time, payment, discount
     * and options.
     *
     * @param services the services the customer type can book
     */
    public abstract void showJob(JobContext job, CustomerType customerType, List<JobService> services);

    /**
     * @param price  the price of the job's service; null while it is calculated or when it failed
     * @param failed the calculation failed
     */
    public abstract void showPrice(@Nullable CalculatePriceResponse price, boolean failed);

    /**
     * @param loading the delay is being calculated
     * @param delay   minutes until a car can be at the pickup; null when unknown or none is free
     */
    public abstract void showDelay(boolean loading, @Nullable Integer delay);

    /**
     * The payment types the customer type can pay with, as last loaded.
     */
    protected List<PaymentType> getPaymentTypes(CustomerType customerType) {
        return executor.execute(new GetAvailablePaymentTypeAction(customerType));
    }

    @Nullable
    protected BookingDetailsActivity getBookingDetailsActivity() {
        return (BookingDetailsActivity) getActivity();
    }
}
