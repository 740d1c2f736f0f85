package com.telsaria.china.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telsaria.china.meta.MetaHelper;

import org.brooth.jeta.eventbus.SubscriptionHandler;

/**
 * Fragment base without a delegator: injected from the application and activity scopes,
 * subscribed to the bus while alive, views found in its own view once it is created, retained
 * fields kept across recreation.
 */
public class ChinaFragment extends Fragment {

    protected SubscriptionHandler subscriptionHandler;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A retained fragment is created once but attached to every new activity, whose scope
        // then supplies the activity-scoped fields.
        if (subscriptionHandler != null) {
            MetaHelper.inject(this, getActivity());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MetaHelper.inject(this);
        MetaHelper.inject(this, getActivity());
        subscriptionHandler = MetaHelper.registerSubscriber(this);
        // Retained fields are restored only when the fragment is recreated from saved state.
        if (savedInstanceState != null) {
            MetaHelper.restoreRetains(this, savedInstanceState);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MetaHelper.findViews(this, view);
        MetaHelper.createOnClicks(this, view);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        MetaHelper.saveRetains(this, outState);
    }

    @Override
    public void onDestroy() {
        subscriptionHandler.unregisterAll();
        super.onDestroy();
    }
}
