/*
 * Shows a searchable list of available contacts for a customer type and hands the chosen one back
 * to its target fragment. Data comes from a DataLoadingModel that this fragment observes.
 * onViewCreated starts an unfiltered load. Typing filters the adapter at once and schedules a
 * server reload after a delay, and onTaskSucceeded or onTaskFailed then redraws the list. The
 * import button chains an agreement screen, a permission check and a device contact picker. Picked
 * contacts are kept in the host activity's intent and merged into every later load result. Several
 * public methods act as hooks that the passenger variant overrides.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.app.utils.PermissionsUtils;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.DataLoadingModel;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.ProfileSettings;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.passenger.LoadAvailableContactsResponse;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseFilterAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.listeners.ActivityDialogProvider;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;
import com.telsaria.sherlock.mobile.client.ui.views.SearchToolbarView;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.ArrayList;
import java.util.List;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

public class AvailableContactsModalFragment extends BaseRecyclerFragment
        implements ActiveModel.Observer, SearchToolbarView.OnQueryTextListener {

    /**
     * Marks pending delayed-search messages so that a new keystroke can remove the previous one
     * before it fires.
     */
    private static final int MESSAGE_TEXT_CHANGED = 100;
    /**
     * Wait between the last text change and the server reload. For example, typing "a" and then
     * "ab" 300 ms later cancels the load for "a", and only "ab" is loaded, 750 ms after the second
     * change.
     */
    private static final int DEFAULT_AUTOCOMPLETE_DELAY = 750; //milliseconds

    /**
     * Request code of the runtime read-contacts permission request, checked in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_CONTACT_PERMISSION = 58;
    /**
     * Target request code under which a picked contact returns to onActivityResult. It is
     * protected so that the passenger variant can reuse it for its add-passenger screen.
     */
    protected static final int REQUEST_CODE_CONTACT = 72;
    /**
     * Target request code of the agreement screen; RESULT_OK under this code moves on to the
     * permission check.
     */
    private static final int REQUEST_CODE_READ_CONTACTS_AGREEMENT = 87;

    /**
     * The retained fields are written to and read back from a Bundle under fixed keys by the
     * metacode class below.
     */
    @Retain
    protected CustomerType customerType;
    /**
     * Initially selected contact, handed to the adapter; the passenger variant leaves it null.
     */
    @Retain
    protected Contact contact;
    @Retain
    protected ProfileSettings profileSettings;

    @FindView
    protected CustomerTypeButton importContactButton;
    @FindView
    protected SearchToolbarView searchToolbarView;

    /**
     * One model serves the fragment's whole life: it is registered in onCreate, unregistered in
     * onDestroy and released only when the activity finishes.
     */
    protected DataLoadingModel dataLoadingModel = new DataLoadingModel();

    /**
     * Built without a looper argument, so it runs on the thread that constructs the fragment. Each
     * message carries the query text as obj, and that text may be null or empty.
     */
    private final Handler searchContactHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            performLoadData((String)msg.obj);
        }
    };

    /**
     * @param initContact initially selected contact
     * @return new fragment instance
     */
    public static AvailableContactsModalFragment newInstance(CustomerType customerType, Contact initContact, ProfileSettings profileSettings) {
        // Fields are set directly instead of through arguments; across recreation they are kept by
        // setRetainInstance and the retained-field Bundle.
        AvailableContactsModalFragment fragment = new AvailableContactsModalFragment();
        fragment.customerType = customerType;
        fragment.contact = initContact;
        fragment.profileSettings = profileSettings;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the model and its observer across configuration changes,
        // which is why onDestroy releases the model only when the activity is finishing.
        setRetainInstance(true);
        // Registration must happen before onViewCreated starts the first load, or the task
        // callbacks would not reach this fragment.
        dataLoadingModel.registerObserver(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment__modal_available_contact_list, container, false);
        // Sets up the empty placeholder from getEmptyImageResId, getEmptyText and setEmptyImage
        // below.
        setEmptyView(inflater, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // searchToolbarView and importContactButton are used right after this call, so they must
        // be bound by the time it returns.
        super.onViewCreated(view, savedInstanceState);

        searchToolbarView.setTitle(R.string.availableContactsFragment_title);
        searchToolbarView.setCustomerType(customerType);
        searchToolbarView.setOnQueryTextListener(this);
        searchToolbarView.setLeftButtonImageResource(R.drawable.ic_navigation_back);
        searchToolbarView.setOnLeftActionButtonClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.i("Search toolbar back button click");
                getActivity().onBackPressed();
            }
        });

        // Hides the import button only when settings exist, both flags are true and contact
        // reading is disabled. For example, showOptions true, mustBeInList true and reading
        // disabled gives GONE, while null profileSettings keeps the button.
        if (profileSettings != null && profileSettings.showOptions && profileSettings.mustBeInList && !AppUtils.readContactsFunctionEnabled(getContext())) {
            importContactButton.setVisibility(View.GONE);
        } else {
            importContactButton.setCustomerType(customerType);
            importContactButton.setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View v) {
                    importContactButtonClick();
                }
            });
        }

        ProgressWheel progressBar = view.findViewById(R.id.baseRecyclerFragment_listProgressBar);
        // Tints the loading wheel with the customer type's primary color.
        progressBar.setBarColor(UiHelper.getCustomerTypePrimaryColor(customerType));

        // With null text, performLoadData picks 109 and loads without a query.
        performLoadData(null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pan mode shifts the window instead of resizing it when the keyboard opens for the search
        // field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onDestroy() {
        // Drops any pending delayed search so that it cannot call performLoadData after the
        // fragment is gone.
        searchContactHandler.removeMessages(MESSAGE_TEXT_CHANGED);
        dataLoadingModel.unregisterObserver(this);
        // Only a finishing activity releases the model; a configuration change keeps it for the
        // retained instance.
        if (getActivity().isFinishing()) {
            dataLoadingModel.release();
        }
        super.onDestroy();

        // If this fragment was the last screen on the back stack, closing it also closes the host
        // activity.
        if (getFragmentManager().getBackStackEntryCount() == 0) {
            getActivity().finish();
        }
    }

    @Override
    public int getEmptyImageResId() {
        return R.drawable.ic_empty_placeholder_search;
    }

    /**
     * Key under which imported contacts live in the host activity's intent; the passenger variant
     * uses another key, so the two lists stay apart.
     */
    public String getImportContactExtrasName() {
        return "IMPORT_CONTACTS";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.INSTANCE.i("onActivityResult (requestCode = %d; resultCode = %d)", requestCode, resultCode);

        // A picked contact arrives here from ContactsModalFragment under REQUEST_CODE_CONTACT, and
        // the agreement screen's OK leads to the permission check. Any other code, or a result
        // that is not OK, goes to super.
        if (requestCode == REQUEST_CODE_CONTACT && resultCode == Activity.RESULT_OK) {
            addImportContact((Contact) data.getSerializableExtra("CONTACT"));
        } else if (requestCode == REQUEST_CODE_READ_CONTACTS_AGREEMENT
                && resultCode == Activity.RESULT_OK) {
            checkReadContactsPermission();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Stores the contact in the activity intent rather than in a field, so it persists while the
     * picker screens replace this fragment. contains relies on Contact.equals, so an equal contact
     * is not added twice.
     */
    public void addImportContact(Contact importContact) {
        ArrayList<Contact> importContacts = (ArrayList<Contact>) getActivity().getIntent().getSerializableExtra(getImportContactExtrasName());
        if (importContacts == null) {
            importContacts = new ArrayList<>();
        }
        if (!importContacts.contains(importContact)) {
            importContacts.add(importContact);
        }

        // Writes the list back, since a list created for the first import is not yet in the
        // intent.
        getActivity().getIntent().putExtra(getImportContactExtrasName(), importContacts);
    }

    public ArrayList<Contact> getImportContacts() {
        ArrayList<Contact> importContacts = (ArrayList<Contact>) getActivity().getIntent().getSerializableExtra(getImportContactExtrasName());
        // Never returns null: an absent extra gives a new empty list.
        return importContacts == null ? new ArrayList<>() : importContacts;
    }

    /**
     * Changes the given list in place, appending each imported contact not already in it. For
     * example, server [A, B] with imports [B, C] gives [A, B, C].
     */
    public void addImportContacts(List<Contact> contacts) {
        ArrayList<Contact> importContacts = getImportContacts();
        for (Contact contact : importContacts) {
            if (!contacts.contains(contact)) {
                contacts.add(contact);
            }
        }
    }

    @Override
    public BaseRecyclerAdapter initAdapter() {
        // Selecting an item sends it to the target fragment as onActivityResult with RESULT_OK and
        // extra "CONTACT", then pops this screen. With no target, the selection only navigates
        // back.
        return new AvailableContactAdapter(customerType, contact,
                new OnListItemSelectedListener<WrappedEntity<Contact>>() {
                    @Override
                    public void onItemSelected(WrappedEntity<Contact> item) {
                        Logger.INSTANCE.i("Adapter item selected: back");
                        Fragment fragment = getTargetFragment();
                        if (fragment != null) {
                            Intent data = new Intent();
                            data.putExtra("CONTACT", item.entity);
                            fragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
                        }

                        getActivity().onBackPressed();
                    }
                });
    }

    /**
     * Passes 109 when text is null or empty and 110 otherwise as the third argument.
     */
    public void performLoadData(String text) {
        dataLoadingModel.loadAvailableContacts(customerType, text,
                StringUtils.isEmpty(text) ? 109 : 110);
    }

    /**
     * First step of the import chain. It shows the agreement screen with this fragment as target,
     * so the screen's OK reaches onActivityResult under REQUEST_CODE_READ_CONTACTS_AGREEMENT.
     */
    public void importContactButtonClick() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                R.anim.animation__slide_in_up,
                R.anim.animation__slide_out_bottom,
                R.anim.animation__slide_in_up,
                R.anim.animation__slide_out_bottom
        );
        Fragment fragment = ReadContactsAgreementConfirmModalFragment.newInstance(customerType);
        fragment.setTargetFragment(this, REQUEST_CODE_READ_CONTACTS_AGREEMENT);
        transaction.replace(R.id.baseActionActivity_fragmentContainer, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void checkReadContactsPermission() {
        // An empty result means no read-contacts permission is missing, so the picker opens at
        // once. Otherwise the system request's outcome arrives in onRequestPermissionsResult.
        String permission = PermissionsUtils.getDeniedReadContactsPermission(getActivity());
        if (StringUtils.isEmpty(permission)) {
            Logger.INSTANCE.d("Import contacts button click: show list");
            showContactList();
        } else {
            Logger.INSTANCE.d("Import contacts button click: request permissions");
            requestPermissions(new String[]{permission}, REQUEST_CODE_CONTACT_PERMISSION);
        }
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.baseAddressFragment_emptyMessage);
    }

    @Override
    public void setEmptyImage(View rootView) {
        super.setEmptyImage(rootView);
        ImageView im = rootView.findViewById(R.id.baseRecyclerFragment_emptyContainerImageView);
        // Tints the empty-state image with the customer type's image color.
        int color = UiHelper.getCustomerTypeImageColor(customerType);
        im.setColorFilter(color);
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
     * Filters the current adapter data at once, then restarts the delay, so only the last query
     * typed within 750 ms reaches performLoadData.
     */
    public void searchByText(String query) {
        dataLoadingModel.release();
        ((BaseFilterAdapter) adapter).setFilterQuery(query);

        searchContactHandler.removeMessages(MESSAGE_TEXT_CHANGED);
        searchContactHandler.sendMessageDelayed(searchContactHandler.obtainMessage(MESSAGE_TEXT_CHANGED, query),
                DEFAULT_AUTOCOMPLETE_DELAY);
    }

    @Override
    public void onTaskStarted(int taskKey) {
        // Hides the list behind the progress wheel while a load runs; showList in both outcome
        // callbacks brings it back.
        setListShown(false);
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int taskKey) {
        LoadAvailableContactsResponse response = (LoadAvailableContactsResponse) result.value;

        // Only an OK status replaces the adapter data; any other status keeps the old data but
        // still shows the list.
        if (response.status == ResponseStatus.OK) {
            // A null list becomes empty so that the merge hooks can append to it.
            if (response.contacts == null) {
                response.contacts = new ArrayList<>();
            }
            // Imports are merged first, then the hook's extras. The adapter is then re-filtered
            // with the text still in the toolbar, so a query typed during loading stays applied.
            addImportContacts(response.contacts);
            addExistingContacts(response.contacts);
            ((BaseFilterAdapter)adapter).setData(response.contacts);
            ((BaseFilterAdapter)adapter).filter(searchToolbarView.getSearchText());
            adapter.notifyDataSetChanged();
        }
        showList();
    }

    /**
     * Hook for adding more contacts to a loaded result. It adds nothing here, and the passenger
     * variant appends the job's passengers.
     */
    public void addExistingContacts(List<Contact> contacts) {
    }

    /**
     * The host activity must implement ActivityDialogProvider, which handles the connection
     * problem; the list is shown again either way.
     */
    @Override
    public void onTaskFailed(RestActionResult result, int taskKey) {
        ((ActivityDialogProvider) getActivity()).onCheckWsConnectionProblem(result);
        showList();
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        // Only a grant for the read-contacts request opens the picker; a denial leaves this screen
        // as it is.
        if (requestCode == REQUEST_CODE_CONTACT_PERMISSION && PermissionsUtils.isPermissionGranted(grantResults)) {
            Logger.INSTANCE.i("Read contact permissions granted");
            showContactList();
        }
    }

    /**
     * Opens the device contact picker with this fragment as target under REQUEST_CODE_CONTACT, so
     * a pick comes back through onActivityResult into addImportContact.
     */
    private void showContactList() {
        Logger.INSTANCE.i("showContactList");

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                R.anim.animation__slide_enter_rtl,
                R.anim.animation__slide_exit_rtl,
                R.anim.animation__slide_enter_ltr,
                R.anim.animation__slide_exit_ltr
        );
        Fragment fragment = ContactsModalFragment.newInstance(customerType);
        fragment.setTargetFragment(this, REQUEST_CODE_CONTACT);
        transaction.replace(R.id.baseActionActivity_fragmentContainer, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
