/*
 * Holds the favourite given to newInstance and builds the question from its name, or from its
 * address text when the name is blank. On confirmation, the delete action runs on a pooled
 * background task while progress is shown. The result leads to one of three outcomes: an OK status
 * closes the screen with the address, any other status with a response shows the server's error
 * message, and a null or unsuccessful result goes to onCheckWsConnectionProblem. onDestroy cancels
 * a delete that is still running.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.content.Intent;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.os.ChinaAsyncTask;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.address.book.DeleteFavouriteAddressAction;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.AddressSpannable;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseConfirmModalFragment;

import org.brooth.androjeta.retain.Retain;

/**
 * Asks whether to remove a favourite address (opened by the tag REMOVE_FAVOURITE_ADDRESS_FRAGMENT
 * with the favourite, or the recent address row that is one, as ADDRESS). Yes removes it on the
 * server (DeleteFavouriteAddressAction) and closes with RESULT_OK and the removed ADDRESS.
 */
public class RemoveFavoriteAddressConfirmModalFragment extends BaseConfirmModalFragment {

    @Retain
    protected FavouriteAddress address;

    /**
     * Non-null only while a delete is running. onPostExecute and onDestroy clear it.
     */
    private ChinaAsyncTask<Void, Void, RestActionResult<BaseResponse>> removeTask;

    public static RemoveFavoriteAddressConfirmModalFragment newInstance(CustomerType customerType, FavouriteAddress address) {
        RemoveFavoriteAddressConfirmModalFragment fragment = new RemoveFavoriteAddressConfirmModalFragment();
        fragment.customerType = customerType;
        fragment.address = address;
        return fragment;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.removeFavoriteAddressConfirmModalFragment_title);
    }

    @Override
    public CharSequence getMessageText() {
        String name = StringUtils.isNotBlank(address.favouriteName)
                ? address.favouriteName : new AddressSpannable(getContext(), address).toString();
        return getString(R.string.removeFavoriteAddressConfirmModalFragment_message, name);
    }

    @Override
    public void onPositiveButtonClick() {
        Logger.INSTANCE.d("Remove favourite address confirmed");
        startProgress();
        removeTask = new ChinaAsyncTask<Void, Void, RestActionResult<BaseResponse>>() {
            @Override
            protected RestActionResult<BaseResponse> doInBackground(Void... params) {
                // Runs off the main thread, with the address and customer type read from the
                // fields.
                return new ActionExecutor().execute(new DeleteFavouriteAddressAction(address, customerType));
            }

            @Override
            protected void onPostExecute(RestActionResult<BaseResponse> result) {
                // Cleared first, so that onDestroy does not cancel a task that has already
                // finished.
                removeTask = null;
                // If the fragment is no longer attached, the result is dropped and no UI is
                // touched, not even the progress.
                if (!isAdded()) return;
                stopProgress();
                if (result != null && result.isSuccessful() && result.value != null && result.value.status == ResponseStatus.OK) {
                    Logger.INSTANCE.i("Favourite address removed: back with result - OK");
                    Intent data = new Intent();
                    data.putExtra("ADDRESS", address);
                    // The caller receives RESULT_OK with the removed address under "ADDRESS", and
                    // onBackPressed then closes this screen.
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().onBackPressed();
                } else if (result != null && result.isSuccessful() && result.value != null) {
                    AppUtils.showMessageFragment(getActivity(), result.value.errorMessage, customerType);
                } else {
                    onCheckWsConnectionProblem(result);
                }
            }
        };
        removeTask.executeFromPool();
    }

    @Override
    public void onDestroy() {
        if (removeTask != null) {
            // cancel(true) also asks to interrupt the request, so the dialog does not react after
            // it is destroyed.
            removeTask.cancel(true);
            removeTask = null;
        }
        super.onDestroy();
    }
}
