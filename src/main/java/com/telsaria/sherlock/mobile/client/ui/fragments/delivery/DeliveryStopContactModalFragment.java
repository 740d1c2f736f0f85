/*
 * Edits the contact of one route stop in a submit modal and hands the changed stop back to the
 * host activity. Everything that must outlive a recreation sits in one Serializable RetainContext:
 * the stop, its place in the route, a contact picked from the contact book, and the last pickup
 * choice. onViewCreated fills the form from the stop on first creation only and builds a pickup
 * switch for stops after the first. The country code list and the contact book answer through
 * onActivityResult, and the contact book needs READ_CONTACTS first. onPositiveButtonClick checks
 * the name and then the phone, writes the results into the stop and finishes the activity.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.delivery;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;

import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.PhoneCountryCode;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.orm.entity.enums.StopOperationType;
import com.telsaria.sherlock.mobile.client.ui.activities.PhoneCountryCodeListActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ContactsModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.ActivityDialogProvider;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;
import com.telsaria.sherlock.mobile.client.ui.views.delivery.DeliveryPhoneEditText;

import java.io.Serializable;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The person to meet at a delivery stop (BaseActionActivity tag DELIVERY_STOP_CONTACT_FRAGMENT,
 * extras DELIVERY_STOP and DELIVERY_STOP_VARIANT, the stop's place in the route): name, phone with
 * its country, a note for the driver and, after the first stop, whether the parcel is picked up
 * there. The contact can be taken from the phone's contacts. Saving needs a name and a valid phone;
 * the changed stop goes back (RESULT_OK, DELIVERY_STOP, DELIVERY_STOP_VARIANT).
 */
@Producer
public class DeliveryStopContactModalFragment extends BaseSubmitModalFragment {

    /**
     * The three request codes only need to differ from one another, so that onActivityResult and
     * onRequestPermissionsResult can tell the country code list, the contact book and the
     * permission request apart.
     */
    private static final int PHONE_COUNTRY_CODE_REQUEST_CODE = 53;
    private static final int CONTACT_BOOK_REQUEST_CODE = 54;
    private static final int READ_CONTACTS_PERMISSION_REQUEST_CODE = 55;

    @Inject
    protected SharedPreferences prefs;
    /**
     * Injected as a class so the scope decides which list activity the phone field opens.
     */
    @Inject
    protected Class<? extends PhoneCountryCodeListActivity> phoneCountryCodeListActivity;

    @Inject
    protected static Provider<DeliveryStopContactModalFragment> provider;

    static {
        MetaHelper.injectStatic(DeliveryStopContactModalFragment.class);
    }

    /**
     * Created fresh in newInstance and saved as a whole, so every field of RetainContext survives
     * a recreation together.
     */
    @Retain
    protected RetainContext retainContext;

    @FindView
    protected DeliveryPhoneEditText phoneEditText;
    @FindView
    protected CustomFontEditText nameEditText;
    @FindView
    protected NestedScrollView scrollRoot;
    @FindView
    protected FrameLayout deliverySwitchContainer;
    @FindView
    protected AppCompatImageView nameImageView;
    @FindView
    protected AppCompatImageView noteImageView;
    @FindView
    protected AppCompatImageView contactBookImageView;
    @FindView
    protected AppCompatImageView phoneImageView;
    @FindView
    protected CustomFontEditText noteEditText;

    /**
     * Built in code only when stopVariant is above 0, otherwise null. onPositiveButtonClick treats
     * null as leaving the stop's operation type unchanged.
     */
    protected SwitchCompat pickupSwitch;

    public static DeliveryStopContactModalFragment newInstance(CustomerType customerType, Stop stop, int stopVariant) {
        DeliveryStopContactModalFragment fragment = provider.get();
        fragment.customerType = customerType;
        fragment.retainContext = new RetainContext();
        fragment.retainContext.stop = stop;
        fragment.retainContext.stopVariant = stopVariant;
        return fragment;
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment__modal_delivery_stop_contact;
    }

