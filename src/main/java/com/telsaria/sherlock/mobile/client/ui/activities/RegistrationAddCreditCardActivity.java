/*
 * onCreate checks the REGISTRATION_ADD_CARD_ENABLED flag, takes the CreditCardModel from a
 * retained model fragment and observes it. Only the save task's callbacks (id 30) are acted on. A
 * successful save keeps the returned card and shows the provider page, either in
 * CaymanRedirectActivity or in an embedded Init3dsAuthFragment. The result comes back through
 * onActivityResult or onAuthFinished, and both end in finishWithCard. onDestroy removes the
 * pending close-button post, unregisters the observer and releases the model only when the screen
 * is finishing.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.data.GetAvailablePaymentTypeAction;
import com.telsaria.sherlock.mobile.client.actions.settings.GetCreditCardSettingsAction;
import com.telsaria.sherlock.mobile.client.dto.booking.CreditCardDto;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.CreditCardModel;
import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.CreditCardSettings;
import com.telsaria.sherlock.mobile.client.rest.pojo.credit_card.SaveCreditCardResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.credit_card.Init3dsAuthFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.AccountInfoActiveModelFragment;
import com.telsaria.sherlock.mobile.client.ui.views.CityProfileHeaderView2;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;

import java.util.HashMap;
import java.util.List;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Offered right after the registration: adds a first credit card to the new profile. Without
 * REGISTRATION_ADD_CARD_ENABLED it finishes at once. The EPP_NEW provider's card page is shown in
 * the screen itself (Init3dsAuthFragment, from the save request without a token, CreditCardModel
 * task 30); the CAYMAN provider's page opens in CaymanRedirectActivity; other providers use the
 * app's card form (ADD_CREDIT_CARD_FRAGMENT). The close button, shown after
 * SKIP_REGISTRATION_ADD_CARD_AVAILABLE_AFTER_SEC seconds (never for -1), skips the card. The screen
 * finishes with RESULT_OK either way, with the added card in CREDIT_CARD.
 */
