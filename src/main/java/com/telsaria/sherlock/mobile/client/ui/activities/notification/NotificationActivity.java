package com.telsaria.sherlock.mobile.client.ui.activities.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.actions.history.GetBookingDetailsByIdAction;
import com.telsaria.sherlock.mobile.client.app.App;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.gcm.BaseClientGcmMessage;
import com.telsaria.sherlock.mobile.client.gcm.StatusChangedGcmMessage;
import com.telsaria.sherlock.mobile.client.gcm.enums.ClientGcmMessageType;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.ui.activities.HistoryItemActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.MainActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.SplashScreenActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountListActivity;

import org.brooth.jeta.inject.Inject;

/**
 * Opened by a tap on a push notification (App.createIntent; extras PUSH_MESSAGE and
 * PUSH_MESSAGE_TYPE); shows nothing itself. When the app is not running yet, or nobody is logged
 * in, it starts the app from the splash screen, which decides between the welcome and the main
 * screen (the main screen opens the push again, see MainActivity). Otherwise it opens the screen
 * the push is about: a booking's own screen (when the booking is stored), the account's vouchers;
 * else it brings the main screen (with the active bookings) to the front. The push message goes
 * along to the splash and main screens.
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
        } else if ((intent = createPushTargetIntent(message, messageType)) != null) {
            return intent;
        } else {
            Logger.INSTANCE.d("Application is running: open main screen");
            intent = new Intent(this, mainActivityClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        intent.putExtra("PUSH_MESSAGE", message);
        intent.putExtra("PUSH_MESSAGE_TYPE", messageType);
        return intent;
    }

    /**
     * The screen the push is about, or null when it is about none that can open.
     */
    @Nullable
    private Intent createPushTargetIntent(BaseClientGcmMessage message, ClientGcmMessageType messageType) {
        if (messageType == ClientGcmMessageType.JOB_STATUS_CHANGED && message instanceof StatusChangedGcmMessage
                && ((StatusChangedGcmMessage) message).jobId != null) {
            BookingDetails booking = actionExecutor.execute(
                    new GetBookingDetailsByIdAction(((StatusChangedGcmMessage) message).jobId));
            if (booking != null) {
                Logger.INSTANCE.d("Application is running: open booking %s", booking.number);
                Intent intent = new Intent(this, historyItemActivityClass);
                intent.putExtra("BOOKING_HISTORY_ITEM", booking);
                intent.putExtra("CUSTOMER_TYPE", booking.customerType);
                return intent;
            }
        } else if (messageType == ClientGcmMessageType.NEW_DISCOUNT && message != null
                && ProfileUtils.getLoginCustomerTypes().contains(message.customerType)) {
            Logger.INSTANCE.d("Application is running: open vouchers");
            Intent intent = new Intent(this, profileDiscountListActivityClass);
            intent.putExtra("CUSTOMER_TYPE", message.customerType);
            intent.putExtra(ProfileDiscountListActivity.DISCOUNT_LIST_TYPE, ProfileDiscountListActivity.VOUCHERS);
            return intent;
        }
        return null;
    }
}
