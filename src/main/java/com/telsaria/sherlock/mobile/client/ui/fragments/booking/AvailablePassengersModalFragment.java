/*
 * Turns the contact list into a passenger picker for a job. Checking an item adds the contact to
 * the job's passengers and unchecking removes it, each through an action run by the injected
 * executor. When profileSettings is null or showOptions is true, it loads from the server like its
 * parent. Otherwise it shows the job's passengers plus imported ones and filters them locally,
 * with no load at all. The import button opens an add-passenger screen; its result is stored under
 * this class's own intent key and added to the job.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.context.AddPassengerAction;
import com.telsaria.sherlock.mobile.client.actions.context.RemovePassengerAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.ContactType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.ProfileSettings;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.FilterAdapter;

import java.util.ArrayList;
import java.util.List;

import org.brooth.androjeta.retain.Retain;
import org.brooth.jeta.inject.Inject;

public class AvailablePassengersModalFragment extends AvailableContactsModalFragment {

    @Retain
    protected JobContext job;
    @Inject
    protected ActionExecutor actionExecutor;

    /**
     * @return new fragment instance
     */
    public static AvailablePassengersModalFragment newInstance(CustomerType customerType,
                                                               JobContext job,
                                                               ProfileSettings profileSettings) {
        // contact is left null, and this class's adapter does not take it.
        AvailablePassengersModalFragment fragment = new AvailablePassengersModalFragment();
        fragment.customerType = customerType;
        fragment.job = job;
        fragment.profileSettings = profileSettings;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // super may hide the import button because of the settings; setting it VISIBLE afterwards
        // means this screen always shows it. The back listener replaces the one super set.
        super.onViewCreated(view, savedInstanceState);

        searchToolbarView.setTitle(R.string.availablePassengersFragment_title);
        importContactButton.setText(R.string.availablePassengersFragment_addNewPassenger);
        importContactButton.setVisibility(View.VISIBLE);
        searchToolbarView.setOnLeftActionButtonClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.i("AvailablePassengersModalFragment: Search toolbar back button click");
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void performLoadData(String text) {
        // Server mode passes 109 whatever the text is, unlike the parent's choice between 109 and
        // 110.
        if (profileSettings == null || profileSettings.showOptions) {
            dataLoadingModel.loadAvailablePassengers(customerType, text, 109);
        } else {
            // Local mode copies job.passengers, so merging imports does not change the job's own
            // list. No load is started here, so the model's task callbacks do not run.
            ArrayList<Contact> contacts = new ArrayList<>(job.passengers);
            addImportContacts(contacts);
            ((BaseRecyclerAdapter) adapter).setData(contacts);
        }
    }

    @Override
    public BaseRecyclerAdapter initAdapter() {
        // Gives the adapter the job's passengers list; each check change becomes exactly one add
        // or remove action on the job.
        return new AvailablePassengerAdapter(customerType, job.passengers, new AvailablePassengerAdapter.OnPassengerCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked, Contact contact) {
                if (isChecked) {
                    actionExecutor.execute(new AddPassengerAction(job, contact));
                } else {
                    actionExecutor.execute(new RemovePassengerAction(job, contact));
                }
            }
        });
    }

    @Override
    public void importContactButtonClick() {
        Logger.INSTANCE.d("Import contacts button click: show add passenger dialog");

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                R.anim.animation__slide_in_up,
                R.anim.animation__slide_exit_rtl,
                R.anim.animation__slide_enter_ltr,
                R.anim.animation__slide_out_bottom
        );
        // Target is REQUEST_CODE_CONTACT, so the new passenger returns through the parent's
        // onActivityResult into addImportContact below.
        Fragment fragment = AddPassengerModalFragment.newInstance(customerType, job, null, profileSettings, ContactType.PASSENGER);
        fragment.setTargetFragment(this, REQUEST_CODE_CONTACT);
        transaction.replace(R.id.baseActionActivity_fragmentContainer, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void searchByText(String query) {
        // Local mode filters immediately and scrolls to the top, with no delayed reload; server
        // mode keeps the parent's delayed search.
        if (profileSettings == null || profileSettings.showOptions) {
            super.searchByText(query);
        } else {
            ((FilterAdapter) adapter).filter(query);
            adapter.notifyDataSetChanged();
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void addImportContact(Contact importContact) {
        // Records the passenger in the intent as the parent does, then also adds it to the job.
        super.addImportContact(importContact);
        actionExecutor.execute(new AddPassengerAction(job, importContact));
    }

    @Override
    public void addExistingContacts(List<Contact> contacts) {
        // Appends every current job passenger to the loaded list after the imported contacts.
        contacts.addAll(job.passengers);
    }

    @Override
    public String getImportContactExtrasName() {
        return "IMPORT_PASSENGERS";
    }
}
