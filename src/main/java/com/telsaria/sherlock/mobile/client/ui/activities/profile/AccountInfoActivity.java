/*
 * Keeps one account screen in step with two models and the preferences. onCreate finds or adds a
 * retained AccountInfoActiveModelFragment, takes its ProfileModel and LoginModel and registers
 * this activity as their observer. From then on the onTask callbacks drive the inline progress
 * dots, the logout dialog and the stored WhatsApp value. Every action that needs another screen
 * goes through openModal, and the answers come back in onActivityResult, sorted by request code.
 * onResume and each change redraw the rows from the stored Contact and the SharedPreferences;
 * while a save is in flight, pendingWhatsAppNotifications overrides the stored WhatsApp value.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;

import com.google.common.collect.Lists;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.events.EventBus;
import com.telsaria.china.log.Logger;
import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.App;
import com.telsaria.sherlock.mobile.client.app.utils.LocationUtils;
import com.telsaria.sherlock.mobile.client.app.utils.PermissionsUtils;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.NotificationSettingsDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.LoginModel;
import com.telsaria.sherlock.mobile.client.model.ProfileModel;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.LoadProfileDetailsResponse;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.AccountInfoActiveModelFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.RemoveProfileModalFragment;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.CityProfileHeaderView2;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The account of the customer type the screen is opened for (CUSTOMER_TYPE, else the last active
 * one): name, email and phone, and the account settings.
 * <ul>
 * <li>Edit (individual): EDIT_INDIVIDUAL_ACCOUNT_FRAGMENT; the shown details are read again when it
 * returns.</li>
 * <li>Change password (individual): CHANGE_PASSWORD_FRAGMENT; a message confirms the change.</li>
 * <li>Show my location to the driver: the SHOW_PASSENGER_LOCATION setting; App is told through
 * App.UpdatePassengerLocationEvent. Turning it on without the location permission first asks for it
 * (LOCATION_PERMISSION_REQUIRED_FRAGMENT).</li>
 * <li>Destination unknown: the DESTINATION_UNKNOWN_ENABLED setting of the customer type.</li>
 * <li>WhatsApp notifications: the server's value, loaded with the profile details when the screen
 * opens (ProfileModel task 25); saved to the server with the profile details (task 23); kept in
 * WHATSAPP_NOTIFICATIONS_ENABLED once the server answered it.</li>
 * <li>Delete account (individual): IDENTITY_VERIFICATION_MODAL_FRAGMENT, then
 * RemoveProfileModalFragment over this screen; once the profile is gone the app starts again from
 * the launcher.</li>
 * <li>Log out: LOGOUT_FRAGMENT, then LoginModel.logout (task 17); the app then starts again from the
 * launcher, whose splash screen opens the welcome screen, or the main screen while the other
 * customer type is still logged in.</li>
 * </ul>
 * The models live in a retained AccountInfoActiveModelFragment, so a request in flight survives a
 * rotation.
 */
@Producer
public class AccountInfoActivity extends BaseFragmentActivity implements ActiveModel.Observer {

    /**
     * The retained model fragment is found again under this tag after the activity is recreated.
     */
    private static final String MODEL_FRAGMENT_TAG = "ACCOUNT_INFO_MODEL_FRAGMENT";
    /**
     * Written only while a WhatsApp change is pending, so containsKey tells "nothing pending"
     * (null) apart from a pending false.
     */
    private static final String PENDING_WHATSAPP_NOTIFICATIONS_STATE = "PENDING_WHATSAPP_NOTIFICATIONS";

