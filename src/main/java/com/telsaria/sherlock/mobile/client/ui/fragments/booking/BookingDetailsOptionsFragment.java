/*
 * Draws the booking's options panel from a JobContext and sends each tap to the hosting booking
 * activity. onViewCreated wires the listeners and then reports the fragment through
 * onOptionsViewCreated, and from then on the activity pushes state in through showJob, showPrice
 * and showDelay. showJob keeps the service pager's adapter while the service list is unchanged and
 * builds a new one only when the list differs. The date row is drawn by showDate from three
 * fields: job, set by showJob, and delay and delayLoading, set by showDelay. Either call can
 * therefore redraw it, in any order.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.BooleanUtils;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.orm.entity.enums.DiscountType;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.CalculatePriceResponse;
import com.telsaria.sherlock.mobile.client.ui.activities.BookingDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The options panel of the booking screen: the service pager (swiping picks the service), the
 * pickup time with the delay of a car, the discount, the payment and a summary of the options
 * (passengers, note for the driver, special instructions). Each part is a button that the booking
 * screen answers.
 */
@Producer
public class BookingDetailsOptionsFragment extends BaseBookingDetailsOptionsFragment {

    /**
     * Set by the static injection in the static block below. newInstance reads it, so that
     * injection has to run before the first newInstance call.
     */
    @Inject
    protected static Provider<BookingDetailsOptionsFragment> provider;

    @Inject
    protected ActionExecutor actionExecutor;
    @Inject
    protected SharedPreferences prefs;

    @FindView
    protected ViewPager serviceLayout;
    @FindView
    protected RelativeLayout dateDiscountLayout;
    @FindView
    protected RelativeLayout dateLayout;
    @FindView
    protected ImageView dateImageView;
    @FindView
    protected TextView dateTextView;
    @FindView
    protected DilatingDotsProgressBar delayProgressBar;
    @FindView
    protected LinearLayout discountContainerLayout;
    @FindView
    protected LinearLayout addDiscountLayout;
    @FindView
    protected ImageView addDiscountImageView;
    @FindView
    protected TextView addDiscountTextView;
    @FindView
    protected LinearLayout paymentLayout;
    @FindView
    protected ImageView paymentImageView;
    @FindView
    protected TextView paymentTextView;
    @FindView
    protected LinearLayout optionsLayout;
    @FindView
    protected TextView passengerCountTextView;
    @FindView
    protected TextView driverNoteTextView;
    @FindView
    protected TextView instructionCountTextView;
    @FindView
    protected CustomFontTextView noOptionsTextView;

    /**
     * Null until the first showJob call. The page listener checks it for null before comparing
     * services.
     */
    protected JobContext job;
    protected CustomerType customerType;
    /**
     * Created on the first showJob call, and created again whenever the incoming service list no
     * longer equals the stored copy in services. showPrice does nothing while it is null.
     */
    protected BookingServicesAdapter servicesAdapter;
    /**
     * A copy of the list last used to build the adapter. showJob compares it with equals to decide
     * whether a new adapter is needed, and the copy means later changes to the caller's list do
     * not affect that comparison.
     */
    protected List<JobService> services = new ArrayList<>();
    /**
     * Last values passed to showDelay, kept so that showDate can redraw the "now" text whenever
     * showJob runs again. A null delay with loading false shows the no-car text.
     */
    protected Integer delay;
    protected boolean delayLoading;

    static {
        // Runs once, when the class loads, so that provider is filled before newInstance can be
        // called.
        MetaHelper.injectStatic(BookingDetailsOptionsFragment.class);
    }

