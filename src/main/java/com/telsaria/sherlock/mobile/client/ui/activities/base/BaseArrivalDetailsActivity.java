/*
 * Handles an arrival form whose values live in a retained RetainContext. initViews builds that
 * context once from the JOB_CONTEXT extra and the pickup's stored fields, and the listeners keep
 * it current as the customer types or picks a time. calculateDelay copies the form into the
 * booking through applyToJob and asks CalculateModel; as the model's observer, this activity
 * writes the reply back into RetainContext and redraws the delay line. Subclasses supply only
 * three texts and may add fields through onApplyFields. The booking is changed in place, and that
 * same JobContext is handed on at confirmation.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.base;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.app.TimeProvider;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.TextChangedAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.CalculateModel;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.CalculateArrivalDelayResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.activities.BookingDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.SelectAddressActivity;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/**
 * The arrival the customer is picked up from at an airport, a train station or a cruise terminal:
 * the number (flight, train, ship), where it arrives from and when. Once the number is typed the
 * server tells how late the arrival is (CalculateModel, arrival delay), shown under the form. A
 * later arrival shows a note on how the driver waits.
 * <p>
 * Extras: CUSTOMER_TYPE; JOB_CONTEXT (the booking, its first stop the pickup at the place);
 * IS_ASAP_ONLY_SERVICE (optional: the service can only be booked for now, so no time is asked).
 * <p>
 * Confirming puts the arrival into the pickup address's fields (NUMBER, ARRIVAL_FROM, AIRLINE) and
 * the time into the booking. A screen waiting for the result gets RESULT_OK with JOB_CONTEXT;
 * otherwise the booking goes on: to choosing the drop-off when it has none, else to the booking
 * details.
 */
public abstract class BaseArrivalDetailsActivity extends BaseFragmentActivity implements ActiveModel.Observer {

    /**
     * Keys of the pickup address's fields the arrival is put into.
     */
    public static final String FIELD_NUMBER = "NUMBER";
    public static final String FIELD_ARRIVAL_FROM = "ARRIVAL_FROM";
    public static final String FIELD_AIRLINE = "AIRLINE";

    /**
     * Request code of the time dialog, matched in onActivityResult.
     */
    protected static final int REQUEST_CODE_ARRIVAL_DATE = 60;

    @Inject
    protected TimeProvider timeProvider;
    @Inject
    protected ActionExecutor actionExecutor;
    @Inject
    protected SharedPreferences prefs;
    @Inject
    protected Class<? extends SelectAddressActivity> searchAddressActivityClass;
    @Inject
    protected Class<? extends BookingDetailsActivity> bookingDetailsActivityClass;

    /**
     * Null only on a first creation, when initViews fills it; after a recreation the entered
     * values are kept instead of the intent being read again.
     */
    @Retain
    protected RetainContext retainContext;

    @FindView
    protected ToolbarView toolbarView;

    @FindView
    protected ConstraintLayout numberLayout;
    @FindView
    protected ImageView numberImageView;
    @FindView
    protected CustomFontEditText numberEditText;
    @FindView
    protected ProgressWheel numberProgressBar;
    @FindView
    protected View numberDivider;

    @FindView
    protected ConstraintLayout arrivalFromLayout;
    @FindView
    protected ImageView arrivalFromImageView;
    @FindView
    protected CustomFontEditText arrivalFromEditText;
    @FindView
    protected View arrivalDivider;

    @FindView
    protected ConstraintLayout dateLayout;
    @FindView
    protected ImageView dateImageView;
    @FindView
    protected TextView dateTitleTextView;
    @FindView
    protected TextView dateTextView;
    @FindView
    protected ImageView dateArrowImageView;
    @FindView
    protected View dateDivider;

    @FindView
    protected ConstraintLayout delayLayout;
    @FindView
    protected ImageView delayImageView;
    @FindView
    protected TextView delayTextView;

    @FindView
    protected LinearLayout prebookAdditionalInfoLayout;

    @FindView
    protected BottomButton confirmButton;

    /**
     * Each activity object gets its own model; it is released only when the screen finishes.
     */
    protected final CalculateModel calculateModel = new CalculateModel();

    /**
     * What the customer entered; kept across recreation.
     */
    public static class RetainContext implements Serializable {
        /**
         * Never null after initViews, because an empty JobContext is used when the intent carries
         * none.
         */
        public JobContext job;
        public String number;
        public String arrivalFrom;
        /**
         * Arrival (pickup) time; null for now.
         */
        public Date date;
        /**
         * Minutes the arrival is late, as last calculated; null when unknown.
         */
        public Integer delay;
        /**
         * Expected arrival time from the last reply; it is cleared together with delay whenever
         * the number or the time changes.
         */
        public Date expectedArrivalDate;
        public HashMap<String, Serializable> extras = new HashMap<>();
    }

