/*
 * One step of the corporate login flow, filling the value of a single LoginField, inside a host
 * that must be a LoginCorporateActivity. The field and any contact chosen for it are held in one
 * CorporateLoginField, kept across recreation by @Retain. A field with choices cannot be typed
 * into: a tap starts the options screen through BaseActionActivity with code 44, and
 * onActivityResult writes the answer into the input and the stored contact. A field without
 * choices is typed, with Done forwarded to the host and the keyboard shown on resume. The host
 * reads the outcome through getLoginField, getSelectedContact and getValidValue.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.fragments.ChinaFragment;
import com.telsaria.china.utils.ArrayUtils;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.LoginField;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.enums.LoginFieldType;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.corporate.LoginCorporateActivity;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import java.io.Serializable;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/**
 * A step of the corporate login: the value of one field the account needs (its label as the hint).
 * A field with choices (contacts for CALLER, options for the others) is filled from the options
 * screen (LOGIN_CORPORATE_OPTIONS_FRAGMENT, which returns LOGIN_OPTION or LOGIN_CONTACT); any other
 * is typed.
 */
public class LoginCorporateAuthFieldValueFragment extends ChinaFragment {

    // 44 - options of the field
    private static final int LOGIN_OPTIONS_REQUEST_CODE = 44;

    /**
     * This holds the step's only state. newInstance sets it directly, and it is not passed as
     * fragment arguments.
     */
    @Retain
    protected CorporateLoginField corporateLoginField;

    /**
     * The generic activity that hosts the options screen; the fragment is chosen by the
     * FRAGMENT_CONTENT_TAG extra.
     */
    @Inject
    protected Class<? extends BaseActionActivity> baseActionActivityClass;

    @FindView
    protected CustomFontEditText authFieldEditText;

    /**
     * Wraps the given LoginField itself, not a copy. The contact starts as null.
     */
    public static LoginCorporateAuthFieldValueFragment newInstance(LoginField loginField) {
        LoginCorporateAuthFieldValueFragment fragment = new LoginCorporateAuthFieldValueFragment();
        fragment.corporateLoginField = new CorporateLoginField(loginField);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment__login_corporate_auth_field_value, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LoginField loginField = corporateLoginField.loginField;
        authFieldEditText.setHint(loginField.label);
        authFieldEditText.setCustomerType(CustomerType.CORPORATE);
        // Prefills the value only on the first creation. currentValue can also be set by
        // openOptions before the options screen starts.
        if (savedInstanceState == null && StringUtils.isNotEmpty(loginField.currentValue)) {
            authFieldEditText.setText(loginField.currentValue);
        }

        if (hasChoices(loginField)) {
            // Chosen, not typed: a tap opens the options.
            authFieldEditText.setFocusable(false);
            authFieldEditText.setCompoundDrawableResource(0, R.drawable.ic_arrow_drop_down, 0, 0);
            authFieldEditText.setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View v) {
                    Logger.INSTANCE.d("Login field options click (key = %s)", corporateLoginField.loginField.key);
                    openOptions();
                }
            });
        } else {
            // Only Done is handled; it moves the host on, and any other action returns false.
            authFieldEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        ((LoginCorporateActivity) getActivity()).onContinueButtonClick();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((LoginCorporateActivity) getActivity()).setStepHeader(getSubHeaderText());
        // The keyboard opens only for typed fields. It is posted so that it runs once the view is
        // attached and able to take focus.
        if (!hasChoices(corporateLoginField.loginField)) {
            authFieldEditText.post(new Runnable() {
                @Override
                public void run() {
                    UiHelper.showKeyboard(authFieldEditText);
                }
            });
        }
    }

    public String getSubHeaderText() {
        // The field's label is substituted into the subheader string, so each field gets its own
        // heading.
        return getString(R.string.loginCorporateAuthFieldValueFragment_subHeader, corporateLoginField.loginField.label);
    }

    private static boolean hasChoices(LoginField loginField) {
        // CALLER checks only the contacts and every other key checks only the options. A CALLER
        // field that has options but no contacts is therefore typed.
        return loginField.key == LoginFieldType.CALLER
                ? ArrayUtils.isNotEmpty(loginField.contacts)
                : ArrayUtils.isNotEmpty(loginField.options);
    }

    private void openOptions() {
        LoginField loginField = corporateLoginField.loginField;
        // The options screen starts its search with the value chosen so far.
        loginField.currentValue = authFieldEditText.getText().toString();

        // The whole LoginField is sent, including the currentValue just set, together with the
        // CORPORATE customer type.
        Intent intent = new Intent(getActivity(), baseActionActivityClass);
        intent.putExtra("FRAGMENT_CONTENT_TAG", "LOGIN_CORPORATE_OPTIONS_FRAGMENT");
        intent.putExtra("LOGIN_FIELD", loginField);
        intent.putExtra("CUSTOMER_TYPE", CustomerType.CORPORATE);
        // Started from the fragment, so the answer comes back to this fragment's onActivityResult
        // under code 44.
        startActivityForResult(intent, LOGIN_OPTIONS_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOGIN_OPTIONS_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // The "create new" row answers with a contact whatever the field is, so both extras
            // are read for every field.
            Contact contact = (Contact) data.getSerializableExtra("LOGIN_CONTACT");
            String option = data.getStringExtra("LOGIN_OPTION");
            // A contact wins when both extras are present. Choosing an option clears any earlier
            // contact, so getSelectedContact does not return one that no longer matches the text.
            // When neither extra is set, nothing changes, but the log line still runs.
            if (contact != null) {
                corporateLoginField.contact = contact;
                authFieldEditText.setText(contact.name);
            } else if (option != null) {
                corporateLoginField.contact = null;
                authFieldEditText.setText(option);
            }
            Logger.INSTANCE.i("Login field value chosen (key = %s)", corporateLoginField.loginField.key);
        }
    }

    public LoginField getLoginField() {
        // Returns the same LoginField object that the fragment holds. Its currentValue is the one
        // last set by openOptions or given at creation, not necessarily the text currently typed.
        return corporateLoginField.loginField;
    }

    /**
     * The contact chosen for the field, or null when the value was typed or is an option.
     */
    @Nullable
    public Contact getSelectedContact() {
        return corporateLoginField.contact;
    }

    /**
     * The value, or null (and the field marked) when it is empty.
     */
    @Nullable
    public String getValidValue() {
        // The value is trimmed, so input of only spaces, such as "   ", counts as empty and is
        // rejected.
        String value = authFieldEditText.getText().toString().trim();
        if (StringUtils.isEmpty(value)) {
            // Marks the field and shakes it; the caller gets null and should not proceed.
            authFieldEditText.setError(true);
            UiHelper.startErrorEditTextAnimation(authFieldEditText, authFieldEditText);
            return null;
        }
        return value;
    }

    /**
     * The field this step fills and the contact chosen for it.
     */
    public static class CorporateLoginField implements Serializable {
        /**
         * The field that this step fills, shared with the options screen through the Intent.
         */
        public LoginField loginField;
        /**
         * Set only when a contact is chosen from the options, and cleared when an option is chosen
         * instead.
         */
        public Contact contact;

        public CorporateLoginField(LoginField loginField) {
            this.loginField = loginField;
        }
    }
}