@Producer
public class RegistrationAddCreditCardActivity extends BaseFragmentActivity
        implements ActiveModel.Observer, Init3dsAuthFragment.OnAuthFinishedListener {

    /**
     * Tag of the retained fragment that holds the CreditCardModel, so a save request in flight
     * outlives a configuration change.
     */
    private static final String MODEL_FRAGMENT_TAG = "REGISTRATION_ADD_CREDIT_CARD_MODEL_FRAGMENT";

    // Request codes of the screens this one opens
    private static final int ADD_CREDIT_CARD_REQUEST_CODE = 65;
    /**
     * Used when CaymanRedirectActivity is started for the provider page.
     */
    private static final int REDIRECT_REQUEST_CODE = 66;

    // 30: card save task of CreditCardModel
    private static final int SAVE_CREDIT_CARD_TASK = 30;

    /**
     * The card saved without a token while its provider page is open.
     */
    @Retain
    protected CreditCardDto card;

    /**
     * Read in onCreate for the on/off flag and for the delay before the close button appears.
     */
    @Inject
    protected SharedPreferences prefs;
    @Inject
    protected ActionExecutor actionExecutor;
    @Inject
    protected Class<? extends BaseActionActivity> baseActionActivityClass;
    @Inject
    protected Class<? extends RedirectActivity> redirectActivityClass;
    /**
     * Started in onTaskSucceeded when the settings name the Cayman provider.
     */
    @Inject
    protected Class<? extends CaymanRedirectActivity> caymanRedirectActivityClass;

    @FindView
    protected CityProfileHeaderView2 cityProfileHeaderView;
    @FindView
    protected FrameLayout webViewContainer;
    @FindView
    protected FloatingActionButton closeFab;
    @FindView
    protected CustomerTypeButton continueButton;

    /**
     * Set in onCreate after the flag check. It stays null when the screen finishes at once, which
     * is why onDestroy checks it.
     */
    protected CreditCardModel creditCardModel;
    /**
     * Loaded once in onCreate. Null is handled like any provider other than EPP_NEW or Cayman, so
     * the app's own card form is used.
     */
    protected CreditCardSettings creditCardSettings;

    /**
     * Kept in a field so onDestroy can remove this exact instance. Without that, a pending post
     * could show the button after the screen is destroyed.
     */
    private final Runnable showCloseFab = new Runnable() {
        @Override
        public void run() {
            closeFab.show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The default is false, so when the preference is absent the step is skipped with
        // RESULT_OK.
        if (!prefs.getBoolean("REGISTRATION_ADD_CARD_ENABLED", false)) {
            Logger.INSTANCE.i("Adding a card after the registration is off: back with result - OK");
            setResult(Activity.RESULT_OK);
            finish();
            // This returns before creditCardModel is set, which leaves it null for onDestroy.
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        AccountInfoActiveModelFragment modelFragment = (AccountInfoActiveModelFragment) fm.findFragmentByTag(MODEL_FRAGMENT_TAG);
        // On the first start the model fragment is created. After a recreation the retained
        // instance is found by tag, and its model, with any running task, is reused.
        if (modelFragment == null) {
            modelFragment = AccountInfoActiveModelFragment.newInstance();
            modelFragment.setRetainInstance(true);
            // commitNow adds the fragment at once, so a later findFragmentByTag finds it.
            fm.beginTransaction().add(modelFragment, MODEL_FRAGMENT_TAG).commitNow();
        }
        creditCardModel = modelFragment.getCreditCardModel();
        // Registered on every creation and unregistered in onDestroy, so only the live screen gets
        // the callbacks.
        creditCardModel.registerObserver(this);

        creditCardSettings = actionExecutor.execute(new GetCreditCardSettingsAction(customerType));
        // Null settings count as not embedded: the web container is hidden and the description and
        // button are shown.
        boolean embeddedPage = creditCardSettings != null && creditCardSettings.isEppNewProvider();
        webViewContainer.setVisibility(embeddedPage ? View.VISIBLE : View.GONE);
        findViewById(R.id.registrationAddCreditCardActivity_descriptionTextView).setVisibility(embeddedPage ? View.GONE : View.VISIBLE);
        continueButton.setVisibility(embeddedPage ? View.GONE : View.VISIBLE);
        // Only on a fresh start, so a recreated screen sends no second save request. The retained
        // model and the @Retain card carry the first one.
        if (embeddedPage && savedInstanceState == null) {
            // The provider's page comes with the answer of the save request without a token.
            creditCardModel.saveCreditCard(customerType, null);
        }

        // For example, 5 posts the button after 5000 ms and 0 posts it with no delay. The
        // multiplication uses long, so large values cannot overflow int. The timer starts again
        // whenever onCreate runs again.
        int skipAfterSec = prefs.getInt("SKIP_REGISTRATION_ADD_CARD_AVAILABLE_AFTER_SEC", -1);
        if (skipAfterSec >= 0) {
            closeFab.postDelayed(showCloseFab, skipAfterSec * 1000L);
        }
    }

    @Override
    public void initViews() {
        // The layout is set before super.initViews(), so the views used below come from it.
        setContentView(R.layout.activity__registration_add_credit_card);
        super.initViews();

        cityProfileHeaderView.setCustomerType(customerType);
        cityProfileHeaderView.setImageResource(R.drawable.ic_credit_card);

        TextView titleTextView = (TextView) findViewById(R.id.registrationAddCreditCardActivity_titleTextView);
        titleTextView.setText(R.string.registrationAddCreditCardActivity_title);
        continueButton.setCustomerType(customerType);
        continueButton.setText(R.string.registrationAddCreditCardActivity_addCard);
        continueButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Add card click");
                addCreditCard();
            }
        });
        // Hidden at the start; only showCloseFab reveals it.
        closeFab.hide();
        closeFab.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.i("Skip adding a card: back with result - OK");
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    public void addCreditCard() {
        // Providers with their own page skip the app's form. The answer to the save request is
        // handled in onTaskSucceeded.
        if (creditCardSettings != null && (creditCardSettings.isEppNewProvider() || creditCardSettings.isCaymanProvider())) {
            // The provider's page comes with the answer of the save request without a token.
            creditCardModel.saveCreditCard(customerType, null);
            return;
        }
        // Takes the first payment type whose creditCardsAvailable is set. It stays null when there
        // is none or when the action returns null.
        PaymentType creditCardPaymentType = null;
        List<PaymentType> paymentTypes = actionExecutor.execute(new GetAvailablePaymentTypeAction(customerType));
        if (paymentTypes != null) {
            for (PaymentType paymentType : paymentTypes) {
                if (paymentType.creditCardsAvailable) {
                    creditCardPaymentType = paymentType;
                    break;
                }
            }
        }
        Intent intent = new Intent(this, baseActionActivityClass);
        intent.putExtra("FRAGMENT_CONTENT_TAG", "ADD_CREDIT_CARD_FRAGMENT");
        intent.putExtra("CUSTOMER_TYPE", customerType);
        intent.putExtra("PAYMENT_METHOD", creditCardPaymentType);
        // A CVC is required when no card payment type is known; otherwise the payment type's own
        // flag decides.
        intent.putExtra("CVC_REQUIRED", creditCardPaymentType == null || creditCardPaymentType.cvcRequiredForNewCreditCards);
        // No booking is confirmed from this screen; only the card is added.
        intent.putExtra("CONFIRM_BOOKING_AFTER", false);
        startActivityForResult(intent, ADD_CREDIT_CARD_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.INSTANCE.i("onActivityResult (requestCode = %d; resultCode = %d)", requestCode, resultCode);
        switch (requestCode) {
            case ADD_CREDIT_CARD_REQUEST_CODE:
                // A cancelled form or missing data leaves this screen open, so the user can try
                // again or skip.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    finishWithCard((CreditCardDto) data.getSerializableExtra("CREDIT_CARD"));
                }
                break;
            case REDIRECT_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // card is the one stored from the save response. It is kept across a
                    // recreation by @Retain.
                    finishWithCard(card);
                } else {
                    // The unconfirmed card is dropped; a new save request stores a fresh one.
                    card = null;
                    showMessageFragment(R.string.addCreditCardModalFragment_notConfirmed);
                }
                break;
        }
    }

    /**
     * The embedded provider page reached the server's mirror page: the card is in the profile.
     */
    @Override
    public void onAuthFinished(HashMap<String, String> responseParams) {
        // responseParams is not read; the card comes from the earlier save response.
        finishWithCard(card);
    }

    /**
     * creditCard may be null, for example when the form's data has no CREDIT_CARD. It is put into
     * the result as it is.
     */
    private void finishWithCard(CreditCardDto creditCard) {
        Logger.INSTANCE.i("Card added: back with result - OK");
        Intent intent = new Intent();
        intent.putExtra("CREDIT_CARD", creditCard);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onTaskStarted(int taskId) {
        // Other task ids from the model leave the button alone; only the save task shows progress.
        if (taskId == SAVE_CREDIT_CARD_TASK) {
            continueButton.startProgress();
        }
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int taskId) {
        if (taskId != SAVE_CREDIT_CARD_TASK) {
            return;
        }
        continueButton.stopProgress();
        // This cast assumes that task 30 always yields a SaveCreditCardResponse.
        SaveCreditCardResponse response = (SaveCreditCardResponse) result.value;
        // A response with status OK but no redirect also counts as a failure, since there is no
        // page to show.
        if (response.status != ResponseStatus.OK || response.redirect == null) {
            // The button lets the user ask for the page again.
            continueButton.setVisibility(View.VISIBLE);
            showMessageFragment(response.status != ResponseStatus.OK
                    ? response.errorMessage : getString(R.string.registrationAddCreditCardActivity_noPage));
            return;
        }
        // Stored before the page opens, so finishWithCard can return it when the provider
        // confirms.
        card = response.creditCard;
        if (creditCardSettings != null && creditCardSettings.isCaymanProvider()) {
            Intent intent = new Intent(this, caymanRedirectActivityClass);
            intent.putExtra("REDIRECT_INFO", response.redirect);
            intent.putExtra("CUSTOMER_TYPE", customerType);
            startActivityForResult(intent, REDIRECT_REQUEST_CODE);
        } else {
            // The button is hidden while the embedded page is on screen; a failure shows it again.
            continueButton.setVisibility(View.GONE);
            // commitAllowingStateLoss lets the fragment be added even when the answer arrives
            // after the state was saved. A plain commit throws IllegalStateException in that case.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.registrationAddCreditCardActivity_webViewContainer, Init3dsAuthFragment.newInstance(response.redirect))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onTaskFailed(RestActionResult result, int taskId) {
        if (taskId != SAVE_CREDIT_CARD_TASK) {
            return;
        }
        continueButton.stopProgress();
        // Shown again after a failure, even in embedded mode where it started hidden, so the
        // request can be repeated.
        continueButton.setVisibility(View.VISIBLE);
        onCheckWsConnectionProblem(result);
    }

    @Override
    protected void onDestroy() {
        // closeFab is checked for null here, and the same Runnable posted in onCreate is removed.
        if (closeFab != null) {
            closeFab.removeCallbacks(showCloseFab);
        }
        if (creditCardModel != null) {
            creditCardModel.unregisterObserver(this);
            // The model is released only when the screen is finishing. On a configuration change
            // the retained fragment keeps it for the new instance.
            if (isFinishing()) {
                creditCardModel.release();
            }
        }
        super.onDestroy();
    }
}
