/*
 * Collects card details, checks them locally and exchanges them with the card provider for a token
 * that CreditCardModel saves to the profile. A submit runs in this order: validateInformation,
 * then createCardToken, then saveCreditCard, then the model's task callbacks, then an optional
 * RedirectActivity round trip through onActivityResult, and finally finishWithCard. The progress
 * indicator stays on from submit until the task or the redirect gives an answer. RetainContext and
 * the model are retained with the fragment, so an open request and its pending card survive
 * recreation. The text watchers reformat the number and expiry fields as the user types and clear
 * field errors.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.credit_card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.Stripe;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.ui.TextChangedAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.enums.CreditCardNumberType;
import com.telsaria.sherlock.mobile.client.app.payment.StripeCCProviderManager;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.booking.CreditCardDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.CreditCardModel;
import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType;
import com.telsaria.sherlock.mobile.client.rest.pojo.credit_card.SaveCreditCardResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.activities.RedirectActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.ActivityDialogProvider;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Map;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The in-app card form (ADD_CREDIT_CARD_FRAGMENT, or over the card list of a booking): number,
 * holder, expiry and, when the payment type asks for it, the security code. The card data goes to
 * the card provider (Stripe), which answers a token; the token is saved to the profile
 * (CreditCardModel task 30). When the server asks for 3-D Secure first, its page opens in
 * RedirectActivity; its end (REDIRECT_RESPONSE_PARAMS) tells whether the card was kept. The host
 * activity then finishes with RESULT_OK and the extras PAYMENT_METHOD, CREDIT_CARD,
 * CREDIT_CARD_ADDED and CONFIRM_BOOKING_AFTER. A declined card or a refusal is shown and the form
 * stays.
 */
@Producer
public class AddCreditCardModalFragment extends BaseSubmitModalFragment implements ActiveModel.Observer {

    // 30: card save task of CreditCardModel
    private static final int SAVE_CREDIT_CARD_TASK = 30;
    // 81: request code of the 3-D Secure page
    private static final int REDIRECT_REQUEST_CODE = 81;

    /**
     * Filled by the static block, which runs before newInstance can ask it for a fragment.
     */
    @Inject
    protected static Provider<AddCreditCardModalFragment> provider;

    @Inject
    protected ActionExecutor actionExecutor;
    /**
     * Activity opened for the 3-D Secure page; it gets REDIRECT_INFO and CUSTOMER_TYPE and answers
     * REDIRECT_REQUEST_CODE.
     */
    @Inject
    protected Class<? extends RedirectActivity> redirectActivityClass;
    @Inject
    protected StripeCCProviderManager stripeCCProviderManager;

    /**
     * Set only by newInstance, so a fragment built another way has none and onViewCreated fails on
     * it.
     */
    @Retain
    protected RetainContext retainContext;

    @FindView
    protected TextInputLayout cardNumberLayout;
    @FindView
    protected CustomFontEditText cardNumberEditText;
    @FindView
    protected ImageView creditCardTypeImageView;
    @FindView
    protected TextInputLayout holderNameLayout;
    @FindView
    protected CustomFontEditText holderNameEditText;
    @FindView
    protected ImageView holderImageView;
    @FindView
    protected TextInputLayout expiryDateLayout;
    @FindView
    protected CustomFontEditText expiryDateEditText;
    @FindView
    protected ImageView expiryDateImageView;
    @FindView
    protected LinearLayout cvcBaseLayout;
    @FindView
    protected TextInputLayout securityCodeLayout;
    @FindView
    protected CustomFontEditText securityCodeEditText;
    @FindView
    protected ImageView securityCodeImageView;

    /**
     * Retained with the fragment, so a save in flight survives a rotation.
     */
    protected CreditCardModel creditCardModel = new CreditCardModel();

    static {
        // Runs once when the class loads and injects the static provider.
        MetaHelper.injectStatic(AddCreditCardModalFragment.class);
    }

    /**
     * What the form was opened for, and the saved card while its 3-D Secure page is open.
     */
    public static class RetainContext implements Serializable {
        /**
         * Sent back unchanged as the PAYMENT_METHOD extra.
         */
        public PaymentType paymentType;
        /**
         * Controls three things: whether the code field is shown, whether validation checks it,
         * and whether the code is sent with the card (null otherwise).
         */
        public boolean cvcRequired;
        /**
         * Sent back unchanged as CONFIRM_BOOKING_AFTER.
         */
        public boolean confirmBookingAfter;
        /**
         * The card from the save response, held while the 3-D Secure page is open; it is returned
         * on success and cleared on refusal.
         */
        public CreditCardDto pendingCard;
    }

