/*
 * Lists the saved payment methods of one customer type and drives adding and removing them. Three
 * models kept in a retained headless fragment hold the requests. The screen observes them and
 * routes each callback by task id, while each modal or provider page it opens answers through
 * onActivityResult by request code. A change runs in steps: a modal result starts a model task,
 * the task's success may open another page, and the end of that flow reloads the list. The two
 * @Retain fields carry the item awaiting removal across a recreation and are cleared when its flow
 * ends.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.ArrayUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.settings.GetCreditCardSettingsAction;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.booking.CreditCardDto;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.CreditCardModel;
import com.telsaria.sherlock.mobile.client.model.PayPalActiveModel;
import com.telsaria.sherlock.mobile.client.model.ProfileModel;
import com.telsaria.sherlock.mobile.client.orm.entity.PayPalAccount;
import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.CreditCardSettings;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.credit_card.SaveCreditCardResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.paypal.StartAccountCreationResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.LoadProfilePaymentTypeListResponse;
import com.telsaria.sherlock.mobile.client.ui.activities.CaymanRedirectActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.RedirectActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.credit_card.CreditCardListAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.paypal.PayPalAccountAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.AccountInfoActiveModelFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.views.CityProfileHeaderView2;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.ProfileRecyclerEmptyLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The payment methods saved in the profile of the customer type (CUSTOMER_TYPE, else the last
 * active one): the credit cards and the PayPal accounts from the server (ProfileModel task 24), the
 * defaults marked; an empty state when there are none.
 * <ul>
 * <li>Add: ADD_PROFILE_PAYMENT_METHOD_FRAGMENT picks the payment type. Cards of the EPP_NEW and
 * CAYMAN providers are entered on the provider's page: the save request without a token
 * (CreditCardModel task 30) answers that page, opened in RedirectActivity / CaymanRedirectActivity.
 * Other cards are entered in the app's form (ADD_CREDIT_CARD_FRAGMENT). A PayPal account is
 * linked on PayPal's page (PayPalActiveModel task 34) in RedirectActivity, whose
 * REDIRECT_RESPONSE_PARAMS finish the linking (task 33).</li>
 * <li>Remove a card or a PayPal account: tap it, confirm in REMOVE_PAYMENT_METHOD_FRAGMENT
 * (CreditCardModel task 35, PayPalActiveModel task 32).</li>
 * </ul>
 * The list is loaded again after every change, and the stored PayPal accounts the booking offers
 * with it (task 31).
 */
@Producer
public class ProfilePaymentTypeActivity extends BaseFragmentActivity implements ActiveModel.Observer {

    /**
     * The retained model fragment is found again by this tag after a recreation. A different tag
     * would make a fresh fragment with fresh models, and the running tasks would no longer reach
     * this screen.
     */
    private static final String MODEL_FRAGMENT_TAG = "PROFILE_PAYMENT_TYPE_MODEL_FRAGMENT";

    // Request codes of the screens this one opens
    private static final int ADD_PAYMENT_METHOD_REQUEST_CODE = 61;
    private static final int ADD_CREDIT_CARD_REQUEST_CODE = 62;
    private static final int REDIRECT_REQUEST_CODE = 63;
    private static final int REMOVE_PAYMENT_METHOD_REQUEST_CODE = 64;
    /**
     * This is kept apart from REDIRECT_REQUEST_CODE so that a PayPal page's result completes the
     * account linking, while a card page's result only reloads the list.
     */
    private static final int PAY_PAL_REDIRECT_REQUEST_CODE = 65;

    // Task ids of the models this screen handles
    private static final int LOAD_PAYMENT_TYPES_TASK = 24;
    /**
     * These must equal the ids the models pass to the observer. None of the three callback
     * switches has a default, so any other id is ignored there.
     */
    private static final int SAVE_CREDIT_CARD_TASK = 30;
    private static final int DELETE_PAY_PAL_ACCOUNT_TASK = 32;
    private static final int COMPLETE_PAY_PAL_ACCOUNT_TASK = 33;
    private static final int START_PAY_PAL_ACCOUNT_TASK = 34;
    private static final int DELETE_CREDIT_CARD_TASK = 35;

    /**
     * The card whose removal is being confirmed or sent.
     */
    @Retain
    protected CreditCardDto card;

