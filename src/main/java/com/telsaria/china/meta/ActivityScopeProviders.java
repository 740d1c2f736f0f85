package com.telsaria.china.meta;

import android.view.LayoutInflater;

import org.brooth.jeta.inject.Producer;

/**
 * Activity-scoped producers of Android objects that need the activity's context.
 */
public class ActivityScopeProviders {

    @Producer
    public static class LayoutInflaterProvider {
        public static LayoutInflater get(ActivityScope scope) {
            return LayoutInflater.from(scope.getActivity());
        }
    }
}
