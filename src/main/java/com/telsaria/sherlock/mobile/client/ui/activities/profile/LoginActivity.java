package com.telsaria.sherlock.mobile.client.ui.activities.profile;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.LoginModel;
import com.telsaria.sherlock.mobile.client.model.ProfileModel;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.BaseLoginModelFragment;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindView;

/**
 * Base of the login screens: a toolbar, the current step (a fragment in contentLayout) and the
 * continue button under it. Each step is pushed on the back stack, so back (toolbar or key) returns
 * to the previous step and leaves the screen from the first one.
 * <p>
 * The login and profile models live in a retained BaseLoginModelFragment, so a request in flight
 * survives a recreation; this screen observes both. A finished login closes the screen with
 * RESULT_OK and the CUSTOMER_TYPE extra ({@link #startMainActivity()}); the screen that opened it
 * (the welcome screen, or the main screen when a second account is added) goes on from there.
 */
public abstract class LoginActivity extends BaseFragmentActivity implements ActiveModel.Observer {

    private static final String LOGIN_MODEL_FRAGMENT_TAG = "LOGIN_MODEL_FRAGMENT";

    @FindView
    protected ToolbarView toolbarView;
    @FindView
    protected BottomButton continueButton;
    @FindView
    protected RelativeLayout contentLayout;

    protected LoginModel loginModel;
    protected ProfileModel profileModel;

    public abstract CustomerType getCustomerType();

    /**
     * The screen's layout; it holds the ids toolbar, loginActivity_contentLayout and
     * loginActivity_continueButton.
     */
    @LayoutRes
    public abstract int getLayoutResId();

    /**
     * The continue button was tapped: the shown step checks its input and goes on.
     */
    public abstract void onContinueButtonClick();

    @Override
    public void initViews() {
        customerType = getCustomerType();
        setContentView(getLayoutResId());
        super.initViews();

        initModels();

        toolbarView.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Toolbar back click");
                onBackPressed();
            }
        });
        continueButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Continue button click");
                onContinueButtonClick();
            }
        });
    }

    private void initModels() {
        FragmentManager fm = getSupportFragmentManager();
        BaseLoginModelFragment modelFragment = (BaseLoginModelFragment) fm.findFragmentByTag(LOGIN_MODEL_FRAGMENT_TAG);
        if (modelFragment == null) {
            modelFragment = BaseLoginModelFragment.newInstance();
            // Kept over a recreation together with its models and their running tasks.
            modelFragment.setRetainInstance(true);
            fm.beginTransaction().add(modelFragment, LOGIN_MODEL_FRAGMENT_TAG).commitNow();
        }
        loginModel = modelFragment.getLoginModel();
        profileModel = modelFragment.getProfileModel();
        // A task still running from before a recreation is reported as started again.
        loginModel.registerObserver(this);
        profileModel.registerObserver(this);
    }

    /**
     * Shows the step in contentLayout. Every step but the first goes on the back stack.
     */
    public void showStep(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (addToBackStack) {
            ft.setCustomAnimations(R.anim.animation__slide_enter_ltr, R.anim.animation__slide_exit_rtl,
                    R.anim.animation__slide_enter_ltr, R.anim.animation__slide_exit_rtl);
        }
        ft.replace(R.id.loginActivity_contentLayout, fragment);
        if (addToBackStack) {
            ft.addToBackStack(null);
        }
        ft.commit();
    }

    /**
     * The step shown now, or null before the first one is added.
     */
    public Fragment getCurrentStep() {
        return getSupportFragmentManager().findFragmentById(R.id.loginActivity_contentLayout);
    }

    /**
     * Closes the screen as logged in: RESULT_OK with the customer type that logged in.
     */
    public void startMainActivity() {
        Logger.INSTANCE.i("Logged in as %s: back with result - OK", getCustomerType());
        Intent data = new Intent();
        data.putExtra("CUSTOMER_TYPE", getCustomerType());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onTaskStarted(int taskId) {
        showProgressDialog();
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int taskId) {
        dismissProgressDialog();
    }

    @Override
    public void onTaskFailed(RestActionResult result, int taskId) {
        dismissProgressDialog();
        onCheckWsConnectionProblem(result);
    }

    @Override
    protected void onDestroy() {
        loginModel.unregisterObserver(this);
        profileModel.unregisterObserver(this);
        // The requests are dropped only when the screen goes away for good.
        if (isFinishing()) {
            loginModel.release();
            profileModel.release();
        }
        super.onDestroy();
    }
}
