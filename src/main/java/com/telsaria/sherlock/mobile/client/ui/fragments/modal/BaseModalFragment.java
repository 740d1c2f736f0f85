package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.listeners.ActivityDialogProvider;

import org.brooth.androjeta.retain.Retain;

/**
 * Base of the modal screens shown in a BaseActionActivity: a layout coloured for the customer
 * type, closed with the back action. When the last modal of a BaseActionActivity is popped from
 * the back stack and nothing else is shown, the host activity finishes.
 */
public abstract class BaseModalFragment extends ChinaFragment {

    @Retain
    protected CustomerType customerType;

    /**
     * The fragment's whole layout; subclasses with a fixed frame (confirm, submit, number picker)
     * implement it and take a content layout instead.
     */
    @LayoutRes
    public abstract int getLayoutResId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    /**
     * Closes the modal the same way the back key does.
     */
    public void closeModal() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Reports a failed (or null) web-service result through the host activity: a network or
     * server problem message. A successful result shows nothing.
     */
    public void onCheckWsConnectionProblem(@Nullable RestActionResult result) {
        Activity activity = getActivity();
        if (activity instanceof ActivityDialogProvider) {
            ((ActivityDialogProvider) activity).onCheckWsConnectionProblem(result);
        } else {
            AppUtils.onCheckWsConnectionProblem(activity, result, customerType);
        }
    }

    @Override
    public void onDestroy() {
        FragmentActivity activity = getActivity();
        FragmentManager fm = getFragmentManager();
        boolean finishHost = activity instanceof BaseActionActivity && fm != null && isRemoving()
                && !activity.isFinishing() && !activity.isChangingConfigurations()
                && fm.getBackStackEntryCount() == 0;
        if (finishHost) {
            // A message popped over another modal brings that modal back; only an empty container
            // closes the host.
            Fragment shown = fm.findFragmentById(getId());
            finishHost = shown == null || shown == this;
        }
        super.onDestroy();
        if (finishHost) {
            Logger.INSTANCE.d("Last modal closed: finish host activity");
            activity.finish();
        }
    }
}
