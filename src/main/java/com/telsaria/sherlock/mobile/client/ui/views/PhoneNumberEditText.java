/*
 * A compound phone-number input that pairs a country-flag area with a custom edit text and
 * reformats every edit through PhoneNumberUtils for the selected country. The stored
 * phoneCountryCode is shared state: the text watcher, getPhoneNumber and validation all read it,
 * so init puts a default in place before any of them runs. changeCountryCode stores a new code,
 * re-sets the text so the watcher reformats it, and refreshes the flag. getPhoneNumber turns the
 * typed text into country-code-plus-national digits, and only the country code survives
 * instance-state save and restore.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telsaria.china.ui.TextChangedAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.app.utils.PhoneNumberUtils;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.PhoneCountryCode;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

@SuppressWarnings( {"rawtypes", "unchecked", "ResultOfMethodCallIgnored"})
public class PhoneNumberEditText extends LinearLayout {

    protected LinearLayout countryImageLayout;
    protected ImageView countryImageView;
    protected CustomFontEditText phoneEditText;
    // Current country and dialing code; read by the text watcher, getPhoneNumber and
    // validatePhoneNumber, which fail with a null dereference if it is null.
    protected PhoneCountryCode phoneCountryCode;

    public interface CountryCodeChangedListener {
        void onCountryCodeChanged(String countryCode);
    }

    // Called from setCountryFlagImage on every flag refresh, so it fires after each keystroke, not
    // only when the country actually changes.
    private CountryCodeChangedListener countryCodeChangedListener = null;

    // This constructor alone skips init, so the child view fields and phoneCountryCode stay null
    // on instances built this way.
    public PhoneNumberEditText(Context context) {
        super(context);
    }

    public PhoneNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor init is skipped, leaving the inflated children and the text watcher
        // absent in previews.
        if (!isInEditMode()) {
            init(context, attrs, 0, 0);
        }
    }

    public PhoneNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(context, attrs, defStyleAttr, 0);
        }
    }

    public PhoneNumberEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            init(context, attrs, defStyleAttr, defStyleRes);
        }
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // A subclass overriding getViewLayoutId must supply a layout containing every id looked up
        // below, or the casts and later calls fail.
        inflate(getContext(), getViewLayoutId(), this);

        countryImageLayout = (LinearLayout) findViewById(R.id.countryImageLayout);
        countryImageView = (ImageView) findViewById(R.id.countryImageView);
        phoneEditText = (CustomFontEditText) findViewById(R.id.phoneEditText);
        View phoneNumberEditTextDropDownImageLayout = (LinearLayout) findViewById(R.id.phoneNumberEditText_dropDownImageLayout);
        View countryImageLayoutView = (LinearLayout) findViewById(R.id.countryImageLayout);

        if (attrs != null) {  //attributes not null if layout passed from xml view
            final TypedArray customAttributes = context
                    .obtainStyledAttributes(attrs, R.styleable.PhoneNumberEditText, defStyleAttr, defStyleRes);

            // The 16sp fallback is converted to pixels and applied with COMPLEX_UNIT_PX, so the
            // size is scaled only once.
            int fontSize = customAttributes.getDimensionPixelSize(R.styleable.PhoneNumberEditText_fontSize, AppUtils.spToPx(16));
            phoneEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

            boolean isShowDropDown = customAttributes.getBoolean(R.styleable.PhoneNumberEditText_showDropDown, true);
            phoneNumberEditTextDropDownImageLayout.setVisibility(isShowDropDown ?
                    VISIBLE :
                    GONE
            );
            boolean flagAlignRight = customAttributes.getBoolean(R.styleable.PhoneNumberEditText_flagAlignRight, false);
            if (flagAlignRight) {
                // The cast requires the flag area's parent in the layout to be a RelativeLayout;
                // otherwise this throws ClassCastException.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) countryImageLayoutView.getLayoutParams();
                lp.addRule(RelativeLayout.ALIGN_PARENT_END);
                countryImageLayoutView.setLayoutParams(lp);
            }

            // if paddings are setted from design file
            setEditTextPadding(customAttributes);

            // Recycled only after setEditTextPadding, which still reads from the same array.
            customAttributes.recycle();
        }
        phoneEditText.addTextChangedListener(new TextChangedAdapter() {

            private static final String VIEW_TAG = "VIEW_TAG";
            // Length of the formatted text after the previous reformat, used to detect that an
            // edit made the text shorter.
            private int oldCount = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The tag works as a re-entrancy guard: setText and append below fire
                // onTextChanged again, and while the tag holds this same constant those nested
                // calls are skipped.
                if (phoneEditText.getTag() != VIEW_TAG) {
                    String inputText = s.toString();
                    // Captured before the text is replaced, because setText and append move the
                    // cursor to the end.
                    int selectionStartIndex = phoneEditText.getSelectionStart();

                    phoneEditText.setTag(VIEW_TAG);

                    // Clearing and then appending leaves the cursor after the formatted text,
                    // which is where it stays when the text grew.
                    phoneEditText.setText("");

                    phoneEditText.append(PhoneNumberUtils.format(
                            inputText, phoneCountryCode.countryCode, phoneCountryCode.phoneCode));

                    updateCountryFlag();

                    int newLength = phoneEditText.getText().length();
                    // Example: the old formatted length is 12, a digit is deleted with the cursor
                    // at 5, and the new length is 11, so the cursor returns to 5 instead of
                    // jumping to the end; a cursor of 14 would be clamped to 11.
                    if (oldCount >= newLength && selectionStartIndex > 0) {
                        // Если новый текст стал короче - не позволяем поместить курсор дальше чем мы были.
                        // (чтоб стирать по 1 цифре с правого края)
                        int newStartIndex = selectionStartIndex > newLength ? newLength : selectionStartIndex;
                        phoneEditText.setSelection(newStartIndex);
                    }

                    oldCount = newLength;
                    // Releasing the guard lets the next user edit be reformatted.
                    phoneEditText.setTag(null);
                }
            }
        });

        // Called from a constructor, the field is still null, so the default country is applied;
        // the else branch only runs when init is called again on an instance that already has a
        // code.
        if (phoneCountryCode == null) {
            setDefaultPhoneCountryCode();
        } else {
            changeCountryCode(phoneCountryCode);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        SavedState ss = new SavedState(parcelable);

        // Only the country code is saved; the text is left to the child edit text's own state
        // handling.
        ss.phoneCountryCode = phoneCountryCode;

        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State not produced by this class is passed to the superclass unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        // Only the field is restored; the flag image and text formatting are not refreshed here.
        phoneCountryCode = ss.phoneCountryCode;
    }

    // Horizontal padding comes from the attributes (default 0), while vertical padding is fixed at
    // 16dp on both sides.
    public void setEditTextPadding(TypedArray customAttributes) {
        int editTextPaddingLeft = customAttributes.getDimensionPixelSize(R.styleable.PhoneNumberEditText_editTextPaddingLeft, 0);
        int editTextPaddingRight = customAttributes.getDimensionPixelSize(R.styleable.PhoneNumberEditText_editTextPaddingRight, 0);
        phoneEditText.setPadding(
                editTextPaddingLeft,
                AppUtils.dpToPx(16),
                editTextPaddingRight,
                AppUtils.dpToPx(16)
        );
    }

    // When the typed number validates, the country detected from it only drives the flag image.
    // The local object shadows the field, so the selected country used for formatting is not
    // changed. A detected "ZZ" leaves the flag as it is.
    private void updateCountryFlag() {
        String phoneNumber = getPhoneNumber();
        if (validatePhoneNumber(phoneNumber)) {
            PhoneCountryCode phoneCountryCode = new PhoneCountryCode();
            phoneCountryCode.countryCode = PhoneNumberUtils.getCountryCodeByPhoneNumber(phoneNumber);

            if (!phoneCountryCode.countryCode.equals("ZZ")) {
                phoneCountryCode.phoneCode = PhoneNumberUtils.getPhoneCodeFromPhoneNumber(
                        phoneNumber, phoneCountryCode.countryCode);
                setCountryFlagImage(phoneCountryCode.countryCode);
            }
        } else {
            // If the number is invalid, the flag reverts to the selected country.
            setCountryFlagImage(this.phoneCountryCode.countryCode);
        }
    }

    public String getUnformattedFullPhoneNumber() {
        // The edit text still contains the formatting characters, so this is a plain
        // concatenation, not a normalised number.
        return String.valueOf(phoneCountryCode.phoneCode) + phoneEditText.getText().toString();
    }

    public String getPhoneNumber() {
        String phoneEditTextNumber = phoneEditText.getText().toString();
        // The first attempt assumes the text is a national number without a trunk prefix.
        String fullPhoneNumber = String.valueOf(phoneCountryCode.phoneCode) + phoneEditTextNumber;
        boolean phoneNumberIsValid = validatePhoneNumber(fullPhoneNumber);

        if (!phoneNumberIsValid) {
            // A single leading 0 is treated as a trunk prefix and dropped (except for code 225), a
            // leading 00 as an international prefix that is stripped, and anything else as already
            // containing its country code. Example: code 44 with "07911" gives "447911", and
            // "0044791" gives "44791".
            if (phoneEditTextNumber.startsWith("0")
                    && !phoneEditTextNumber.startsWith("00")) {
                if (phoneCountryCode.phoneCode == 225) {
                    // Phone code 225 keeps the leading 0
                    fullPhoneNumber = String.valueOf(phoneCountryCode.phoneCode) + phoneEditTextNumber;
                } else {
                    fullPhoneNumber = String.valueOf(phoneCountryCode.phoneCode) + phoneEditTextNumber.substring(1);
                }
            } else if (phoneEditTextNumber.startsWith("00")) {
                fullPhoneNumber = phoneEditTextNumber.substring(2);
            } else {
                fullPhoneNumber = phoneEditTextNumber;
            }
            phoneNumberIsValid = validatePhoneNumber(fullPhoneNumber);
        }

        String result;
        if (phoneNumberIsValid) {
            com.google.i18n.phonenumbers.Phonenumber.PhoneNumber nationalPhoneNumber = PhoneNumberUtils.getNationalPhoneNumber(fullPhoneNumber);
            // The parse result can be null even after validation, so the unparsed string is used
            // as a fallback.
            if (nationalPhoneNumber != null) {
                String countryCodePart = String.valueOf(nationalPhoneNumber.getCountryCode());
                String nationalNumberPart = String.valueOf(nationalPhoneNumber.getNationalNumber());
                // The national number is a long and loses its leading zeros, so they are re-added
                // after the country code. Example: country 39, national 612345678 with one leading
                // zero gives "390612345678".
                if (nationalPhoneNumber.hasItalianLeadingZero()) {
                    for (int i = 0; i < nationalPhoneNumber.getNumberOfLeadingZeros(); i++) {
                        countryCodePart = countryCodePart + "0";
                    }
                }
                result = countryCodePart + nationalNumberPart;
            } else {
                result = fullPhoneNumber;
            }
        } else {
            // When nothing validates, the same prefix rewriting still produces a best-guess
            // string; callers must check validatePhoneNumber separately.
            if (phoneEditTextNumber.startsWith("0")
                    && !phoneEditTextNumber.startsWith("00")) {
                if (phoneCountryCode.phoneCode == 225) {
                    // Phone code 225 keeps the leading 0
                    result = String.valueOf(phoneCountryCode.phoneCode) + phoneEditTextNumber;
                } else {
                    result = String.valueOf(phoneCountryCode.phoneCode) + phoneEditTextNumber.substring(1);
                }
            } else if (phoneEditTextNumber.startsWith("00")) {
                result = phoneEditTextNumber.substring(2);
            } else {
                result = phoneEditTextNumber;
            }
        }

        return result;
    }

    public void setPhoneNumber(String phoneNumber) {
        if (StringUtils.isNotEmpty(phoneNumber)) {
            com.google.i18n.phonenumbers.Phonenumber.PhoneNumber numberProto =
                    PhoneNumberUtils.getNationalPhoneNumber(phoneNumber);
            // The country is switched only when the number parses; otherwise the text is set under
            // the current country.
            if (numberProto != null) {
                PhoneCountryCode phoneCountryCode = new PhoneCountryCode();
                phoneCountryCode.countryCode = PhoneNumberUtils.getCountryCodeByPhoneNumber(phoneNumber);
                phoneCountryCode.phoneCode = PhoneNumberUtils.getPhoneCodeFromPhoneNumber(
                        phoneNumber, phoneCountryCode.countryCode);
                changeCountryCode(phoneCountryCode);
            }
            phoneNumber = PhoneNumberUtils.getFullNumberWithoutFormatter(phoneNumber);
            // setText fires the text watcher, which reformats the value again for the now-current
            // country.
            phoneEditText.setText(PhoneNumberUtils.getFormattedValue(phoneNumber));
        } else {
            // Empty or null input clears the text but keeps the selected country.
            phoneEditText.setText(null);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Clicks register only on the flag area, not on the whole view or the edit text.
        countryImageLayout.setOnClickListener(l);
    }

    public void changeCountryCode(PhoneCountryCode phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;

        Editable editStr = phoneEditText.getText();

        // Re-setting the same Editable fires the text watcher, which reformats the existing digits
        // for the new country.
        phoneEditText.setText(editStr);

        setCountryFlagImage(this.phoneCountryCode.countryCode);
    }

    private void setCountryFlagImage(String countryCode){
        int drawable = UiHelper.getCountryFlagResId(countryCode);
        if (drawable != 1){
            countryImageView.setImageResource(drawable);
        }
        // The listener is notified whether or not the image was changed.
        if (countryCodeChangedListener != null){
            countryCodeChangedListener.onCountryCodeChanged(countryCode);
        }
    }

    public boolean validatePhoneNumber() {
        return validatePhoneNumber(getPhoneNumber());
    }

    private boolean validatePhoneNumber(String phoneNumber) {
        // Empty input returns false before any parsing; otherwise the selected country is passed
        // to the validator with the number.
        return !StringUtils.isEmpty(phoneNumber)
                && PhoneNumberUtils
                .validatePhoneNumber(PhoneNumberUtils.getFullNumber(phoneNumber), phoneCountryCode.countryCode);
    }

    public void setError(String errorMessage) {
        phoneEditText.setError(errorMessage);
    }

    public String getDefaultCountryCode() {
        // The string resource is used only until a code has been set; afterwards the current code
        // is returned.
        return (phoneCountryCode == null) ? getContext().getString(R.string.defaultCountryCode) : phoneCountryCode.countryCode;
    }

    private void setDefaultPhoneCountryCode() {
        PhoneCountryCode phoneCountryCode = new PhoneCountryCode();
        phoneCountryCode.countryCode = getDefaultCountryCode();
        // The dialing code is looked up from the country, so both fields stay consistent for the
        // formatter.
        phoneCountryCode.phoneCode = PhoneNumberUtils.getPhoneCodeByCountryCode(phoneCountryCode.countryCode);
        changeCountryCode(phoneCountryCode);
    }

    public void setCustomerType(CustomerType customerType) {
        phoneEditText.setCustomerType(customerType);
    }

    public void setError(boolean requestFocus) {
        phoneEditText.setError(requestFocus);
    }

    public void setError(boolean requestFocus, boolean errorState) {
        phoneEditText.setError(requestFocus, errorState);
    }

    /**
     * @return Current {@link PhoneCountryCode}
     */
    public PhoneCountryCode getPhoneCountryCode() {
        return phoneCountryCode;
    }

    /**
     * @return Current {@link CustomFontEditText}
     */
    public CustomFontEditText getPhoneEditText() {
        return phoneEditText;
    }

    public int getViewLayoutId() {
        return R.layout.view__phone_number_edit_text;
    }

    public void setCountryCodeChangedListener(CountryCodeChangedListener countryCodeChangedListener) {
        this.countryCodeChangedListener = countryCodeChangedListener;
    }

    // Writes the country code as a Serializable after the superclass state; the constructor
    // reading from a Parcel must keep the same order.
    public static class SavedState extends BaseSavedState {
        PhoneCountryCode phoneCountryCode;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            phoneCountryCode = (PhoneCountryCode) in.readSerializable();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeSerializable(phoneCountryCode);
        }

        /**
         * Parcelable requires this static CREATOR so the framework can rebuild the state from a
         * Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
