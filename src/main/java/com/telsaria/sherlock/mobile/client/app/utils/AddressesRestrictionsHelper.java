package com.telsaria.sherlock.mobile.client.app.utils;

import androidx.annotation.Nullable;

import com.google.common.base.Predicate;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.actions.settings.GetBookingSettingsAction;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.AddressesRestrictions;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.BookingSettings;

import java.util.ArrayList;
import java.util.List;

import org.brooth.jeta.inject.Inject;

/**
 * Address restrictions of a customer. The customer's booking settings say for which stop types
 * (pickup, dropoff, intermediate) the customer is restricted; an address's own restrictions say
 * for which stop types it may not be used. For a restricted stop type an address is allowed when
 * it is not restricted for that type; addresses without restrictions of their own are always
 * allowed (the callers check that).
 */
public class AddressesRestrictionsHelper {

    @Inject
    protected static ActionExecutor actionExecutor;

    static {
        MetaHelper.injectStatic(AddressesRestrictionsHelper.class);
    }

    private static final AddressSearchType[] STOP_TYPES = {
            AddressSearchType.PICKUP, AddressSearchType.DROPOFF, AddressSearchType.INTERMEDIATE
    };

    /**
     * The customer's restrictions from the stored booking settings, or null when there are no
     * settings or no restrictions. The search type is not needed to find them; it is checked with
     * {@link #isAddressesRestricted}.
     */
    @Nullable
    public static AddressesRestrictions getAddressRestrictions(CustomerType customerType, @Nullable AddressSearchType addressSearchType) {
        BookingSettings bookingSettings = actionExecutor.execute(new GetBookingSettingsAction(customerType));
        return bookingSettings != null ? bookingSettings.addressesRestrictions : null;
    }

    /**
     * Whether the restrictions apply to the search type; with no type, whether they apply to any.
     */
    public static boolean isAddressesRestricted(AddressesRestrictions restrictions, @Nullable AddressSearchType addressSearchType) {
        return addressSearchType == null ? restrictions.anyRestrictions() : restrictions.isRestricted(addressSearchType);
    }

    /**
     * Tests an address's own restrictions: it passes when the address is not restricted for any
     * stop type that the customer is restricted for (only the given type, or every type when
     * none is given).
     */
    public static Predicate<AddressesRestrictions> getAllowedAddressPredicate(final AddressesRestrictions customerRestrictions,
                                                                              @Nullable final AddressSearchType addressSearchType) {
        return new Predicate<AddressesRestrictions>() {
            @Override
            public boolean apply(AddressesRestrictions addressRestrictions) {
                for (AddressSearchType type : STOP_TYPES) {
                    if ((addressSearchType == null || addressSearchType == type)
                            && customerRestrictions.isRestricted(type)
                            && addressRestrictions.isRestricted(type)) {
                        return false;
                    }
                }
                return true;
            }
        };
    }

    /**
     * The addresses the predicate accepts, in their order.
     */
    public static <T> List<T> getAllowedAddresses(List<T> addresses, Predicate<T> predicate) {
        List<T> result = new ArrayList<>();
        for (T address : addresses) {
            if (predicate.apply(address)) {
                result.add(address);
            }
        }
        return result;
    }
}
