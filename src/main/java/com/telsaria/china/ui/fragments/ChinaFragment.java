package com.telsaria.china.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.ui.dialogs.DialogManager;

import org.brooth.jeta.eventbus.SubscriptionHandler;
import org.brooth.jeta.inject.Inject;

/**
 * Fragment base with an activity-scoped delegator and dialog manager: injected from the
 * application and activity scopes, subscribed to the bus while alive, views found in its own view
 * once it is created, retained fields kept across recreation through the delegator.
 */
public class ChinaFragment extends Fragment {

    @Inject
    protected DialogManager dialogManager;

    @Inject
    protected ChinaFragmentDelegator delegator;

    protected SubscriptionHandler subscriptionHandler;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // delegator is still null on the first attach, since injection happens in onCreate. A
        // retained fragment attached to a new activity takes that activity's scoped objects.
        if (delegator != null) {
            MetaHelper.inject(this, getActivity());
            delegator.attach(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MetaHelper.inject(this);
        MetaHelper.inject(this, getActivity());
        subscriptionHandler = MetaHelper.registerSubscriber(this);
        delegator.attach(this);
        delegator.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MetaHelper.findViews(this, view);
        MetaHelper.createOnClicks(this, view);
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
    public void onDetach() {
        super.onDetach();
        delegator.onDetach();
    }

    @Override
    public void onDestroy() {
        delegator.onDestroy();
        subscriptionHandler.unregisterAll();
        super.onDestroy();
    }
}