    public static BookingDetailsOptionsFragment newInstance() {
        return provider.get();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment__booking_details_options, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reports a swipe only when the selected page is not already the job's service. showJob
        // moves the pager to the job's own service, so that move is not reported back. Example:
        // the job's service sits at position 2 and showJob selects page 2, so nothing is sent; a
        // swipe to page 3 calls onServicePageSelected.
        serviceLayout.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                JobService service = servicesAdapter.getService(position);
                if (job != null && servicesAdapter.getServicePosition(job.service) != position) {
                    Logger.INSTANCE.d("Service page selected");
                    getBookingDetailsActivity().onServicePageSelected(service);
                }
            }
        });
        dateLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Date click");
                getBookingDetailsActivity().onDateClick();
            }
        });
        // An applied discount turns this row into a remove button. The voucher is checked before
        // the loyalty card, so with both set a tap removes the voucher first.
        addDiscountLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                BookingDetailsActivity activity = getBookingDetailsActivity();
                if (job.voucher != null) {
                    Logger.INSTANCE.d("Applied voucher click");
                    activity.onRemoveDiscountClick(DiscountType.VOUCHER);
                } else if (job.loyaltyCard != null) {
                    Logger.INSTANCE.d("Applied loyalty card click");
                    activity.onRemoveDiscountClick(DiscountType.LOYALTY_CARD);
                } else {
                    Logger.INSTANCE.d("Add discount click");
                    activity.onAddDiscountClick();
                }
            }
        });
        paymentLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Payment click");
                getBookingDetailsActivity().onPaymentClick();
            }
        });
        optionsLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Options click");
                getBookingDetailsActivity().onOptionsClick();
            }
        });
        // The passenger count has its own handler, separate from the options row that contains it.
        passengerCountTextView.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Passenger count click");
                getBookingDetailsActivity().onServiceCapacityClick();
            }
        });

        // Called only after every listener is in place, so that the activity can push state into a
        // fully wired view.
        getBookingDetailsActivity().onOptionsViewCreated(this);
    }

    @Override
    public void showJob(JobContext job, CustomerType customerType, List<JobService> services) {
        // The job and customer type are stored before the view check, so a showJob call that
        // arrives before the views are bound still leaves them for showDelay and later calls.
        this.job = job;
        this.customerType = customerType;
        if (serviceLayout == null) {
            return;
        }
        int color = UiHelper.getCustomerTypeImageColor(customerType);

        // A new adapter is built only if none exists yet or the service list changed by equals.
        // Otherwise the existing adapter just takes the new job and customer type.
        if (servicesAdapter == null || !this.services.equals(services)) {
            this.services = new ArrayList<>(services);
            servicesAdapter = new BookingServicesAdapter(customerType, job, services,
                    new BookingServicesAdapter.OnServiceClickListener() {
                        @Override
                        public void onServiceClick(JobService service) {
                            getBookingDetailsActivity().onServiceClick();
                        }

                        @Override
                        public void onPriceClick(JobService service) {
                            getBookingDetailsActivity().onPriceClick();
                        }
                    });
            serviceLayout.setAdapter(servicesAdapter);
        } else {
            servicesAdapter.setJob(job, customerType);
        }
        // Only a non-negative position is applied, and only when it differs from the current page.
        // Passing false jumps straight to the page without the scroll animation.
        int position = servicesAdapter.getServicePosition(job.service);
        if (position >= 0 && position != serviceLayout.getCurrentItem()) {
            serviceLayout.setCurrentItem(position, false);
        }

        // The time can be changed unless the service only goes now or booking ahead is off.
        boolean asapOnly = job.service != null && BooleanUtils.isTrue(job.service.asapOnly);
        // If the preference was never stored, its default of 30 keeps the row enabled. A stored
        // value of 0 or less disables it, as does a service that only goes now.
        dateLayout.setEnabled(!asapOnly && prefs.getInt("MAX_PREBOOKING_DAYS", 30) > 0);
        dateImageView.setColorFilter(color);
        delayProgressBar.setDotColor(UiHelper.getCustomerTypePrimaryColor(customerType));
        // Runs after job has been assigned above, because showDate reads job.date.
        showDate();

        addDiscountImageView.setColorFilter(color);
        // The same voucher-before-loyalty-card order as the click handler, so the label always
        // names the discount that a tap would remove. A null name is shown as an empty string.
        if (job.voucher != null) {
            addDiscountTextView.setText(getString(R.string.bookingDetailsOptionsFragment_voucherApplied, nonNull(job.voucher.name)));
        } else if (job.loyaltyCard != null) {
            addDiscountTextView.setText(getString(R.string.bookingDetailsOptionsFragment_loyaltyCardApplied, nonNull(job.loyaltyCard.name)));
        } else {
            addDiscountTextView.setText(R.string.bookingDetailsOptionsFragment_addDiscount);
        }
        // Anonymous customers do not see the discount row at all.
        discountContainerLayout.setVisibility(customerType == CustomerType.ANONYMOUS ? View.GONE : View.VISIBLE);

        paymentImageView.setColorFilter(color);
        if (job.paymentType != null) {
            paymentImageView.setImageResource(PaymentTypeTexts.getIconResId(job.paymentType));
            String name = PaymentTypeTexts.getName(getContext(), job.paymentType);
            // The card number is added to the type's name only when a card is attached and its
            // number is not blank.
            if (job.creditCard != null && StringUtils.isNotBlank(job.creditCard.number)) {
                name = getString(R.string.bookingDetailsOptionsFragment_paymentWithCard, name, job.creditCard.number);
            }
            paymentTextView.setText(name);
        } else {
            paymentImageView.setImageResource(R.drawable.ic_credit_card);
            // With no payment type chosen yet, the text says none are available if the list for
            // this customer type is empty, and otherwise asks the user to choose one.
            paymentTextView.setText(getPaymentTypes(customerType).isEmpty()
                    ? R.string.bookingDetailsOptionsFragment_noPaymentTypes
                    : R.string.bookingDetailsOptionsFragment_choosePayment);
        }

        // An explicit passenger count wins. Otherwise the size of the passenger list is used, with
        // a minimum of 1. Example: a null count and an empty list give 1; a null count and three
        // passengers give 3.
        int passengers = job.numberOfPassengers != null ? job.numberOfPassengers : Math.max(1, job.passengers.size());
        passengerCountTextView.setText(getResources().getQuantityString(R.plurals.bookingDetailsOptionsFragment_passengers,
                passengers, passengers));
        boolean hasNotes = StringUtils.isNotBlank(job.notes);
        driverNoteTextView.setText(job.notes);
        driverNoteTextView.setVisibility(hasNotes ? View.VISIBLE : View.GONE);
        // A null instruction list counts as zero. The placeholder text below is shown only when
        // there are neither notes nor instructions.
        int instructions = job.instructions != null ? job.instructions.size() : 0;
        instructionCountTextView.setText(getResources().getQuantityString(R.plurals.bookingDetailsOptionsFragment_instructions,
                instructions, instructions));
        instructionCountTextView.setVisibility(instructions > 0 ? View.VISIBLE : View.GONE);
        noOptionsTextView.setVisibility(!hasNotes && instructions == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPrice(@Nullable CalculatePriceResponse price, boolean failed) {
        // A price that arrives before the first showJob call has no adapter to go to and is
        // dropped.
        if (servicesAdapter != null) {
            servicesAdapter.setCurrentPrice(price, failed);
        }
    }

    @Override
    public void showDelay(boolean loading, @Nullable Integer delay) {
        // The values are always stored, but the row is redrawn only once the views and the job
        // exist. Until then the next showJob call draws them through showDate.
        this.delayLoading = loading;
        this.delay = delay;
        if (dateTextView != null && job != null) {
            showDate();
        }
    }

    /**
     * A booking for later shows its time; one for now shows when a car can be there.
     */
    private void showDate() {
        // Requires job to be non-null and the views to be bound, which both callers ensure. A set
        // date always wins over any delay state. The date is formatted with a pattern taken from
        // resources and the device's default locale.
        if (job.date != null) {
            delayProgressBar.hideNow();
            dateTextView.setText(new SimpleDateFormat(getString(R.string.bookingDetailsOptionsFragment_dateFormat),
                    Locale.getDefault()).format(job.date));
        } else if (delayLoading) {
            delayProgressBar.showNow();
            dateTextView.setText(R.string.bookingDetailsOptionsFragment_now);
        } else {
            delayProgressBar.hideNow();
            dateTextView.setText(delay != null
                    ? getString(R.string.bookingDetailsOptionsFragment_nowWithDelay, delay)
                    : getString(R.string.bookingDetailsOptionsFragment_nowNoCar));
        }
    }

    /**
     * Keeps the discount labels from formatting a null name into the string.
     */
    private static String nonNull(String text) {
        return text != null ? text : "";
    }
}
