/*
 * Shows which discount is on the job and lets the user remove it; discountType chooses between
 * voucher and loyalty card. onViewCreated picks the title and message by type and builds the
 * discount line from the name and discount of job.voucher or job.loyaltyCard. onRemoveButtonClick
 * runs AddVoucherAction or AddLoyaltyCardAction with null on the same job through the injected
 * executor. It then returns that job as the activity result and finishes. Any type other than
 * VOUCHER is handled as a loyalty card.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.context.AddLoyaltyCardAction;
import com.telsaria.sherlock.mobile.client.actions.context.AddVoucherAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.enums.DiscountType;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseModalFragment;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/**
 * The discount applied to the job (its voucher or loyalty card) with a button to take it off. The
 * job without it returns to the booking screen under "JOB_CONTEXT".
 */
public class RemoveDiscountModalFragment extends BaseModalFragment {

    @Inject
    protected ActionExecutor actionExecutor;

    /**
     * The job whose discount is shown; the same object goes to the action and then back to the
     * caller.
     */
    @Retain
    protected JobContext job;
    @Retain
    protected DiscountType discountType;

    @FindView
    protected RelativeLayout baseLayout;
    @FindView
    protected ToolbarView toolbarView;
    @FindView
    protected ImageView percentImageView;
    @FindView
    protected TextView discountTextView;
    @FindView
    protected TextView messageTextView;
    @FindView
    protected RelativeLayout removeButtonLayout;
    @FindView
    protected TextView removeButtonTextView;

    public static RemoveDiscountModalFragment newInstance(CustomerType customerType, JobContext job, DiscountType discountType) {
        RemoveDiscountModalFragment fragment = new RemoveDiscountModalFragment();
        fragment.customerType = customerType;
        fragment.job = job;
        fragment.discountType = discountType;
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment__modal_remove_discount;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any type other than VOUCHER takes the loyalty card branches here and in
        // onRemoveButtonClick.
        boolean voucher = discountType == DiscountType.VOUCHER;
        toolbarView.setTitleText(voucher ? R.string.removeDiscountModalFragment_voucherTitle
                : R.string.removeDiscountModalFragment_loyaltyCardTitle);
        toolbarView.addLeftButton(R.drawable.ic_navigation_close, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Toolbar: close");
                closeModal();
            }
        });
        toolbarView.setLeftButtonColor(customerType == CustomerType.CORPORATE
                ? R.color.corporate_toolbar_button_color : R.color.individual_toolbar_button_color);

        percentImageView.setColorFilter(UiHelper.getCustomerTypeImageColor(customerType));
        // A job without the voucher or card gives a null name and value.
        String name = voucher
                ? (job.voucher != null ? job.voucher.name : null)
                : (job.loyaltyCard != null ? job.loyaltyCard.name : null);
        String value = voucher
                ? (job.voucher != null ? job.voucher.discount : null)
                : (job.loyaltyCard != null ? job.loyaltyCard.discount : null);
        // With a value, the line joins name and value through the format string. With a blank
        // value only the name shows, for example name "Summer" and value "" show just "Summer".
        discountTextView.setText(StringUtils.isNotBlank(value)
                ? getString(R.string.removeDiscountModalFragment_discount, name, value) : name);
        messageTextView.setText(voucher ? R.string.removeDiscountModalFragment_voucherMessage
                : R.string.removeDiscountModalFragment_loyaltyCardMessage);

        removeButtonTextView.setTextColor(UiHelper.getCustomerTypeActionTextColor(customerType));
        removeButtonLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                onRemoveButtonClick();
            }
        });
    }

    public void onRemoveButtonClick() {
        Logger.INSTANCE.d("Remove discount click: back with result - OK");
        if (discountType == DiscountType.VOUCHER) {
            // The action gets the job and null in place of a voucher.
            actionExecutor.execute(new AddVoucherAction(job, null));
        } else {
            actionExecutor.execute(new AddLoyaltyCardAction(job, null));
        }
        Intent data = new Intent();
        // The job object handed to the action is the one returned.
        data.putExtra("JOB_CONTEXT", job);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }
}
