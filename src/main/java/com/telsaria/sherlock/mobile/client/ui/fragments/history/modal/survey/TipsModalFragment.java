/*
 * Builds the tip amounts from an integer array resource and shows them with TipsAdapter. The row
 * already kept under SurveyActivity.SURVEY_TIP_KEY in the StorageBean is pre-checked. Choosing a
 * row writes that amount under the same key and closes the modal, while the toolbar's back button
 * closes it without storing anything. The price travels in the fragment arguments so it is still
 * there after recreation. formatTip gives the adapter the same amount format that
 * HistoryDetailsFragment uses.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.StorageBean;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Price;
import com.telsaria.sherlock.mobile.client.ui.activities.SurveyActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.item.HistoryDetailsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseModalFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import java.util.ArrayList;
import java.util.List;

import org.brooth.jeta.inject.Inject;

/**
 * The tip for the driver, chosen from a list (in the booking's currency); the choice is kept in
 * the StorageBean under SURVEY_TIP and the survey page comes back.
 */
public class TipsModalFragment extends BaseModalFragment {

    @Inject
    protected StorageBean storageBean;

    /**
     * May be null. It is set in newInstance and read back from the "PRICE" argument in onCreate.
     */
    protected Price price;

    /**
     * The price is put both on the field and into the arguments. onCreate then replaces the field
     * with the argument copy.
     */
    public static TipsModalFragment newInstance(CustomerType customerType, @Nullable Price price) {
        TipsModalFragment fragment = new TipsModalFragment();
        fragment.customerType = customerType;
        fragment.price = price;
        Bundle args = new Bundle();
        args.putSerializable("PRICE", price);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A tip amount in the currency of the booking's price, e.g. "£2.00".
     */
    public static String formatTip(double tip, @Nullable Price price) {
        // A null price hands formatAmount a null currency.
        return HistoryDetailsFragment.formatAmount(tip, price != null ? price.currency : null);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment__modal_tips;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system recreates is built without newInstance, so the price is taken from
        // the arguments, which survive recreation.
        price = (Price) getArguments().getSerializable("PRICE");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ToolbarView toolbarView = (ToolbarView) view.findViewById(R.id.tipsModalFragment_toolbarView);
        toolbarView.setTitleText(R.string.tipsModalFragment_title);
        toolbarView.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Tips: back click");
                closeModal();
            }
        });
        // Only CORPORATE gets the corporate colour; any other customer type gets the individual
        // colour.
        toolbarView.setLeftButtonColor(customerType == CustomerType.CORPORATE
                ? R.color.corporate_primary_color : R.color.individual_primary_color);

        List<Double> tips = new ArrayList<>();
        // Each whole amount becomes a Double, for example 5 becomes 5.0. This lets the adapter
        // compare it with the stored Double through equals.
        for (int amount : getResources().getIntArray(R.array.tipsModalFragment_amounts)) {
            tips.add((double) amount);
        }
        RecyclerView list = (RecyclerView) view.findViewById(R.id.tipsModalFragment_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // retrieve yields null when no tip was stored, and the adapter then checks the zero row.
        list.setAdapter(new TipsAdapter(tips, (Double) storageBean.retrieve(SurveyActivity.SURVEY_TIP_KEY),
                customerType, price, new OnListItemSelectedListener<Double>() {
            @Override
            public void onItemSelected(Double tip) {
                Logger.INSTANCE.d("Tip chosen: %s", tip);
                // The choice is stored before the modal closes, so the page underneath finds the
                // new tip already in the StorageBean.
                storageBean.store(SurveyActivity.SURVEY_TIP_KEY, tip);
                closeModal();
            }
        }));
    }
}
