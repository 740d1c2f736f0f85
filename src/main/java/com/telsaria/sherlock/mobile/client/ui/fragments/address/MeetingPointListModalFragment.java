/*
 * Lists the meeting points of a place and returns the one picked as the address. Before the list
 * is shown, initAdapter builds an identity map from each meeting point to the account type that
 * may use it. The own account is checked first, then the other logged-in types, and entries no
 * account may use are dropped. The map drives three things: which rows are listed, the note under
 * a row for another account, and what a tap does. A tap on another account's row opens a confirm
 * dialog whose answer comes back through onActivityResult under REQUEST_CODE_SWITCH_CUSTOMER_TYPE.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.common.base.Predicate;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.AddressesRestrictionsHelper;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.address.MeetingPointAddressDto;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.AddressesRestrictions;
import com.telsaria.sherlock.mobile.client.ui.AddressSpannable;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseConfirmModalFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The meeting points of a place (an airport terminal, a train station; opened by the tag
 * MEETING_POINTS_FRAGMENT). A chosen meeting point is the address. When a meeting point is not
 * required, a row above the list takes the place itself.
 * <p>
 * A meeting point the customer's address restrictions forbid, but which the customer's other
 * logged-in account may use, is listed with a note; choosing it asks to switch to that account
 * (SwitchCustomerTypeConfirmModalFragment), and the switched account type goes back with the
 * address (CUSTOMER_TYPE). Meeting points no account may use are left out.
 */
@Producer
public class MeetingPointListModalFragment extends BaseAddressListModalFragment<AddressAdapter> {

    /**
     * The confirm dialog is given this code through setTargetFragment, and onActivityResult
     * compares against it to recognise the dialog's answer.
     */
    public static final int REQUEST_CODE_SWITCH_CUSTOMER_TYPE = 42;

    /**
     * Filled by the static block below; newInstance calls get() on it, so it must be set before
     * the first newInstance.
     */
    @Inject
    protected static Provider<MeetingPointListModalFragment> provider;

    /**
     * The place the meeting points belong to.
     */
    @Retain
    protected Address parentAddress;

    @Retain
    protected ArrayList<Address> meetingPoints;

    @Retain
    protected boolean meetingPointRequired;

    @FindView
    protected LinearLayout parentAddressLayout;

    @FindView
    protected TextView parentAddressTextView;

    /**
     * Keyed by object identity, not equals: a lookup finds an entry only when it is given the very
     * Address object taken from meetingPoints. Two equal but distinct Address objects would get
     * separate entries.
     */
    private final Map<Address, MeetingPointAddressDto> meetingPointAddresses = new IdentityHashMap<>();

    static {
        // Runs when the class loads, so provider is set before any static call such as
        // newInstance.
        MetaHelper.injectStatic(MeetingPointListModalFragment.class);
    }

