package com.telsaria.sherlock.mobile.client.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.host.AppTestBase;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Drives screens as a user does: opens the started intents, types, taps and hands results back. */
abstract class ScreenTestBase extends AppTestBase {

    @SuppressWarnings("unchecked")
    <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    Intent intent(Class<?> screen, CustomerType customerType) {
        return new Intent(app(), screen).putExtra("CUSTOMER_TYPE", customerType);
    }

    void waitFor(BooleanSupplier done) {
        boolean reached = done.getAsBoolean();
        for (long end = System.currentTimeMillis() + 15000; !reached && System.currentTimeMillis() < end; reached = done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(reached);
    }

    Intent started() {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The next screen the app starts, which must be of the class (a message screen fails with its text). */
    Intent next(Class<?> screen) {
        Intent started = started();
        assertEquals(started.getStringExtra("FRAGMENT_CONTENT_TAG") + " " + started.getStringExtra("DIALOG_MESSAGE"),
                screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /** The finished screen's result goes to the screen that started it. */
    void back(Activity caller, Intent started, Activity finished) {
        waitFor(finished::isFinishing);
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps a view the user sees, a second after the last step (taps closer together are dropped). */
    void click(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View view = screen.findViewById(id);
        assertTrue(view.isShown());
        view.performClick();
    }

    void submit(Activity screen) {
        click(screen, R.id.submitGroupButtonsContainer_positiveButton);
    }
}
