/*
 * Each menu item starts a background task that runs a Load action for the customer type, then a
 * Get action, and hands both results to finishLoad on the main thread. Only one task runs at a
 * time: loadTask guards startLoad, finishLoad clears it, and onDestroyView cancels it along with
 * the progress dialog. A successful load replaces this menu with the list fragment for the voucher
 * or loyalty-card kind and adds it to the back stack, so Back returns here. The job and customer
 * type are passed on to the list unchanged. The hosting activity must be a BaseFragmentActivity
 * and an ActivityDialogProvider, because the code casts to both.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.os.ChinaAsyncTask;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.data.GetAvailableLoyaltyCardsAction;
import com.telsaria.sherlock.mobile.client.actions.data.GetAvailableVouchersAction;
import com.telsaria.sherlock.mobile.client.actions.data.LoadAvailableLoyaltyCardsAction;
import com.telsaria.sherlock.mobile.client.actions.data.LoadAvailableVouchersAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.LoyaltyCard;
import com.telsaria.sherlock.mobile.client.orm.entity.Voucher;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseMenuModalFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.ActivityDialogProvider;

import java.util.List;

import org.brooth.androjeta.retain.Retain;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The kinds of discount the job can get: vouchers and loyalty cards. Each loads the customer's ones
 * from the server and opens their list; picking one there applies it to the job and returns the
 * job to the booking screen under "JOB_CONTEXT". A failed load is reported instead.
 */
@Producer
public class DiscountsModalFragment extends BaseMenuModalFragment {

    /**
     * Filled by the static block below. newInstance depends on it.
     */
    @Inject
    protected static Provider<DiscountsModalFragment> provider;

    @Inject
    protected ActionExecutor actionExecutor;

    @Retain
    protected CustomerType customerType;
    @Retain
    protected JobContext job;

    /**
     * Null while idle. A non-null value blocks new loads until finishLoad or onDestroyView clears
     * it.
     */
    protected ChinaAsyncTask<Void, Void, ?> loadTask;

    static {
        // Runs when the class loads, so provider is set before any newInstance call.
        MetaHelper.injectStatic(DiscountsModalFragment.class);
    }

    public static DiscountsModalFragment newInstance(CustomerType customerType, JobContext job) {
        DiscountsModalFragment fragment = provider.get();
        fragment.customerType = customerType;
        fragment.job = job;
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbarView.setTitleText(R.string.discountsModalFragment_title);
        toolbarView.addLeftButton(R.drawable.ic_navigation_close, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Toolbar close button click");
                // Closing works like Back: it pops a list opened from here, or else leaves the
                // activity.
                getActivity().onBackPressed();
            }
        });
        // Corporate customers get the corporate colour. Every other customer type gets the
        // individual colour.
        toolbarView.setLeftButtonColor(customerType == CustomerType.CORPORATE
                ? R.color.corporate_toolbar_button_color : R.color.individual_toolbar_button_color);
    }

    @Override
    public void addMenuItems(LinearLayout menuItemsLayout) {
        int colorResId = customerType == CustomerType.CORPORATE ? R.color.corporate_primary_color : R.color.individual_primary_color;
        addMenuItem(menuItemsLayout, R.string.discountsModalFragment_vouchers, R.drawable.ic_discount_voucher, colorResId,
                new OnOneClickAdapter() {
                    @Override
                    public void onOneClick(View v) {
                        Logger.INSTANCE.d("Vouchers click");
                        // A new task is created on each tap, because a task can only be executed
                        // once.
                        startLoad(new LoadVouchersTask());
                    }
                });
        addMenuItem(menuItemsLayout, R.string.discountsModalFragment_loyaltyCards, R.drawable.ic_discount_loyalty_card, colorResId,
                new OnOneClickAdapter() {
                    @Override
                    public void onOneClick(View v) {
                        Logger.INSTANCE.d("Loyalty cards click");
                        startLoad(new LoadLoyaltyCardsTask());
                    }
                });
    }

    private void startLoad(ChinaAsyncTask<Void, Void, ?> task) {
        // Taps during a load are ignored. Example: tapping vouchers and then loyalty cards quickly
        // runs only the voucher load.
        if (loadTask != null) {
            return;
        }
        ((BaseFragmentActivity) getActivity()).showProgressDialog();
        // The reference is stored before execution, so the guard above holds from this point on.
        loadTask = task;
        task.executeFromPool();
    }

    /**
     * Ends a load: true when the list can be shown; false when the fragment has gone meanwhile or
     * the load failed (which is reported).
     */
    private boolean finishLoad(@Nullable RestActionResult<?> loadResult) {
        // Cleared first, so a later tap can start a load even when the fragment is no longer
        // added.
        loadTask = null;
        // A detached fragment returns early, before touching the activity, which is then not
        // guaranteed.
        if (!isAdded()) {
            return false;
        }
        ((BaseFragmentActivity) getActivity()).dismissProgressDialog();
        // A missing or unsuccessful result from the Load action is reported through the activity's
        // connection check. No list is shown in that case.
        if (loadResult == null || !loadResult.isSuccessful()) {
            ((ActivityDialogProvider) getActivity()).onCheckWsConnectionProblem(loadResult);
            return false;
        }
        return true;
    }

    private void showList(Fragment fragment) {
        // The animations are enter, exit, pop enter and pop exit. The back-stack entry lets Back
        // slide this menu back in.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.animation__slide_enter_rtl, R.anim.animation__slide_exit_rtl,
                R.anim.animation__slide_enter_ltr, R.anim.animation__slide_exit_ltr);
        transaction.replace(R.id.baseActionActivity_fragmentContainer, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onDestroyView() {
        // A load still running when the view goes away is cancelled, and the progress dialog it
        // showed is dismissed here.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
            ((BaseFragmentActivity) getActivity()).dismissProgressDialog();
        }
        super.onDestroyView();
    }

    protected class LoadVouchersTask extends ChinaAsyncTask<Void, Void, List<Voucher>> {
        private RestActionResult<?> loadResult;

        @Override
        protected List<Voucher> doInBackground(Void... params) {
            // Only the Load action's result decides success. The list shown is the value of the
            // following Get action.
            loadResult = actionExecutor.execute(new LoadAvailableVouchersAction(customerType));
            return actionExecutor.execute(new GetAvailableVouchersAction(customerType));
        }

        @Override
        protected void onPostExecute(List<Voucher> vouchers) {
            if (finishLoad(loadResult)) {
                // The voucher list opens even when it is empty.
                showList(VoucherListModalFragment.newInstance(customerType, vouchers, job));
            }
        }
    }

    protected class LoadLoyaltyCardsTask extends ChinaAsyncTask<Void, Void, List<LoyaltyCard>> {
        private RestActionResult<?> loadResult;

        @Override
        protected List<LoyaltyCard> doInBackground(Void... params) {
            loadResult = actionExecutor.execute(new LoadAvailableLoyaltyCardsAction(customerType));
            return actionExecutor.execute(new GetAvailableLoyaltyCardsAction(customerType));
        }

        @Override
        protected void onPostExecute(List<LoyaltyCard> loyaltyCards) {
            if (!finishLoad(loadResult)) {
                return;
            }
            // An empty card list shows a message instead of opening an empty list.
            if (loyaltyCards.isEmpty()) {
                ((ActivityDialogProvider) getActivity()).showMessageFragment(R.string.discountsModalFragment_noLoyaltyCards);
            } else {
                showList(LoyaltyCardListModalFragment.newInstance(customerType, loyaltyCards, job));
            }
        }
    }
}
