/*
 * Links a fragment's lifecycle to MetaHelper calls that restore and save retained fields and bind
 * views and click handlers. attach must be called before onCreate, initViews or
 * onSaveInstanceState, because each of them passes the stored fragment to MetaHelper.
 */
package com.telsaria.china.ui.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telsaria.china.meta.ActivityScope;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.ui.BaseUiDelegator;

import org.brooth.jeta.inject.Producer;

@Producer
public class ChinaFragmentDelegator extends BaseUiDelegator {

    protected Fragment fragment;

    public ChinaFragmentDelegator(ActivityScope scope) {
        super(scope.getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained fields are restored only when there is saved state, that is, when the fragment
        // is being re-created.
        if (savedInstanceState != null) {
            MetaHelper.restoreRetains(fragment, savedInstanceState);
        }
    }

    public void initViews() {
        MetaHelper.findViews(fragment, activity);
        MetaHelper.createOnClicks(fragment, activity);
    }

    public void onSaveInstanceState(Bundle outState) {
        MetaHelper.saveRetains(fragment, outState);
    }

    public void attach(Fragment fragment) {
        this.fragment = fragment;
    }

    public void onDetach() {
    }
}
