/*
 * Collects a passenger's or contact's name, phone and e-mail in a modal form and returns a checked
 * Contact to the fragment that opened it. The phone field opens a country list activity. The
 * import row runs an agreement modal, then a runtime permission request, then a contact list
 * modal; each reply comes back through onActivityResult or onRequestPermissionsResult, keyed by
 * its request code. A contact picked from the list is parked in the retained context and copied
 * into the fields in onResume. Saving validates name, phone and e-mail in that order, rejects
 * someone already among the job's passengers, pops the form and calls the target's
 * onActivityResult directly.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.app.utils.PermissionsUtils;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.PhoneCountryCode;
import com.telsaria.sherlock.mobile.client.dto.enums.ContactType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.ProfileSettings;
import com.telsaria.sherlock.mobile.client.ui.activities.PhoneCountryCodeListActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.ActivityDialogProvider;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;
import com.telsaria.sherlock.mobile.client.ui.views.PhoneNumberEditText;

import java.io.Serializable;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/**
 * A form for a new passenger (or contact): name, phone (with its country) and e-mail, which can
 * also be taken from the phone's contacts. Saving checks the form and hands the new contact to the
 * target fragment under "CONTACT".
 */
public class AddPassengerModalFragment extends BaseSubmitModalFragment {

    /**
     * Request codes that route replies in onActivityResult and onRequestPermissionsResult; they
     * must stay distinct, since each switch case is chosen by value alone.
     */
    private static final int REQUEST_CODE_PHONE_COUNTRY = 43;
    private static final int REQUEST_CODE_IMPORT_CONTACT = 72;
    private static final int REQUEST_CODE_READ_CONTACTS_AGREEMENT = 87;
    private static final int REQUEST_CODE_CONTACT_PERMISSION = 58;

    @Inject
    protected ActionExecutor actionExecutor;
    @Inject
    protected SharedPreferences prefs;
    /**
     * The country list activity started from the phone field; it answers with
     * REQUEST_CODE_PHONE_COUNTRY and a PHONE_COUNTRY_CODE extra.
     */
    @Inject
    protected Class<? extends PhoneCountryCodeListActivity> phoneCountryCodeListActivity;

    /**
     * Holds the form's inputs and the pending imported contact; the methods here read the job,
     * starting contact and contact type from it rather than from fields of their own.
     */
    @Retain
    protected RetainContext retainContext;

    @FindView
    protected ImageView nameImageView;
    @FindView
    protected CustomFontEditText nameEditText;
    @FindView
    protected ImageView phoneImageView;
    @FindView
    protected PhoneNumberEditText phoneNumberEditText;
    @FindView
    protected ImageView emailImageView;
    @FindView
    protected CustomFontEditText emailEditText;
    @FindView
    protected LinearLayout importContactLayout;
    @FindView
    protected CustomerTypeButton importContactButton;

    public static class RetainContext implements Serializable {
        /**
         * The job the new passenger is for; when null, the duplicate-passenger check on save is
         * skipped.
         */
        public JobContext job;
        /**
         * The contact the form starts with; null for an empty form.
         */
        public Contact contact;
        public ProfileSettings profileSettings;
        /**
         * PASSENGER picks the passenger title; any other value, null included, picks the contact
         * title.
         */
        public ContactType contactType;
        /**
         * A contact taken from the phone's contacts, put into the form when it shows again.
         */
        public Contact importedContact;
    }

    /**
     * customerType is set on the fragment itself, while the other arguments go into a fresh
     * RetainContext that the rest of the fragment reads.
     */
    public static AddPassengerModalFragment newInstance(CustomerType customerType, JobContext job, Contact contact,
                                                        ProfileSettings profileSettings, ContactType contactType) {
        AddPassengerModalFragment fragment = new AddPassengerModalFragment();
        fragment.customerType = customerType;
        fragment.retainContext = new RetainContext();
        fragment.retainContext.job = job;
        fragment.retainContext.contact = contact;
        fragment.retainContext.profileSettings = profileSettings;
        fragment.retainContext.contactType = contactType;
        return fragment;
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment__modal_add_passenger;
    }

