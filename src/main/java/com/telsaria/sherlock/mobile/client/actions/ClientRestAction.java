package com.telsaria.sherlock.mobile.client.actions;

import android.content.SharedPreferences;

import com.telsaria.china.actions.rest.RestAction;
import com.telsaria.china.events.EventBus;
import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;

import org.brooth.jeta.eventbus.BaseMessage;
import org.brooth.jeta.inject.Inject;

/**
 * A REST action of the client. The app scope's RestManager is the ClientRestManager, so the call is
 * passed on to {@link #execute(ClientRestManager)}, which subclasses implement.
 */
public abstract class ClientRestAction<R> extends RestAction<R> {

    @Inject
    protected SharedPreferences prefs;
    @Inject
    protected EncryptedSharedPreferencesProvider encryptedPrefsProvider;
    @Inject
    protected EventBus bus;

    @Override
    public R execute(RestManager restManager) throws RestError {
        return execute((ClientRestManager) restManager);
    }

    public abstract R execute(ClientRestManager restManager) throws RestError;

    /**
     * Published when a stored customer could not log in again (id 900: the account is on hold).
     * The topic carries the message to show; invalidCustomerType is the customer that failed.
     */
    public static class ReloginFailedMessage extends BaseMessage {
        public CustomerType invalidCustomerType;

        public ReloginFailedMessage(CustomerType invalidCustomerType, int id, String topic) {
            super(id, topic);
            this.invalidCustomerType = invalidCustomerType;
        }
    }
}
