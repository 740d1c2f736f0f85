/*
 * Forwards each lifecycle callback of the dialog fragment to its activity-scoped delegator,
 * calling the delegator after super on the way up and before super on the way down. Bus
 * subscriptions last from onCreate to onDestroy.
 */
package com.telsaria.china.ui.dialogs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.telsaria.china.meta.MetaHelper;

import org.brooth.jeta.eventbus.SubscriptionHandler;
import org.brooth.jeta.inject.Inject;

/**
 * DialogFragment base: injected from the application and activity scopes, subscribed to the bus
 * while alive, retained fields kept across recreation through the delegator.
 */
public class ChinaDialogFragment extends DialogFragment {

    @Inject
    protected ChinaDialogFragmentDelegator delegator;

    protected SubscriptionHandler subscriptionHandler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MetaHelper.inject(this);
        // The second injection uses the scope of getActivity(), and delegator must be filled
        // before the calls below.
        MetaHelper.inject(this, getActivity());
        subscriptionHandler = MetaHelper.registerSubscriber(this);
        // The delegator's onCreate and onSaveInstanceState both act on the attached dialog
        // fragment, so it is attached before either runs.
        delegator.attach(this);
        delegator.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        delegator.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        delegator.onResume();
    }

    @Override
    public void onPause() {
        delegator.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        delegator.onStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        delegator.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        delegator.onDestroy();
        // Subscriptions end after the delegator's destroy, so the fragment gets no bus events once
        // it is destroyed.
        subscriptionHandler.unregisterAll();
        super.onDestroy();
    }
}
