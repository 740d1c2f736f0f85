package com.telsaria.sherlock.mobile.client.ui.activities.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.app.App;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.gcm.BaseClientGcmMessage;
import com.telsaria.sherlock.mobile.client.gcm.enums.ClientGcmMessageType;
import com.telsaria.sherlock.mobile.client.ui.activities.HistoryItemActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.MainActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.SplashScreenActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountListActivity;

import org.brooth.jeta.inject.Inject;

/**
 * Opened by a tap on a push notification (App.createIntent; extras PUSH_MESSAGE and
 * PUSH_MESSAGE_TYPE); shows nothing itself. When the app is not running yet, or nobody is logged
 * in, it starts the app from the splash screen, which decides between the welcome and the main
 * screen. Otherwise it brings the main screen (with the active bookings) to the front. The push
 * message goes along in both cases.
 */
public class NotificationActivity extends Activity {

    @Inject
    protected ActionExecutor actionExecutor;
    @Inject
    protected Class<? extends SplashScreenActivity> splashScreenActivityClass;
    @Inject
    protected Class<? extends MainActivity> mainActivityClass;
    @Inject
    protected Class<? extends HistoryItemActivity> historyItemActivityClass;
    @Inject
    protected Class<? extends ProfileDiscountListActivity> profileDiscountListActivityClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MetaHelper.inject(this);

        BaseClientGcmMessage message = (BaseClientGcmMessage) getIntent().getSerializableExtra("PUSH_MESSAGE");
        ClientGcmMessageType messageType = (ClientGcmMessageType) getIntent().getSerializableExtra("PUSH_MESSAGE_TYPE");
        Logger.INSTANCE.i("Push notification tap (type = %s)", messageType);

        startActivity(createTargetIntent(message, messageType));
        finish();
    }

    public Intent createTargetIntent(BaseClientGcmMessage message, ClientGcmMessageType messageType) {
        Intent intent;
        if (!((App) getApplication()).isMainActivityCreated || !ProfileUtils.checkAlreadyLogin()) {
            Logger.INSTANCE.d("Application is not running: open splash screen");
            intent = new Intent(this, splashScreenActivityClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            Logger.INSTANCE.d("Application is running: open main screen");
            intent = new Intent(this, mainActivityClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        intent.putExtra("PUSH_MESSAGE", message);
        intent.putExtra("PUSH_MESSAGE_TYPE", messageType);
        return intent;
    }
}
