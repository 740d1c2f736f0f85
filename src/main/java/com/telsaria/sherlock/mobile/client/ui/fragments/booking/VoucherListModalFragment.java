/*
 * Modal list of vouchers for a job, built on a list-with-add-button base. Selecting a voucher runs
 * an AddVoucherAction on the job, then finishes the whole activity with RESULT_OK and the job in
 * the result. The add button swaps in a discount-entry fragment for the voucher discount type on
 * the back stack. Instances come from a statically injected provider, and the voucher list and job
 * are retained across state saves.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.context.AddVoucherAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Voucher;
import com.telsaria.sherlock.mobile.client.orm.entity.enums.DiscountType;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerAdapter;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

import org.brooth.androjeta.retain.Retain;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

@Producer
public class VoucherListModalFragment extends BaseListWithAddButtonModalFragment {

    /**
     * Filled by the static initializer below; newInstance depends on it being set first.
     */
    @Inject
    protected static Provider<VoucherListModalFragment> provider;

    @Inject
    protected ActionExecutor actionExecutor;

    @Retain
    protected ArrayList<Voucher> vouchers;
    @Retain
    protected JobContext job;

    static {
        // Runs once when the class loads, before any newInstance call can use provider.
        MetaHelper.injectStatic(VoucherListModalFragment.class);
    }

    public static VoucherListModalFragment newInstance(
            CustomerType customerType, List<Voucher> vouchers, JobContext job) {

        // Instances are obtained through the provider, so instance-level injection such as
        // actionExecutor is handled there rather than by a plain constructor.
        VoucherListModalFragment fragment = provider.get();

        fragment.customerType = customerType;
        // The list is copied, so later changes to the caller's list do not alter what this
        // fragment shows.
        fragment.vouchers = new ArrayList<>(vouchers);
        fragment.job = job;

        return fragment;
    }

    @Override
    public void onAddButtonClick() {
        Logger.INSTANCE.d("Add voucher button click");
        FragmentTransaction transaction =
                getFragmentManager().beginTransaction();

        transaction.setCustomAnimations(R.anim.animation__slide_in_up,
                R.anim.animation__slide_exit_rtl, R.anim.animation__slide_enter_ltr,
                R.anim.animation__slide_out_bottom);

        // The replacement is added to the back stack, so pressing back returns to this list
        // instead of leaving the activity.
        transaction.replace(R.id.baseActionActivity_fragmentContainer,
                AddDiscountModalFragment.newInstance(
                        customerType, job, DiscountType.VOUCHER));
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Relies on initAdapter returning a VoucherAdapter; the retained vouchers are handed to it
     * whenever data is loaded.
     */
    @Override
    public void performLoadData() {
        ((VoucherAdapter) adapter).setData(vouchers);
    }

    @Override
    public BaseRecyclerAdapter initAdapter() {
        return new VoucherAdapter(customerType, R.layout.layout__item_discount,
                new OnListItemSelectedListener<Voucher>() {
                    @Override
                    public void onItemSelected(Voucher selectedItem) {
                        Logger.INSTANCE.d("Voucher selected: back with result - OK");
                        // The action is executed before the activity is finished, and the same job
                        // object is then returned in the result.
                        actionExecutor.execute(new AddVoucherAction(
                                job, selectedItem));
                        saveAndCloseFragment();
                    }
                });
    }

    @Override
    public int getTitleResId() {
        return R.string.voucherListFragment_title;
    }

    @Override
    public int getAddButtonTextResId() {
        return R.string.voucherListFragment_addVoucherButton;
    }

    /**
     * Finishes the whole activity instead of popping this fragment, returning the job under the
     * JOB_CONTEXT extra with RESULT_OK.
     */
    public void saveAndCloseFragment() {
        Logger.INSTANCE.i("saveAndCloseFragment: back with result - OK");
        Intent extras = new Intent();
        extras.putExtra("JOB_CONTEXT", job);
        getActivity().setResult(Activity.RESULT_OK, extras);
        getActivity().finish();
    }
}
