/*
 * Modal list that shows a fixed set of loyalty cards for a job. Picking one runs an
 * AddLoyaltyCardAction on the job and finishes the activity with the job in the "JOB_CONTEXT"
 * extra. Instances come from a statically injected provider, and newInstance copies the card list
 * and sets the job before the view exists. performLoadData hands the retained list to the adapter,
 * and the inherited add button is hidden because adding does nothing here.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.context.AddLoyaltyCardAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.LoyaltyCard;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerAdapter;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

import org.brooth.androjeta.retain.Retain;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

@Producer
public class LoyaltyCardListModalFragment extends BaseListWithAddButtonModalFragment {

    @Inject
    protected static Provider<LoyaltyCardListModalFragment> provider;
    @Inject
    protected ActionExecutor actionExecutor;

    @Retain
    protected JobContext job;
    @Retain
    protected ArrayList<LoyaltyCard> loyaltyCards;

    static {
        // Runs static injection when the class loads, so provider is set before newInstance calls
        // it.
        MetaHelper.injectStatic(LoyaltyCardListModalFragment.class);
    }

    public static LoyaltyCardListModalFragment newInstance(CustomerType customerType, List<LoyaltyCard> loyaltyCards, JobContext job) {

        // Uses the injected provider instead of the constructor, so static injection must have set
        // provider first.
        LoyaltyCardListModalFragment fragment = provider.get();

        fragment.customerType = customerType;

        // Copying into an ArrayList keeps the field's type serializable for the retain bundle and
        // detaches it from later changes to the caller's list.
        fragment.loyaltyCards = new ArrayList<>(loyaltyCards);
        fragment.job = job;

        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addButton.setVisibility(View.GONE);
    }

    @Override
    public void performLoadData() {
        ((LoyaltyCardAdapter) adapter).setData(loyaltyCards);
    }

    @Override
    public void onAddButtonClick() {
        // empty for LoyaltyCardListModalFragment
        Logger.INSTANCE.d("Add loyalty card button click (empty action)");
    }

    @Override
    public BaseRecyclerAdapter initAdapter() {
        return new LoyaltyCardAdapter(customerType, R.layout.layout__item_discount, new OnListItemSelectedListener<LoyaltyCard>() {
            @Override
            public void onItemSelected(LoyaltyCard data) {
                Logger.INSTANCE.d("Loyalty card selected: back with result - OK");
                // The same job object goes to the action and, through saveAndCloseFragment, into
                // the result Intent.
                actionExecutor.execute(new AddLoyaltyCardAction(job, data));
                saveAndCloseFragment();
            }
        });
    }

    public void saveAndCloseFragment() {
        Logger.INSTANCE.i("saveAndCloseFragment: back with result - OK");
        Intent intent = new Intent();
        intent.putExtra("JOB_CONTEXT", job);

        getActivity().setResult(Activity.RESULT_OK, intent);
        // Finishes the activity directly, rather than going through back handling as the date
        // picker does.
        getActivity().finish();
    }

    @Override
    public int getAddButtonTextResId() {
        // Zero stands for no text resource; the add button is hidden in onViewCreated anyway.
        return 0;
    }

    @Override
    public int getTitleResId() {
        return R.string.loyaltyCardListFragment_title;
    }
}
