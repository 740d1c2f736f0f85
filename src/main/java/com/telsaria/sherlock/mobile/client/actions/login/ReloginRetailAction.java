/*
 * Logs the stored retail customer in again. The phone and password read from the encrypted prefs
 * go to a LoginRetailAction marked as a relogin, and toReloginResponse turns its result into the
 * answer.
 */
package com.telsaria.sherlock.mobile.client.actions.login;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.ReloginResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.RetailLoginResponse;

import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Logs the stored retail customer in again with the stored phone and password; only the new token
 * is stored.
 */
@Producer
public class ReloginRetailAction extends ReloginAction {

    @Inject
    protected static Provider<ReloginRetailAction> provider;

    static {
        MetaHelper.injectStatic(ReloginRetailAction.class);
    }

    public static ReloginRetailAction newInstance() {
        return provider.get();
    }

    @Override
    public ReloginResponse execute(RestManager restManager) throws RestError {
        // Each read goes through getPrefs, and a missing key gives null.
        String phone = encryptedPrefsProvider.getPrefs().getString("INDIVIDUAL_PROFILE_MOBILE_PHONE", null);
        String password = encryptedPrefsProvider.getPrefs().getString("INDIVIDUAL_PROFILE_PASSWORD", null);
        // Both values are needed, so a null or empty phone or password ends here with a problems
        // answer and no request.
        if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(password)) {
            return noCredentials();
        }

        LoginRetailAction loginAction = new LoginRetailAction(password, phone, false);
        loginAction.relogin = true;
        RestActionResult<RetailLoginResponse> loginResult = executeAction(loginAction);
        RetailLoginResponse loginResponse = loginResult.value;
        // A failed call is thrown rather than answered. An answer without an OK status or a token
        // counts as a refused customer.
        return toReloginResponse(loginResult,
                loginResponse != null && loginResponse.status == ResponseStatus.OK && loginResponse.token != null);
    }
}
