/*
 * A modal dialog that lets the user add a lost-property note to a booking or edit an existing
 * note's text. newInstance fills the fields, and onCreate registers the fragment with its
 * LostPropertyActiveModel. The positive button calls the model's add or edit request. The model
 * then reports back through the task callbacks, which show and hide progress and either close the
 * dialog on an OK response or show the server's error message. onDestroy unregisters the observer,
 * and releases the model only when the host activity is finishing.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.TextChangedAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.lost_property.LostPropertyDto;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.LostPropertyActiveModel;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.ActivityDialogProvider;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.UUID;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

public class AddLostPropertyModalFragment extends BaseSubmitModalFragment
        implements ActiveModel.Observer {

    /**
     * ADD opens a blank field with the button disabled and the fixed title. EDIT needs
     * lostProperty: it prefills that entry's text, uses its date as the title and sends its id.
     */
    public enum ActionType {
        ADD, EDIT
    }

    @Retain
    protected ActionType actionType;
    @Retain
    protected UUID bookingId;
    @Retain
    protected LostPropertyDto lostProperty;

    @FindView
    protected CustomFontEditText editText;

    /**
     * Each fragment instance owns its own model, and it only gets callbacks between
     * registerObserver in onCreate and unregisterObserver in onDestroy.
     */
    protected LostPropertyActiveModel lostPropertyModel = new LostPropertyActiveModel();

    public static AddLostPropertyModalFragment newInstance(
            @NonNull CustomerType customerType,
            @NonNull UUID bookingId, @Nullable LostPropertyDto lostProperty,
            @NonNull ActionType actionType) {
        AddLostPropertyModalFragment fragment = new AddLostPropertyModalFragment();
        fragment.customerType = customerType;
        fragment.bookingId = bookingId;
        fragment.lostProperty = lostProperty;
        fragment.actionType = actionType;
        // The check runs after the fields are assigned. EDIT with a null lostProperty throws
        // NullPointerException, so no fragment is returned, while ADD accepts null.
        if (actionType == ActionType.EDIT) {
            Preconditions.checkNotNull(lostProperty);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lostPropertyModel.registerObserver(this);
    }

    @Override
    public void onViewCreated(View view,
            @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        editText.setCustomerType(customerType);
        // The button is enabled exactly when the field holds text. For example, deleting the last
        // character of "bag" leaves length 0 and disables it.
        editText.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    setPositiveButtonEnabled(false);
                } else {
                    setPositiveButtonEnabled(true);
                }
            }
        });
        // In EDIT, setText below fires the listener above, so a non-empty prefill enables the
        // button.
        if (actionType == ActionType.ADD) {
            setPositiveButtonEnabled(false);
        }
        if (actionType == ActionType.EDIT) {
            editText.setText(lostProperty.property);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting delays the focus, cursor and keyboard calls until the view is attached. The
        // cursor moves to the end of any prefilled text.
        editText.post(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                editText.setSelection(editText.getText().length());
                UiHelper.showKeyboard(editText);
            }
        });
    }

    @Override
    public void onDestroy() {
        lostPropertyModel.unregisterObserver(this);
        // On other destroys, such as the activity being recreated, the model is only unregistered
        // and not released.
        if (getActivity().isFinishing()) {
            lostPropertyModel.release();
        }
        super.onDestroy();
    }

    @Override
    public String getTitleText() {
        // The EDIT title is the entry's date formatted with a resource pattern in the device
        // locale. ADD and any other value fall back to the fixed title.
        switch (actionType) {
            case EDIT:
                return new SimpleDateFormat(getString(R.string.addLostPropertyModalFragment_date_format), Locale.getDefault())
                        .format(lostProperty.date);
            case ADD:
                return getString(R.string.historyList_action_addLostProperty_title);
            default:
                return getString(R.string.historyList_action_addLostProperty_title);
        }
    }

    @Override
    public void onPositiveButtonClick() {
        UiHelper.hideKeyboard(editText);

        // The text is sent exactly as typed, with no trimming. EDIT also passes the existing
        // entry's id so the right record changes.
        switch (actionType) {
            case EDIT:
                Logger.INSTANCE.d("Edit lost property click");
                lostPropertyModel.editLostProperty(
                        bookingId,
                        customerType,
                        lostProperty.id,
                        editText.getText().toString());
                break;
            case ADD:
                Logger.INSTANCE.d("Add lost property click");
                lostPropertyModel.addLostProperty(
                        bookingId,
                        customerType,
                        editText.getText().toString());
                break;
        }
    }

    @Override
    public void onNegativeButtonClick() {
        UiHelper.hideKeyboard(editText);
        super.onNegativeButtonClick();
    }

    // 83 and 84 are the lost property request task ids
    @Override
    public void onTaskStarted(int taskId) {
        // Both ids start the progress indicator, and other task ids are ignored.
        switch (taskId) {
            case 83:
            case 84:
                startProgress();
                break;
        }
    }

    @Override
    public void onTaskSucceeded(RestActionResult data, int taskId) {
        switch (taskId) {
            case 83:
            case 84:
                stopProgress();

                // This assumes the result value is a BaseResponse. On a non-OK status the host
                // activity must implement ActivityDialogProvider, or the cast throws
                // ClassCastException.
                BaseResponse response = (BaseResponse) data.value;
                if (response.status == ResponseStatus.OK) {
                    Logger.INSTANCE.i("On lost property result: back");
                    getActivity().onBackPressed();
                } else {
                    ((ActivityDialogProvider) getActivity()).showMessageFragment(response.errorMessage);
                }
                break;
        }
    }

    @Override
    public void onTaskFailed(RestActionResult data, int taskId) {
        // Progress stops only for these two ids, but the connection check below runs for every
        // failed task.
        switch (taskId) {
            case 83:
            case 84:
                stopProgress();
                break;
        }
        onCheckWsConnectionProblem(data);
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment__modal_add_lost_property;
    }
}
