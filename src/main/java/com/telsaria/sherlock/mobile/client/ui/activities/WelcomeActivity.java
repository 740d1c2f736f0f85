/*
 * Sets up the two login buttons and, on a first creation, the background fragment, then routes the
 * results of the screens it starts through onActivityResult by request code. A successful login
 * records a customer type based on which button's request came back, and that retained value
 * travels in CUSTOMER_TYPE to every later screen. After a registration the chain runs: login,
 * account created, optionally add card, then main. openMainActivity ends the chain by finishing
 * this screen, so Back from the main screen does not come back here.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.activities.ChinaActionBarActivity;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.GetWelcomeRouteListAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.corporate.LoginCorporateActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.LoginIndividualActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.SuccessRegistrationActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.WelcomeCityFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.WelcomeMapFragment;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * First screen when nobody is logged in: a background (the city picture or a map with sample
 * routes, by the flavour's welcomeScreenBackgroundMode) and the choice between the individual and
 * the corporate login.
 * <p>
 * A login screen that finishes with RESULT_OK leads to the main screen. After a registration the
 * way goes through the "account created" screen and, when the server offers it
 * (REGISTRATION_ADD_CARD_ENABLED), the add-card screen first.
 * <p>
 * Opened with LOGIN_PROBLEM (App, when a profile is refused), it shows LOGIN_DETAILS_MESSAGE.
 */
@Producer
public class WelcomeActivity extends ChinaActionBarActivity {

    // 10 - individual login, 11 - corporate login, 12 - account created screen, 13 - add card screen
    private static final int LOGIN_INDIVIDUAL_REQUEST_CODE = 10;
    private static final int LOGIN_CORPORATE_REQUEST_CODE = 11;
    private static final int SUCCESS_REGISTRATION_REQUEST_CODE = 12;
    private static final int ADD_CREDIT_CARD_REQUEST_CODE = 13;

    /**
     * welcomeScreenBackgroundMode: 0 - city picture, 1 - map with the sample routes.
     */
    private static final int CITY_BACKGROUND_MODE = 0;

    /**
     * True from a login that registered the customer until the main screen opens.
     */
    @Retain
    protected boolean successRegistration;
    /**
     * Set when the add-card screen is started, so a later result of the account-created screen
     * goes straight to the main screen instead of opening it again; retained so a recreation keeps
     * that.
     */
    @Retain
    protected boolean addCreditCardShown;
    /**
     * The customer type that logged in, passed on to the main screen.
     */
    @Retain
    protected CustomerType customerType;

    /**
     * Read only for REGISTRATION_ADD_CARD_ENABLED; an absent key counts as false, so the add-card
     * step is skipped.
     */
    @Inject
    protected SharedPreferences prefs;
    /**
     * Runs GetWelcomeRouteListAction for the map background; its return value is handed straight
     * to the map fragment.
     */
    @Inject
    protected ActionExecutor actionExecutor;
    /**
     * The screens are given as injected classes, so each intent below opens whichever subclass the
     * injector provides.
     */
    @Inject
    protected Class<? extends LoginCorporateActivity> loginCorporateActivityClass;
    @Inject
    protected Class<? extends RegistrationAddCreditCardActivity> addCreditCardActivityClass;
    @Inject
    protected Class<? extends SuccessRegistrationActivity> successRegistrationActivityClass;
    @Inject
    protected Class<? extends MainActivity> mainActivityClass;
    @Inject
    protected Class<? extends BaseActionActivity> baseActionActivityClass;
    @Inject
    protected Class<? extends LoginIndividualActivity> loginIndividualActivityClass;

    /**
     * Holds the background fragment.
     */
    @FindView
    protected FrameLayout baseLayout;

