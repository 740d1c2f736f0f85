package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerFragment;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

/**
 * A modal list (vouchers, loyalty cards, credit cards, PayPal accounts) under a toolbar with the
 * title, and a button under the list to add a new entry. Subclasses fill the list in
 * performLoadData (called once the view is ready) and answer the add button.
 */
public abstract class BaseListWithAddButtonModalFragment extends BaseRecyclerFragment<BaseRecyclerAdapter> {

    @Retain
    protected CustomerType customerType;

    @FindView
    protected ToolbarView toolbarView;
    @FindView
    protected CustomerTypeButton addButton;

    public abstract void performLoadData();

    public abstract void onAddButtonClick();

    /**
     * Text of the add button; 0 leaves it without text (for lists that hide the button).
     */
    @StringRes
    public abstract int getAddButtonTextResId();

    @StringRes
    public abstract int getTitleResId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment__modal_base_list_with_add_button, container, false);
        setEmptyView(inflater, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbarView.setTitleText(getTitleResId());
        // The first modal of the host closes it; a list shown over another modal goes back to it.
        boolean firstModal = getFragmentManager().getBackStackEntryCount() <= 1;
        toolbarView.addLeftButton(firstModal ? R.drawable.ic_navigation_close : R.drawable.ic_navigation_back,
                new OnOneClickAdapter() {
                    @Override
                    public void onOneClick(View v) {
                        Logger.INSTANCE.d("Toolbar: back");
                        getActivity().onBackPressed();
                    }
                });
        toolbarView.setLeftButtonColor(customerType == CustomerType.CORPORATE
                ? R.color.corporate_toolbar_button_color : R.color.individual_toolbar_button_color);

        if (getAddButtonTextResId() != 0) {
            addButton.setText(getAddButtonTextResId());
        }
        addButton.setCustomerType(customerType);
        addButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                onAddButtonClick();
            }
        });

        performLoadData();
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.baseListModalFragment_emptyMessage);
    }

    @Override
    public void onDestroy() {
        FragmentActivity activity = getActivity();
        FragmentManager fm = getFragmentManager();
        boolean lastModal = isRemoving() && fm != null && fm.getBackStackEntryCount() == 0
                && !activity.isFinishing() && !activity.isChangingConfigurations();
        super.onDestroy();
        // Popped with back and nothing left in the host: the host closes too.
        if (lastModal) {
            activity.finish();
        }
    }
}