    @Override
    public String getTitleText() {
        // Variant 0, the first stop, gets the sender title; any other value gets the recipient
        // title.
        return getString(retainContext.stopVariant == 0
                ? R.string.deliveryStopContactModalFragment_title_sender
                : R.string.deliveryStopContactModalFragment_title_recipient);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Stop stop = retainContext.stop;

        int iconColor = UiHelper.getCustomerTypeImageColor(customerType);
        nameImageView.setColorFilter(iconColor);
        phoneImageView.setColorFilter(iconColor);
        noteImageView.setColorFilter(iconColor);
        contactBookImageView.setColorFilter(iconColor);
        nameEditText.setCustomerType(customerType);
        noteEditText.setCustomerType(customerType);
        phoneEditText.setCustomerType(customerType);

        // Filled from the stop only on first creation, so text typed before a recreation is not
        // overwritten by the stop's stored values.
        if (savedInstanceState == null) {
            if (stop.contact != null) {
                nameEditText.setText(stop.contact.name);
                phoneEditText.setPhoneNumber(stop.contact.phone);
            }
            // A stop without an address leaves the note empty.
            noteEditText.setText(stop.address != null ? stop.address.note : null);
        }

        phoneEditText.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Country code click");
                // The list gets the customer type; its pick comes back in onActivityResult under
                // PHONE_COUNTRY_CODE_REQUEST_CODE.
                Intent intent = new Intent(getActivity(), phoneCountryCodeListActivity);
                intent.putExtra("CUSTOMER_TYPE", customerType);
                startActivityForResult(intent, PHONE_COUNTRY_CODE_REQUEST_CODE);
            }
        });
        contactBookImageView.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Contact book click");
                openContactBook();
            }
        });

        // Where the parcel goes is fixed at the first stop (picked up); later stops may pick
        // another parcel up.
        deliverySwitchContainer.removeAllViews();
        // Only stops after the first get the switch.
        if (retainContext.stopVariant > 0) {
            pickupSwitch = new SwitchCompat(getContext());
            pickupSwitch.setText(R.string.deliveryStopContactModalFragment_pickupSwitch);
            pickupSwitch.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_text));
            // The last choice on the form wins over the stored type. For example, a DROP stop
            // whose switch was turned on before a trip to the contact book shows the switch on
            // when the form comes back.
            pickupSwitch.setChecked(retainContext.pickupChecked != null
                    ? retainContext.pickupChecked
                    : stop.operationType == StopOperationType.PICKUP);
            pickupSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Each change is recorded at once, because the switch is rebuilt whenever the
                    // view is created again.
                    retainContext.pickupChecked = isChecked;
                }
            });
            deliverySwitchContainer.addView(pickupSwitch);
            deliverySwitchContainer.setVisibility(View.VISIBLE);
        } else {
            // For the first stop the container is hidden and no switch exists.
            deliverySwitchContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Without READ_CONTACTS it only requests the permission, and onRequestPermissionsResult calls
     * this method again once it is granted. With the permission, the contacts fragment replaces
     * this one in the activity's container and is put on the back stack, so going back returns to
     * this form with a new view.
     */
    private void openContactBook() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, READ_CONTACTS_PERMISSION_REQUEST_CODE);
            return;
        }
        UiHelper.hideKeyboard(nameEditText);
        ContactsModalFragment contactsFragment = ContactsModalFragment.newInstance(customerType);
        // Makes this fragment the target, so the chosen contact is expected back in
        // onActivityResult under CONTACT_BOOK_REQUEST_CODE.
        contactsFragment.setTargetFragment(this, CONTACT_BOOK_REQUEST_CODE);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom,
                R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom);
        // The host activity must have BaseActionActivity's fragment container in its layout.
        ft.replace(R.id.baseActionActivity_fragmentContainer, contactsFragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == READ_CONTACTS_PERMISSION_REQUEST_CODE) {
            // An empty grantResults, as from a cancelled request, counts as a refusal and shows
            // the message. The host activity must implement ActivityDialogProvider.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openContactBook();
            } else {
                ((ActivityDialogProvider) getActivity()).showMessageFragment(R.string.deliveryStopContactModalFragment_noContactsPermission);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or one without data is ignored for both request codes.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == PHONE_COUNTRY_CODE_REQUEST_CODE) {
            PhoneCountryCode phoneCountryCode = (PhoneCountryCode) data.getSerializableExtra("PHONE_COUNTRY_CODE");
            // A result without a country code leaves the phone field as it is.
            if (phoneCountryCode != null) {
                phoneEditText.changeCountryCode(phoneCountryCode);
            }
        } else if (requestCode == CONTACT_BOOK_REQUEST_CODE) {
            // Called before this fragment's view comes back: the contact is kept and shown then.
            Contact contact = (Contact) data.getSerializableExtra("CONTACT");
            if (contact != null) {
                Logger.INSTANCE.d("Contact taken from the contact book");
                // Only stored here; onResume applies it.
                retainContext.pickedContact = contact;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A contact picked from the contact book replaces what was typed.
        Contact contact = retainContext.pickedContact;
        if (contact != null) {
            // Cleared before use, so a later resume does not apply the same contact again.
            retainContext.pickedContact = null;
            nameEditText.setText(contact.name);
            phoneEditText.setPhoneNumber(contact.phone);
        }
    }

    @Override
    public void onPositiveButtonClick() {
        // The name is trimmed, and null text becomes an empty string, so a name of only spaces
        // fails the check below.
        String name = nameEditText.getText() == null ? "" : nameEditText.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            Logger.INSTANCE.d("Delivery contact: name is empty");
            nameEditText.setError(true);
            UiHelper.startErrorEditTextAnimation(nameEditText, nameEditText);
            return;
        }
        // The phone is checked only once the name has passed, so at most one field is marked per
        // click.
        if (!phoneEditText.validatePhoneNumber()) {
            Logger.INSTANCE.d("Delivery contact: phone is not valid");
            phoneEditText.setError(true);
            UiHelper.startErrorEditTextAnimation(phoneEditText, phoneEditText.getPhoneEditText());
            return;
        }
        UiHelper.hideKeyboard(nameEditText);

        Stop stop = retainContext.stop;
        // A new Contact replaces the old one. It keeps the old contact's email, or null if the
        // stop had no contact.
        Contact contact = new Contact(name, phoneEditText.getPhoneNumber(), stop.contact != null ? stop.contact.email : null);
        contact.customerType = customerType;
        stop.contact = contact;
        // The note is written only when the stop has an address; a blank note is stored as null.
        if (stop.address != null) {
            String note = noteEditText.getText() == null ? null : noteEditText.getText().toString().trim();
            stop.address.note = StringUtils.isEmpty(note) ? null : note;
        }
        // The first stop never has a switch, so its operation type is never changed here.
        if (pickupSwitch != null) {
            stop.operationType = pickupSwitch.isChecked() ? StopOperationType.PICKUP : StopOperationType.DROP;
        }

        Logger.INSTANCE.i("Delivery contact saved: back with result - OK");
        Intent intent = new Intent();
        intent.putExtra("DELIVERY_STOP", stop);
        // The variant goes back too, so the caller can tell which stop in the route was edited.
        intent.putExtra("DELIVERY_STOP_VARIANT", retainContext.stopVariant);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onNegativeButtonClick() {
        // The keyboard is hidden before the base class handles the close.
        UiHelper.hideKeyboard(nameEditText);
        super.onNegativeButtonClick();
    }

    /**
     * The stop being edited and its place in the route.
     */
    public static class RetainContext implements Serializable {
        public Stop stop;
        /**
         * 0 means the first stop; any other value shows the pickup switch and the recipient title.
         */
        public int stopVariant;
        /**
         * Taken from the contact book, shown once the form is back.
         */
        public Contact pickedContact;
        /**
         * The pickup switch as last set on the form, kept while the view is recreated.
         */
        public Boolean pickupChecked;
    }
}
