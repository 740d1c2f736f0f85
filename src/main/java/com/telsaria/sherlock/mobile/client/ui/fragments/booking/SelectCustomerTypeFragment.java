/*
 * Shows the login customer types in a vertical list over the host activity, with the passed type
 * checked. A tap on a row puts that type into an Intent, sets it as the host's result and finishes
 * the host. A tap on the fragment's own root view, beside the list, calls the host's back. When
 * back removes this fragment and nothing is left on the back stack, onDestroy finishes the host
 * too, so the host never stays open empty.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

/**
 * A small list that drops down over the booking screen with the customer types the user is logged
 * in as. Picking one returns it to the booking screen as the result ("CUSTOMER_TYPE"); back closes
 * it without a result.
 */
public class SelectCustomerTypeFragment extends ChinaFragment {

    @Retain
    protected CustomerType customerType;

    @FindView
    protected RecyclerView recyclerView;

    /**
     * Use this instead of the constructor: the type goes into a retained field, not into the
     * fragment arguments.
     */
    public static SelectCustomerTypeFragment newInstance(CustomerType customerType) {
        SelectCustomerTypeFragment fragment = new SelectCustomerTypeFragment();
        fragment.customerType = customerType;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment__select_customer_type, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A tap beside the list closes it, as back does.
        view.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Outside click: back");
                getActivity().onBackPressed();
            }
        });
        // A plain LinearLayoutManager, so the rows are stacked vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list is read from ProfileUtils each time the view is created, so it follows the
        // current login.
        recyclerView.setAdapter(new SelectCustomerTypeAdapter(customerType, ProfileUtils.getLoginCustomerTypes(),
                new OnListItemSelectedListener<CustomerType>() {
                    @Override
                    public void onItemSelected(CustomerType selectedCustomerType) {
                        Logger.INSTANCE.d("Customer type selected: back with result - OK");
                        Intent data = new Intent();
                        data.putExtra("CUSTOMER_TYPE", selectedCustomerType);
                        // The result is set on the host activity, not on the fragment, so it
                        // reaches whoever started that activity for a result.
                        getActivity().setResult(Activity.RESULT_OK, data);
                        getActivity().finish();
                    }
                }));
    }

    @Override
    public void onDestroy() {
        FragmentActivity activity = getActivity();
        FragmentManager fm = getFragmentManager();
        // Each condition rules out a case that must not close the host. isRemoving excludes
        // destruction of the whole activity, an empty back stack means no other fragment is left,
        // isFinishing excludes a host already closing after a selection, and
        // isChangingConfigurations excludes rotation. Example: back pops this fragment, the stack
        // count is 0 and the host is neither finishing nor rotating, so lastModal is true and the
        // host finishes. After a row tap the host is already finishing, so it is false.
        boolean lastModal = isRemoving() && fm != null && fm.getBackStackEntryCount() == 0
                && !activity.isFinishing() && !activity.isChangingConfigurations();
        // The state is read before super.onDestroy, and the finish call comes after it.
        super.onDestroy();
        // Popped with back and nothing left in the host: the host closes too.
        if (lastModal) {
            activity.finish();
        }
    }
}
