package com.telsaria.sherlock.mobile.client.actions.login;

import android.content.SharedPreferences;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.log.Logger;
import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.app.utils.StorageBean;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.LoginRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.LogoutRequest;

import java.util.List;

import org.brooth.jeta.inject.Inject;

import retrofit.RetrofitError;

/**
 * Logs out the customers of the given types. Unless localOnly is set (the server has already
 * refused the customer, e.g. an account on hold), the server is told first; the customers are
 * logged out here whatever it answers. The session token, the stored credentials and profile, and
 * the customer's payment defaults are removed; the phone (retail) and account number (corporate)
 * stay to fill the next login. When no customer is left logged in, the in-memory screen data goes
 * too.
 */
public class LogoutAction extends ClientRestAction<BaseResponse> {

    private static final String[] RETAIL_KEYS = {
            "LOGGED_IN_RETAIL", "RETAIL_PROFILE_ACTIVATED", "INDIVIDUAL_PROFILE_PASSWORD",
            "INDIVIDUAL_PROFILE_NAME", "INDIVIDUAL_PROFILE_EMAIL"
    };

    private static final String[] CORPORATE_KEYS = {
            "LOGGED_IN_CORPORATE", "CORPORATE_PROFILE_ACTIVATED", "PRIORITY_ACCOUNT_ACCOUNT_PIN",
            "PRIORITY_ACCOUNT_NAME", "PRIORITY_ACCOUNT_CALLER_NAME", "PRIORITY_ACCOUNT_EMAIL",
            "PRIORITY_ACCOUNT_MOBILE_PHONE"
    };

    @Inject
    protected ActionExecutor executor;
    @Inject
    protected SharedPreferences prefs;
    @Inject
    protected EncryptedSharedPreferencesProvider encryptedPrefsProvider;
    @Inject
    protected StorageBean storageBean;

    private List<CustomerType> customerTypes;
    private boolean localOnly;

    public LogoutAction(List<CustomerType> customerTypes, boolean localOnly) {
        this.customerTypes = customerTypes;
        this.localOnly = localOnly;
    }

    @Override
    public BaseResponse execute(ClientRestManager restManager) throws RestError {
        BaseResponse response = null;
        if (!localOnly) {
            LogoutRequest request = new LogoutRequest();
            request.customerTypes = customerTypes;
            try {
                response = restManager.getService(LoginRestService.class).logout(request);
            } catch (RestError | RetrofitError e) {
                Logger.INSTANCE.w("logout on the server failed: %s", e.toString());
            }
        }

        SharedPreferences.Editor encryptedPrefsEditor = encryptedPrefsProvider.getPrefs().edit();
        SharedPreferences.Editor prefsEditor = prefs.edit();
        String lastActive = prefs.getString("LOGGED_IN_LAST_ACTIVE", null);
        for (CustomerType customerType : customerTypes) {
            Logger.INSTANCE.i("logout %s", customerType);
            String[] keys = customerType == CustomerType.RETAIL ? RETAIL_KEYS
                    : customerType == CustomerType.CORPORATE ? CORPORATE_KEYS : new String[0];
            for (String key : keys) {
                encryptedPrefsEditor.remove(key);
            }
            prefsEditor.remove(ProfileUtils.getPrefsDefaultPaymentType(customerType))
                    .remove(ProfileUtils.getPrefsDefaultCreditCard(customerType))
                    .remove(ProfileUtils.getPrefsDefaultPayPalAccount(customerType));
            if (customerType == CustomerType.RETAIL) {
                prefsEditor.remove("RETAIL_FAVOURITE_ADDRESS_LAST_UPDATE_DATE");
            }
            if (customerType.getId().equals(lastActive)) {
                prefsEditor.remove("LOGGED_IN_LAST_ACTIVE");
            }
        }
        // commit: the next screen decides on these values as soon as this action returns.
        encryptedPrefsEditor.commit();
        prefsEditor.commit();

        if (!ProfileUtils.checkAlreadyLogin()) {
            storageBean.clear();
        }
        return response != null ? response : new BaseResponse();
    }
}