    /**
     * The list is copied, so later changes to the caller's list do not reach the fragment; a null
     * list becomes an empty one. The raw ArrayList parameter is taken as holding Address elements
     * without a check.
     */
    public static MeetingPointListModalFragment newInstance(CustomerType customerType, Address parentAddress,
                                                            ArrayList meetingPoints, boolean meetingPointRequired) {
        MeetingPointListModalFragment fragment = provider.get();
        fragment.customerType = customerType;
        fragment.parentAddress = parentAddress;
        fragment.meetingPoints = meetingPoints != null ? new ArrayList<Address>(meetingPoints) : new ArrayList<Address>();
        fragment.meetingPointRequired = meetingPointRequired;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stop comes with the intent of the host (the tag's own parameters do not carry it).
        if (addressSearchType == null && getActivity() != null) {
            addressSearchType = (AddressSearchType) getActivity().getIntent().getSerializableExtra("ADDRESS_TYPE");
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment__modal_meeting_point_list;
    }

    @Override
    public int getTitleResId() {
        return R.string.meetingPointListModalFragment_title;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (parentAddress != null) {
            setTitleText(parentAddress.getCaption());
        }
        // The row that picks the place itself appears only when a meeting point is optional and a
        // place exists.
        if (meetingPointRequired || parentAddress == null) {
            parentAddressLayout.setVisibility(View.GONE);
        } else {
            parentAddressLayout.setVisibility(View.VISIBLE);
            parentAddressTextView.setText(getString(R.string.meetingPointListModalFragment_useParentAddress,
                    new AddressSpannable(getContext(), parentAddress).toString()));
            parentAddressLayout.setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View v) {
                    Logger.INSTANCE.d("Meeting points: the place itself selected");
                    onAddressSelected(parentAddress);
                }
            });
        }
    }

    @Override
    public AddressAdapter initAdapter() {
        // Must run before setData: both getListedMeetingPoints and getAddressText read the map
        // this call fills.
        buildMeetingPointAddresses();
        AddressAdapter meetingPointAdapter = new AddressAdapter(customerType, new OnListItemSelectedListener<WrappedEntity<Address>>() {
            @Override
            public void onItemSelected(WrappedEntity<Address> item) {
                // get may return null for an entity that is not in the map; onMeetingPointSelected
                // then does nothing.
                onMeetingPointSelected(meetingPointAddresses.get(item.entity));
            }
        }) {
            /**
             * A meeting point for another account says which.
             */
            @Override
            public CharSequence getAddressText(Address address) {
                MeetingPointAddressDto meetingPoint = meetingPointAddresses.get(address);
                CharSequence text = super.getAddressText(address);
                // Rows for the own account, or rows missing from the map, keep the adapter's plain
                // text.
                if (meetingPoint == null || meetingPoint.customerType == customerType) {
                    return text;
                }
                SpannableStringBuilder builder = new SpannableStringBuilder(text);
                // start is taken before the newline is appended, so both spans cover the newline
                // and the note but never the address text.
                int start = builder.length();
                builder.append('\n').append(getString(getOtherAccountNoteResId(meetingPoint.customerType)));
                builder.setSpan(new RelativeSizeSpan(0.85f), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.secondary_text)),
                        start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return builder;
            }
        };
        meetingPointAdapter.setData(getListedMeetingPoints());
        return meetingPointAdapter;
    }

    /**
     * Any type other than CORPORATE gets the individual-account note.
     */
    private static int getOtherAccountNoteResId(CustomerType customerType) {
        return customerType == CustomerType.CORPORATE
                ? R.string.meetingPointListModalFragment_corporateAccountOnly
                : R.string.meetingPointListModalFragment_individualAccountOnly;
    }

    /**
     * The meeting points in their order, those no account may use left out.
     */
    private List<Address> getListedMeetingPoints() {
        // Keeps the original order and drops entries absent from the map. For example, with [A, B,
        // C] where no account may use B, the result is [A, C].
        List<Address> listed = new ArrayList<>();
        for (Address meetingPoint : meetingPoints) {
            if (meetingPointAddresses.containsKey(meetingPoint)) {
                listed.add(meetingPoint);
            }
        }
        return listed;
    }

    /**
     * Finds the account each meeting point can be used with: the customer's own one when its
     * restrictions allow it, else another logged-in account that may use it.
     */
    private void buildMeetingPointAddresses() {
        // Cleared first so entries from an earlier build cannot survive when the adapter is built
        // again.
        meetingPointAddresses.clear();
        List<CustomerType> otherTypes = new ArrayList<>();
        // The order of otherTypes follows getLoginCustomerTypes, and the first type that is
        // allowed is used for a meeting point.
        for (CustomerType type : ProfileUtils.getLoginCustomerTypes()) {
            if (type != customerType) {
                otherTypes.add(type);
            }
        }
        for (Address meetingPoint : meetingPoints) {
            // The own type is tried first, so a meeting point that several accounts may use always
            // stays with the current account.
            if (isAllowed(customerType, meetingPoint)) {
                meetingPointAddresses.put(meetingPoint, new MeetingPointAddressDto(meetingPoint, customerType));
                continue;
            }
            for (CustomerType other : otherTypes) {
                if (isAllowed(other, meetingPoint)) {
                    meetingPointAddresses.put(meetingPoint, new MeetingPointAddressDto(meetingPoint, other));
                    break;
                }
            }
        }
    }

    /**
     * Allowed when the type has no restrictions for this search type, when those restrictions are
     * not in force, or when the meeting point carries no restrictions. Only otherwise does the
     * predicate decide.
     */
    private boolean isAllowed(CustomerType type, Address meetingPoint) {
        AddressesRestrictions restrictions = AddressesRestrictionsHelper.getAddressRestrictions(type, addressSearchType);
        if (restrictions == null || !AddressesRestrictionsHelper.isAddressesRestricted(restrictions, addressSearchType)
                || meetingPoint.restrictions == null) {
            return true;
        }
        Predicate<AddressesRestrictions> allowed = AddressesRestrictionsHelper.getAllowedAddressPredicate(restrictions, addressSearchType);
        return allowed.apply(meetingPoint.restrictions);
    }

    private void onMeetingPointSelected(@Nullable MeetingPointAddressDto meetingPoint) {
        // A null entry comes from a row that is missing from the map; the tap is ignored.
        if (meetingPoint == null) return;
        if (meetingPoint.customerType == customerType) {
            Logger.INSTANCE.d("Meeting point selected");
            onAddressSelected(meetingPoint.address);
        } else {
            Logger.INSTANCE.d("Meeting point of another account selected: ask to switch");
            SwitchCustomerTypeConfirmModalFragment confirm =
                    SwitchCustomerTypeConfirmModalFragment.newInstance(customerType, parentAddress, meetingPoint);
            // The dialog's positive button calls this fragment's onActivityResult with code 42,
            // which links the two fragments.
            confirm.setTargetFragment(this, REQUEST_CODE_SWITCH_CUSTOMER_TYPE);
            showNextFragment(confirm);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_CODE_SWITCH_CUSTOMER_TYPE) {
            // A cancelled dialog, or one that returned no data, leaves the list open with no
            // change.
            if (resultCode != Activity.RESULT_OK || data == null) return;
            Address address = (Address) data.getSerializableExtra("ADDRESS");
            // customerType is replaced before the result is passed on, so this fragment now acts
            // as the switched account.
            customerType = (CustomerType) data.getSerializableExtra("CUSTOMER_TYPE");
            Logger.INSTANCE.i("Meeting point selected with the switched account %s", customerType);
            // A host started for a result gets the dialog's intent as it is, with ADDRESS and
            // CUSTOMER_TYPE; any other host goes on to booking with the address.
            if (getActivity().getCallingActivity() != null) {
                returnResult(data);
            } else {
                startBooking(address);
            }
            return;
        }
        // Results under any other request code are left to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks whether to switch to the account the chosen meeting point can be booked with. Yes gives
     * the meeting point and the account type to the list (its target fragment).
     */
    public static class SwitchCustomerTypeConfirmModalFragment extends BaseConfirmModalFragment {

        /**
         * Used only in the message text; it may be null, in which case the place is shown as an
         * empty string.
         */
        @Retain
        protected Address parentAddress;

        @Retain
        protected MeetingPointAddressDto meetingPointAddress;

        public static SwitchCustomerTypeConfirmModalFragment newInstance(CustomerType customerType, Address parentAddress,
                                                                         MeetingPointAddressDto meetingPointAddress) {
            // Built directly rather than through a provider, and all three fields are set before
            // the dialog is shown.
            SwitchCustomerTypeConfirmModalFragment fragment = new SwitchCustomerTypeConfirmModalFragment();
            fragment.customerType = customerType;
            fragment.parentAddress = parentAddress;
            fragment.meetingPointAddress = meetingPointAddress;
            return fragment;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            setPositiveButtonText(getString(R.string.switchCustomerTypeConfirmModalFragment_positiveButton));
        }

        @Override
        public String getTitleText() {
            return getString(R.string.switchCustomerTypeConfirmModalFragment_title);
        }

        @Override
        public CharSequence getMessageText() {
            String meetingPoint = new AddressSpannable(getContext(), meetingPointAddress.address).toString();
            String place = parentAddress != null ? new AddressSpannable(getContext(), parentAddress).toString() : "";
            // The account named is the one the meeting point belongs to, not the current account;
            // any type other than CORPORATE reads as individual.
            String account = getString(meetingPointAddress.customerType == CustomerType.CORPORATE
                    ? R.string.switchCustomerTypeConfirmModalFragment_corporateAccount
                    : R.string.switchCustomerTypeConfirmModalFragment_individualAccount);
            return getString(R.string.switchCustomerTypeConfirmModalFragment_message, meetingPoint, place, account);
        }

        @Override
        public void onPositiveButtonClick() {
            Logger.INSTANCE.d("Switch customer type confirmed");
            // Uses the same extra keys that onActivityResult in the list reads.
            Intent data = new Intent();
            data.putExtra("ADDRESS", meetingPointAddress.address);
            data.putExtra("CUSTOMER_TYPE", meetingPointAddress.customerType);
            // With no target fragment the confirmation goes nowhere, and no result is delivered.
            if (getTargetFragment() != null) {
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
            }
        }
    }
}