    @Inject
    protected ActionExecutor actionExecutor;
    @Inject
    protected SharedPreferences prefs;
    /**
     * The modal and redirect screens are opened through these injected classes, not through fixed
     * ones, so the injector decides which activity runs.
     */
    @Inject
    protected Class<? extends BaseActionActivity> baseActionActivityClass;
    @Inject
    protected Class<? extends RedirectActivity> redirectActivityClass;
    @Inject
    protected Class<? extends CaymanRedirectActivity> caymanRedirectActivityClass;

    @FindView
    protected ConstraintLayout toolbarView;
    @FindView
    protected AppCompatImageView toolbarLeftButtonImageView;
    @FindView
    protected CustomFontTextView toolbarTitle;
    @FindView
    protected CustomFontTextView toolbarRightButtonTextView;
    @FindView
    protected CityProfileHeaderView2 cityProfileHeaderView;
    @FindView
    protected NestedScrollView contentScrollView;
    @FindView
    protected LinearLayout contentContainer;
    @FindView
    protected LinearLayout profilePaymentsLayout;
    @FindView
    protected RelativeLayout addPaymentLayout;
    @FindView
    protected ImageView addPaymentImage;
    @FindView
    protected CustomFontTextView addPaymentTextView;
    @FindView
    protected LinearLayout progressContainer;
    @FindView
    protected ProgressWheel listProgressBar;
    @FindView
    protected ProfileRecyclerEmptyLayout emptyLayout;

    /**
     * The adapters are created in initViews. Their item counts decide the empty state when a
     * reload fails.
     */
    protected CreditCardListAdapter creditCardListAdapter;
    protected PayPalAccountAdapter payPalAccountAdapter;

    protected ProfileModel profileModel;
    protected CreditCardModel creditCardModel;
    protected PayPalActiveModel payPalActiveModel;

    /**
     * The PayPal account whose removal is being confirmed or sent.
     */
    @Retain
    protected PayPalAccount removedPayPalAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        // The fragment is created and committed only when none is found. commitNow adds it at
        // once, so the getters below can read its models straight away.
        AccountInfoActiveModelFragment modelFragment = (AccountInfoActiveModelFragment) fm.findFragmentByTag(MODEL_FRAGMENT_TAG);
        if (modelFragment == null) {
            modelFragment = AccountInfoActiveModelFragment.newInstance();
            modelFragment.setRetainInstance(true);
            fm.beginTransaction().add(modelFragment, MODEL_FRAGMENT_TAG).commitNow();
        }
        // The models belong to the fragment; this screen only observes them. onDestroy releases
        // them only when the screen is finishing.
        profileModel = modelFragment.getProfileModel();
        creditCardModel = modelFragment.getCreditCardModel();
        payPalActiveModel = modelFragment.getPayPalActiveModel();
        profileModel.registerObserver(this);
        creditCardModel.registerObserver(this);
        payPalActiveModel.registerObserver(this);