    public static AddCreditCardModalFragment newInstance(CustomerType customerType, PaymentType paymentType,
                                                         boolean cvcRequired, boolean confirmBookingAfter) {
        AddCreditCardModalFragment fragment = provider.get();
        // A null customer type falls back to RETAIL, so the icon tints and field styles always
        // have a type.
        fragment.customerType = customerType != null ? customerType : CustomerType.RETAIL;
        fragment.retainContext = new RetainContext();
        fragment.retainContext.paymentType = paymentType;
        fragment.retainContext.cvcRequired = cvcRequired;
        fragment.retainContext.confirmBookingAfter = confirmBookingAfter;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps creditCardModel, and the save it may be running, across a
        // configuration change; the observer is registered once per instance and removed in
        // onDestroy.
        setRetainInstance(true);
        creditCardModel.registerObserver(this);
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment__modal_add_credit_card;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.addCreditCardModalFragment_title);
    }

    @Override
    public int getTitleIconImageResId() {
        return R.drawable.ic_credit_card;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setPositiveButtonText(getString(R.string.addCreditCardModalFragment_positiveButton));
        // GONE, not INVISIBLE, so a form without a code takes no space for it.
        cvcBaseLayout.setVisibility(retainContext.cvcRequired ? View.VISIBLE : View.GONE);

        int iconColor = UiHelper.getCustomerTypeImageColor(customerType);
        creditCardTypeImageView.setColorFilter(iconColor);
        holderImageView.setColorFilter(iconColor);
        expiryDateImageView.setColorFilter(iconColor);
        securityCodeImageView.setColorFilter(iconColor);
        cardNumberEditText.setCustomerType(customerType);
        holderNameEditText.setCustomerType(customerType);
        expiryDateEditText.setCustomerType(customerType);
        securityCodeEditText.setCustomerType(customerType);

        // Replacing the text inside formatCardNumber fires this watcher again; the second pass
        // finds the text already formatted and changes nothing, which ends the loop.
        cardNumberEditText.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                cardNumberLayout.setError(null);
                formatCardNumber(s);
                updateCardType();
            }
        });
        holderNameEditText.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                holderNameLayout.setError(null);
            }
        });
        expiryDateEditText.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                expiryDateLayout.setError(null);
                formatExpiryDate(s);
            }
        });
        securityCodeEditText.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                securityCodeLayout.setError(null);
            }
        });
        // Sets the scheme icon and code length for text already in the field, such as restored
        // input, before the user types.
        updateCardType();
    }

    /**
     * Groups the digits by four: "4242 4242 4242 4242".
     */
    private void formatCardNumber(Editable s) {
        // Example: typed "42424" gives digits "42424" and then "4242 4". Any non-digit, including
        // a space typed by hand, is dropped and regrouped.
        String digits = getDigits(s.toString());
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) formatted.append(' ');
            formatted.append(digits.charAt(i));
        }
        // Replacing only when the text differs is what stops the watcher from recursing without
        // end.
        if (!formatted.toString().equals(s.toString())) {
            s.replace(0, s.length(), formatted.toString());
        }
    }

    /**
     * Keeps "MM/YY": the slash follows the month.
     */
    private void formatExpiryDate(Editable s) {
        // Example: "123456" is cut to "1234" and becomes "12/34". "12/" becomes "12", because a
        // slash is added only once a third digit exists.
        String digits = getDigits(s.toString());
        if (digits.length() > 4) digits = digits.substring(0, 4);
        String formatted = digits.length() > 2 ? digits.substring(0, 2) + "/" + digits.substring(2) : digits;
        if (!formatted.equals(s.toString())) {
            s.replace(0, s.length(), formatted);
        }
    }

    private static String getDigits(String text) {
        return text.replaceAll("[^0-9]", "");
    }

    private CreditCardNumberType getCardType() {
        String number = getDigits(cardNumberEditText.getText().toString());
        // Only the prefixes 34 and 37 count as AMEX; every other number, including an empty one,
        // is OTHER.
        return number.startsWith("34") || number.startsWith("37") ? CreditCardNumberType.AMEX : CreditCardNumberType.OTHER;
    }

    /**
     * American Express cards have a four-digit security code, the others three digits.
     */
    private void updateCardType() {
        CreditCardNumberType type = getCardType();
        creditCardTypeImageView.setImageResource(type == CreditCardNumberType.AMEX
                ? R.drawable.ic_credit_card_amex : R.drawable.ic_credit_card);
        // This filter limits further typing only. validateInformation checks the length again, so
        // a code typed before the scheme changed is caught at submit.
        securityCodeEditText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(type == CreditCardNumberType.AMEX ? 4 : 3)});
    }

    @Override
    public void onPositiveButtonClick() {
        Logger.INSTANCE.d("Add credit card click");
        if (!validateInformation()) {
            return;
        }
        UiHelper.hideKeyboard(cardNumberEditText);
        // After a token, progress stays on until the save task's callbacks or the 3-D Secure
        // result stop it.
        startProgress();

        // validateInformation has already guaranteed four digits here, so both substring calls and
        // parseInt succeed. "0327" gives month 3 and year 2027.
        String expiry = getDigits(expiryDateEditText.getText().toString());
        Card card = new Card(getDigits(cardNumberEditText.getText().toString()),
                Integer.parseInt(expiry.substring(0, 2)),
                2000 + Integer.parseInt(expiry.substring(2, 4)),
                retainContext.cvcRequired ? securityCodeEditText.getText().toString() : null,
                holderNameEditText.getText().toString().trim());
        new Stripe(requireContext(), getString(R.string.stripePublishableKey)).createCardToken(card, new ApiResultCallback<Token>() {
            @Override
            public void onSuccess(Token token) {
                // A callback that arrives while the fragment is not attached is dropped, so it
                // never uses a missing activity. The save then does not start.
                if (!isAdded()) return;
                Logger.INSTANCE.i("Card token created");
                // Starts task 30; onTaskStarted, onTaskSucceeded and onTaskFailed carry the flow
                // on from here.
                creditCardModel.saveCreditCard(customerType, token.getId());
            }

            @Override
            public void onError(Exception e) {
                if (!isAdded()) return;
                Logger.INSTANCE.w("Card token refused: %s", e.getMessage());
                stopProgress();
                // Shows the provider's own message when there is one and the generic declined text
                // otherwise.
                showMessage(StringUtils.isNotBlank(e.getMessage())
                        ? e.getMessage() : getString(R.string.addCreditCardModalFragment_cardDeclined));
            }
        });
    }

    @Override
    public void onNegativeButtonClick() {
        UiHelper.hideKeyboard(cardNumberEditText);
        super.onNegativeButtonClick();
    }

    /**
     * Checks stop at the first failure, so one field error is shown at a time.
     */
    private boolean validateInformation() {
        String number = getDigits(cardNumberEditText.getText().toString());
        // Accepts 13 to 19 digits that pass the Luhn check; spaces and other separators were
        // removed first.
        if (number.length() < 13 || number.length() > 19 || !isLuhnValid(number)) {
            showFieldError(cardNumberLayout, cardNumberEditText, R.string.addCreditCardModalFragment_cardNumberError);
            return false;
        }
        if (StringUtils.isBlank(holderNameEditText.getText().toString())) {
            showFieldError(holderNameLayout, holderNameEditText, R.string.addCreditCardModalFragment_holderNameError);
            return false;
        }
        if (!isExpiryDateValid(getDigits(expiryDateEditText.getText().toString()))) {
            showFieldError(expiryDateLayout, expiryDateEditText, R.string.addCreditCardModalFragment_expiryDateError);
            return false;
        }
        if (retainContext.cvcRequired) {
            // The required length follows the number currently typed: 4 for AMEX and 3 otherwise.
            // A 3-digit code under a 34 number fails.
            int cvcLength = getCardType() == CreditCardNumberType.AMEX ? 4 : 3;
            String cvc = getDigits(securityCodeEditText.getText().toString());
            if (cvc.length() != cvcLength) {
                showFieldError(securityCodeLayout, securityCodeEditText, R.string.addCreditCardModalFragment_securityCodeError);
                return false;
            }
        }
        return true;
    }

    /**
     * The error text stays until the next edit of that field, when its text watcher clears it.
     */
    private void showFieldError(TextInputLayout layout, EditText editText, int messageResId) {
        UiHelper.startErrorEditTextAnimation(layout, editText);
        layout.setError(getString(messageResId));
    }

    /**
     * Walks from the rightmost digit, doubling every second digit and taking 9 off results above
     * 9. For 4242 4242 4242 4242, each "42" pair gives 2 + 8 = 10, so eight pairs sum to 80 and
     * the number is valid.
     */
    private static boolean isLuhnValid(String number) {
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) digit -= 9;
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    /**
     * "MMYY" of a month 01-12 that has not ended yet.
     */
    private static boolean isExpiryDateValid(String expiry) {
        // Any length other than four digits fails before parsing, so parseInt never sees a short
        // string.
        if (expiry.length() != 4) return false;
        int month = Integer.parseInt(expiry.substring(0, 2));
        int year = 2000 + Integer.parseInt(expiry.substring(2, 4));
        if (month < 1 || month > 12) return false;
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        // Calendar months start at 0, hence +1. A card expiring in the current month still passes,
        // because it is compared with >=.
        int currentMonth = now.get(Calendar.MONTH) + 1;
        return year > currentYear || (year == currentYear && month >= currentMonth);
    }

    /**
     * The host activity must implement ActivityDialogProvider, or this cast throws.
     */
    private void showMessage(String message) {
        ((ActivityDialogProvider) getActivity()).showMessageFragment(message);
    }

    @Override
    public void onTaskStarted(int taskId) {
        // Shows progress for a save however it started; other task ids of the model are ignored.
        if (taskId == SAVE_CREDIT_CARD_TASK) {
            startProgress();
        }
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int taskId) {
        if (taskId != SAVE_CREDIT_CARD_TASK) {
            return;
        }
        // For task 30 the result value is a SaveCreditCardResponse.
        SaveCreditCardResponse response = (SaveCreditCardResponse) result.value;
        // A status other than OK ends the attempt with the server's message, and the form stays
        // open.
        if (response.status != ResponseStatus.OK) {
            stopProgress();
            showMessage(response.errorMessage);
            return;
        }
        if (response.redirect != null) {
            Logger.INSTANCE.i("Card saved: 3-D Secure page");
            // Kept so that onActivityResult can return this card once the page confirms it;
            // progress stays on meanwhile.
            retainContext.pendingCard = response.creditCard;
            Intent intent = new Intent(getActivity(), redirectActivityClass);
            intent.putExtra("REDIRECT_INFO", response.redirect);
            intent.putExtra("CUSTOMER_TYPE", customerType);
            startActivityForResult(intent, REDIRECT_REQUEST_CODE);
        } else {
            stopProgress();
            finishWithCard(response.creditCard);
        }
    }

    @Override
    public void onTaskFailed(RestActionResult result, int taskId) {
        if (taskId != SAVE_CREDIT_CARD_TASK) {
            return;
        }
        stopProgress();
        // Progress is stopped first, then the failure goes to the base class's connection
        // handling.
        onCheckWsConnectionProblem(result);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REDIRECT_REQUEST_CODE) {
            return;
        }
        Logger.INSTANCE.i("On 3-D Secure result (resultCode = %d)", resultCode);
        stopProgress();
        // A missing intent or extra gives null params; with RESULT_OK that still counts as
        // success.
        Map<String, String> params = data != null ? (Map<String, String>) data.getSerializableExtra("REDIRECT_RESPONSE_PARAMS") : null;
        // Three outcomes: OK with an errorMessage is a refusal; OK without one keeps the pending
        // card; any other result code, such as a cancelled page, is not confirmed.
        if (resultCode == Activity.RESULT_OK && params != null && params.get("errorMessage") != null) {
            retainContext.pendingCard = null;
            showMessage(params.get("errorMessage"));
        } else if (resultCode == Activity.RESULT_OK) {
            finishWithCard(retainContext.pendingCard);
        } else {
            retainContext.pendingCard = null;
            showMessage(getString(R.string.addCreditCardModalFragment_notConfirmed));
        }
    }

    /**
     * Ends the host activity, not just this fragment, and hands the card and the opening flags
     * back to whoever started it.
     */
    private void finishWithCard(CreditCardDto card) {
        Logger.INSTANCE.i("Credit card added: back with result - OK");
        Intent intent = new Intent();
        intent.putExtra("PAYMENT_METHOD", retainContext.paymentType);
        intent.putExtra("CREDIT_CARD", card);
        intent.putExtra("CREDIT_CARD_ADDED", true);
        intent.putExtra("CONFIRM_BOOKING_AFTER", retainContext.confirmBookingAfter);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        creditCardModel.unregisterObserver(this);
        // The model is released only when the host activity is finishing; otherwise only the
        // observer is removed.
        if (getActivity() != null && getActivity().isFinishing()) {
            creditCardModel.release();
        }
        super.onDestroy();
    }
}
