package com.telsaria.china.ui.fragments;

import android.app.Activity;
import android.content.SharedPreferences;

import com.telsaria.china.app.ChinaExceptionHandler;

import org.brooth.jeta.eventbus.Subscribe;
import org.brooth.jeta.inject.Inject;

/**
 * Closes its activity when the app reports a fatal error, so no screen stays open over a broken
 * state.
 */
public class FatalErrorHandlerFragment extends ChinaFragment {

    @Inject
    protected SharedPreferences prefs;

    @Subscribe
    public void onFatalErrorEvent(ChinaExceptionHandler.FatalErrorEvent event) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
