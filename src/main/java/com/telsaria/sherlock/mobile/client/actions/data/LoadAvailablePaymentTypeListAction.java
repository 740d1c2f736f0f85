/*
 * Fetches the payment types of all logged-in customer types in one request. Only on an OK answer
 * does it split the list by customer type, store each share through AvailableDataStorage.replace
 * and drop stored defaults that the new share lacks. The database and preferences are injected,
 * and instances come from the static provider set up when the class loads. Preference removals are
 * gathered in one editor and applied once, after every type is handled.
 */
package com.telsaria.sherlock.mobile.client.actions.data;

import android.content.SharedPreferences;

import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.orm.DbManager;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.DataRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.data.LoadAvailablePaymentTypesResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.data.LoadDataForCustomerTypesRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Loads the payment types of every logged-in customer type and stores each type's list in place of
 * the stored one (read back by GetAvailablePaymentTypeAction). A customer type's default payment
 * type (prefs, {@link ProfileUtils#getPrefsDefaultPaymentType}) that is no longer among its payment
 * types is forgotten.
 */
@Producer
public class LoadAvailablePaymentTypeListAction extends ClientRestAction<LoadAvailablePaymentTypesResponse> {

    @Inject
    protected SharedPreferences prefs;

    @Inject
    protected DbManager dbManager;

    /**
     * Filled by the static injection in the class initialiser below, which runs before newInstance
     * can first be called.
     */
    @Inject
    protected static Provider<LoadAvailablePaymentTypeListAction> provider;

    static {
        MetaHelper.injectStatic(LoadAvailablePaymentTypeListAction.class);
    }

    /**
     * A new action from the scope's producer.
     */
    public static LoadAvailablePaymentTypeListAction newInstance() {
        return provider.get();
    }

    @Override
    public LoadAvailablePaymentTypesResponse execute(ClientRestManager restManager) throws RestError {
        // The same list drives both the request and the loop below, so stored data is replaced
        // only for the types the request asked about.
        List<CustomerType> customerTypes = ProfileUtils.getLoginCustomerTypes();

        LoadDataForCustomerTypesRequest request = new LoadDataForCustomerTypesRequest();
        request.customerTypes = customerTypes;
        LoadAvailablePaymentTypesResponse response = restManager.getService(DataRestService.class).loadAvailablePaymentTypes(request);

        // On any other status nothing is stored and no default is touched; the response is still
        // returned for the caller to read.
        if (response.status == ResponseStatus.OK) {
            SharedPreferences.Editor editor = prefs.edit();
            // A type with no matching payment types gets an empty list, as does every type when
            // response.paymentTypes is null, and its default is then cleared too. For example,
            // types A and B with an answer holding only A's CASH and CARD store those two for A
            // and nothing for B.
            for (CustomerType customerType : customerTypes) {
                List<PaymentType> paymentTypes = new ArrayList<>();
                if (response.paymentTypes != null) {
                    for (PaymentType paymentType : response.paymentTypes) {
                        if (paymentType.customerType == customerType) {
                            paymentTypes.add(paymentType);
                        }
                    }
                }
                try {
                    AvailableDataStorage.replace(dbManager, PaymentType.class, BookingDetails.PAYMENT_TYPE_ID_COLUMN,
                            customerType, paymentTypes);
                } catch (SQLException e) {
                    // Unchecked, so it leaves execute outside the RestError clause; the editor is
                    // then never applied, and no removal made for earlier types takes effect.
                    throw new RuntimeException(e);
                }

                String defaultKey = ProfileUtils.getPrefsDefaultPaymentType(customerType);
                String defaultCode = prefs.getString(defaultKey, null);
                if (defaultCode != null && !containsCode(paymentTypes, defaultCode)) {
                    editor.remove(defaultKey);
                }
            }
            editor.apply();
        }
        return response;
    }

    private static boolean containsCode(List<PaymentType> paymentTypes, String code) {
        for (PaymentType paymentType : paymentTypes) {
            // Codes match ignoring case, so a stored default "cash" survives an answer that holds
            // "CASH".
            if (code.equalsIgnoreCase(paymentType.code)) {
                return true;
            }
        }
        return false;
    }
}