    // Request codes of the modals this screen opens
    private static final int EDIT_ACCOUNT_REQUEST_CODE = 41;
    private static final int CHANGE_PASSWORD_REQUEST_CODE = 42;
    private static final int IDENTITY_VERIFICATION_REQUEST_CODE = 43;
    private static final int LOGOUT_REQUEST_CODE = 44;
    /**
     * An OK result for this code turns the location setting on without checking the permission
     * again.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 45;

    // Task ids of ProfileModel / LoginModel this screen handles
    private static final int SAVE_PROFILE_DETAILS_TASK = 23;
    private static final int LOAD_PROFILE_DETAILS_TASK = 25;
    private static final int LOGOUT_TASK = 17;

    /**
     * Both keys are stored with the customer type id as a prefix, so each customer type keeps its
     * own value; getDestinationUnknownKey shows the format.
     */
    public static final String DESTINATION_UNKNOWN_ENABLED_KEY = "DESTINATION_UNKNOWN_ENABLED";
    public static final String WHATSAPP_NOTIFICATIONS_ENABLED_KEY = "WHATSAPP_NOTIFICATIONS_ENABLED";

    @Inject
    protected ActionExecutor actionExecutor;
    @Inject
    protected EventBus bus;
    @Inject
    protected EncryptedSharedPreferencesProvider encryptedPrefsProvider;
    @Inject
    protected SharedPreferences prefs;

    @FindView
    protected ToolbarView toolbarView;
    @FindView
    protected TextView activityHeader;
    @FindView
    protected TextView activitySubHeader;
    @FindView
    protected CityProfileHeaderView2 cityProfileHeaderView;
    @FindView
    protected LinearLayout profileLayout;
    @FindView
    protected ImageView profileImageView;
    @FindView
    protected DilatingDotsProgressBar accountNameProgressBar;
    @FindView
    protected LinearLayout accountInfoLayout;
    @FindView
    protected TextView nameTextView;
    @FindView
    protected TextView emailTextView;
    @FindView
    protected TextView phoneTextView;
    @FindView
    protected TextView editProfileTextView;
    @FindView
    protected LinearLayout changePasswordLayout;
    @FindView
    protected LinearLayout settingsLayout;
    @FindView
    protected LinearLayout showPassengerLocationLayout;
    @FindView
    protected CustomFontTextView showPassengerLocationDesc;
    @FindView
    protected LinearLayout destinationUnknownLayout;
    @FindView
    protected CustomFontTextView destinationUnknownDesc;
    @FindView
    protected ImageView destinationUnknownImageView;
    @FindView
    protected LinearLayout whatsAppNotificationsLayout;
    @FindView
    protected CustomFontTextView whatsAppNotificationsDesc;
    @FindView
    protected LinearLayout deleteAccountLayout;
    @FindView
    protected BottomButton logoutButton;

    /**
     * Looked up by id in initViews; their checked state is only set in updateSettingsViews, and
     * the click listeners are on the row layouts.
     */
    protected SwitchCompat showPassengerLocationSwitch;
    protected SwitchCompat destinationUnknownSwitch;
    protected SwitchCompat whatsAppNotificationsSwitch;

    /**
     * The models belong to the retained fragment; this activity only observes them and releases
     * them in onDestroy once it is finishing.
     */
    protected AccountInfoActiveModelFragment modelFragment;
    protected ProfileModel profileModel;
    protected LoginModel loginModel;

    /**
     * The WhatsApp notifications value sent to the server and not answered yet; null when none.
     */
    protected Boolean pendingWhatsAppNotifications;

    /**
     * Set while RemoveProfileModalFragment is shown over this screen.
     */
    protected boolean removeProfileShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBoolean alone would turn "nothing saved" into false, so the key is checked first to
        // keep the field null in that case.
        if (savedInstanceState != null && savedInstanceState.containsKey(PENDING_WHATSAPP_NOTIFICATIONS_STATE)) {
            pendingWhatsAppNotifications = savedInstanceState.getBoolean(PENDING_WHATSAPP_NOTIFICATIONS_STATE);
        }

