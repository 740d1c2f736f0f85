/*
 * Lists the allowed values of one reference in a searchable modal and returns the chosen one to
 * the fragment that opened it. onViewCreated sets up the search toolbar, builds the adapter with
 * the reference's current value, and then fills it through showOptions. Each change or submit of
 * the search text calls showOptions again, which rebuilds the filtered list from reference.options
 * and hands it and the query to the adapter. A tap on a row goes to selectValue, which closes this
 * screen and calls the target's onActivityResult. The reference field must be set, by newInstance
 * or by restoring saved state, before the view is created.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Reference;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseModalFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.views.SearchToolbarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

/**
 * The values a reference allows, to pick one; the search field narrows the list to the values
 * containing its text. The pick goes to the target fragment under "TEXT".
 */
public class ReferenceOptionModalFragment extends BaseModalFragment implements SearchToolbarView.OnQueryTextListener {

    /**
     * Set by newInstance and kept across recreation; its options are the full, unfiltered list
     * every filter starts from.
     */
    @Retain
    protected Reference reference;

    @FindView
    protected SearchToolbarView searchToolbarView;
    @FindView
    protected RecyclerView recyclerView;

    /**
     * Created in onViewCreated, so showOptions can only run once the view exists.
     */
    protected ReferenceOptionAdapter adapter;

    public static ReferenceOptionModalFragment newInstance(CustomerType customerType, Reference reference) {
        ReferenceOptionModalFragment fragment = new ReferenceOptionModalFragment();
        fragment.customerType = customerType;
        fragment.reference = reference;
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment__modal_reference_option;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchToolbarView.setTitle(R.string.referenceOptionModalFragment_title);
        searchToolbarView.setCustomerType(customerType);
        searchToolbarView.setLeftButtonImageResource(R.drawable.ic_navigation_back);
        searchToolbarView.setOnLeftActionButtonClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Search toolbar: back");
                closeModal();
            }
        });
        searchToolbarView.setOnQueryTextListener(this);

        // The reference's current value goes to the adapter with the listener; a tapped row calls
        // selectValue.
        adapter = new ReferenceOptionAdapter(customerType, reference.value, new OnListItemSelectedListener<String>() {
            @Override
            public void onItemSelected(String value) {
                Logger.INSTANCE.d("Reference option selected: back");
                selectValue(value);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Filters by whatever text the search field holds when the view is built, so the list
        // matches the field from the start.
        showOptions(searchToolbarView.getSearchText());
    }

    /**
     * Shows the options containing the query (ignoring case), all of them for an empty query.
     */
    public void showOptions(String query) {
        List<String> options = new ArrayList<>();
        // A null query counts as empty. Both sides are lowered with the default locale, so the
        // query "ab" keeps "Lab A" and "ABC" but not "Bca".
        String lowerQuery = query == null ? "" : query.toLowerCase(Locale.getDefault());
        for (String option : reference.options) {
            // An empty query keeps every option, in the order of reference.options.
            if (StringUtils.isEmpty(lowerQuery) || option.toLowerCase(Locale.getDefault()).contains(lowerQuery)) {
                options.add(option);
            }
        }
        // The adapter gets the query as typed, not the lowered copy.
        adapter.setFilterQuery(query);
        adapter.setData(options);
    }

    @Override
    public void onQueryTextSubmit(String query) {
        showOptions(query);
    }

    @Override
    public void onQueryTextChange(String newText) {
        showOptions(newText);
    }

    /**
     * The target and request code are read before the pop, then the pop removes this screen before
     * the target handles the value; with no target the screen still closes and the value is
     * dropped.
     */
    public void selectValue(String value) {
        Fragment targetFragment = getTargetFragment();
        int requestCode = getTargetRequestCode();
        getParentFragmentManager().popBackStackImmediate();
        if (targetFragment != null) {
            Intent data = new Intent();
            data.putExtra("TEXT", value);
            targetFragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
        }
    }
}
