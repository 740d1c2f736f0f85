/*
 * Starts the login, registration and logout requests as background tasks. Each public method
 * builds one action from its arguments, wraps it in an ActiveModelTask whose thread name is the
 * method's own name and whose id is a fixed number, and passes it with this model to the inherited
 * execute. The methods share no fields and keep no state between calls, so this model puts no
 * order on them.
 */
package com.telsaria.sherlock.mobile.client.model;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.sherlock.mobile.client.actions.login.CheckPhoneAction;
import com.telsaria.sherlock.mobile.client.actions.login.LoginCorporateAction;
import com.telsaria.sherlock.mobile.client.actions.login.LoginRetailAction;
import com.telsaria.sherlock.mobile.client.actions.login.LogoutAction;
import com.telsaria.sherlock.mobile.client.actions.login.RequestVerificationCodeAction;
import com.telsaria.sherlock.mobile.client.actions.login.VerifyCodeAction;
import com.telsaria.sherlock.mobile.client.actions.settings.AcceptAgreementPolicyAction;
import com.telsaria.sherlock.mobile.client.actions.settings.LoadInitialSettingsAction;
import com.telsaria.sherlock.mobile.client.dto.AuthFieldValue;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.CheckPhoneResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.CorporateLoginResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.RetailLoginResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.VerificationCodeResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.InitialSettingsResponse;

import java.util.List;

/**
 * Login, registration and logout tasks. Task ids (the observers switch on them): 12 retail login
 * (RetailLoginResponse), 13 corporate login (CorporateLoginResponse), 14 phone check
 * (CheckPhoneResponse), 15 SMS code request (VerificationCodeResponse), 16 SMS code check
 * (RetailLoginResponse), 17 logout (BaseResponse), 100 initial settings (InitialSettingsResponse),
 * 101 policy acceptance (BaseResponse).
 */
public class LoginModel extends ActiveModel {

    /**
     * The password comes first and the phone second, the reverse of the order the other
     * phone-based methods use, so callers must not swap the two strings.
     */
    public void loginRetail(String password, String phone) {
        execute(this, new ActiveModelTask<RestActionResult<RetailLoginResponse>>(
                new LoginRetailAction(password, phone), "loginRetail", 12));
    }

    public void loginCorporate(List<AuthFieldValue> authFields, String phone, String email) {
        // The action also gets a fixed true after the email, which callers of this method cannot
        // change.
        execute(this, new ActiveModelTask<RestActionResult<CorporateLoginResponse>>(
                new LoginCorporateAction(authFields, phone, email, true), "loginCorporate", 13));
    }

    public void checkPhone(String phone) {
        execute(this, new ActiveModelTask<RestActionResult<CheckPhoneResponse>>(
                new CheckPhoneAction(phone), "checkPhone", 14));
    }

    public void requestVerificationCode(String phone) {
        execute(this, new ActiveModelTask<RestActionResult<VerificationCodeResponse>>(
                new RequestVerificationCodeAction(phone), "requestVerificationCode", 15));
    }

    /**
     * A successful check reports the same RetailLoginResponse type as loginRetail, but under id 16
     * rather than 12, so observers can tell which path produced the login.
     */
    public void verifyCode(String phone, String code) {
        execute(this, new ActiveModelTask<RestActionResult<RetailLoginResponse>>(
                new VerifyCodeAction(phone, code), "verifyCode", 16));
    }

    /**
     * The caller chooses which customer types to log out, and the action gets a fixed false beside
     * that list.
     */
    public void logout(List<CustomerType> customerTypes) {
        execute(this, new ActiveModelTask<RestActionResult<BaseResponse>>(
                new LogoutAction(customerTypes, false), "logout", 17));
    }

    /**
     * Settings are loaded for the given organization and reported under id 100, outside the 12 to
     * 17 range of the login steps, so a switch over those ids alone will not catch it.
     */
    public void loadInitialSettings(String organizationId) {
        execute(this, new ActiveModelTask<RestActionResult<InitialSettingsResponse>>(
                new LoadInitialSettingsAction(organizationId), "loadInitialSettings", 100));
    }

    public void acceptAgreementPolicy() {
        execute(this, new ActiveModelTask<RestActionResult<BaseResponse>>(
                new AcceptAgreementPolicyAction(), "acceptAgreementPolicy", 101));
    }
}