    /**
     * Title of the toolbar.
     */
    @StringRes
    protected abstract int getTitleResId();

    /**
     * Hint of the number field.
     */
    @StringRes
    protected abstract int getNumberHintResId();

    /**
     * Title of the time row, also passed as the time dialog's title.
     */
    @StringRes
    protected abstract int getDateTitleResId();

    @Override
    public void initViews() {
        setContentView(R.layout.activity__arrival_details);
        super.initViews();

        // Only a first creation reads the intent. The time and the form start from the booking and
        // the pickup's fields, so a pickup that already has NUMBER from an earlier visit fills in
        // the number field.
        if (retainContext == null) {
            retainContext = new RetainContext();
            JobContext job = (JobContext) getIntent().getSerializableExtra("JOB_CONTEXT");
            retainContext.job = job != null ? job : new JobContext();
            retainContext.date = retainContext.job.date;
            Address pickup = getPickupAddress();
            if (pickup != null && pickup.fields != null) {
                retainContext.number = pickup.fields.get(FIELD_NUMBER);
                retainContext.arrivalFrom = pickup.fields.get(FIELD_ARRIVAL_FROM);
            }
        }
        // Registered on every creation and unregistered in onDestroy, so replies reach only the
        // screen that is alive.
        calculateModel.registerObserver(this);

        toolbarView.setTitleText(getTitleResId());
        toolbarView.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Arrival details: back button click");
                onBackPressed();
            }
        });
        // Any customer type other than RETAIL takes the corporate color.
        toolbarView.setLeftButtonColor(customerType == CustomerType.RETAIL
                ? R.color.individual_toolbar_button_color : R.color.corporate_toolbar_button_color);

        int iconColor = UiHelper.getCustomerTypeImageColor(customerType);
        numberImageView.setColorFilter(iconColor);
        arrivalFromImageView.setColorFilter(iconColor);
        dateImageView.setColorFilter(iconColor);
        dateArrowImageView.setColorFilter(iconColor);
        delayImageView.setColorFilter(iconColor);

        numberEditText.setCustomerType(customerType);
        numberEditText.setHint(getNumberHintResId());
        // The restored text is set before the watcher is added, so restoring it does not clear a
        // known delay.
        numberEditText.setText(retainContext.number);
        numberEditText.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                String number = s.toString().trim();
                // The comparison happens after trimming, so a trailing space is not a change:
                // "AB12 " equals "AB12", and the delay is kept.
                if (!number.equals(retainContext.number)) {
                    retainContext.number = number;
                    // The delay shown was for the number before.
                    retainContext.delay = null;
                    retainContext.expectedArrivalDate = null;
                    updateDelayViews();
                }
            }
        });
        numberEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the field asks for the delay, and so does the keyboard's done or next
                // action below.
                if (!hasFocus) {
                    calculateDelay();
                }
            }
        });
        numberEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    calculateDelay();
                }
                // Returning false lets the keyboard's default handling of the action still run.
                return false;
            }
        });

        arrivalFromEditText.setCustomerType(customerType);
        arrivalFromEditText.setHint(R.string.arrivalDetailsActivity_arrivalFromHint);
        arrivalFromEditText.setText(retainContext.arrivalFrom);
        arrivalFromEditText.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Saved trimmed; unlike the number, a change here does not clear the delay shown.
                retainContext.arrivalFrom = s.toString().trim();
            }
        });

        dateTitleTextView.setText(getDateTitleResId());
        // isAsapOnly reads retainContext.job, so it has to run after the context is built above.
        if (isAsapOnly()) {
            // Only now can be booked: the time is not asked.
            retainContext.date = null;
            dateLayout.setEnabled(false);
            dateArrowImageView.setVisibility(View.GONE);
        } else {
            // The time dialog can be opened only when a time may be chosen.
            dateLayout.setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View v) {
                    Logger.INSTANCE.d("Arrival details: date click");
                    openDatePicker();
                }
            });
        }

        confirmButton.setCustomerType(customerType);
        confirmButton.setText(R.string.arrivalDetailsActivity_confirm);
        confirmButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Arrival details: confirm click");
                onConfirmClick();
            }
        });

        // Draws the restored state once; later changes are redrawn by the listeners and the
        // model's replies.
        updateDateViews();
        updateDelayViews();
    }

    @Override
    protected void onDestroy() {
        calculateModel.unregisterObserver(this);
        if (isFinishing()) {
            // The model is released only when the screen is really closing, not when it is
            // recreated.
            calculateModel.release();
        }
        super.onDestroy();
    }

    private boolean isAsapOnly() {
        JobContext job = retainContext.job;
        // True if either the extra or the booking's service says asap only; a null asapOnly counts
        // as false.
        return getIntent().getBooleanExtra("IS_ASAP_ONLY_SERVICE", false)
                || (job.service != null && Boolean.TRUE.equals(job.service.asapOnly));
    }

    @Nullable
    protected Address getPickupAddress() {
        JobContext job = retainContext.job;
        // The pickup is the first stop. An empty stop list gives null, which turns off both the
        // delay request and the writing of fields.
        return job.stops.isEmpty() ? null : job.stops.get(0).address;
    }

    protected void openDatePicker() {
        Intent intent = new Intent(this, baseActionActivityClass);
        intent.putExtra(BaseActionActivity.FRAGMENT_CONTENT_TAG, "JOB_TIME_FRAGMENT");
        intent.putExtra("CUSTOMER_TYPE", customerType);
        intent.putExtra("DIALOG_TITLE", getDateTitleResId());
        intent.putExtra("DIALOG_ASAP_BUTTON_TEXT_ID", R.string.arrivalDetailsActivity_dateNow);
        // The dialog opens at the chosen time, or at the current time when "now" is chosen, and
        // gets the current time as MIN_DATE.
        intent.putExtra("DATE", retainContext.date != null ? retainContext.date : timeProvider.now());
        intent.putExtra("MIN_DATE", timeProvider.now());
        startActivityForResult(intent, REQUEST_CODE_ARRIVAL_DATE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result changes anything; a cancelled dialog keeps the time.
        if (requestCode == REQUEST_CODE_ARRIVAL_DATE && resultCode == Activity.RESULT_OK) {
            // No date: the customer chose "now".
            retainContext.date = data != null ? (Date) data.getSerializableExtra("DATE") : null;
            // The old delay is cleared before asking again, so the line shown always belongs to
            // the current time and number.
            retainContext.delay = null;
            retainContext.expectedArrivalDate = null;
            updateDateViews();
            updateDelayViews();
            calculateDelay();
        }
    }

    protected void updateDateViews() {
        // "Now" hides the pre-book note; a set time shows it, formatted in the provider's time
        // zone rather than the device default.
        if (retainContext.date == null) {
            dateTextView.setText(R.string.arrivalDetailsActivity_dateNow);
            prebookAdditionalInfoLayout.setVisibility(View.GONE);
        } else {
            SimpleDateFormat format = new SimpleDateFormat(getString(R.string.arrivalDetailsActivity_dateFormat), Locale.getDefault());
            format.setTimeZone(timeProvider.getTimeZone());
            dateTextView.setText(format.format(retainContext.date));
            prebookAdditionalInfoLayout.setVisibility(View.VISIBLE);
        }
    }

    protected void updateDelayViews() {
        Integer delay = retainContext.delay;
        // The line is hidden when neither the delay nor the expected time is known.
        if (delay == null && retainContext.expectedArrivalDate == null) {
            delayLayout.setVisibility(View.GONE);
            return;
        }
        StringBuilder text = new StringBuilder();
        if (delay != null) {
            // Zero or a negative delay reads as on time. For example, 15 gives the delayed text
            // with 15, and when an expected time is also known the two parts are joined with ", ".
            text.append(delay <= 0 ? getString(R.string.arrivalDetailsActivity_onTime)
                    : getString(R.string.arrivalDetailsActivity_delayed, delay));
        }
        if (retainContext.expectedArrivalDate != null) {
            SimpleDateFormat format = new SimpleDateFormat(getString(R.string.arrivalDetailsActivity_timeFormat), Locale.getDefault());
            format.setTimeZone(timeProvider.getTimeZone());
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(getString(R.string.arrivalDetailsActivity_expectedArrival, format.format(retainContext.expectedArrivalDate)));
        }
        delayTextView.setText(text.toString());
        delayLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Asks how late the arrival with the typed number is.
     */
    protected void calculateDelay() {
        // Nothing is requested without a number, or without a pickup to carry it.
        if (StringUtils.isBlank(retainContext.number) || getPickupAddress() == null) {
            return;
        }
        // applyToJob runs first, so the request carries the current number and time inside the
        // booking.
        applyToJob();
        calculateModel.calculateArrivalDelay(retainContext.job, customerType);
    }

    @Override
    public void onTaskStarted(int taskId) {
        if (taskId == CalculateModel.CALCULATE_ARRIVAL_DELAY_TASK_ID) {
            numberProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int taskId) {
        // Replies to the model's other tasks are ignored.
        if (taskId != CalculateModel.CALCULATE_ARRIVAL_DELAY_TASK_ID) return;
        numberProgressBar.setVisibility(View.GONE);
        Address pickup = getPickupAddress();
        // applyToJob wrote the number into the pickup when the request went out, and typing does
        // not write it, so a mismatch here means the number was edited after the request.
        if (pickup == null || pickup.fields == null || retainContext.number == null
                || !retainContext.number.equals(pickup.fields.get(FIELD_NUMBER))) {
            // The reply is for a number no longer entered.
            return;
        }
        // A non-OK status clears the delay and shows the server's error message.
        CalculateArrivalDelayResponse response = (CalculateArrivalDelayResponse) result.value;
        if (response.status == ResponseStatus.OK) {
            retainContext.delay = response.delay;
            retainContext.expectedArrivalDate = response.arrivalDate;
        } else {
            retainContext.delay = null;
            retainContext.expectedArrivalDate = null;
            showMessageFragment(response.errorMessage);
        }
        updateDelayViews();
    }

    @Override
    public void onTaskFailed(RestActionResult result, int taskId) {
        if (taskId != CalculateModel.CALCULATE_ARRIVAL_DELAY_TASK_ID) return;
        numberProgressBar.setVisibility(View.GONE);
        // The delay line is hidden before the failure is passed to onCheckWsConnectionProblem.
        retainContext.delay = null;
        retainContext.expectedArrivalDate = null;
        updateDelayViews();
        onCheckWsConnectionProblem(result);
    }

    /**
     * Puts the entered arrival into the pickup address's fields and the time into the booking.
     */
    protected void applyToJob() {
        JobContext job = retainContext.job;
        // The time is written even when there is no pickup; null means now.
        job.date = retainContext.date;
        Address pickup = getPickupAddress();
        if (pickup == null) return;
        // The fields are copied into a new map and swapped in at the end, so the pickup's map is
        // replaced as a whole rather than edited.
        HashMap<String, String> fields = pickup.fields != null ? new HashMap<>(pickup.fields) : new HashMap<String, String>();
        putField(fields, FIELD_NUMBER, retainContext.number);
        putField(fields, FIELD_ARRIVAL_FROM, retainContext.arrivalFrom);
        // The hook sees the map after the number and the origin have been set, and can add or
        // override keys.
        onApplyFields(fields);
        pickup.fields = fields;
    }

    protected static void putField(HashMap<String, String> fields, String key, @Nullable String value) {
        // A blank value removes the key instead of storing an empty string; for example, clearing
        // the origin drops ARRIVAL_FROM from the pickup.
        if (StringUtils.isBlank(value)) {
            fields.remove(key);
        } else {
            fields.put(key, value.trim());
        }
    }

    /**
     * Hook for the fields a kind of arrival adds (the flight's airline).
     */
    protected void onApplyFields(HashMap<String, String> fields) {
    }

    protected void onConfirmClick() {
        // Only the number is required; a blank origin or an unset time does not block confirming.
        if (StringUtils.isBlank(retainContext.number)) {
            Logger.INSTANCE.d("Arrival details: no number");
            UiHelper.startErrorEditTextAnimation(numberLayout, numberEditText);
            numberEditText.setError(true);
            return;
        }
        UiHelper.hideKeyboard(numberEditText);
        applyToJob();
        JobContext job = retainContext.job;

        // A caller that used startActivityForResult gets the booking back; otherwise this screen
        // moves the booking forward itself.
        if (getCallingActivity() != null) {
            Logger.INSTANCE.d("Arrival details confirmed: back with result - OK");
            Intent data = new Intent();
            data.putExtra("JOB_CONTEXT", job);
            data.putExtra("CUSTOMER_TYPE", customerType);
            setResult(Activity.RESULT_OK, data);
            finish();
            return;
        }

        Intent intent;
        // Fewer than two stops means there is no drop-off yet. A booking with only the pickup goes
        // to the drop-off search, and one with two stops goes to the details.
        if (job.stops.size() < 2) {
            Logger.INSTANCE.d("Arrival details confirmed: choose the drop-off");
            intent = new Intent(this, searchAddressActivityClass);
            intent.putExtra("ADDRESS_TYPE", AddressSearchType.DROPOFF);
        } else {
            Logger.INSTANCE.d("Arrival details confirmed: open booking details");
            intent = new Intent(this, bookingDetailsActivityClass);
        }
        intent.putExtra("CUSTOMER_TYPE", customerType);
        intent.putExtra("JOB_CONTEXT", job);
        startActivity(intent);
        // Finishing here means Back from the next screen does not return to this form.
        finish();
    }
}
