/*
 * A modal dialog that asks for a name and marks a booking from the history list as a favourite
 * through its own JobHistoryModel. newInstance sets the booking and customer type, onCreate
 * subscribes the fragment to the model, and onViewCreated styles the input and wires the Done key
 * to the same handler as the positive button. A name that passes the checks goes to
 * createFavouriteBooking. The model's callbacks for task code 72 drive the progress indicator and
 * the outcome. On an OK status the activity finishes with result 104 and the updated booking;
 * other statuses leave the dialog open with an inline error or a message.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.TextChangedAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.JobHistoryModel;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.CreateFavouriteBookingResponse;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.ActivityDialogProvider;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

public class CreateFavoriteBookingModalFragment extends BaseSubmitModalFragment implements ActiveModel.Observer {

    /**
     * Saved to and restored from the instance-state bundle by the companion metacode class.
     * jobHistoryModel is not kept that way: every instance builds a new one in the constructor.
     */
    @Retain
    protected BookingDetails bookingDetails;
    protected JobHistoryModel jobHistoryModel;

    @FindView
    protected TextInputLayout editLayout;
    @FindView
    protected ImageView iconImageView;
    @FindView
    protected CustomFontEditText favoriteEditText;

    /**
     * The model is created here so it already exists when onCreate registers this fragment as its
     * observer.
     */
    public CreateFavoriteBookingModalFragment() {
        this.jobHistoryModel = new JobHistoryModel();
    }

    /**
     * bookingDetails must not be null, because its customerType is read right away.
     */
    public static CreateFavoriteBookingModalFragment newInstance(BookingDetails bookingDetails) {
        CreateFavoriteBookingModalFragment instance = new CreateFavoriteBookingModalFragment();
        instance.bookingDetails = bookingDetails;
        instance.customerType = bookingDetails.customerType;
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unregisterObserver in onDestroy, so model callbacks reach the fragment for
        // its whole lifetime.
        jobHistoryModel.registerObserver(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iconImageView.setColorFilter(UiHelper.getCustomerTypeImageColor(bookingDetails.customerType));
        favoriteEditText.setCustomerType(customerType);
        favoriteEditText.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears the validation message set by onPositiveButtonClick or by an
                // OPERATION_UNAVAILABLE response.
                editLayout.setError(null);
            }
        });

        favoriteEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done runs the same validation and submit path as the positive button and
                // consumes the action; any other action returns false and keeps its default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onPositiveButtonClick();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting defers focus and the keyboard until the view has handled its pending work,
        // rather than doing it during onResume itself.
        favoriteEditText.post(new Runnable() {
            @Override
            public void run() {
                favoriteEditText.requestFocus();
                UiHelper.showKeyboard(favoriteEditText);
            }
        });
    }

    @Override
    public void onDestroy() {
        jobHistoryModel.unregisterObserver(this);
        // On a configuration change only the observer is removed; the model is released only when
        // the activity is really finishing.
        if (getActivity().isFinishing()) {
            jobHistoryModel.release();
        }
        super.onDestroy();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.historyList_action_createFavorite_title);
    }

    @Override
    public void onPositiveButtonClick() {
        // The text is not trimmed. A blank name fails first. After that the raw length counts, so
        // a 127-character name passes and a 128-character name fails, leading spaces included.
        String favoriteName = favoriteEditText.getText().toString();
        if (StringUtils.isBlank(favoriteName)) {
            Logger.INSTANCE.d("Create favorite booking: error - name is blank");
            UiHelper.startErrorEditTextAnimation(editLayout, favoriteEditText);
            editLayout.setError(getString(R.string.historyList_action_createFavorite_errorEmpty));
        } else if (favoriteName.length() > 127) {
            Logger.INSTANCE.d("Create favorite booking: error - name is too long");
            UiHelper.startErrorEditTextAnimation(editLayout, favoriteEditText);
            editLayout.setError(getString(R.string.historyList_action_createFavorite_errorTooLong));
        } else {
            Logger.INSTANCE.d("Create favorite booking");
            UiHelper.hideKeyboard(favoriteEditText);
            jobHistoryModel.createFavouriteBooking(bookingDetails, favoriteName);
        }
    }

    @Override
    public void onNegativeButtonClick() {
        UiHelper.hideKeyboard(favoriteEditText);
        super.onNegativeButtonClick();
    }

    @Override
    public void onTaskStarted(int taskCode) {
        // Progress is tied to task code 72 only; other task codes from the model are ignored here.
        if (taskCode == 72) {
            startProgress();
        }
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int taskCode) {
        if (taskCode == 72) {
            stopProgress();

            // The host must be a BaseFragmentActivity, and result.value must be a
            // CreateFavouriteBookingResponse, or the casts throw.
            BaseFragmentActivity activity = (BaseFragmentActivity) getActivity();
            CreateFavouriteBookingResponse response = (CreateFavouriteBookingResponse) result.value;
            if (response.status == ResponseStatus.OK) {
                Logger.INSTANCE.i("On create favorite booking result: back with result - CREATE_FAVOURITE_BOOKING");

                // The booking is changed in place and takes the name returned in the response,
                // which may differ from the typed text.
                bookingDetails.favourite = true;
                bookingDetails.favouriteName = response.favouriteName;

                Intent resultIntent = new Intent();
                resultIntent.putExtra("BOOKING_HISTORY_ITEM", bookingDetails);
                // Result code 104 and the "BOOKING_HISTORY_ITEM" extra are what the receiver of
                // the activity result gets.
                activity.setResult(104, resultIntent);
                activity.finish();
            } else if (response.status == ResponseStatus.OPERATION_UNAVAILABLE) {
                UiHelper.startErrorEditTextAnimation(editLayout, favoriteEditText);
                editLayout.setError(getString(R.string.historyList_action_createFavorite_alreadyExists));
            } else {
                ((ActivityDialogProvider) getActivity()).showMessageFragment(response.errorMessage);
            }
        }
    }

    @Override
    public void onTaskFailed(RestActionResult result, int taskCode) {
        if (taskCode == 72) {
            stopProgress();
        }
        // The connection check runs for every failed task, while progress is stopped only for task
        // code 72.
        onCheckWsConnectionProblem(result);
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment__modal_create_favorite_booking;
    }
}
