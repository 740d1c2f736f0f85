/*
 * Logs the stored corporate account in again. The account number, name and PIN from the encrypted
 * prefs become auth fields, which go with the stored phone and email into a LoginCorporateAction
 * marked as a relogin. The answer comes from toReloginResponse, so a failed call is thrown, and a
 * missing OK status or token means problems.
 */
package com.telsaria.sherlock.mobile.client.actions.login;

import android.content.SharedPreferences;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.china.utils.ArrayUtils;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.AuthFieldValue;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.CorporateLoginResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.ReloginResponse;

import java.util.List;

import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Logs the stored corporate caller in again with the stored auth values, phone and email (the
 * values LoginAction uses); only the new token is stored.
 */
@Producer
public class ReloginCorporateAction extends ReloginAction {

    /**
     * The static injection below fills this provider when the class loads, and newInstance depends
     * on it.
     */
    @Inject
    protected static Provider<ReloginCorporateAction> provider;

    static {
        MetaHelper.injectStatic(ReloginCorporateAction.class);
    }

    public static ReloginCorporateAction newInstance() {
        return provider.get();
    }

    @Override
    public ReloginResponse execute(RestManager restManager) throws RestError {
        SharedPreferences encryptedPrefs = encryptedPrefsProvider.getPrefs();
        List<AuthFieldValue> authFields = ProfileUtils.buildCorporateAuthFields(
                encryptedPrefs.getString("PRIORITY_ACCOUNT_ACCOUNT_NUMBER", null),
                encryptedPrefs.getString("PRIORITY_ACCOUNT_NAME", null),
                encryptedPrefs.getString("PRIORITY_ACCOUNT_ACCOUNT_PIN", null));
        // When buildCorporateAuthFields yields no fields, nothing is sent and the answer has
        // problems.
        if (ArrayUtils.isEmpty(authFields)) {
            return noCredentials();
        }

        LoginCorporateAction loginAction = new LoginCorporateAction(authFields,
                encryptedPrefs.getString("PRIORITY_ACCOUNT_MOBILE_PHONE", null),
                encryptedPrefs.getString("PRIORITY_ACCOUNT_EMAIL", null),
                false);
        loginAction.relogin = true;
        RestActionResult<CorporateLoginResponse> loginResult = executeAction(loginAction);
        CorporateLoginResponse loginResponse = loginResult.value;
        // The account counts as logged in only with an OK status and a non-null token. Otherwise
        // hasProblems is set, and the server's errorMessage and any non-OK status are copied into
        // the answer.
        return toReloginResponse(loginResult,
                loginResponse != null && loginResponse.status == ResponseStatus.OK && loginResponse.token != null);
    }
}
