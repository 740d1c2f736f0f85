package com.telsaria.sherlock.mobile.client.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.pm.PackageInfoCompat;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.activities.ChinaActionBarActivity;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.login.LoginAction;
import com.telsaria.sherlock.mobile.client.actions.settings.LoadSystemAndBookingSettingsAction;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.LoginModel;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.InitialSettingsResponse;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;

import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The launcher. It records the installed version, stops at the "application outdated" screen when
 * the remote configuration says this version is no longer supported, and otherwise starts the app:
 * <ul>
 * <li>nobody logged in: loads the system settings and opens the welcome screen;</li>
 * <li>somebody logged in: logs the stored profiles in again (LoginAction), loads the system and
 * booking settings, asks for the initial settings and, when the policy has to be accepted again,
 * shows the updated terms first; then opens the main screen.</li>
 * </ul>
 * A profile the server refuses on the new login (e.g. an account on hold) is logged out by
 * LoginAction; its message is shown on the welcome screen (nobody left logged in) or over the main
 * screen.
 */
@Producer
public class SplashScreenActivity extends ChinaActionBarActivity implements ActiveModel.Observer {

    /**
     * Remote configuration: the lowest version code still supported (0 or missing: every version)
     * and the store page to update from (missing: the store page of this package).
     */
    public static final String MIN_APP_VERSION_CODE_KEY = "min_app_version_code";
    public static final String APP_GOOGLE_PLAY_URL_KEY = "app_google_play_url";

    // 1 - login of the stored profiles, 2 - system and booking settings, 100 - initial settings
    private static final int RELOGIN_TASK_ID = 1;
    private static final int LOAD_SETTINGS_TASK_ID = 2;
    // 73 - policy agreement (updated terms) screen
    private static final int TERMS_UPDATED_REQUEST_CODE = 73;

    @Inject
    protected SharedPreferences prefs;
    @Inject
    protected Class<? extends WelcomeActivity> welcomeActivityClass;
    @Inject
    protected Class<? extends MainActivity> mainActivityClass;
    @Inject
    protected Class<? extends BaseActionActivity> baseActionActivityClass;

    protected StartupModel startupModel = new StartupModel();
    protected LoginModel loginModel = new LoginModel();

    /**
     * Message of a refused profile (the new login's answer), shown on the next screen.
     */
    protected String reloginProblemMessage;

    @Override
    public void initViews() {
        setContentView(R.layout.activity__splash_screen);
        super.initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startupModel.registerObserver(this);
        loginModel.registerObserver(this);

        storeApplicationVersion();
        if (isApplicationOutdated()) {
            return;
        }
        startUp();
    }

    /**
     * Keeps the installed version name, which the requests and the device info send to the server.
     */
    private void storeApplicationVersion() {
        PackageInfo packageInfo = getPackageInfo();
        if (packageInfo != null && packageInfo.versionName != null) {
            prefs.edit().putString("APP_VERSION_NAME", packageInfo.versionName).apply();
        }
    }

    /**
     * Compares the installed version with the last activated remote configuration; a newer one is
     * fetched and activated for the next start. An outdated version opens the outdated screen,
     * which the user cannot leave, and closes this one.
     */
    private boolean isApplicationOutdated() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        long minVersionCode = remoteConfig.getLong(MIN_APP_VERSION_CODE_KEY);
        String googlePlayUrl = remoteConfig.getString(APP_GOOGLE_PLAY_URL_KEY);
        remoteConfig.fetchAndActivate();

