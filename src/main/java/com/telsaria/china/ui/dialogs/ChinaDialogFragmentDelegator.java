package com.telsaria.china.ui.dialogs;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.telsaria.china.meta.ActivityScope;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.ui.BaseUiDelegator;

import org.brooth.jeta.inject.Producer;

/**
 * Activity-scoped helper of a dialog fragment. attach must be called before onCreate or
 * onSaveInstanceState, since both pass the dialog fragment on.
 */
@Producer
public class ChinaDialogFragmentDelegator extends BaseUiDelegator {

    protected DialogFragment dialogFragment;

    public ChinaDialogFragmentDelegator(ActivityScope scope) {
        super(scope.getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained fields are restored only when the dialog is recreated from saved state.
        if (savedInstanceState != null) {
            MetaHelper.restoreRetains(dialogFragment, savedInstanceState);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        MetaHelper.saveRetains(dialogFragment, outState);
    }

    public void attach(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }
}
