/*
 * Draws and handles the drawer for whichever account the host activity reports, relabelling and
 * recolouring it on each resume and on `updateMenu`. Listeners set once in `onViewCreated` start
 * screens with the customer type under "CUSTOMER_TYPE", then tell the host an item was clicked.
 * The payment and discount rows first check the connection and otherwise open a message screen.
 * The switch row hands the other account to the host when it is logged in, or opens its login
 * screen. The host is found by casting the activity on each use.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.fragments.ChinaFragment;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.ui.activities.MyAddressesActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.customer_service.CustomerServiceActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.AccountInfoActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.ProfilePaymentTypeActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.corporate.LoginCorporateActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.LoginIndividualActivity;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The main screen's drawer: the active account (tap: account details), switching to the other
 * account or logging in to it, payment methods, discounts, my addresses and customer service.
 * The host activity implements {@link OnNavigationMenuListener}; the menu is drawn again each time
 * it resumes and when the host calls {@link #updateMenu()}.
 */
@Producer
public class NavigationMenuFragment extends ChinaFragment {

    /**
     * Static, so the class-level injection in the static block fills it once, before `newInstance`
     * asks it for a fragment.
     */
    @Inject
    protected static Provider<NavigationMenuFragment> provider;

    @Inject
    protected EncryptedSharedPreferencesProvider encryptedSharedPrefs;
    @Inject
    protected ActionExecutor actionExecutor;
    @Inject
    protected SharedPreferences prefs;
    /**
     * Each screen is injected as a class token, so the menu starts whichever activity class the
     * injection binds.
     */
    @Inject
    protected Class<? extends ProfileDiscountsActivity> discountsActivityClass;
    @Inject
    protected Class<? extends MyAddressesActivity> myAddressesActivity;
    @Inject
    protected Class<? extends CustomerServiceActivity> customerServiceActivityClass;
    @Inject
    protected Class<? extends AccountInfoActivity> accountInfoActivityClass;
    @Inject
    protected Class<? extends BaseActionActivity> baseActionActivityClass;
    @Inject
    protected Class<? extends LoginIndividualActivity> loginIndividualActivityClass;
    @Inject
    protected Class<? extends ProfilePaymentTypeActivity> profilePaymentTypeActivityClass;
    @Inject
    protected Class<? extends LoginCorporateActivity> loginCorporateActivityClass;

    /**
     * Filled by the view-finding annotation. `updateMenu` writes to all of them and returns early
     * while the fragment has no view.
     */
    @FindView
    protected RelativeLayout mainLayout;
    @FindView
    protected View containerLayout;
    @FindView
    protected RelativeLayout triangleLayout;
    @FindView
    protected RelativeLayout companyLogoLayout;
    @FindView
    protected ImageView companyLogoImageView;
    @FindView
    protected LinearLayout profileLayout;
    @FindView
    protected ImageView profileImageView;
    @FindView
    protected TextView profileNameTextView;
    @FindView
    protected CustomFontTextView profileTypeTextView;
    @FindView
    protected View profileDividerView;
    @FindView
    protected LinearLayout switchAccountLayout;
    @FindView
    protected ImageView switchAccountImageView;
    @FindView
    protected TextView switchAccountTextView;
    @FindView
    protected LinearLayout paymentLayout;
    @FindView
    protected ImageView paymentImageView;
    @FindView
    protected CustomFontTextView paymentTitleTextView;
    @FindView
    protected TextView paymentTypeTextView;
    @FindView
    protected View paymentDividerView;
    @FindView
    protected LinearLayout discountsLayout;
    @FindView
    protected ImageView discountsImageView;
    @FindView
    protected CustomFontTextView discountsTextView;
    @FindView
    protected View discountsDividerView;
    @FindView
    protected LinearLayout myAddressesLayout;
    @FindView
    protected ImageView myAddressesImageView;
    @FindView
    protected CustomFontTextView myAddressesTextView;
    @FindView
    protected View myAddressesDividerView;
    @FindView
    protected LinearLayout serviceItemLayout;
    @FindView
    protected ImageView serviceImageView;
    @FindView
    protected CustomFontTextView serviceTextVIew;

    static {
        MetaHelper.injectStatic(NavigationMenuFragment.class);
    }

    /**
     * What the drawer needs from the screen that holds it.
     */
    public interface OnNavigationMenuListener {
        /**
         * The account the main screen books for now.
         */
        CustomerType getCustomerType();

        /**
         * The customer chose to book for the other logged-in account.
         */
        void onCustomerTypeSwitched(CustomerType customerType);

        /**
         * An item opened another screen; the drawer can close.
         */
        void onNavigationMenuItemClick();
    }

