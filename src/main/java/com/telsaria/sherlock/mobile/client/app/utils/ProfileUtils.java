/*
 * Static helpers for the signed-in profile. They read login and activation flags, contact details
 * and the last active customer type from preferences, and build login field lists. They also ask
 * actions for payment settings and build per-customer-type preference key names. Most methods read
 * the encrypted preferences held in a static field, and only getLastActiveCustomerType also reads
 * the default shared preferences. The two static fields are filled when the class initializes, so
 * every method assumes that injection has already happened. The login checks rely only on whether
 * a key exists, never on the value stored under it.
 */
package com.telsaria.sherlock.mobile.client.app.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.utils.ArrayUtils;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.actions.data.GetAvailablePaymentTypeAction;
import com.telsaria.sherlock.mobile.client.actions.settings.GetCreditCardSettingsAction;
import com.telsaria.sherlock.mobile.client.dto.AuthFieldValue;
import com.telsaria.sherlock.mobile.client.dto.enums.CreditCardType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.enums.LoginFieldType;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.CreditCardSettings;

import java.util.ArrayList;
import java.util.List;

import org.brooth.jeta.inject.Inject;

public class ProfileUtils {
    /**
     * Used only by getPaymentTypeByCode; the credit card and PayPal checks take an executor as a
     * parameter instead.
     */
    @Inject
    protected static ActionExecutor actionExecutor;
    @Inject
    protected static EncryptedSharedPreferencesProvider encryptedPrefsProvider;

    static {
        // Runs once, on first use of the class, and asks MetaHelper to fill the static @Inject
        // fields; the methods below use them without null checks.
        MetaHelper.injectStatic(ProfileUtils.class);
    }

    /**
     * Builds the list in the fixed order account, caller, PIN and skips null arguments while
     * keeping empty strings; for example ("123", null, "0000") gives two entries, ACCOUNT then
     * PIN, and three nulls give an empty list.
     */
    public static List<AuthFieldValue> buildCorporateAuthFields(String accountNumber, String caller, String pinCode) {

        List<AuthFieldValue> authFields = new ArrayList<AuthFieldValue>();

        AuthFieldValue fValue = new AuthFieldValue();
        if (accountNumber != null) {
            fValue.key = LoginFieldType.ACCOUNT;
            fValue.value = accountNumber;
            authFields.add(fValue);
        }

        if (caller != null) {
            // Each later field gets its own instance so the list entries never share one object.
            fValue = new AuthFieldValue();
            fValue.key = LoginFieldType.CALLER;
            fValue.value = caller;
            authFields.add(fValue);
        }

        if (pinCode != null) {
            fValue = new AuthFieldValue();
            fValue.key = LoginFieldType.PIN;
            fValue.value = pinCode;
            authFields.add(fValue);
        }

        return authFields;
    }

    /**
     * True when either activation key exists, whatever value it holds.
     */
    public static boolean checkExistProfileInfo() {
        return encryptedPrefsProvider.getPrefs().contains("RETAIL_PROFILE_ACTIVATED")
                || encryptedPrefsProvider.getPrefs().contains("CORPORATE_PROFILE_ACTIVATED");
    }

    /**
     * Returns CORPORATE before RETAIL when both login keys exist, and an empty list when neither
     * does.
     */
    public static List<CustomerType> getLoginCustomerTypes() {
        PreferenceManager.getDefaultSharedPreferences(MetaHelper.app());
        List<CustomerType> loginCustomerTypes = new ArrayList<>();

        if (checkAlreadyLogin()) {
            if (encryptedPrefsProvider.getPrefs().contains("LOGGED_IN_CORPORATE")) {
                loginCustomerTypes.add(CustomerType.CORPORATE);
            }
            if (encryptedPrefsProvider.getPrefs().contains("LOGGED_IN_RETAIL")) {
                loginCustomerTypes.add(CustomerType.RETAIL);
            }
        }
        return loginCustomerTypes;
    }

