/*
 * Dialog that takes a voucher code, checks it against the customer's vouchers and applies the
 * match to the job. onPositiveButtonClick validates the trimmed code and starts a FindVoucherTask.
 * The task runs the voucher load action, reads the available vouchers, and returns the one whose
 * code matches. onPostExecute then picks one outcome: a connection problem, a code error, or
 * applyVoucher. findTask is the shared state: it is non-null while a lookup runs, blocks a second
 * submit, and is cancelled when the view is destroyed. job and discountType are saved and restored
 * across recreation by the metacode.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.os.ChinaAsyncTask;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.context.AddVoucherAction;
import com.telsaria.sherlock.mobile.client.actions.data.GetAvailableVouchersAction;
import com.telsaria.sherlock.mobile.client.actions.data.LoadAvailableVouchersAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Voucher;
import com.telsaria.sherlock.mobile.client.orm.entity.enums.DiscountType;
import com.telsaria.sherlock.mobile.client.rest.pojo.data.LoadAvailableVouchersResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import java.util.List;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Applies a discount by its code (a voucher code). The customer's vouchers are loaded from the
 * server; the one with the code is applied to the job, which returns to the booking screen under
 * "JOB_CONTEXT". An unknown code is marked on the field.
 */
@Producer
public class AddDiscountModalFragment extends BaseSubmitModalFragment {

    /**
     * Installed by the static injection below. newInstance fails if it is still unset.
     */
    @Inject
    protected static Provider<AddDiscountModalFragment> provider;

    /**
     * Used both inside FindVoucherTask and in applyVoucher.
     */
    @Inject
    protected ActionExecutor actionExecutor;

    /**
     * The booking being edited. AddVoucherAction is run on it, and it is returned to the caller in
     * the result intent.
     */
    @Retain
    protected JobContext job;
    @Retain
    protected DiscountType discountType;

    @FindView
    protected CustomFontEditText editText;

    /**
     * The running lookup, or null. It is set in onPositiveButtonClick and cleared in onPostExecute
     * or onDestroyView.
     */
    protected FindVoucherTask findTask;

    static {
        MetaHelper.injectStatic(AddDiscountModalFragment.class);
    }

    public static AddDiscountModalFragment newInstance(CustomerType customerType, JobContext job, DiscountType discountType) {
        AddDiscountModalFragment fragment = provider.get();
        fragment.customerType = customerType;
        fragment.job = job;
        fragment.discountType = discountType;
        return fragment;
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment__modal_add_discount;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.addDiscountModalFragment_voucherTitle);
    }

    @Override
    public int getTitleIconImageResId() {
        return R.drawable.ic_discount_voucher;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editText.setCustomerType(customerType);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted to the field's queue rather than run at once, so focus and keyboard come after
        // the current resume pass.
        editText.post(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                UiHelper.showKeyboard(editText);
            }
        });
    }

    @Override
    public void onPositiveButtonClick() {
        String code = editText.getText().toString().trim();
        // A blank or spaces-only code never reaches the server; it only marks the field with the
        // error animation.
        if (StringUtils.isBlank(code)) {
            Logger.INSTANCE.d("Add discount: code missing");
            showCodeError();
            return;
        }
        // A second tap while a lookup runs is ignored, so at most one task and one progress
        // indicator exist at a time.
        if (findTask != null) {
            return;
        }
        Logger.INSTANCE.d("Add discount: look up the code");
        // Progress starts before the task. onPostExecute stops it only if the fragment is still
        // added.
        startProgress();
        findTask = new FindVoucherTask(code);
        findTask.executeFromPool();
    }

    private void showCodeError() {
        UiHelper.startErrorEditTextAnimation(editText, editText);
        editText.setError(true);
    }

    @Override
    public void onNegativeButtonClick() {
        UiHelper.hideKeyboard(editText);
        super.onNegativeButtonClick();
    }

    @Override
    public void onDestroyView() {
        // A running lookup is cancelled and the reference is dropped when the view goes away.
        if (findTask != null) {
            findTask.cancel(true);
            findTask = null;
        }
        super.onDestroyView();
    }

    public void applyVoucher(Voucher voucher) {
        Logger.INSTANCE.d("Voucher found: back with result - OK");
        UiHelper.hideKeyboard(editText);
        // The voucher is applied to the job through AddVoucherAction before the job is placed into
        // the result intent.
        actionExecutor.execute(new AddVoucherAction(job, voucher));
        Intent data = new Intent();
        data.putExtra("JOB_CONTEXT", job);
        // The caller gets RESULT_OK with the job under JOB_CONTEXT, then the hosting activity
        // closes.
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    /**
     * Loads the customer's vouchers and finds the one with the code (ignoring case).
     */
    protected class FindVoucherTask extends ChinaAsyncTask<Void, Void, Voucher> {
        private final String code;
        private RestActionResult<LoadAvailableVouchersResponse> loadResult;

        FindVoucherTask(String code) {
            this.code = code;
        }

        @Override
        protected Voucher doInBackground(Void... params) {
            // The load result is kept so onPostExecute can judge success and status. The voucher
            // list itself comes from the next action.
            loadResult = actionExecutor.execute(new LoadAvailableVouchersAction(customerType));
            List<Voucher> vouchers = actionExecutor.execute(new GetAvailableVouchersAction(customerType));
            // The first voucher whose code equals the trimmed input, ignoring case, wins. Example:
            // "summer10" matches "SUMMER10". A voucher with a null code never matches, because
            // equalsIgnoreCase(null) is false.
            for (Voucher voucher : vouchers) {
                if (code.equalsIgnoreCase(voucher.code)) {
                    return voucher;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Voucher voucher) {
            // Cleared before the isAdded check, so a later submit is not blocked even if this
            // result is discarded.
            findTask = null;
            // A detached fragment skips all UI work, including stopProgress.
            if (!isAdded()) {
                return;
            }
            stopProgress();
            // The checks run in order: a failed or missing load first, then a non-OK server
            // status, then no match. A non-OK status gives the same field error as an unknown
            // code. Only an OK response with a match applies the voucher.
            if (loadResult == null || !loadResult.isSuccessful()) {
                onCheckWsConnectionProblem(loadResult);
            } else if (loadResult.value.status != ResponseStatus.OK) {
                showCodeError();
            } else if (voucher == null) {
                Logger.INSTANCE.d("Add discount: no voucher with the code");
                showCodeError();
            } else {
                applyVoucher(voucher);
            }
        }
    }
}
