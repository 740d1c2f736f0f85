package com.telsaria.sherlock.mobile.client.ui.activities.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.Lifecycle;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.activities.ChinaActionBarActivity;
import com.telsaria.china.ui.dialogs.DialogManager;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.services.BaseSearchAddressOnMapSubscriptionService;
import com.telsaria.sherlock.mobile.client.ui.fragments.ClientProgressDialogFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.ActivityDialogProvider;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.eventbus.Subscribe;
import org.brooth.jeta.inject.Inject;

/**
 * Base of the screens with a ToolbarView (id toolbar) on top. A subclass sets its content view in
 * initViews before calling super, which finds the views and then calls setToolbar; setToolbar
 * puts getToolbarTitleText into the toolbar, and subclasses add their buttons after calling it.
 * Like BaseFragmentActivity it shows messages, connection problems and a blocking progress dialog,
 * and opens the updated terms screen when the policy must be accepted again.
 */
public abstract class BaseToolbarActivity extends ChinaActionBarActivity implements ActivityDialogProvider {

    @FindView
    protected ToolbarView toolbar;

    @Inject
    protected DialogManager dialogManager;
    @Inject
    protected Class<? extends BaseActionActivity> baseActionActivityClass;

    protected CustomerType customerType;

    protected ClientProgressDialogFragment progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        customerType = (CustomerType) getIntent().getSerializableExtra("CUSTOMER_TYPE");
        if (customerType == null) {
            customerType = ProfileUtils.getLastActiveCustomerType();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        super.initViews();
        if (toolbar != null) {
            setToolbar();
        }
    }

    public void setToolbar() {
        toolbar.setTitleText(getToolbarTitleText());
    }

    public abstract String getToolbarTitleText();

    @Override
    public void showMessageFragment(@StringRes int messageResId) {
        showMessageFragment(getString(messageResId));
    }

    @Override
    public void showMessageFragment(String text) {
        AppUtils.showMessageFragment(this, 0, null, text, customerType);
    }

    @Override
    public void onCheckWsConnectionProblem(@Nullable RestActionResult result) {
        AppUtils.onCheckWsConnectionProblem(this, result, customerType);
    }

    /**
     * Shows the blocking progress dialog; a second call while it is shown does nothing.
     */
    public void showProgressDialog() {
        if (progressDialog != null) return;
        progressDialog = ClientProgressDialogFragment.newInstance();
        dialogManager.show(progressDialog, "CLIENT_PROGRESS_DIALOG");
    }

    public void dismissProgressDialog() {
        if (progressDialog == null) return;
        dialogManager.dismiss(progressDialog);
        progressDialog = null;
    }

    /**
     * Every living screen gets this event; only the one in front opens the updated terms screen.
     */
    @Subscribe
    public void onCheckPolicyAgreementEvent(final BaseSearchAddressOnMapSubscriptionService.CheckPolicyAgreementEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) return;

                Logger.INSTANCE.i("Policy agreement required: show updated terms");
                Intent intent = new Intent(BaseToolbarActivity.this, baseActionActivityClass);
                intent.putExtra("FRAGMENT_CONTENT_TAG", "APPLICATION_TERMS_UPDATED_FRAGMENT");
                intent.putExtra("CUSTOMER_TYPE", customerType);
                intent.putExtra("INITIAL_SETTINGS", event.getInitialSettings());
                startActivity(intent);
            }
        });
    }
}
