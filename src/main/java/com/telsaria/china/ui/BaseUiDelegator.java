/*
 * Gathers helpers that an activity delegates to: REST-result toasts, window and orientation flags,
 * the soft keyboard, task and intent queries through ActivityManager and PackageManager, telephony
 * checks and process shutdown. The constructor runs the metacode injection before any helper can
 * use the injected fields. The activity reference is held until detachActivity; after that,
 * helpers that touch the activity dereference null. The isActive flag follows onResume and
 * onPause, and the other lifecycle hooks are empty for subclasses.
 */
package com.telsaria.china.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.AttrRes;

import com.telsaria.china.R;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.app.BeforeKillAppEvent;
import com.telsaria.china.events.EventBus;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.utils.UiUtils;

import java.util.List;

import org.brooth.jeta.inject.Inject;

public class BaseUiDelegator {

    public static final String GMS_INTENT_URI = "market://details?id=com.google.android.gms";
    @Inject protected ActivityManager activityManager;
    @Inject protected EventBus bus;
    @Inject protected UiUtils uiUtils;
    @Inject protected TelephonyManager telephonyManager;
    protected Activity activity;
    protected boolean isActive;
    /**
     * Saved by holdActivityOrientation(true) and restored by holdActivityOrientation(false);
     * calling false before any true applies the int default 0.
     */
    protected int defaultOrientation;

    public BaseUiDelegator(Activity activity) {
        this.activity = activity;
        MetaHelper.inject(this);
        MetaHelper.inject(this, activity);
    }

    public <T> boolean checkRestResult(RestActionResult<T> result) {
        return checkRestResult(result, R.string.networkProblems, R.string.serverError);
    }

    public <T> boolean checkRestResult(RestActionResult<T> result, int networkErrorMessage) {
        return checkRestResult(result, networkErrorMessage, R.string.serverError);
    }

    /**
     * The network error is checked first, so a result carrying both errors shows only the network
     * message. The method returns true only when neither error field is set.
     */
    public <T> boolean checkRestResult(RestActionResult<T> result, int networkErrorMessage, int serverErrorMessage) {
        if (result.networkError != null) {
            uiUtils.showToast(networkErrorMessage, Toast.LENGTH_LONG);
            return false;
        }

        if (result.serverError != null) {
            uiUtils.showToast(serverErrorMessage, Toast.LENGTH_LONG);
            return false;
        }

        return true;
    }