    /**
     * Keeps the stored last-active type only while that type is still logged in; otherwise it
     * falls back to the first logged-in type (CORPORATE when both are) and then to RETAIL.
     * Example: if the stored value is RETAIL but only LOGGED_IN_CORPORATE exists, the result is
     * CORPORATE.
     */
    public static CustomerType getLastActiveCustomerType() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MetaHelper.app());
        List<CustomerType> customerTypes = getLoginCustomerTypes();

        // The last-active id comes from the default preferences, while the login flags come from
        // the encrypted ones; an id that getById cannot map gives null and takes the fallback
        // below.
        CustomerType lastActiveCustomerType = CustomerType.getById(prefs.getString("LOGGED_IN_LAST_ACTIVE", ""));
        if (lastActiveCustomerType == null || !customerTypes.contains(lastActiveCustomerType)) {
            lastActiveCustomerType = ArrayUtils.isNotEmpty(customerTypes) ? customerTypes.get(0) : CustomerType.RETAIL;
        }

        return lastActiveCustomerType;
    }

    public static boolean checkAlreadyLogin() {
        return encryptedPrefsProvider.getPrefs().contains("LOGGED_IN_RETAIL")
                || encryptedPrefsProvider.getPrefs().contains("LOGGED_IN_CORPORATE");
    }

    public static boolean checkRetailLogin() {
        return encryptedPrefsProvider.getPrefs().contains("LOGGED_IN_RETAIL");
    }

    public static boolean checkCorporateLogin() {
        return encryptedPrefsProvider.getPrefs().contains("LOGGED_IN_CORPORATE");
    }

    /**
     * Any type other than RETAIL, null included, reads the priority account keys; a missing key
     * becomes an empty field, so a Contact is always returned.
     */
    public static Contact getContactByCustomerType(CustomerType customerType) {
        String name = "";
        String mobilePhone = "";
        String email = "";
        if (customerType == CustomerType.RETAIL) {
            name = encryptedPrefsProvider.getPrefs().getString("INDIVIDUAL_PROFILE_NAME", "");
            mobilePhone = encryptedPrefsProvider.getPrefs().getString("INDIVIDUAL_PROFILE_MOBILE_PHONE", "");
            email = encryptedPrefsProvider.getPrefs().getString("INDIVIDUAL_PROFILE_EMAIL", "");
        } else {
            // Uses the caller name first, then the account name, then an empty string.
            name = encryptedPrefsProvider.getPrefs().getString("PRIORITY_ACCOUNT_CALLER_NAME",
                    encryptedPrefsProvider.getPrefs().getString("PRIORITY_ACCOUNT_NAME", ""));
            mobilePhone = encryptedPrefsProvider.getPrefs().getString("PRIORITY_ACCOUNT_MOBILE_PHONE", "");
            email = encryptedPrefsProvider.getPrefs().getString("PRIORITY_ACCOUNT_EMAIL", "");
        }

        Contact contact = new Contact(name, mobilePhone, email);
        contact.customerType = customerType;
        return contact;
    }

    /**
     * Runs both actions on every call. Returns true only when settings exist, the card type is not
     * EPP_ALL and at least one payment type allows credit cards; it stops at the first match.
     */
    public static boolean checkCreditCardAvailable(ActionExecutor actionExecutor, CustomerType customerType) {
        CreditCardSettings creditCardSettings = actionExecutor.execute(new GetCreditCardSettingsAction(customerType));
        List<PaymentType> paymentTypes = actionExecutor.execute(new GetAvailablePaymentTypeAction(customerType));

        if (creditCardSettings != null) {
            if (ArrayUtils.isNotEmpty(paymentTypes) && creditCardSettings.creditCardType != CreditCardType.EPP_ALL) {
                for (PaymentType paymentType: paymentTypes) {
                    if (paymentType.creditCardsAvailable) return true;
                }
            }
        }

        return false;
    }

    /**
     * Needs non-null card settings, as the credit card check does, but does not look inside them;
     * the result depends only on whether some payment code is a PayPal one.
     */
    public static boolean checkPayPalAvailable(ActionExecutor actionExecutor, CustomerType customerType) {
        CreditCardSettings creditCardSettings = actionExecutor.execute(new GetCreditCardSettingsAction(customerType));
        List<PaymentType> paymentTypes = actionExecutor.execute(new GetAvailablePaymentTypeAction(customerType));

        if (creditCardSettings != null) {
            if (ArrayUtils.isNotEmpty(paymentTypes)) {
                for (PaymentType paymentType: paymentTypes) {
                    if (AppUtils.isPayPalPayment(paymentType.code)) return true;
                }
            }
        }

        return false;
    }

    /**
     * A blank code returns null before any action runs; otherwise the first type whose code
     * matches, ignoring case, is returned, or null when none matches.
     */
    public static PaymentType getPaymentTypeByCode(CustomerType customerType, String paymentCode) {
        if (StringUtils.isBlank(paymentCode)) {
            return null;
        }

        List<PaymentType> paymentTypes = actionExecutor.execute(new GetAvailablePaymentTypeAction(customerType));
        for (PaymentType type : paymentTypes) {
            if (type.code.equalsIgnoreCase(paymentCode)) {
                return type;
            }
        }

        return null;
    }

    /**
     * Prefixes the key with the customer type id so retail and corporate defaults are stored
     * apart; an id X gives "X_DEFAULT_PAYMENT_TYPE".
     */
    public static String getPrefsDefaultPaymentType(CustomerType customerType) {
        return customerType.getId() + "_DEFAULT_PAYMENT_TYPE";
    }

    public static String getPrefsDefaultCreditCard(CustomerType customerType) {
        return customerType.getId() + "_DEFAULT_CREDIT_CARD";
    }

    public static String getPrefsDefaultPayPalAccount(CustomerType customerType) {
        return customerType.getId() + "_DEFAULT_PAYPAL_ACCOUNT";
    }


}
