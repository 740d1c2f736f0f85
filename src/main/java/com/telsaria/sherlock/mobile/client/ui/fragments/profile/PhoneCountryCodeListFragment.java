/*
 * Shows a searchable list of phone country codes loaded through a ProfileModel and returns the one
 * the user picks to the calling activity. The fragment registers as the model's observer in
 * onCreate, starts the load once its view exists and the adapter is empty, and fills the adapter
 * from the model's task callbacks. Picking a row puts the chosen PhoneCountryCode into a result
 * intent under "PHONE_COUNTRY_CODE" and finishes the activity. The host activity's intent is read
 * for a CustomerType under "CUSTOMER_TYPE", which sets the colour of the progress wheel and of the
 * empty-state image.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.core.utils.insets.InsetsExtensionsKt;
import com.telsaria.sherlock.mobile.client.dto.PhoneCountryCode;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.ProfileModel;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.LoadPhoneCountryCodesResponse;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.pnikosis.materialishprogress.ProgressWheel;

public class PhoneCountryCodeListFragment extends BaseRecyclerFragment<PhoneCountryCodeAdapter> implements ActiveModel.Observer {
    /**
     * Owned by this fragment: it is observed from onCreate to onDestroy and released in onDestroy
     * only when the activity is finishing.
     */
    private ProfileModel profileModel = new ProfileModel();

    @Override
    public PhoneCountryCodeAdapter initAdapter() {
        return new PhoneCountryCodeAdapter(new OnListItemSelectedListener<WrappedEntity<PhoneCountryCode>>() {
            @Override
            public void onItemSelected(final WrappedEntity<PhoneCountryCode> phoneCountryCodeWrappedEntity) {
                Logger.INSTANCE.d("Phone country code selected: back with result - OK");

                final Activity activity = getActivity();
                final Intent data = new Intent();
                // The caller reads the unwrapped entity, not the WrappedEntity, under this key.
                data.putExtra("PHONE_COUNTRY_CODE", phoneCountryCodeWrappedEntity.entity);

                // The result code and intent are set before finish so the calling activity
                // receives them when this one closes.
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
        });
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeping the instance keeps the adapter's data and the observer registration when the
        // activity is recreated, which lets the item-count check in onViewCreated skip a second
        // load.
        setRetainInstance(true);

        profileModel.registerObserver(this);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The customer type comes from the host activity's intent, not from fragment arguments.
        final CustomerType customerType = (CustomerType) getActivity().getIntent().getSerializableExtra("CUSTOMER_TYPE");

        ((ProgressWheel)view.findViewById(R.id.baseRecyclerFragment_listProgressBar)).setBarColor(UiHelper.getCustomerTypePrimaryColor(customerType));

        // A recreated view over a retained adapter that already holds rows does not fetch again.
        // An OK response with no rows leaves the adapter empty, so the next recreated view loads
        // again.
        if (adapter.getItemCount() == 0) {
            profileModel.loadPhoneCountryCodes();
        }
    }

    @Override
    public int getEmptyImageResId() {
        return R.drawable.ic_empty_placeholder_search;
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.baseAddressFragment_emptyMessage);
    }

    @Override
    public void onRecyclerViewInited() {
        super.onRecyclerViewInited();

        // Turning off clipping lets rows scroll into the bottom padding that the next line adds
        // for the keyboard.
        recyclerView.setClipToPadding(false);

        InsetsExtensionsKt.applyBottomImeInsetsAsPadding(recyclerView);
    }

    @Override
    public void onDestroy() {
        profileModel.unregisterObserver(this);

        if (getActivity().isFinishing()) {
            profileModel.release();
        }

        super.onDestroy();
    }

    /**
     * filter narrows the adapter's rows and notifyDataSetChanged redraws them. A non-empty query
     * then scrolls smoothly back to the first match, while an empty query restores the full list
     * and jumps to the top without animation.
     */
    public void searchCountryCode(final String value) {
        adapter.filter(value);

        adapter.notifyDataSetChanged();

        if (StringUtils.isNotEmpty(value)) {
            recyclerView.smoothScrollToPosition(0);
        } else {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onTaskStarted(final int taskCode) {
        // The list is hidden for every task code this observer hears about, not only the country
        // code load.
        setListShown(false);
    }

    @Override
    public void onTaskSucceeded(final RestActionResult result, final int taskCode) {
        // The cast assumes that every task that succeeds on this model is the country code load.
        final LoadPhoneCountryCodesResponse response = (LoadPhoneCountryCodesResponse)result.value;

        // A non-OK status keeps whatever rows were there before. The list is still shown, and if
        // it has no rows the empty-state placeholder appears.
        if (response.status == ResponseStatus.OK) {
            adapter.setData(response.phoneCountryCodes);
        }

        showList();
    }

    @Override
    public void onTaskFailed(final RestActionResult result, final int taskCode) {
        // A failed load shows the list again with its previous rows, or the empty placeholder when
        // there are none.
        showList();
    }

    @Override
    public void setEmptyImage(final View emptyView) {
        super.setEmptyImage(emptyView);

        final ImageView imageView = emptyView.findViewById(R.id.baseRecyclerFragment_emptyContainerImageView);

        imageView.setColorFilter(UiHelper.getCustomerTypeImageColor((CustomerType) getActivity().getIntent().getSerializableExtra("CUSTOMER_TYPE")));
    }
}