        // After a rotation the retained fragment already exists under its tag, and its models,
        // along with any request in flight, are reused.
        FragmentManager fm = getSupportFragmentManager();
        modelFragment = (AccountInfoActiveModelFragment) fm.findFragmentByTag(MODEL_FRAGMENT_TAG);
        if (modelFragment == null) {
            modelFragment = AccountInfoActiveModelFragment.newInstance();
            modelFragment.setRetainInstance(true);
            // commitNow adds the fragment synchronously, so it is in the manager before onCreate
            // continues and before a later recreation searches for it.
            fm.beginTransaction().add(modelFragment, MODEL_FRAGMENT_TAG).commitNow();
        }
        profileModel = modelFragment.getProfileModel();
        loginModel = modelFragment.getLoginModel();
        // Each new activity instance registers itself; the previous instance unregistered in its
        // own onDestroy.
        profileModel.registerObserver(this);
        loginModel.registerObserver(this);
        // Profile details are loaded only on the first creation; a recreated screen shows the
        // stored WhatsApp value or the pending one restored above.
        if (savedInstanceState == null) {
            profileModel.loadProfileDetails(customerType);
        }

        // The flag is not saved in the Bundle; it is recovered from the fragment container, where
        // a shown RemoveProfileModalFragment survives recreation.
        removeProfileShown = fm.findFragmentById(R.id.accountInfoActivity_fragmentContainer) instanceof RemoveProfileModalFragment;
        // Every back stack change is reported; onRemoveProfileClosed filters out all changes
        // except the one that empties the stack after the modal.
        fm.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                onRemoveProfileClosed();
            }
        });
    }

    @Override
    public void initViews() {
        // The layout is set before super.initViews() so that the @FindView fields used below can
        // be bound from it.
        setContentView(R.layout.activity__account_info);
        super.initViews();

        toolbarView.setTitleText(getString(R.string.accountInfoActivity_title));
        toolbarView.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Toolbar back button click");
                finish();
            }
        });

        cityProfileHeaderView.setCustomerType(customerType);
        cityProfileHeaderView.setImageResource(R.drawable.ic_profile_placeholder);
        logoutButton.setCustomerType(customerType);
        // CORPORATE gets the corporate label; every other customer type gets the individual label.
        activitySubHeader.setText(customerType == CustomerType.CORPORATE
                ? R.string.common_corporateAccount : R.string.common_individualAccount);
        profileImageView.setColorFilter(UiHelper.getCustomerTypeImageColor(customerType));
        destinationUnknownImageView.setColorFilter(UiHelper.getCustomerTypeImageColor(customerType));
        editProfileTextView.setTextColor(UiHelper.getCustomerTypeActionTextColor(customerType));
        // The dots stay hidden until onTaskStarted reports a profile save or load.
        accountNameProgressBar.hideNow();

        // Editing, the password and the account itself belong to the individual profile.
        boolean individual = customerType == CustomerType.RETAIL;
        // individual is true only for RETAIL; any other customer type hides the edit, password and
        // delete entries.
        editProfileTextView.setVisibility(individual ? View.VISIBLE : View.GONE);
        changePasswordLayout.setVisibility(individual ? View.VISIBLE : View.GONE);
        deleteAccountLayout.setVisibility(individual ? View.VISIBLE : View.GONE);

        showPassengerLocationSwitch = (SwitchCompat) findViewById(R.id.accountInfoActivity_showPassengerLocationSwitch);
        destinationUnknownSwitch = (SwitchCompat) findViewById(R.id.accountInfoActivity_destinationUnknownSwitch);
        whatsAppNotificationsSwitch = (SwitchCompat) findViewById(R.id.accountInfoActivity_whatsAppNotificationsSwitch);

        // Each modal returns through onActivityResult with its request code; only RESULT_OK leads
        // to any action.
        editProfileTextView.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Edit profile click");
                openModal("EDIT_INDIVIDUAL_ACCOUNT_FRAGMENT", EDIT_ACCOUNT_REQUEST_CODE);
            }
        });
        changePasswordLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Change password click");
                openModal("CHANGE_PASSWORD_FRAGMENT", CHANGE_PASSWORD_REQUEST_CODE);
            }
        });
        deleteAccountLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Delete account click");
                openModal("IDENTITY_VERIFICATION_MODAL_FRAGMENT", IDENTITY_VERIFICATION_REQUEST_CODE);
            }
        });
        logoutButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Logout click");
                openModal("LOGOUT_FRAGMENT", LOGOUT_REQUEST_CODE);
            }
        });
        showPassengerLocationLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                onShowPassengerLocationClick();
            }
        });
        destinationUnknownLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                onDestinationUnknownClick();
            }
        });
        whatsAppNotificationsLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                onWhatsAppNotificationsClick();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawn on every resume so that changes made in other screens, such as an edited name,
        // show when the user returns here.
        updateProfileViews();
        updateSettingsViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A pending false is saved too; only null is left out of the Bundle.
        if (pendingWhatsAppNotifications != null) {
            outState.putBoolean(PENDING_WHATSAPP_NOTIFICATIONS_STATE, pendingWhatsAppNotifications);
        }
    }

    public void updateProfileViews() {
        // The header falls back to the screen title when the contact has no name; the detail rows
        // below hide their blank values.
        Contact contact = ProfileUtils.getContactByCustomerType(customerType);
        activityHeader.setText(StringUtils.isNotBlank(contact.name)
                ? contact.name : getString(R.string.accountInfoActivity_title));
        setTextOrHide(nameTextView, contact.name);
        setTextOrHide(emailTextView, contact.email);
        setTextOrHide(phoneTextView, contact.phone);
    }

    /**
     * The text is set even when it is blank, so a hidden view never keeps an older value.
     */
    private void setTextOrHide(TextView textView, String text) {
        textView.setText(text);
        textView.setVisibility(StringUtils.isNotBlank(text) ? View.VISIBLE : View.GONE);
    }

    public void updateSettingsViews() {
        // The defaults are off for passenger location, on for destination unknown and off for
        // WhatsApp, and the click handlers flip from the same defaults.
        boolean showPassengerLocation = prefs.getBoolean(LocationUtils.SHOW_PASSENGER_LOCATION_KEY, false);
        showPassengerLocationSwitch.setChecked(showPassengerLocation);
        showPassengerLocationDesc.setText(showPassengerLocation
                ? R.string.accountInfoActivity_showPassengerLocationOn : R.string.accountInfoActivity_showPassengerLocationOff);

        boolean destinationUnknown = prefs.getBoolean(getDestinationUnknownKey(), true);
        destinationUnknownSwitch.setChecked(destinationUnknown);
        destinationUnknownDesc.setText(destinationUnknown
                ? R.string.accountInfoActivity_destinationUnknownOn : R.string.accountInfoActivity_destinationUnknownOff);

        // A pending value wins, so the switch shows the requested state until the save task
        // succeeds or fails.
        boolean whatsAppNotifications = pendingWhatsAppNotifications != null
                ? pendingWhatsAppNotifications
                : prefs.getBoolean(getWhatsAppNotificationsKey(), false);
        whatsAppNotificationsSwitch.setChecked(whatsAppNotifications);
        whatsAppNotificationsDesc.setText(whatsAppNotifications
                ? R.string.accountInfoActivity_whatsAppNotificationsOn : R.string.accountInfoActivity_whatsAppNotificationsOff);
    }

    /**
     * For example, a customer type whose getId() is 7 reads and writes
     * "7_DESTINATION_UNKNOWN_ENABLED".
     */
    private String getDestinationUnknownKey() {
        return customerType.getId() + "_" + DESTINATION_UNKNOWN_ENABLED_KEY;
    }

    private String getWhatsAppNotificationsKey() {
        return customerType.getId() + "_" + WHATSAPP_NOTIFICATIONS_ENABLED_KEY;
    }

    /**
     * Every modal is a BaseActionActivity that shows the fragment named by the tag for the current
     * customer type and answers with the request code.
     */
    private void openModal(String fragmentTag, int requestCode) {
        Intent intent = new Intent(this, baseActionActivityClass);
        intent.putExtra("FRAGMENT_CONTENT_TAG", fragmentTag);
        intent.putExtra("CUSTOMER_TYPE", customerType);
        startActivityForResult(intent, requestCode);
    }

    public void onShowPassengerLocationClick() {
        // The new value is the inverse of the stored setting, so the stored preference and not the
        // switch decides whether this click turns the setting on.
        boolean enable = !prefs.getBoolean(LocationUtils.SHOW_PASSENGER_LOCATION_KEY, false);
        Logger.INSTANCE.d("Show passenger location click (enable = %b)", enable);
        // Turning the setting off never asks; if either one of the two location permissions is
        // granted, the setting is turned on directly.
        if (enable && PermissionsUtils.getDeniedLocationPermissions(this).size() == 2) {
            // Neither fine nor coarse location: the permission comes first.
            openModal("LOCATION_PERMISSION_REQUIRED_FRAGMENT", LOCATION_PERMISSION_REQUEST_CODE);
            return;
        }
        setShowPassengerLocation(enable);
    }

    private void setShowPassengerLocation(boolean enable) {
        // apply() writes in the background but updates the in-memory value at once, so
        // updateSettingsViews below already reads the new setting.
        prefs.edit().putBoolean(LocationUtils.SHOW_PASSENGER_LOCATION_KEY, enable).apply();
        // App restarts the passenger location updates with the new setting.
        bus.publish(new App.UpdatePassengerLocationEvent());
        updateSettingsViews();
    }

    public void onDestinationUnknownClick() {
        // Uses the same true default as updateSettingsViews, so the first click on a missing key
        // stores false.
        boolean enable = !prefs.getBoolean(getDestinationUnknownKey(), true);
        Logger.INSTANCE.d("Destination unknown click (enable = %b)", enable);
        prefs.edit().putBoolean(getDestinationUnknownKey(), enable).apply();
        updateSettingsViews();
    }

    public void onWhatsAppNotificationsClick() {
        if (pendingWhatsAppNotifications != null) {
            // The previous change is still on its way to the server.
            return;
        }
        // Flips the server-confirmed stored value; for example, a stored false gives a pending
        // true, and the switch shows on until the server answers.
        pendingWhatsAppNotifications = !prefs.getBoolean(getWhatsAppNotificationsKey(), false);
        Logger.INSTANCE.d("WhatsApp notifications click (enable = %b)", pendingWhatsAppNotifications);
        Contact contact = ProfileUtils.getContactByCustomerType(customerType);
        // The contact's current name and email are sent back unchanged together with the new
        // notification setting.
        profileModel.saveProfileDetails(customerType, contact.name, contact.email,
                new NotificationSettingsDto(pendingWhatsAppNotifications));
        updateSettingsViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.INSTANCE.i("onActivityResult (requestCode = %d; resultCode = %d)", requestCode, resultCode);

        // A cancel or any other result code leaves the screen as it is for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case EDIT_ACCOUNT_REQUEST_CODE:
                updateProfileViews();
                break;
            case CHANGE_PASSWORD_REQUEST_CODE:
                showMessageFragment(R.string.accountInfoActivity_passwordChanged);
                break;
            case IDENTITY_VERIFICATION_REQUEST_CODE:
                showRemoveProfile();
                break;
            case LOGOUT_REQUEST_CODE:
                // Only this customer type is logged out; a login of the other customer type stays
                // in place.
                loginModel.logout(Lists.newArrayList(customerType));
                break;
            case LOCATION_PERMISSION_REQUEST_CODE:
                // Reached only after the permission modal answers OK; the stored setting is then
                // turned on and App is notified.
                setShowPassengerLocation(true);
                break;
        }
    }

    /**
     * The removal question is shown over this screen; its own model removes the profile.
     */
    private void showRemoveProfile() {
        Logger.INSTANCE.d("Show remove profile modal");
        removeProfileShown = true;
        // The flag is set before the transaction so that the back stack change caused by this add
        // is already treated as the modal being shown.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom,
                        0, R.anim.animation__slide_out_bottom)
                .replace(R.id.accountInfoActivity_fragmentContainer, RemoveProfileModalFragment.newInstance(customerType))
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * RemoveProfileModalFragment closes itself with back, after a removal as after a cancel; a
     * profile that is no longer logged in was removed.
     */
    private void onRemoveProfileClosed() {
        // Acts only once the modal was shown and the back stack is empty again; any other change
        // returns early.
        if (!removeProfileShown || getSupportFragmentManager().getBackStackEntryCount() > 0) {
            return;
        }
        removeProfileShown = false;
        // A retail login that is still present means the user cancelled, and the screen simply
        // stays open.
        if (!ProfileUtils.checkRetailLogin()) {
            Logger.INSTANCE.i("Profile removed");
            restartApplication();
        }
    }

    /**
     * Starts the app again from its launcher screen in a new task, which then picks the welcome or
     * the main screen for whoever is still logged in.
     */
    public void restartApplication() {
        // getLaunchIntentForPackage can return null; then this screen only finishes.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            // CLEAR_TASK removes the task's existing screens, so none of them stay behind the new
            // launcher screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onTaskStarted(int taskId) {
        switch (taskId) {
            case SAVE_PROFILE_DETAILS_TASK:
            case LOAD_PROFILE_DETAILS_TASK:
                // Both profile tasks share the inline dots, while logout blocks the screen with
                // the progress dialog until it ends.
                accountNameProgressBar.showNow();
                break;
            case LOGOUT_TASK:
                showProgressDialog();
                break;
        }
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int taskId) {
        switch (taskId) {
            case SAVE_PROFILE_DETAILS_TASK: {
                accountNameProgressBar.hideNow();
                BaseResponse response = (BaseResponse) result.value;
                // On OK the pending value becomes the stored one; on any other status the server's
                // message is shown, and the switch falls back to the stored value.
                if (response.status == ResponseStatus.OK && pendingWhatsAppNotifications != null) {
                    prefs.edit().putBoolean(getWhatsAppNotificationsKey(), pendingWhatsAppNotifications).apply();
                } else if (response.status != ResponseStatus.OK) {
                    showMessageFragment(response.errorMessage);
                }
                // Cleared in every case, so the next click can start a new save.
                pendingWhatsAppNotifications = null;
                // Redraws the profile as well, since the save also carried the contact's name and
                // email.
                updateProfileViews();
                updateSettingsViews();
                break;
            }
            case LOAD_PROFILE_DETAILS_TASK: {
                accountNameProgressBar.hideNow();
                LoadProfileDetailsResponse response = (LoadProfileDetailsResponse) result.value;
                // A response without notification settings leaves the stored WhatsApp value
                // untouched.
                if (response.status == ResponseStatus.OK && response.profile.notifications != null) {
                    prefs.edit().putBoolean(getWhatsAppNotificationsKey(), response.profile.notifications.enabled).apply();
                    updateSettingsViews();
                }
                break;
            }
            case LOGOUT_TASK:
                // The customer is logged out on the device whatever the server answered.
                dismissProgressDialog();
                Logger.INSTANCE.i("Logged out: restart application");
                restartApplication();
                break;
        }
    }

    @Override
    public void onTaskFailed(RestActionResult result, int taskId) {
        switch (taskId) {
            case SAVE_PROFILE_DETAILS_TASK:
                accountNameProgressBar.hideNow();
                // A failed save drops the pending value, so the switch returns to the last value
                // the server confirmed.
                pendingWhatsAppNotifications = null;
                updateSettingsViews();
                onCheckWsConnectionProblem(result);
                break;
            case LOAD_PROFILE_DETAILS_TASK:
                accountNameProgressBar.hideNow();
                onCheckWsConnectionProblem(result);
                break;
            case LOGOUT_TASK:
                dismissProgressDialog();
                // A failed logout keeps the user on this screen; the app is not restarted.
                onCheckWsConnectionProblem(result);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        profileModel.unregisterObserver(this);
        loginModel.unregisterObserver(this);
        // On a configuration change the models stay in the retained fragment for the next
        // instance; they are released only when the screen is closing for good.
        if (isFinishing()) {
            profileModel.release();
            loginModel.release();
        }
        super.onDestroy();
    }
}
