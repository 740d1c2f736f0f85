package com.telsaria.sherlock.mobile.client.ui.activities;

import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.webkit.URLUtil;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.events.EventBus;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.activities.ChinaPreferenceActivity;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.ChangeServerUrlAction;
import com.telsaria.sherlock.mobile.client.prefs.SherlockClientSharedPreferencesInitializer;

import org.brooth.jeta.eventbus.BaseMessage;
import org.brooth.jeta.inject.Inject;

/**
 * Settings screen of the server address. A new address (an http or https URL) is stored by
 * ChangeServerUrlAction, which also drops the old server's data, and announced with
 * {@link OnServerUriChangedEvent}, so ClientRestManager moves to it.
 */
public class SettingsActivity extends ChinaPreferenceActivity {

    @Inject
    protected EventBus bus;
    @Inject
    protected ActionExecutor actionExecutor;

    /**
     * Published after a new server address was stored.
     */
    public static class OnServerUriChangedEvent extends BaseMessage {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences__settings);

        final EditTextPreference serverUriPreference =
                (EditTextPreference) findPreference(SherlockClientSharedPreferencesInitializer.SERVER_URI_KEY);
        serverUriPreference.setSummary(serverUriPreference.getText());
        serverUriPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                String serverUri = newValue != null ? newValue.toString().trim() : "";
                if (!URLUtil.isNetworkUrl(serverUri)) {
                    Logger.INSTANCE.w("not a server address: '%s'", serverUri);
                    return false;
                }
                if (actionExecutor.execute(new ChangeServerUrlAction(serverUri))) {
                    bus.publish(new OnServerUriChangedEvent());
                }
                // The action has stored the address; the preference only shows it.
                serverUriPreference.setText(serverUri);
                serverUriPreference.setSummary(serverUri);
                return false;
            }
        });
    }
}
