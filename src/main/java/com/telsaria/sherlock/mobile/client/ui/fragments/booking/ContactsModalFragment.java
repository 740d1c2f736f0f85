/*
 * Shows a searchable list of phone contacts in a modal and returns the one picked. The first time
 * a view is created with an empty adapter, it asks ProfileModel to load the contact book. The
 * model's callbacks hide and show the list and hand the response's contacts to a ContactAdapter.
 * Text in the search toolbar filters that adapter in place. Picking a row sends an Intent carrying
 * the contact to the target fragment's onActivityResult and then goes back. If the fragment sat at
 * the root of the back stack, destroying it also finishes the activity.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.ProfileModel;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.passenger.LoadAvailableContactsResponse;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.views.SearchToolbarView;
import com.pnikosis.materialishprogress.ProgressWheel;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

public class ContactsModalFragment extends BaseRecyclerFragment
        implements ActiveModel.Observer, SearchToolbarView.OnQueryTextListener {

    @Retain
    protected CustomerType customerType;

    @FindView
    protected SearchToolbarView searchToolbarView;

    /**
     * Created with the fragment. Because setRetainInstance(true) keeps this instance across
     * configuration changes, the model and the contacts it loaded survive rotation.
     */
    protected ProfileModel profileModel = new ProfileModel();

    public ContactsModalFragment() {
    }

    public static ContactsModalFragment newInstance(CustomerType customerType) {
        ContactsModalFragment fragment = new ContactsModalFragment();
        fragment.customerType = customerType;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its adapter data, which is why onViewCreated reloads only when
        // the adapter is empty.
        setRetainInstance(true);
        // Paired with unregisterObserver in onDestroy, so the task callbacks below reach this
        // fragment until it is destroyed.
        profileModel.registerObserver(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = layoutInflater.inflate(R.layout.fragment__modal_base_address_list,
                container, false);
        setEmptyView(layoutInflater, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchToolbarView.setTitle(R.string.contactsFragment_title);
        searchToolbarView.setCustomerType(customerType);
        searchToolbarView.setOnQueryTextListener(this);
        searchToolbarView.setOnLeftActionButtonClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Search toolbar: back");
                getActivity().onBackPressed();
            }
        });
        // With no back stack entries this modal is the first screen, so the left button shows a
        // close icon; otherwise it shows a back arrow. Both run onBackPressed.
        if (getFragmentManager().getBackStackEntryCount() == 0) {
            searchToolbarView.setLeftButtonImageResource(R.drawable.ic_navigation_close);
        } else {
            searchToolbarView.setLeftButtonImageResource(R.drawable.ic_navigation_back);
        }

        ProgressWheel listProgressBar = view.findViewById(R.id.baseRecyclerFragment_listProgressBar);
        listProgressBar.setBarColor(UiHelper.getCustomerTypePrimaryColor(customerType));
        // Skips the load when a retained instance already holds contacts. An empty or failed
        // result means the load runs again on the next view creation.
        if (adapter.getItemCount() == 0) {
            performLoadData();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Activity activity = getActivity();
        // Pan mode shifts the window to keep the focused search field visible instead of resizing
        // it.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onDestroy() {
        profileModel.unregisterObserver(this);
        // The model is released only when the activity itself is finishing. Otherwise the observer
        // is removed and the model is left as is.
        if (getActivity().isFinishing()) {
            profileModel.release();
        }
        super.onDestroy();
        // Checked after super.onDestroy: an empty back stack means this modal was the activity's
        // only screen, so the activity is closed with it.
        if (getFragmentManager().getBackStackEntryCount() == 0) {
            getActivity().finish();
        }
    }

    @Override
    public BaseRecyclerAdapter initAdapter() {
        // The adapter is built with the current customerType. Each tapped row passes its wrapped
        // Contact to selectContact.
        return new ContactAdapter(customerType, new OnListItemSelectedListener<WrappedEntity<Contact>>() {
            @Override
            public void onItemSelected(WrappedEntity<Contact> item) {
                Logger.INSTANCE.d("Contact selected: back");
                selectContact(item.entity);
            }
        });
    }

    public void selectContact(Contact contact) {
        Logger.INSTANCE.i("selectContact: back");
        Fragment targetFragment = getTargetFragment();
        // With no target fragment the choice is dropped and the modal just closes. Otherwise the
        // target gets RESULT_OK, its own request code and the contact under "CONTACT".
        if (targetFragment != null) {
            Intent intent = new Intent();
            intent.putExtra("CONTACT", contact);
            targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        }
        getActivity().onBackPressed();
    }

    public void performLoadData() {
        profileModel.loadPhoneContactBook();
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.baseAddressFragment_emptyMessage);
    }

    @Override
    public int getEmptyImageResId() {
        return R.drawable.ic_empty_placeholder_search;
    }

    @Override
    public void setEmptyImage(View container) {
        super.setEmptyImage(container);
        ImageView imageView = container.findViewById(R.id.baseRecyclerFragment_emptyContainerImageView);
        imageView.setColorFilter(UiHelper.getCustomerTypeImageColor(customerType));
    }

    @Override
    public void onQueryTextSubmit(String query) {
        searchByText(query);
    }

    @Override
    public void onQueryTextChange(String newText) {
        searchByText(newText);
    }

    /**
     * Used for both submit and each keystroke. The adapter filters its own data, then the list
     * scrolls to the top so the first match is visible.
     */
    private void searchByText(String query) {
        ContactAdapter adapter = (ContactAdapter) this.adapter;
        adapter.filter(query);
        adapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(0);
    }

    // Model callbacks

    @Override
    public void onTaskStarted(int taskId) {
        // Hides the list while the contact load runs.
        setListShown(false);
    }

    @Override
    public void onTaskSucceeded(RestActionResult actionResult, int taskId) {
        LoadAvailableContactsResponse loadResponse = (LoadAvailableContactsResponse) actionResult.value;
        // Only an OK status replaces the rows. Any other status keeps the current rows but still
        // shows the list again.
        if (loadResponse.status == ResponseStatus.OK) {
            ((ContactAdapter)adapter).setData(loadResponse.contacts);
        }
        showList();
    }

    @Override
    public void onTaskFailed(RestActionResult actionResult, int taskId) {
        // A failure only shows the list again. Existing rows stay and nothing is reported to the
        // user.
        showList();
    }
}