    @Override
    public String getTitleText() {
        return getString(retainContext.contactType == ContactType.PASSENGER
                ? R.string.addPassengerModalFragment_title : R.string.addPassengerModalFragment_contactTitle);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One color, derived from the customer type, tints all three field icons, and the same
        // customer type styles the three fields.
        int color = UiHelper.getCustomerTypeImageColor(customerType);
        nameImageView.setColorFilter(color);
        phoneImageView.setColorFilter(color);
        emailImageView.setColorFilter(color);
        nameEditText.setCustomerType(customerType);
        phoneNumberEditText.setCustomerType(customerType);
        emailEditText.setCustomerType(customerType);

        // Only on first creation: after recreation the fields restore what the user typed, and
        // filling from the starting contact again would overwrite it.
        if (savedInstanceState == null && retainContext.contact != null) {
            fillForm(retainContext.contact);
        }

        // The country chosen in the list comes back as REQUEST_CODE_PHONE_COUNTRY and is handed to
        // changeCountryCode on this field.
        phoneNumberEditText.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Phone country click");
                Intent intent = new Intent(getActivity(), phoneCountryCodeListActivity);
                intent.putExtra("CUSTOMER_TYPE", customerType);
                startActivityForResult(intent, REQUEST_CODE_PHONE_COUNTRY);
            }
        });

        // With the read-contacts function off, the whole import row is hidden and the button never
        // gets a click listener.
        if (AppUtils.readContactsFunctionEnabled(getContext())) {
            importContactButton.setCustomerType(customerType);
            importContactButton.setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View v) {
                    onImportContactButtonClick();
                }
            });
        } else {
            importContactLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Overwrites all three fields, so a picked contact replaces whatever was typed before.
     */
    private void fillForm(Contact contact) {
        nameEditText.setText(contact.name);
        phoneNumberEditText.setPhoneNumber(contact.phone);
        emailEditText.setText(contact.email);
    }

    /**
     * The user first agrees that the contacts are read, then the permission is asked, then the
     * contacts are listed.
     */
    public void onImportContactButtonClick() {
        // An empty result means no read-contacts permission is denied, so the agreement step is
        // skipped and the list opens straight away.
        if (StringUtils.isEmpty(PermissionsUtils.getDeniedReadContactsPermission(getActivity()))) {
            Logger.INSTANCE.d("Import contact click: show contacts");
            showModal(ContactsModalFragment.newInstance(customerType), REQUEST_CODE_IMPORT_CONTACT);
        } else {
            Logger.INSTANCE.d("Import contact click: ask agreement");
            showModal(ReadContactsAgreementConfirmModalFragment.newInstance(customerType), REQUEST_CODE_READ_CONTACTS_AGREEMENT);
        }
    }

    /**
     * Puts the modal in place of this form in the activity's container and adds it to the back
     * stack, so popping it shows the form again. The target fragment and request code route its
     * result to onActivityResult here. The four animations are enter, exit, pop enter and pop
     * exit: right-to-left going in, left-to-right coming back.
     */
    private void showModal(Fragment fragment, int requestCode) {
        fragment.setTargetFragment(this, requestCode);
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.animation__slide_enter_rtl, R.anim.animation__slide_exit_rtl,
                R.anim.animation__slide_enter_ltr, R.anim.animation__slide_exit_ltr);
        transaction.replace(R.id.baseActionActivity_fragmentContainer, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Replies other than RESULT_OK go to the superclass untouched, so the cases below can
        // assume the user confirmed.
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_PHONE_COUNTRY:
                phoneNumberEditText.changeCountryCode((PhoneCountryCode) data.getSerializableExtra("PHONE_COUNTRY_CODE"));
                break;
            case REQUEST_CODE_IMPORT_CONTACT:
                // The form is shown again after the contact list is popped, so the contact waits
                // in the retained state until then.
                retainContext.importedContact = (Contact) data.getSerializableExtra("CONTACT");
                break;
            // The user agreed; the permission is checked again because it may have been granted
            // meanwhile, in which case the list opens without a system prompt.
            case REQUEST_CODE_READ_CONTACTS_AGREEMENT:
                String permission = PermissionsUtils.getDeniedReadContactsPermission(getActivity());
                if (StringUtils.isEmpty(permission)) {
                    showModal(ContactsModalFragment.newInstance(customerType), REQUEST_CODE_IMPORT_CONTACT);
                } else {
                    // The answer arrives in onRequestPermissionsResult under
                    // REQUEST_CODE_CONTACT_PERMISSION.
                    requestPermissions(new String[]{permission}, REQUEST_CODE_CONTACT_PERMISSION);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A refusal does nothing: the form stays as it is, and tapping import again restarts the
        // flow.
        if (requestCode == REQUEST_CODE_CONTACT_PERMISSION && PermissionsUtils.isPermissionGranted(grantResults)) {
            Logger.INSTANCE.i("Read contact permissions granted");
            showModal(ContactsModalFragment.newInstance(customerType), REQUEST_CODE_IMPORT_CONTACT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A contact picked while the form was hidden is shown now, after the form's own state has
        // been restored.
        if (retainContext.importedContact != null) {
            fillForm(retainContext.importedContact);
            // Cleared so the same contact is not copied in again on a later resume, which would
            // undo edits made after the import.
            retainContext.importedContact = null;
        }
    }

    @Override
    public void onPositiveButtonClick() {
        // Both values are trimmed, so an e-mail of only spaces counts as empty and is not
        // pattern-checked.
        String name = nameEditText.getText().toString().trim();
        String email = emailEditText.getText().toString().trim();

        // Checks run in the order name, phone, e-mail and stop at the first failure, marking only
        // that field as wrong.
        if (StringUtils.isBlank(name)) {
            Logger.INSTANCE.d("Save passenger: name missing");
            UiHelper.startErrorEditTextAnimation(nameEditText, nameEditText);
            nameEditText.setError(true);
            return;
        }
        if (!phoneNumberEditText.validatePhoneNumber()) {
            Logger.INSTANCE.d("Save passenger: phone not valid");
            phoneNumberEditText.setError(true);
            return;
        }
        // E-mail is optional: an empty one skips the check, and a filled one must match the
        // platform's e-mail address pattern.
        if (StringUtils.isNotEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Logger.INSTANCE.d("Save passenger: e-mail not valid");
            UiHelper.startErrorEditTextAnimation(emailEditText, emailEditText);
            emailEditText.setError(true);
            return;
        }

        // An empty e-mail is stored as null rather than as an empty string.
        Contact contact = new Contact(name, phoneNumberEditText.getPhoneNumber(), StringUtils.isEmpty(email) ? null : email);
        contact.customerType = customerType;
        // Uses Contact equality against the job's passengers; with no job the check is skipped and
        // the contact is always returned.
        if (retainContext.job != null && retainContext.job.passengers.contains(contact)) {
            Logger.INSTANCE.d("Save passenger: already a passenger");
            ((ActivityDialogProvider) getActivity()).showMessageFragment(R.string.addPassengerModalFragment_alreadyPassenger);
            return;
        }

        Logger.INSTANCE.d("Save passenger: back");
        UiHelper.hideKeyboard(nameEditText);
        // Target and request code are read while the form is still attached, before it is popped.
        Fragment targetFragment = getTargetFragment();
        int requestCode = getTargetRequestCode();
        // Popping synchronously puts the target back on top before it receives the contact;
        // without a target the form just closes and the contact is dropped.
        getParentFragmentManager().popBackStackImmediate();
        if (targetFragment != null) {
            Intent data = new Intent();
            data.putExtra("CONTACT", contact);
            targetFragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
        }
    }

    @Override
    public void onNegativeButtonClick() {
        // The keyboard is hidden from the name field while it is still in the view, before the
        // superclass closes the form.
        UiHelper.hideKeyboard(nameEditText);
        super.onNegativeButtonClick();
    }
}