        PackageInfo packageInfo = getPackageInfo();
        long versionCode = packageInfo != null ? PackageInfoCompat.getLongVersionCode(packageInfo) : 0;
        if (versionCode < minVersionCode) {
            Logger.INSTANCE.w("Application outdated (version code = %d; supported from = %d)", versionCode, minVersionCode);
            AppUtils.createApplicationOutdatedDialog(this, ProfileUtils.getLastActiveCustomerType(),
                    StringUtils.isNotBlank(googlePlayUrl) ? googlePlayUrl : null);
            finish();
            return true;
        }
        return false;
    }

    private PackageInfo getPackageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.INSTANCE.e("Application package not found", e);
            return null;
        }
    }

    private void startUp() {
        if (ProfileUtils.checkAlreadyLogin()) {
            Logger.INSTANCE.i("Start up: login of the stored profiles");
            startupModel.relogin();
        } else {
            Logger.INSTANCE.i("Start up: nobody logged in");
            startupModel.loadSettings();
        }
    }

    /**
     * The splash screen shows its progress the whole time.
     */
    @Override
    public void onTaskStarted(int taskId) {
        Logger.INSTANCE.d("Start up task %d started", taskId);
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int taskId) {
        switch (taskId) {
            case RELOGIN_TASK_ID: {
                BaseResponse response = (BaseResponse) result.value;
                if (response.status != ResponseStatus.OK) {
                    Logger.INSTANCE.w("Login of the stored profiles refused: %s", response.errorMessage);
                    reloginProblemMessage = StringUtils.isNotBlank(response.errorMessage)
                            ? response.errorMessage
                            : getString(R.string.welcomeActivity_accountOnHoldProblem);
                }
                startupModel.loadSettings();
                break;
            }
            case LOAD_SETTINGS_TASK_ID:
                onSettingsLoaded();
                break;
            case 100: {
                InitialSettingsResponse response = (InitialSettingsResponse) result.value;
                if (response.status == ResponseStatus.OK && response.initialSettings != null
                        && response.initialSettings.requirePolicyAgreement) {
                    Logger.INSTANCE.i("Policy agreement required: show updated terms");
                    Intent intent = new Intent(this, baseActionActivityClass);
                    intent.putExtra("FRAGMENT_CONTENT_TAG", "APPLICATION_TERMS_UPDATED_FRAGMENT");
                    intent.putExtra("CUSTOMER_TYPE", ProfileUtils.getLastActiveCustomerType());
                    intent.putExtra("INITIAL_SETTINGS", response.initialSettings);
                    startActivityForResult(intent, TERMS_UPDATED_REQUEST_CODE);
                } else {
                    openMainActivity();
                }
                break;
            }
        }
    }

    @Override
    public void onTaskFailed(RestActionResult result, int taskId) {
        // Without a connection the app still opens; the screens retry their own requests.
        Logger.INSTANCE.w("Start up task %d failed", taskId);
        switch (taskId) {
            case RELOGIN_TASK_ID:
                startupModel.loadSettings();
                break;
            case LOAD_SETTINGS_TASK_ID:
                onSettingsLoaded();
                break;
            case 100:
                openMainActivity();
                break;
        }
    }

    private void onSettingsLoaded() {
        if (ProfileUtils.checkAlreadyLogin()) {
            loginModel.loadInitialSettings(getPackageName());
        } else {
            openWelcomeActivity();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TERMS_UPDATED_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                openMainActivity();
            } else {
                finish();
            }
        }
    }

    private void openWelcomeActivity() {
        Logger.INSTANCE.i("Open welcome screen");
        Intent intent = new Intent(this, welcomeActivityClass);
        if (reloginProblemMessage != null) {
            intent.putExtra("LOGIN_PROBLEM", true);
            intent.putExtra("LOGIN_DETAILS_MESSAGE", reloginProblemMessage);
            intent.putExtra("CUSTOMER_TYPE", CustomerType.RETAIL);
        }
        startActivity(intent);
        finish();
    }

    private void openMainActivity() {
        Logger.INSTANCE.i("Open main screen");
        CustomerType customerType = ProfileUtils.getLastActiveCustomerType();
        Intent intent = new Intent(this, mainActivityClass);
        // A push tapped while the app was not running goes on to the main screen, which opens it.
        if (getIntent().hasExtra("PUSH_MESSAGE")) intent.putExtras(getIntent());
        intent.putExtra("CUSTOMER_TYPE", customerType);
        startActivity(intent);
        if (reloginProblemMessage != null) {
            Intent dialogIntent = new Intent(this, baseActionActivityClass);
            dialogIntent.putExtra("FRAGMENT_CONTENT_TAG", "MESSAGE_DIALOG_FRAGMENT");
            dialogIntent.putExtra("DIALOG_MESSAGE", reloginProblemMessage);
            dialogIntent.putExtra("CUSTOMER_TYPE", customerType);
            startActivity(dialogIntent);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        startupModel.unregisterObserver(this);
        loginModel.unregisterObserver(this);
        if (isFinishing()) {
            startupModel.release();
            loginModel.release();
        }
        super.onDestroy();
    }

    /**
     * The start-up tasks: 1 - login of the stored profiles, 2 - system and booking settings.
     */
    public static class StartupModel extends ActiveModel {

        public void relogin() {
            execute(this, new ActiveModelTask<RestActionResult<BaseResponse>>(
                    new LoginAction(), "relogin", RELOGIN_TASK_ID));
        }

        public void loadSettings() {
            execute(this, new ActiveModelTask<RestActionResult<BaseResponse>>(
                    new LoadSystemAndBookingSettingsAction(), "loadSystemAndBookingSettings", LOAD_SETTINGS_TASK_ID));
        }
    }
}
