/*
 * Collects static helpers for the client app: cached device and screen metrics, unit conversions,
 * payment type checks, and launchers for dialogs, calls, the browser and settings. Most dialogs
 * are not built here but started as an Intent to the injected baseActionActivityClass, with a
 * FRAGMENT_CONTENT_TAG extra naming the content and a CUSTOMER_TYPE extra. The static initializer
 * runs MetaHelper.injectStatic when the class loads, and that injection is what fills
 * baseActionActivityClass for those launchers. Screen width, height and status bar height share
 * static caches where zero means not yet read, and getScreenSize refreshes the width and height
 * caches as a side effect.
 */
package com.telsaria.sherlock.mobile.client.app.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.annotation.ChecksSdkIntAtLeast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.telsaria.china.R;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.dto.DeviceDto;
import com.telsaria.sherlock.mobile.client.dto.InitialSettingsDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.brooth.jeta.inject.Inject;

public class AppUtils {

    /**
     * Built by getDeviceInfo on the first call and reused afterwards, so later changes to the
     * stored preferences are not reflected while this class stays loaded.
     */
    private static DeviceDto deviceInfo;
    /**
     * Set by the static injection below; every dialog launcher here uses it as the Intent target,
     * so it must be filled before those launchers run.
     */
    @Inject protected static Class<? extends BaseActionActivity> baseActionActivityClass;

    /**
     * Cached screen metrics in pixels; zero marks a value not read yet, so a real zero is queried
     * again on every call.
     */
    private static int screenWidth = 0;
    private static int screenHeight = 0;
    private static int statusBarHeight = 0;

    static {
        // Runs when the class is first loaded, before any static method body, so injected fields
        // are in place for the first caller.
        MetaHelper.injectStatic(AppUtils.class);
    }

    public static DeviceDto getDeviceInfo() {
        if (deviceInfo == null) {
            deviceInfo = initDeviceInfo();
        }
        return deviceInfo;
    }

    /**
     * Assembles device identity and display data from default SharedPreferences, Build constants
     * and the default display.
     */
    private static DeviceDto initDeviceInfo() {
        Context context = MetaHelper.app();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        DeviceDto deviceInfo = new DeviceDto();

        String deviceId = prefs.getString("DEVICE_ID", null);
        // imei always carries the raw stored DEVICE_ID, which may be null, while deviceId below
        // may be replaced by a fallback.
        deviceInfo.imei = deviceId;
        // When StringUtils.isNotBlank rejects the stored id, the id becomes "AID:" followed by the
        // secure ANDROID_ID, so the prefix tells the two sources apart.
        if (!StringUtils.isNotBlank(deviceId)) {
            deviceId = "AID:" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        deviceInfo.deviceId = deviceId;
        deviceInfo.osVersion = Build.VERSION.RELEASE;
        deviceInfo.fingerprint = Build.FINGERPRINT;
        // Falls back to the package name when APP_ID was never stored; a missing APP_VERSION_NAME
        // gives an empty string.
        deviceInfo.appId = prefs.getString("APP_ID", context.getPackageName());
        deviceInfo.appVersion = prefs.getString("APP_VERSION_NAME", "");

        // This call also refreshes the screenWidth and screenHeight caches.
        Point screenSize = getScreenSize();
        deviceInfo.screenWidth = screenSize.x;
        deviceInfo.screenHeight = screenSize.y;
        return deviceInfo;
    }

    /**
     * Multiplies by the system display density and truncates toward zero; with density 1.5, 3 dp
     * gives 4.5 and so 4 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Works like the int overload, so fractional dp values count: 0.5 dp at density 3.0 gives 1
     * px.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Divides by density and truncates; 5 px at density 2.0 gives 2 dp, not 3.
     */
    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Uses scaledDensity, which includes the user's font scale, so text sizes follow that setting;
     * the result is truncated like dpToPx.
     */
    public static int spToPx(int sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity);
    }

    /**
     * Reads the display size only while the cache is zero; getScreenSize fills both caches at
     * once.
     */
    public static int getScreenHeight() {
        if (screenHeight == 0) {
            screenHeight = getScreenSize().y;
        }
        return screenHeight;
    }

    public static int getScreenWidth() {
        if (screenWidth == 0) {
            screenWidth = getScreenSize().x;
        }
        return screenWidth;
    }

