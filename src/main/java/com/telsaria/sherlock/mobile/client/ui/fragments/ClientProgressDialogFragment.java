/*
 * Shows a loading dialog that the user cannot cancel, built through newInstance from the
 * statically injected provider. createDialog makes a title-less dialog with the
 * ClientProgressDialog style and the progress layout.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.ui.dialogs.BaseDialogFragment;
import com.telsaria.sherlock.mobile.client.R;

import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Full-window progress wheel over a dimmed screen, shown while a page or request is loading. It
 * cannot be cancelled by the user; the host dismisses it.
 */
@Producer
public class ClientProgressDialogFragment extends BaseDialogFragment {

    static {
        // Fills the static provider when the class loads, before newInstance can call it.
        MetaHelper.injectStatic(ClientProgressDialogFragment.class);
    }

    @Inject
    protected static Provider<ClientProgressDialogFragment> provider;

    public static ClientProgressDialogFragment newInstance() {
        return provider.get();
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), R.style.ClientProgressDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment__client_progress_dialog);
        // Neither back nor a touch outside closes the dialog, so only the host's dismiss removes
        // it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // getWindow can return null. The transparent background leaves only the layout's own
        // content drawn in the styled window.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
