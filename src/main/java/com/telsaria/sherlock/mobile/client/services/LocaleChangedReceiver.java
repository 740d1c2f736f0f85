package com.telsaria.sherlock.mobile.client.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.os.SimpleAsyncTask;
import com.telsaria.sherlock.mobile.client.actions.history.LoadHistoryJobsAction;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.util.List;

import org.brooth.jeta.inject.Inject;

/**
 * When the device language changes, the stored booking history (whose texts the server gave in
 * the old language) is loaded again for the logged-in customer types; requests carry the new
 * language.
 */
public class LocaleChangedReceiver extends BroadcastReceiver {
    @Inject
    protected ActionExecutor actionExecutor;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Android creates a manifest receiver for each broadcast, once the application is up.
        MetaHelper.inject(this);
        if (!Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
            return;
        }
        final List<CustomerType> customerTypes = ProfileUtils.getLoginCustomerTypes();
        if (customerTypes.isEmpty()) {
            return;
        }
        Logger.INSTANCE.i("locale changed: reload history");
        // The receiver may return before the load ends; goAsync keeps the process alive until then.
        final PendingResult pendingResult = goAsync();
        new SimpleAsyncTask() {
            @Override
            public Void doInBackground(Object... params) {
                try {
                    actionExecutor.execute(new LoadHistoryJobsAction(customerTypes, false));
                } finally {
                    pendingResult.finish();
                }
                return null;
            }
        }.executeFromPool();
    }
}