        // This runs on every creation, rotations included, so the list is fetched again each time
        // and not restored.
        loadPaymentMethods();
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity__profile_payment_type);
        super.initViews();

        toolbarTitle.setText(R.string.profilePaymentTypeActivity_title);
        toolbarLeftButtonImageView.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Toolbar back button click");
                // The screen finishes without setting a result of its own.
                finish();
            }
        });
        // The screen has no second toolbar action.
        toolbarRightButtonTextView.setVisibility(View.GONE);

        // customerType comes from the base class. It also selects the colours, the header and
        // every request made on this screen.
        cityProfileHeaderView.setCustomerType(customerType);
        cityProfileHeaderView.setImageResource(R.drawable.ic_credit_card);

        addPaymentImage.setColorFilter(UiHelper.getCustomerTypeImageColor(customerType));
        addPaymentTextView.setTextColor(UiHelper.getCustomerTypeActionTextColor(customerType));
        addPaymentLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Add payment method click");
                openAddPaymentMethod();
            }
        });

        emptyLayout.setCircleImage(customerType, R.drawable.ic_credit_card);
        emptyLayout.setImageGravity(Gravity.CENTER, 0);
        emptyLayout.setTitleText(getString(R.string.profilePaymentTypeActivity_emptyTitle));
        emptyLayout.setSubtitleText(getString(R.string.profilePaymentTypeActivity_emptySubtitle));
        emptyLayout.setActionButton(getString(R.string.profilePaymentTypeActivity_addPaymentMethod), customerType, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Empty list add payment method click");
                openAddPaymentMethod();
            }
        });

        // Tapping a card records it and clears any pending PayPal account. This leaves at most one
        // of the two set when the confirm modal returns.
        creditCardListAdapter = new CreditCardListAdapter(new OnListItemSelectedListener<CreditCardDto>() {
            @Override
            public void onItemSelected(CreditCardDto item) {
                Logger.INSTANCE.d("Credit card click: confirm removal");
                card = item;
                removedPayPalAccount = null;
                openModal("REMOVE_PAYMENT_METHOD_FRAGMENT", REMOVE_PAYMENT_METHOD_REQUEST_CODE, null);
            }
        });
        creditCardListAdapter.setCustomerType(customerType);
        initList(R.id.profilePaymentTypeActivity_creditCardsRecyclerView, creditCardListAdapter);

        // This mirrors the card handler: the account is recorded and any pending card is cleared.
        payPalAccountAdapter = new PayPalAccountAdapter(new OnListItemSelectedListener<PayPalAccount>() {
            @Override
            public void onItemSelected(PayPalAccount account) {
                Logger.INSTANCE.d("PayPal account click: confirm removal");
                removedPayPalAccount = account;
                card = null;
                openModal("REMOVE_PAYMENT_METHOD_FRAGMENT", REMOVE_PAYMENT_METHOD_REQUEST_CODE, null);
            }
        });
        payPalAccountAdapter.setCustomerType(customerType);
        initList(R.id.profilePaymentTypeActivity_payPalAccountsRecyclerView, payPalAccountAdapter);

        // Before the first load starts, the content area shows with both lists empty and no
        // progress.
        showState(false, false);
    }

    /**
     * Nested scrolling is switched off so both lists scroll with the outer NestedScrollView and
     * not on their own.
     */
    private void initList(int recyclerViewId, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = (RecyclerView) profilePaymentsLayout.findViewById(recyclerViewId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Both requests go out together. Only the profile load (task 24) drives the progress and empty
     * state here.
     */
    public void loadPaymentMethods() {
        profileModel.loadProfilePaymentTypes(customerType);
        payPalActiveModel.loadPayPalAccounts(customerType);
    }

    /**
     * Shows the progress, the list or the empty state.
     */
    private void showState(boolean loading, boolean empty) {
        // For example, loading=true shows only the progress; loading=false with empty=true shows
        // only emptyLayout; both false show only the list. The add row's visibility does not
        // depend on either flag.
        progressContainer.setVisibility(loading ? View.VISIBLE : View.GONE);
        contentScrollView.setVisibility(!loading && !empty ? View.VISIBLE : View.GONE);
        emptyLayout.setVisibility(!loading && empty ? View.VISIBLE : View.GONE);
        addPaymentLayout.setVisibility(ProfileUtils.checkCreditCardAvailable(actionExecutor, customerType) ? View.VISIBLE : View.GONE);
    }

    /**
     * The payment type extras are sent only for the in-app card form. CONFIRM_BOOKING_AFTER is
     * always false from this screen.
     */
    private void openModal(String fragmentTag, int requestCode, PaymentType paymentType) {
        Intent intent = new Intent(this, baseActionActivityClass);
        intent.putExtra("FRAGMENT_CONTENT_TAG", fragmentTag);
        intent.putExtra("CUSTOMER_TYPE", customerType);
        if (paymentType != null) {
            intent.putExtra("PAYMENT_METHOD", paymentType);
            intent.putExtra("CVC_REQUIRED", paymentType.cvcRequiredForNewCreditCards);
            intent.putExtra("CONFIRM_BOOKING_AFTER", false);
        }
        startActivityForResult(intent, requestCode);
    }

    public void openAddPaymentMethod() {
        openModal("ADD_PROFILE_PAYMENT_METHOD_FRAGMENT", ADD_PAYMENT_METHOD_REQUEST_CODE, null);
    }

    /**
     * The EPP_NEW and CAYMAN providers take the card on their own page; the others in the app's
     * form.
     */
    public void addCreditCard(PaymentType paymentType) {
        // The settings are read synchronously through the executor. If they are null, the card is
        // added in the app's form.
        CreditCardSettings creditCardSettings = actionExecutor.execute(new GetCreditCardSettingsAction(customerType));
        if (creditCardSettings != null && (creditCardSettings.isEppNewProvider() || creditCardSettings.isCaymanProvider())) {
            Logger.INSTANCE.d("Add credit card on the provider's page");
            // The null second argument sends the save without card data. The flow then goes on in
            // onTaskSucceeded, which opens the provider page if the response holds a redirect.
            creditCardModel.saveCreditCard(customerType, null);
        } else {
            Logger.INSTANCE.d("Add credit card in the app's form");
            openModal("ADD_CREDIT_CARD_FRAGMENT", ADD_CREDIT_CARD_REQUEST_CODE, paymentType);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.INSTANCE.i("onActivityResult (requestCode = %d; resultCode = %d)", requestCode, resultCode);

        // A request code not listed here leaves the result unhandled.
        switch (requestCode) {
            case ADD_PAYMENT_METHOD_REQUEST_CODE:
                // data is null when the modal closed without an answer. A null payment type then
                // starts nothing.
                PaymentType paymentType = data != null ? (PaymentType) data.getSerializableExtra("PAYMENT_METHOD") : null;
                // The PayPal check comes first, so every other payment code is taken as a card.
                if (resultCode == Activity.RESULT_OK && paymentType != null && AppUtils.isPayPalPayment(paymentType.code)) {
                    payPalActiveModel.startAccountCreation(customerType);
                } else if (resultCode == Activity.RESULT_OK && paymentType != null) {
                    addCreditCard(paymentType);
                }
                break;
            case ADD_CREDIT_CARD_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    loadPaymentMethods();
                }
                break;
            // A page that ends with RESULT_OK but carries an errorMessage still reloads the list
            // after showing that message. Any other result only reports that the card was not
            // confirmed.
            case REDIRECT_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    String refusal = getResponseParams(data).get("errorMessage");
                    if (refusal != null) {
                        showMessageFragment(refusal);
                    }
                    loadPaymentMethods();
                } else {
                    showMessageFragment(R.string.addCreditCardModalFragment_notConfirmed);
                }
                break;
            case REMOVE_PAYMENT_METHOD_REQUEST_CODE:
                // The card is checked before the PayPal account. A cancel, or an OK with neither
                // item set, clears both so that no stale item is deleted later.
                if (resultCode == Activity.RESULT_OK && card != null) {
                    creditCardModel.deleteCreditCard(customerType, card);
                } else if (resultCode == Activity.RESULT_OK && removedPayPalAccount != null) {
                    payPalActiveModel.deletePayPalAccount(removedPayPalAccount);
                } else {
                    card = null;
                    removedPayPalAccount = null;
                }
                break;
            case PAY_PAL_REDIRECT_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // If the page returned no parameters, an empty map is passed.
                    payPalActiveModel.completeAccountCreation(customerType, getResponseParams(data));
                }
                break;
        }
    }

    /**
     * What the provider's page ended with (its job/payment/mirror page): "errorMessage" when it refused.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, String> getResponseParams(Intent data) {
        // The cast is unchecked. A null Intent or a missing extra gives an empty map, so callers
        // can call get() without checking for null.
        Map<String, String> params = data != null ? (Map<String, String>) data.getSerializableExtra("REDIRECT_RESPONSE_PARAMS") : null;
        return params != null ? params : new HashMap<String, String>();
    }

    @Override
    public void onTaskStarted(int taskId) {
        // The list load shows the inline progress in place of the content. Every change task
        // blocks the screen with the progress dialog instead.
        switch (taskId) {
            case LOAD_PAYMENT_TYPES_TASK:
                showState(true, false);
                break;
            case SAVE_CREDIT_CARD_TASK:
            case DELETE_PAY_PAL_ACCOUNT_TASK:
            case COMPLETE_PAY_PAL_ACCOUNT_TASK:
            case START_PAY_PAL_ACCOUNT_TASK:
            case DELETE_CREDIT_CARD_TASK:
                showProgressDialog();
                break;
        }
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int taskId) {
        switch (taskId) {
            case LOAD_PAYMENT_TYPES_TASK: {
                // The cast depends on the task id matching the response type the model delivers
                // for it.
                LoadProfilePaymentTypeListResponse response = (LoadProfilePaymentTypeListResponse) result.value;
                if (response.status == ResponseStatus.OK) {
                    // Null lists become empty ones so the adapters and the empty check always get
                    // a list. For example, 0 cards and 1 account give empty=false, and the list
                    // shows.
                    List<CreditCardDto> creditCards = response.creditCards != null ? response.creditCards : new ArrayList<CreditCardDto>();
                    List<PayPalAccount> payPalAccounts = response.payPalAccounts != null ? response.payPalAccounts : new ArrayList<PayPalAccount>();
                    creditCardListAdapter.setData(creditCards);
                    payPalAccountAdapter.setData(payPalAccounts);
                    showState(false, ArrayUtils.isEmpty(creditCards) && ArrayUtils.isEmpty(payPalAccounts));
                } else {
                    // On an error status the adapters keep what they showed before. The empty
                    // state appears only if both hold 0 items.
                    showState(false, creditCardListAdapter.getItemCount() == 0 && payPalAccountAdapter.getItemCount() == 0);
                    showMessageFragment(response.errorMessage);
                }
                break;
            }
            case SAVE_CREDIT_CARD_TASK: {
                dismissProgressDialog();
                SaveCreditCardResponse response = (SaveCreditCardResponse) result.value;
                // OK with a redirect opens the provider page. OK without one means the card is
                // already saved, so the list reloads. Any other status shows the server's message.
                if (response.status == ResponseStatus.OK && response.redirect != null) {
                    CreditCardSettings creditCardSettings = actionExecutor.execute(new GetCreditCardSettingsAction(customerType));
                    // The settings are read again to choose the page activity. The Cayman provider
                    // gets its own class; any other provider, or null settings, uses the generic
                    // redirect screen.
                    Class<? extends Activity> pageActivityClass = creditCardSettings != null && creditCardSettings.isCaymanProvider()
                            ? caymanRedirectActivityClass : redirectActivityClass;
                    Intent intent = new Intent(this, pageActivityClass);
                    intent.putExtra("REDIRECT_INFO", response.redirect);
                    intent.putExtra("CUSTOMER_TYPE", customerType);
                    startActivityForResult(intent, REDIRECT_REQUEST_CODE);
                } else if (response.status == ResponseStatus.OK) {
                    loadPaymentMethods();
                } else {
                    showMessageFragment(response.errorMessage);
                }
                break;
            }
            case START_PAY_PAL_ACCOUNT_TASK: {
                dismissProgressDialog();
                StartAccountCreationResponse response = (StartAccountCreationResponse) result.value;
                // The PayPal page always opens in the generic redirect screen, under the PayPal
                // request code, so its result goes to completeAccountCreation.
                if (response.status == ResponseStatus.OK && response.redirect != null) {
                    Intent intent = new Intent(this, redirectActivityClass);
                    intent.putExtra("REDIRECT_INFO", response.redirect);
                    intent.putExtra("CUSTOMER_TYPE", customerType);
                    startActivityForResult(intent, PAY_PAL_REDIRECT_REQUEST_CODE);
                } else {
                    showMessageFragment(response.errorMessage);
                }
                break;
            }
            case DELETE_PAY_PAL_ACCOUNT_TASK:
            case COMPLETE_PAY_PAL_ACCOUNT_TASK:
            case DELETE_CREDIT_CARD_TASK: {
                dismissProgressDialog();
                // The pending item is cleared whether the server accepted the change or not. The
                // three tasks share this path because each answers with a plain BaseResponse.
                card = null;
                removedPayPalAccount = null;
                BaseResponse response = (BaseResponse) result.value;
                if (response.status == ResponseStatus.OK) {
                    loadPaymentMethods();
                } else {
                    showMessageFragment(response.errorMessage);
                }
                break;
            }
        }
    }

    @Override
    public void onTaskFailed(RestActionResult result, int taskId) {
        switch (taskId) {
            case LOAD_PAYMENT_TYPES_TASK:
                // As with an error status, the empty state appears only if both adapters are
                // already empty.
                showState(false, creditCardListAdapter.getItemCount() == 0 && payPalAccountAdapter.getItemCount() == 0);
                onCheckWsConnectionProblem(result);
                break;
            case SAVE_CREDIT_CARD_TASK:
            case DELETE_PAY_PAL_ACCOUNT_TASK:
            case COMPLETE_PAY_PAL_ACCOUNT_TASK:
            case START_PAY_PAL_ACCOUNT_TASK:
            case DELETE_CREDIT_CARD_TASK:
                dismissProgressDialog();
                // A failed change also ends the removal flow, so the pending item is dropped.
                card = null;
                removedPayPalAccount = null;
                onCheckWsConnectionProblem(result);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The observers are removed on every destroy, so a model never calls back into a dead
        // activity. The release happens only when finishing, so on a rotation the retained models
        // keep their tasks for the new instance.
        profileModel.unregisterObserver(this);
        creditCardModel.unregisterObserver(this);
        payPalActiveModel.unregisterObserver(this);
        if (isFinishing()) {
            profileModel.release();
            creditCardModel.release();
            payPalActiveModel.release();
        }
        super.onDestroy();
    }
}
