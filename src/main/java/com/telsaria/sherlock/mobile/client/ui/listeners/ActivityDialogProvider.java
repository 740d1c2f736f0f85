package com.telsaria.sherlock.mobile.client.ui.listeners;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.telsaria.china.actions.rest.RestActionResult;

/**
 * Implemented by the host activities of the modal fragments: shows a message modal and reports a
 * failed web-service call (network or server problem) to the user.
 */
public interface ActivityDialogProvider {

    void showMessageFragment(@StringRes int messageResId);

    void showMessageFragment(String text);

    /**
     * Shows the network or server problem message when the result is null or not successful; a
     * successful result shows nothing.
     */
    void onCheckWsConnectionProblem(@Nullable RestActionResult result);
}