    public void setFullScreenMode() {
        // Android accepts requestWindowFeature only before the content view is set, so this must
        // run early in onCreate.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void setKeepScreenOnMode() {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void setWakeupAndKeepOnScreenMode() {
        activity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void holdActivityOrientation(boolean hold) {
        if (hold) {
            defaultOrientation = activity.getRequestedOrientation();
            // Locks to the current configuration: landscape gives SCREEN_ORIENTATION_LANDSCAPE,
            // and anything else, including an undefined orientation, gives PORTRAIT.
            activity.setRequestedOrientation(
                    activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(defaultOrientation);
        }
    }

    public void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void closeTopActivities() {
        // The task is brought forward first; if another activity still sits above this one, the
        // activity is restarted so those above it finish.
        moveTaskToFront();
        if (!isTopActivity()) {
            reopenActivity();
        }
    }

    public void reopenActivity() {
        Intent intent = activity.getIntent();
        // setFlags replaces the intent's existing flags and changes the activity's own intent.
        // CLEAR_TOP together with SINGLE_TOP finishes the activities above this one and delivers
        // the intent to the existing instance instead of creating a new one.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    public void moveTaskToFront() {
        activityManager.moveTaskToFront(activity.getTaskId(), 0);
    }

    public boolean isTopActivity() {
        // getRunningTasks(1) returns at most the front task, and get(0) throws if the list is
        // empty.
        List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
        return activity.getComponentName().equals(taskInfo.get(0).topActivity);
    }

    public ComponentName getTopActivity() {
        return activityManager.getRunningTasks(1).get(0).topActivity;
    }

    public ActivityManager.RunningTaskInfo getActiveTask() {
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        return tasks.get(0);
    }

    public boolean isIntentActionHandleable(String intentAction) {
        return isIntentHandleable(new Intent(Intent.ACTION_VIEW, Uri.parse(intentAction)));
    }

    public boolean isIntentHandleable(Intent intent) {
        List<ResolveInfo> resolveInfos = getIntentResolvers(intent);
        return !resolveInfos.isEmpty();
    }

    public boolean isBroadcastIntentHandleable(Intent intent) {
        List<ResolveInfo> resolveInfos = getBroadcastIntentResolvers(intent);
        return !resolveInfos.isEmpty();
    }

    public boolean isIntentHandling(Intent intent) {
        // Compares packages, not activities: the result is true when any activity that resolves
        // the intent belongs to the package of the front task's top activity.
        String activePackage = getActiveTask().topActivity.getPackageName();

        for (ResolveInfo resolveInfo : getIntentResolvers(intent)) {
            if (resolveInfo.activityInfo.packageName.equals(activePackage)) {
                return true;
            }
        }
        return false;
    }

    public List<ResolveInfo> getIntentResolvers(Intent intent) {
        PackageManager packageManager = activity.getApplicationContext().getPackageManager();
        return packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
    }

    public List<ResolveInfo> getBroadcastIntentResolvers(Intent intent) {
        PackageManager packageManager = activity.getApplicationContext().getPackageManager();
        return packageManager.queryBroadcastReceivers(intent, PackageManager.GET_RESOLVED_FILTER);
    }

    public boolean isServiceRunning(Class<? extends Service> serviceClass) {
        boolean isServiceRunning = false;
        // Integer.MAX_VALUE asks for every running service. The match uses the fully qualified
        // class name only, not the package that runs the service.
        List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo serviceInfo : services) {
            if (serviceClass.getName().equals(serviceInfo.service.getClassName())) {
                isServiceRunning = true;
                break;
            }
        }
        return isServiceRunning;
    }

    public boolean isTelephonyEnabled() {
        boolean result = false;
        // With no TelephonyManager injected, the result stays false.
        if (telephonyManager != null) {
            // && binds tighter than ||. Telephony counts as enabled when the SIM is ready, or when
            // the phone type is not GSM and the device has the telephony feature. For example, a
            // CDMA phone without a ready SIM gives true, and a GSM phone without one gives false.
            result = telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY ||
                    telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_GSM &&
                            activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);

        }
        return result;
    }

    @SuppressWarnings("deprecation")
    public void forceCloseApp() {
        // The user is sent to the home screen and this activity is finished before the process is
        // killed.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();

        killApp();
    }

    public void killApp() {
        // The event is published before killProcess, which ends this process.
        bus.publish(new BeforeKillAppEvent());
        Process.killProcess(Process.myPid());
    }

    public Intent createIntent(Class<? extends Activity> clazz) {
        return MetaHelper.createIntent(activity, clazz);
    }

    public int getStyledResourceId(@AttrRes int styledId) {
        int id;
        TypedValue outValue = new TypedValue();
        Resources.Theme theme = activity.getTheme();
        // Passing true follows attribute references to the final value. If the attribute is not
        // found, outValue is left unfilled and resourceId stays 0.
        theme.resolveAttribute(styledId, outValue, true);

        id = outValue.resourceId;
        return id;
    }

    public void detachActivity() {
        // After this, isActive and isActivityAttached report false, and helpers that use the
        // activity would fail.
        activity = null;
    }

    public boolean isActive() {
        return activity != null && isActive;
    }

    public boolean isActivityAttached() {
        return activity != null;
    }

    public void onCreate(Bundle savedInstanceState) {}
    public void onDestroy() {}
    /**
     * Cleared on pause so that isActive is true only between onResume and onPause.
     */
    public void onPause() {
        isActive = false;
    }
    public void onResume() {
        isActive = true;
    }
    public void onStart() {}
    public void onStop() {}
}