    public static NavigationMenuFragment newInstance() {
        return provider.get();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment__navigation_menu, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        profileLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Navigation menu: account info");
                openScreen(accountInfoActivityClass);
            }
        });
        switchAccountLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                onSwitchAccountClick();
            }
        });
        paymentLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Navigation menu: payment methods");
                // The payment methods are loaded from the server on that screen.
                if (AppUtils.checkInternetConnection()) {
                    openScreen(profilePaymentTypeActivityClass);
                } else {
                    showNetworkProblem();
                }
            }
        });
        discountsLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Navigation menu: discounts");
                // This is the same check as the payment row: offline opens the network message
                // instead of the screen.
                if (AppUtils.checkInternetConnection()) {
                    openScreen(discountsActivityClass);
                } else {
                    showNetworkProblem();
                }
            }
        });
        myAddressesLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Navigation menu: my addresses");
                openScreen(myAddressesActivity);
            }
        });
        serviceItemLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Navigation menu: customer service");
                openScreen(customerServiceActivityClass);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Drawing on every resume picks up changes made on the screens this menu opened, such as a
        // login to the other account or a new default payment type.
        updateMenu();
    }

    /**
     * Draws the menu for the host's current account.
     */
    public void updateMenu() {
        OnNavigationMenuListener listener = getListener();
        // Every step below writes to views and needs the host's type, so nothing is drawn without
        // both.
        if (listener == null || getView() == null) {
            return;
        }
        CustomerType customerType = listener.getCustomerType();
        int primaryColor = UiHelper.getCustomerTypePrimaryColor(customerType);
        boolean retail = customerType == CustomerType.RETAIL;

        // header in the account's colours
        GradientDrawable headerBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                ContextCompat.getColor(requireContext(), retail ? R.color.individual_primary_navigation_menu_gradient_start_color
                        : R.color.corporate_primary_navigation_menu_gradient_start_color),
                ContextCompat.getColor(requireContext(), retail ? R.color.individual_primary_navigation_menu_gradient_bottom_color
                        : R.color.corporate_primary_navigation_menu_gradient_bottom_color)});
        // The gradient runs top to bottom from the start colour to the bottom colour. The triangle
        // below takes the same bottom colour, so the two meet without a visible edge.
        containerLayout.setBackground(headerBackground);
        triangleLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), retail
                ? R.color.individual_primary_navigation_menu_gradient_bottom_color
                : R.color.corporate_primary_navigation_menu_gradient_bottom_color));
        mainLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.navigation_menu_bg));

        // the account
        Contact contact = ProfileUtils.getContactByCustomerType(customerType);
        // A blank name falls back to the phone number.
        profileNameTextView.setText(StringUtils.isNotBlank(contact.name) ? contact.name : contact.phone);
        if (retail) {
            profileTypeTextView.setText(R.string.navigationMenuFragment_individualAccount);
        } else {
            // For a corporate account the stored account name is shown. When it is absent or
            // blank, the generic corporate label is shown instead.
            String accountName = encryptedSharedPrefs.getPrefs().getString("PRIORITY_ACCOUNT_NAME", "");
            profileTypeTextView.setText(StringUtils.isNotBlank(accountName) ? accountName
                    : getString(R.string.navigationMenuFragment_corporateAccount));
        }
        profileImageView.setColorFilter(primaryColor);
        // the company logo belongs to the corporate account only
        companyLogoLayout.setVisibility(retail ? View.GONE : View.VISIBLE);
        companyLogoImageView.setImageResource(R.drawable.menu_company_logo);

        // the other account
        CustomerType otherType = retail ? CustomerType.CORPORATE : CustomerType.RETAIL;
        // The label follows whether the other account is logged in. On RETAIL with CORPORATE
        // logged in it offers a switch; otherwise it offers a corporate login.
        // `onSwitchAccountClick` makes the same test, so the label and the action always agree.
        boolean otherLoggedIn = ProfileUtils.getLoginCustomerTypes().contains(otherType);
        if (otherLoggedIn) {
            switchAccountTextView.setText(otherType == CustomerType.RETAIL
                    ? R.string.navigationMenuFragment_switchToIndividual
                    : R.string.navigationMenuFragment_switchToCorporate);
        } else {
            switchAccountTextView.setText(otherType == CustomerType.RETAIL
                    ? R.string.navigationMenuFragment_loginIndividual
                    : R.string.navigationMenuFragment_loginCorporate);
        }
        switchAccountImageView.setColorFilter(primaryColor);

        // payment methods, when the account can pay by card or PayPal
        boolean paymentAvailable = ProfileUtils.checkCreditCardAvailable(actionExecutor, customerType)
                || ProfileUtils.checkPayPalAvailable(actionExecutor, customerType);
        // The row and its divider are hidden together. The texts below are still set, so the row
        // is filled whenever a later redraw shows it.
        paymentLayout.setVisibility(paymentAvailable ? View.VISIBLE : View.GONE);
        paymentDividerView.setVisibility(paymentAvailable ? View.VISIBLE : View.GONE);
        paymentTitleTextView.setText(R.string.navigationMenuFragment_payment);
        // The preference key comes from the customer type, so each account keeps its own default
        // payment. When none is stored, null is passed on.
        paymentTypeTextView.setText(getPaymentTypeText(prefs.getString(ProfileUtils.getPrefsDefaultPaymentType(customerType), null)));
        paymentImageView.setColorFilter(primaryColor);

        discountsTextView.setText(R.string.navigationMenuFragment_discounts);
        discountsImageView.setColorFilter(primaryColor);
        myAddressesTextView.setText(R.string.navigationMenuFragment_myAddresses);
        myAddressesImageView.setColorFilter(primaryColor);
        serviceTextVIew.setText(R.string.navigationMenuFragment_customerService);
        serviceImageView.setColorFilter(primaryColor);
    }

    private void onSwitchAccountClick() {
        OnNavigationMenuListener listener = getListener();
        if (listener == null) {
            return;
        }
        // The other type is worked out exactly as in `updateMenu`, so the click matches the label
        // shown.
        CustomerType otherType = listener.getCustomerType() == CustomerType.RETAIL ? CustomerType.CORPORATE : CustomerType.RETAIL;
        if (ProfileUtils.getLoginCustomerTypes().contains(otherType)) {
            Logger.INSTANCE.d("Navigation menu: switch to %s", otherType);
            listener.onCustomerTypeSwitched(otherType);
            // After the switch the host reports the new type, so this redraw changes colours and
            // labels at once. The host is not told an item was clicked, because no screen opened.
            updateMenu();
        } else {
            Logger.INSTANCE.d("Navigation menu: log in %s", otherType);
            Intent intent = new Intent(getActivity(), otherType == CustomerType.RETAIL
                    ? loginIndividualActivityClass : loginCorporateActivityClass);
            // The login screen gets the other account's type, not the current one.
            intent.putExtra("CUSTOMER_TYPE", otherType);
            startActivity(intent);
            listener.onNavigationMenuItemClick();
        }
    }

    /**
     * Without a listener nothing opens at all, because the extra needs the host's customer type.
     */
    private void openScreen(Class<? extends Activity> activityClass) {
        OnNavigationMenuListener listener = getListener();
        if (listener == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), activityClass);
        intent.putExtra("CUSTOMER_TYPE", listener.getCustomerType());
        startActivity(intent);
        listener.onNavigationMenuItemClick();
    }

    /**
     * Unlike the other handlers this one does not return when there is no listener: the message
     * still opens, with RETAIL as the type. The extras select the message dialog content, its
     * network icon and its text.
     */
    private void showNetworkProblem() {
        OnNavigationMenuListener listener = getListener();
        Intent intent = new Intent(getActivity(), baseActionActivityClass);
        intent.putExtra("FRAGMENT_CONTENT_TAG", "MESSAGE_DIALOG_FRAGMENT");
        intent.putExtra("DIALOG_ICON_RES_ID", R.drawable.ic_network_problem_modal);
        intent.putExtra("DIALOG_MESSAGE", getString(R.string.networkProblems));
        intent.putExtra("CUSTOMER_TYPE", listener != null ? listener.getCustomerType() : CustomerType.RETAIL);
        startActivity(intent);
    }

    /**
     * The first matching check wins. A code that none of the four checks accepts shows the
     * not-selected text.
     */
    private String getPaymentTypeText(@Nullable String paymentCode) {
        if (AppUtils.isCashPayment(paymentCode)) {
            return getString(R.string.navigationMenuFragment_payment_cash);
        } else if (AppUtils.isCreditCardPayment(paymentCode)) {
            return getString(R.string.navigationMenuFragment_payment_creditCard);
        } else if (AppUtils.isPayPalPayment(paymentCode)) {
            return getString(R.string.navigationMenuFragment_payment_payPal);
        } else if (AppUtils.isGooglePayPayment(paymentCode)) {
            return getString(R.string.navigationMenuFragment_payment_googlePay);
        }
        return getString(R.string.navigationMenuFragment_payment_notSelected);
    }

    @Nullable
    private OnNavigationMenuListener getListener() {
        // Looked up on each call rather than stored, so once `getActivity` returns null every
        // caller sees no listener.
        return getActivity() instanceof OnNavigationMenuListener ? (OnNavigationMenuListener) getActivity() : null;
    }
}