    @Override
    public void initViews() {
        // The content view must be set before super.initViews() and the findViewById lookups
        // below, which need the views of this layout.
        setContentView(R.layout.activity__welcome);
        super.initViews();

        CustomerTypeButton individualButton = (CustomerTypeButton) findViewById(R.id.welcomeActivity_individualButton);
        individualButton.setCustomerType(CustomerType.RETAIL);
        individualButton.setText(R.string.welcomeActivity_individualButton);
        // Each login button starts its screen for a result with its own request code; later, only
        // that request code decides which customer type is recorded.
        individualButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Individual login click");
                Intent intent = new Intent(WelcomeActivity.this, loginIndividualActivityClass);
                intent.putExtra("CUSTOMER_TYPE", CustomerType.RETAIL);
                startActivityForResult(intent, LOGIN_INDIVIDUAL_REQUEST_CODE);
            }
        });

        // A debug build (R.bool.debugMode, or a debuggable app) opens the server settings on a long
        // press on the logo.
        if (getResources().getBoolean(R.bool.debugMode)
                || (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            findViewById(R.id.welcomeActivity_logoImageView).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Logger.INSTANCE.d("Logo long click: open server settings");
                    startActivity(new Intent(WelcomeActivity.this, SettingsActivity.class));
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }

        CustomerTypeButton corporateButton = (CustomerTypeButton) findViewById(R.id.welcomeActivity_corporateButton);
        corporateButton.setCustomerType(CustomerType.CORPORATE);
        corporateButton.setText(R.string.welcomeActivity_corporateButton);
        corporateButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Corporate login click");
                Intent intent = new Intent(WelcomeActivity.this, loginCorporateActivityClass);
                intent.putExtra("CUSTOMER_TYPE", CustomerType.CORPORATE);
                startActivityForResult(intent, LOGIN_CORPORATE_REQUEST_CODE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment manager restores the background and the message screen on a recreation.
        if (savedInstanceState == null) {
            showBackground();
            // LOGIN_PROBLEM is read only on a first creation, so a recreation does not start the
            // message screen a second time.
            if (getIntent().getBooleanExtra("LOGIN_PROBLEM", false)) {
                showLoginProblem();
            }
        }
    }

    private void showBackground() {
        Fragment fragment;
        // Any mode other than CITY_BACKGROUND_MODE, for example 1, takes the map branch.
        if (getResources().getInteger(R.integer.welcomeScreenBackgroundMode) == CITY_BACKGROUND_MODE) {
            fragment = WelcomeCityFragment.newInstance();
        } else {
            WelcomeMapFragment mapFragment = WelcomeMapFragment.newInstance();
            // The routes are fetched and set on the map fragment before it is added.
            mapFragment.setRoutes(actionExecutor.execute(new GetWelcomeRouteListAction()));
            fragment = mapFragment;
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.welcomeActivity_baseLayout, fragment)
                .commit();
    }

    private void showLoginProblem() {
        String message = getIntent().getStringExtra("LOGIN_DETAILS_MESSAGE");
        // A missing or blank LOGIN_DETAILS_MESSAGE falls back to the account-on-hold text.
        if (StringUtils.isBlank(message)) {
            message = getString(R.string.welcomeActivity_accountOnHoldProblem);
        }
        CustomerType problemCustomerType = (CustomerType) getIntent().getSerializableExtra("CUSTOMER_TYPE");
        Logger.INSTANCE.i("Show login problem (customer type = %s)", problemCustomerType);

        Intent dialogIntent = new Intent(this, baseActionActivityClass);
        dialogIntent.putExtra("FRAGMENT_CONTENT_TAG", "MESSAGE_DIALOG_FRAGMENT");
        dialogIntent.putExtra("DIALOG_MESSAGE", message);
        // Without CUSTOMER_TYPE in the intent, the message screen gets RETAIL.
        dialogIntent.putExtra("CUSTOMER_TYPE", problemCustomerType != null ? problemCustomerType : CustomerType.RETAIL);
        startActivity(dialogIntent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.INSTANCE.i("onActivityResult (requestCode = %d; resultCode = %d)", requestCode, resultCode);

        // Results with any other request code are not handled here.
        switch (requestCode) {
            case LOGIN_INDIVIDUAL_REQUEST_CODE:
            case LOGIN_CORPORATE_REQUEST_CODE:
                // A login that ends without RESULT_OK, for example through Back, leaves the
                // customer on this screen.
                if (resultCode == RESULT_OK) {
                    // Request code 11 gives CORPORATE and 10 gives RETAIL, whatever the login
                    // screen returned.
                    customerType = requestCode == LOGIN_CORPORATE_REQUEST_CODE ? CustomerType.CORPORATE : CustomerType.RETAIL;
                    // A null result intent counts as a plain login and leads to the main screen.
                    successRegistration = data != null && data.getBooleanExtra("SUCCESS_REGISTRATION", false);
                    if (successRegistration) {
                        openSuccessRegistrationActivity(data);
                    } else {
                        openMainActivity();
                    }
                }
                break;
            case SUCCESS_REGISTRATION_REQUEST_CODE:
                // The account-created screen's result code is not checked, so any return moves on.
                // For example, with the pref true and no card shown yet, the add-card screen
                // opens; the next return with code 12 goes to main.
                if (prefs.getBoolean("REGISTRATION_ADD_CARD_ENABLED", false) && !addCreditCardShown) {
                    addCreditCardShown = true;
                    Intent intent = new Intent(this, addCreditCardActivityClass);
                    intent.putExtra("CUSTOMER_TYPE", customerType);
                    startActivityForResult(intent, ADD_CREDIT_CARD_REQUEST_CODE);
                } else {
                    openMainActivity();
                }
                break;
            case ADD_CREDIT_CARD_REQUEST_CODE:
                // Whatever the add-card screen returns, the main screen opens.
                openMainActivity();
                break;
        }
    }

    private void openSuccessRegistrationActivity(Intent loginData) {
        Intent intent = new Intent(this, successRegistrationActivityClass);
        intent.putExtra("CUSTOMER_TYPE", customerType);
        // loginData is non-null here because successRegistration needed it; the name and photo
        // path are passed on as the login screen returned them.
        intent.putExtra("PROFILE_NAME", loginData.getStringExtra("PROFILE_NAME"));
        intent.putExtra("PROFILE_PHOTO_PATH", loginData.getStringExtra("PROFILE_PHOTO_PATH"));
        startActivityForResult(intent, SUCCESS_REGISTRATION_REQUEST_CODE);
    }

    private void openMainActivity() {
        Logger.INSTANCE.i("Open main screen (customer type = %s)", customerType);
        successRegistration = false;
        Intent intent = new Intent(this, mainActivityClass);
        intent.putExtra("CUSTOMER_TYPE", customerType);
        startActivity(intent);
        // Finishing after the start removes this screen from the stack once the main screen is
        // open.
        finish();
    }
}
