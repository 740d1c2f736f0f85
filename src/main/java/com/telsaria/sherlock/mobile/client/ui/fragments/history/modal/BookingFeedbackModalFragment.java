/*
 * Modal dialog where the user writes feedback on a past booking, which it sends as a complaint
 * through a JobHistoryModel. newInstance stores the booking and its customer type. onViewCreated
 * fills the stop list and the date from that booking and adds a text watcher that moves a floating
 * hint. onResume focuses the field and opens the keyboard. The positive button either sends the
 * text with createComplaint or plays an error animation when the field is empty. Model progress
 * arrives through the ActiveModel.Observer callbacks for task 71, which are registered in onCreate
 * and removed in onDestroy.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.TextChangedAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.JobHistoryModel;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.HistoryViewHelper;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.ActivityDialogProvider;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

public class BookingFeedbackModalFragment extends BaseSubmitModalFragment implements ActiveModel.Observer {

    /**
     * Kept through state saves under a fixed Bundle key by the Metacode's retain methods. It must
     * be non-null by onViewCreated, which reads its stops, route info and date.
     */
    @Retain
    protected BookingDetails bookingDetails;

    @FindView
    protected ImageView dropoffTypeImageView;
    @FindView
    protected TextView dropoffTypeTextView;
    @FindView
    protected TextView pickupTextView;
    @FindView
    protected CustomFontTextView feedBackHintTextView;
    @FindView
    protected TextView jobDateTextView;
    @FindView
    protected TextView dropoffTextView;
    @FindView
    protected CustomFontEditText feedbackEditText;

    /**
     * Built fresh in the constructor and not retained, so a recreated fragment gets a new model.
     */
    protected JobHistoryModel jobHistoryModel;

    public BookingFeedbackModalFragment() {
        jobHistoryModel = new JobHistoryModel();
    }

    public static BookingFeedbackModalFragment newInstance(BookingDetails request) {
        BookingFeedbackModalFragment fragment = new BookingFeedbackModalFragment();
        fragment.bookingDetails = request;
        fragment.customerType = request.customerType;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pairs with unregisterObserver in onDestroy, so task callbacks reach this fragment only
        // while it exists.
        jobHistoryModel.registerObserver(this);
    }

    @Override
    public void onViewCreated(View inflated, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(inflated, savedInstanceState);

        // Groups the four stop views so updateStopListView can fill them from the booking's stops
        // and route info, passing the primary_text color resource.
        HistoryViewHelper.StopsViewHolder stopsHlder = new HistoryViewHelper.StopsViewHolder(
                pickupTextView, dropoffTypeImageView, dropoffTypeTextView, dropoffTextView
        );
        HistoryViewHelper.updateStopListView(stopsHlder, bookingDetails.getStops(), bookingDetails.routeInfo,
                R.color.primary_text);
        // The date pattern comes from a string resource and is formatted for the device's default
        // locale.
        DateFormat dateFormat = new SimpleDateFormat(
                getString(R.string.bookingFeedbackModalFragment_date_format),
                Locale.getDefault()
        );
        jobDateTextView.setText(dateFormat.format(bookingDetails.date));
        feedbackEditText.setCustomerType(customerType);
        feedbackEditText.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String value = s.toString();
                // Blank input, including text that is only whitespace, moves the hint back into
                // place. A trimmed length of exactly 1 means the first non-space character was just
                // typed, so the hide animation starts then and not on every keystroke.
                if (StringUtils.isBlank(value)) {
                    showFeedBackHintTextView();
                } else if (value.trim().length() == 1) {
                    hideFeedBackHintTextView();
                }
            }
        });
    }

    /**
     * Raises the hint by its current height and scales it to 75% over 300 ms. getHeight is read at
     * call time, and before layout it is 0, so the hint then only shrinks in place.
     */
    private void hideFeedBackHintTextView() {
        feedBackHintTextView.animate().translationY(-feedBackHintTextView.getHeight())
                .scaleX(0.75f).
                scaleY(0.75f).setDuration(300).start();
    }

    /**
     * Reverses hideFeedBackHintTextView: offset back to 0 and full scale over the same 300 ms.
     */
    private void showFeedBackHintTextView() {
        feedBackHintTextView.animate().translationY(0).scaleX(1.0f).
                scaleY(1.0f).setDuration(300).start();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Posted so that focus and the keyboard run on a later pass of the UI thread. Text that is
        // already present, such as restored input, must lift the hint here because the watcher
        // fires only on changes.
        feedbackEditText.post(() -> {
            feedbackEditText.requestFocus();
            UiHelper.showKeyboard(feedbackEditText);
            if (feedbackEditText.getText() != null && StringUtils.isNotEmpty(feedbackEditText.getText().toString())) {
                hideFeedBackHintTextView();
            }
        });
    }

    @Override
    public void onDestroy() {
        jobHistoryModel.unregisterObserver(this);
        // The model is released only when the whole activity is finishing, not on a plain fragment
        // teardown.
        if (getActivity().isFinishing()) {
            jobHistoryModel.release();
        }
        super.onDestroy();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.historyItemActivity_feedbackAction);
    }

    @Override
    public void onPositiveButtonClick() {
        // Non-empty text is sent together with the booking after the keyboard is hidden. Otherwise
        // nothing is sent and the error animation plays on the hint and the field.
        if (StringUtils.isNotEmpty(feedbackEditText.getText().toString())) {
            Logger.INSTANCE.d("Creating complaint");
            UiHelper.hideKeyboard(feedbackEditText);
            jobHistoryModel.createComplaint(bookingDetails, feedbackEditText.getText().toString());
        } else {
            UiHelper.startErrorEditTextAnimation(feedBackHintTextView, feedbackEditText);
        }
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment__modal_feedback_booking;
    }

    @Override
    public int getTitleIconImageResId() {
        return R.drawable.ic_history_item_action_feedback;
    }

    @Override
    public void onNegativeButtonClick() {
        // The keyboard is hidden before the base class handles the negative button.
        UiHelper.hideKeyboard(feedbackEditText);
        super.onNegativeButtonClick();
    }

    @Override
    public void onTaskStarted(int taskId) {
        // Only task 71 starts the progress indicator, and other ids are ignored.
        switch (taskId) {
            case 71:
                startProgress();
                break;
        }
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int taskId) {
        switch (taskId) {
            case 71:
                stopProgress();
                // The result value is cast to BaseResponse. Status OK leaves with onBackPressed.
                // Any other status shows errorMessage through the host activity, which must
                // implement ActivityDialogProvider.
                BaseResponse response = (BaseResponse) result.value;
                if (response.status == ResponseStatus.OK) {
                    Logger.INSTANCE.i("On create complaint result: back");
                    getActivity().onBackPressed();
                } else ((ActivityDialogProvider) getActivity()).showMessageFragment(
                        response.errorMessage);
                break;
        }
    }

    @Override
    public void onTaskFailed(RestActionResult result, int taskId) {
        // Progress stops only for task 71, but onCheckWsConnectionProblem runs for every failed
        // task.
        switch (taskId) {
            case 71:
                stopProgress();
                break;
        }
        onCheckWsConnectionProblem(result);
    }
}