    /**
     * Reads the default display size into a new Point and writes both dimensions into the static
     * caches, so any caller also refreshes getScreenWidth and getScreenHeight.
     */
    private static Point getScreenSize() {
        Display display = ((WindowManager) MetaHelper.app().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        return size;
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and caches it in pixels; if the
     * resource is not found the value stays 0 and the lookup repeats on the next call.
     */
    public static int getStatusBarHeight() {
        if (statusBarHeight == 0) {
            Context context = MetaHelper.app();
            int statusBarHeightRes = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (statusBarHeightRes > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(statusBarHeightRes);
            }
        }
        return statusBarHeight;
    }

    /**
     * Builds the view's bounds in window coordinates from its measured size, so the view must
     * already be measured; a view at (10, 20) measuring 100 by 50 gives Rect(10, 20, 110, 70).
     */
    public static Rect getRect(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);

        return new Rect(location[0], location[1], location[0] + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
    }

    /**
     * Parses the default coordinates from string resources; Double.parseDouble throws
     * NumberFormatException if either is not a number.
     */
    public static LatLng getDefaultMapPosition() {
        Context context = MetaHelper.app();
        double latitude = Double.parseDouble(context.getString(R.string.default_map_location_latitude));
        double longitude = Double.parseDouble(context.getString(R.string.default_map_location_longitude));

        // A zero in either coordinate means no default and the caller gets null; latitude 0 with
        // longitude 12.5 also gives null.
        if (latitude != 0 && longitude != 0) {
            return new LatLng(latitude, longitude);
        }
        return null;
    }

    /**
     * Decides direction from the Unicode directionality of the first character of the default
     * locale's display name, so it follows the script that name is written in.
     */
    public static boolean isRTL() {
        byte directionality = Character.getDirectionality(Locale.getDefault().getDisplayName().charAt(0));
        return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
                directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }

    /**
     * These checks ignore case and return false whenever StringUtils.isNotEmpty rejects the input,
     * so "cash" matches while null does not.
     */
    public static boolean isCashPayment(String paymentType) {
        return StringUtils.isNotEmpty(paymentType) && paymentType.equalsIgnoreCase("CASH");
    }

    public static boolean isPayPalPayment(String paymentType) {
        return StringUtils.isNotEmpty(paymentType) && paymentType.equalsIgnoreCase("PAY_PAL");
    }

    public static boolean isCreditCardPayment(String paymentType) {
        return StringUtils.isNotEmpty(paymentType) && paymentType.equalsIgnoreCase("CREDIT_CARD");
    }

    public static boolean isGooglePayPayment(String paymentType) {
        return StringUtils.isNotEmpty(paymentType) && paymentType.equalsIgnoreCase("GOOGLE_PAY");
    }

    /**
     * startActivity throws ActivityNotFoundException when no activity handles the VIEW intent for
     * this url.
     */
    public static void openWebBrowser(Context context, String url) {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(sendIntent);
    }

    /**
     * Only the prefix is checked, so any string beginning with "http" passes; a null url throws.
     */
    public static boolean isUrlCorrect(String url) {
        return url.startsWith("http") || url.startsWith("https");
    }

    /**
     * Joins language and country of the default locale with the given separator; '-' turns en_US
     * into "en-US", and a locale without a country leaves a trailing separator such as "en-".
     */
    public static String getHttpAcceptLanguage(char code) {
        Locale locale = Locale.getDefault();
        return locale.getLanguage() + code + locale.getCountry();
    }

    /**
     * Starts the base activity with the outdated-application content, passing the store URL as an
     * extra for that screen.
     */
    public static void createApplicationOutdatedDialog(Activity activity, CustomerType customerType, String appGooglePlayUrl) {
        Intent dialogIntent = new Intent(activity, baseActionActivityClass);
        dialogIntent.putExtra("FRAGMENT_CONTENT_TAG", "APPLICATION_OUTDATED_FRAGMENT");
        dialogIntent.putExtra("CUSTOMER_TYPE", customerType);
        dialogIntent.putExtra("APP_GOOGLE_PLAY_URL", appGooglePlayUrl);
        activity.startActivity(dialogIntent);
    }

    /**
     * Shows the rating content only when in-app rating is on (default true) and the app is not
     * marked rated (default false).
     */
    public static void createApplicationRatingDialog(Activity activity, CustomerType customerType) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

        boolean inAppRating = prefs.getBoolean("IN_APP_RATING", true);
        if (inAppRating) {
            boolean rated = prefs.getBoolean("APP_RATED", false);

            if (!rated) {
                // A stored remind-later timestamp takes precedence: once it exists, the booking
                // count is no longer consulted.
                if (prefs.contains("IN_APP_RATING_REMIND_ME_LATER")) {
                    long time = prefs.getLong("IN_APP_RATING_REMIND_ME_LATER", 0);

                    // remind again two months after "remind me later" was chosen
                    Calendar remindDate = Calendar.getInstance();
                    remindDate.setTimeInMillis(time);
                    remindDate.add(Calendar.MONTH, 2);
                    // The dialog appears once the current time is no longer before the stored time
                    // plus two calendar months.
                    if (new Date().before(remindDate.getTime())) {
                        return;
                    }
                } else if (prefs.getInt("IN_APP_RATING_BOOKING_COUNT", 0) < 10) {
                    return;
                }

                Intent dialogIntent = new Intent(activity, baseActionActivityClass);
                dialogIntent.putExtra("FRAGMENT_CONTENT_TAG", "APPLICATION_RATING_FRAGMENT");
                dialogIntent.putExtra("CUSTOMER_TYPE", customerType);
                activity.startActivity(dialogIntent);
            }
        }
    }

    /**
     * Changes the JVM-wide default time zone; TimeZone.getTimeZone returns GMT for an unrecognized
     * id, so such an id quietly becomes GMT.
     */
    public static void setDefaultTimeZone(String id) {
        Logger.INSTANCE.i("set default time zone = %s", id);
        TimeZone.setDefault(TimeZone.getTimeZone(id));
    }

    /**
     * direct picks ACTION_CALL, which places the call at once and needs the call permission, over
     * ACTION_DIAL, which only opens the dialer with the number filled in.
     */
    public static void call(@NonNull Context context, @NonNull String number, boolean direct) {
        Intent intent = new Intent(direct ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));

        if (AppUtils.isIntentHandleable(intent)) {
            Logger.INSTANCE.i("Making call");
            context.startActivity(intent);
        } else {
            // With no handler, the number is shown in a plain alert built from
            // view__no_dialer_number so the user can still read it.
            Logger.INSTANCE.i("Making call failed");

            // The view is inflated without a parent because the dialog supplies its container; the
            // annotation silences the lint warning about that.
            @SuppressLint("InflateParams")
            TextView textView = (TextView) View.inflate(context, R.layout.view__no_dialer_number, null);
            textView.setText(number);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.uiDelegator_noDialerDialog_title);
            builder.setView(textView);
            builder.setPositiveButton(R.string.uiDelegator_noDialerDialog_ok, null);
            builder.create().show();
        }
    }

    /**
     * Asks PackageManager for activities matching the intent; MATCH_DEFAULT_ONLY keeps only those
     * accepting CATEGORY_DEFAULT, which is what startActivity needs for an implicit intent.
     */
    public static boolean isIntentHandleable(Intent intent) {
        PackageManager packageManager = MetaHelper.app().getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.GET_SIGNATURES | PackageManager.MATCH_DEFAULT_ONLY);
        return !list.isEmpty();
    }

    /**
     * Resolves the string resource and delegates through the String overload to the full overload
     * with icon 0 and a null title.
     */
    public static void showMessageFragment(@NonNull Activity context, int messageRes, @NonNull CustomerType customerType) {
        showMessageFragment(context, context.getString(messageRes), customerType);
    }

    public static void showMessageFragment(@NonNull Activity context, @NonNull String message, @NonNull CustomerType customerType) {
        showMessageFragment(context, 0, null, message, customerType);
    }

    /**
     * Does nothing if the activity is null or finishing, or if the result exists and succeeded.
     */
    public static void onCheckWsConnectionProblem(Activity activity, @Nullable RestActionResult result, @NonNull CustomerType customerType) {
        if (activity != null && !activity.isFinishing() && (result == null || !result.isSuccessful())) {
            int messageId;
            // A result that exists but has no networkError is reported as a server error; a null
            // result or one carrying networkError is reported as a network problem.
            if (result != null && result.networkError == null) {
                messageId = com.telsaria.sherlock.mobile.client.R.string.serverError;
            } else {
                messageId = com.telsaria.sherlock.mobile.client.R.string.networkProblems;
            }

            showMessageFragment(activity, com.telsaria.sherlock.mobile.client.R.drawable.ic_network_problem_modal, null, activity.getString(messageId), customerType);
        }
    }

    /**
     * A blank message shows nothing; otherwise title, message, icon id and customer type travel as
     * extras, with icon 0 and title null when a caller has none.
     */
    public static void showMessageFragment(@NonNull Activity context, int icon, String title, @NonNull String message, @NonNull CustomerType customerType) {
        if (StringUtils.isNotBlank(message)) {
            Logger.INSTANCE.i("Show message (text: \"%s\")", message);
            Intent dialogIntent = new Intent(context, baseActionActivityClass);
            dialogIntent.putExtra("FRAGMENT_CONTENT_TAG", "MESSAGE_DIALOG_FRAGMENT");
            dialogIntent.putExtra("DIALOG_TITLE", title);
            dialogIntent.putExtra("DIALOG_MESSAGE", message);
            dialogIntent.putExtra("DIALOG_ICON_RES_ID", icon);
            dialogIntent.putExtra("CUSTOMER_TYPE", customerType);
            context.startActivity(dialogIntent);
        }
    }

    /**
     * Reports only whether the system returns an active network entry, without inspecting its
     * connection state.
     */
    public static boolean checkInternetConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) MetaHelper.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        return network != null;
    }

    /**
     * True only when the GPS provider itself is enabled; other location providers are not
     * considered.
     */
    public static boolean isGpsProviderEnabled() {
        LocationManager locationManager = (LocationManager) MetaHelper.app().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Starts the number-picker content for a result, which the calling activity receives in
     * onActivityResult under request code 54; the state bundle is attached as "data" only when
     * present.
     */
    public static void showAsDirectedFragment(@NonNull Activity context, CustomerType customerType, int currentValue, int minValue, int maxValue, @Nullable Bundle state) {
        Logger.INSTANCE.i("Showing As Directed dialog");

        Intent dialogIntent = new Intent(context, baseActionActivityClass);
        dialogIntent.putExtra("FRAGMENT_CONTENT_TAG", "AS_DIRECTED_FRAGMENT");
        dialogIntent.putExtra("CUSTOMER_TYPE", customerType);
        dialogIntent.putExtra("DIALOG_NUMBER_CURRENT_VALUE", currentValue);
        dialogIntent.putExtra("DIALOG_NUMBER_MIN_VALUE", minValue);
        dialogIntent.putExtra("DIALOG_NUMBER_MAX_VALUE", maxValue);
        if (state != null) dialogIntent.putExtra("data", state);
        context.startActivityForResult(dialogIntent, 54);
    }

    /**
     * notAgreeAddition is a format string whose first %s receives the terms text and whose second
     * receives the privacy text, in that order.
     */
    public static String createPrivacyPolicyLink(@Nullable InitialSettingsDto initialSettings, String notAgreeAddition, String privacyPolicy, String termsAndCondition) {

        String privacyPolicyLink;
        // Each text becomes an HTML anchor only when its URL passes URLUtil.isValidUrl; otherwise
        // the plain words are inserted, so a missing privacyPolicyUrl yields just privacyPolicy.
        if (initialSettings != null && URLUtil.isValidUrl(initialSettings.privacyPolicyUrl)) {
            privacyPolicyLink = "<a href=\"" + initialSettings.privacyPolicyUrl + "\">" + privacyPolicy + "</a>";
        } else {
            privacyPolicyLink = privacyPolicy;
        }

        String termsAndConditionLink;
        if (initialSettings != null && URLUtil.isValidUrl(initialSettings.termsAndConditionUrl)) {
            termsAndConditionLink = "<a href=\"" + initialSettings.termsAndConditionUrl + "\">" + termsAndCondition + "</a>";
        } else {
            termsAndConditionLink = termsAndCondition;
        }

        return String.format(notAgreeAddition, termsAndConditionLink, privacyPolicyLink);
    }

    /**
     * Returns Locale.toLanguageTag, so a locale with language en and country US gives "en-US".
     */
    public static String toBcp47Language(Locale displayLanguage) {
        String language = displayLanguage.toLanguageTag();

        return language;
    }

    /**
     * Opens the system details screen for this app through a package: URI built from the context's
     * package name.
     */
    public static void openAndroidAppSettingsScreen(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * Both this flag and the production flag below come from boolean resources, not from runtime
     * state.
     */
    public static boolean readContactsFunctionEnabled(Context context) {
        return context.getResources().getBoolean(com.telsaria.sherlock.mobile.client.R.bool.enableReadContactsFunction);
    }

    public static boolean isProductionEnv(Context context) {
        return context.getResources().getBoolean(com.telsaria.sherlock.mobile.client.R.bool.productionEnv);
    }

    /**
     * The annotation lets lint treat a call to this method as an SDK version check, so API 30 code
     * guarded by it raises no warning.
     */
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.R)
    public static boolean is30Api() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * Same kind of lint-recognized guard, here for API 26.
     */
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.O)
    public static boolean isAndroidOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
