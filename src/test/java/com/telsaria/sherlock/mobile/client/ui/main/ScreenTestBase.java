package com.telsaria.sherlock.mobile.client.ui.main;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.host.AppTestBase;
import com.telsaria.sherlock.mobile.client.host.HostShadowApplication;
import com.telsaria.sherlock.mobile.client.ui.activities.BookingDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.MainActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.MainMapFragment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Drives the screens as the user does, from the main screen of a logged-in customer; each test gets a new backend. */
public abstract class ScreenTestBase extends AppTestBase {

    protected MainActivity main;

    /** Frames come as the clock moves, as on a display (an endless animation, such as the pin's dots, keeps no idle busy). */
    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void newBackend() {
        backend.stop();
        backend = BackendServer.start();
        HostShadowApplication.serverUrl = backend.url();
    }

    /** The main screen of a logged-in retail customer, settled on the app's default place (Trafalgar Square). */
    protected MainActivity mainScreen() {
        if (main == null)
            loggedInRetail();
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app(), MainActivity.class).putExtra("CUSTOMER_TYPE", CustomerType.RETAIL)).setup().get();
        waitFor(() -> find(main, "Trafalgar Square") != null && textOf(main, "Standard car").matches("(\\d+ min|Later) .*"));
        return main;
    }

    /** The user drags the map to the place (Google Maps reports such a move as a gesture). */
    protected void pan(double latitude, double longitude) {
        MainMapFragment map = (MainMapFragment) main.getSupportFragmentManager().findFragmentByTag("MAP_FRAGMENT");
        map.getMap().moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latitude, longitude), 15f, 0f, 0f)));
        map.onCameraMoveStarted(1); // GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
    }

    /** Booking from Trafalgar Square to the Tower of London now: the booking details once priced. */
    protected BookingDetailsActivity bookingScreen() {
        mainScreen();
        click(main, "Now");
        dropOff(main);
        BookingDetailsActivity booking = open(started(main, "BookingDetailsActivity"));
        waitFor(() -> find(booking, "Now, car in 8 min") != null && textOf(booking, "Standard car").contains("£"));
        return booking;
    }

    /** Chooses the Tower of London, found by name, as the drop-off the screen asks for. */
    protected static void dropOff(Activity screen) {
        Activity select = open(started(screen, "SelectAddressActivity"));
        type(select, "Tower");
        waitFor(() -> find(select, "Tower of London") != null);
        click(select, "Tower of London");
        answer(screen, select);
    }

    /** Books the job of the screen, paid in cash: the success message once shown. */
    protected static Activity confirm(BookingDetailsActivity booking) {
        click(booking, "Book now");
        Activity payment = open(started(booking, "SELECT_PAYMENT_FRAGMENT"));
        click(payment, "Cash");
        answer(booking, payment);
        return open(started(booking, "SUCCESS_CONFIRM_BOOKING_FRAGMENT"));
    }

    protected static void waitFor(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
            if (done.getAsBoolean())
                return;
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("the screen did not get there");
    }

    /** Waits for the screen to start the activity (by simple class name) or modal (by FRAGMENT_CONTENT_TAG); its intent. */
    protected static Intent started(Activity screen, String what) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (IntentForResult next; found[0] == null && (next = shadowOf(screen).getNextStartedActivityForResult()) != null; )
                if (what.equals(next.intent.getStringExtra("FRAGMENT_CONTENT_TAG")) || next.intent.getComponent().getClassName().endsWith("." + what))
                    found[0] = next.intent;
            return found[0] != null;
        });
        return found[0];
    }

    /** Starts the activity as Android would for the intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) {
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen started (the last for its class) closes: its result goes back to the screen that started it. */
    protected static void answer(Activity screen, Activity closed) {
        waitFor(closed::isFinishing);
        shadowOf(screen).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view showing the text (or its nearest clickable parent) once shown. */
    protected static void click(Activity screen, String text) {
        waitFor(() -> find(screen, text) != null);
        click(find(screen, text));
    }

    /** Taps the view (or its nearest clickable parent) at a person's pace. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        while (!view.isClickable())
            view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text into the screen's (first) text field. */
    protected static void type(Activity screen, String text) {
        ((EditText) find(screen.getWindow().getDecorView(), EditText.class)).setText(text);
    }

    private static View find(View view, Class<?> type) {
        View found = type.isInstance(view) ? view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            found = find(((ViewGroup) view).getChildAt(i), type);
        return found;
    }

    protected static View find(Activity screen, String text) {
        return find(screen.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE)
            return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
            return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null)
                return found;
        }
        return null;
    }

    /** The texts shown with the text in its parent, e.g. "8 min 4 Standard car" for a service of the carousel; "" when not shown. */
    protected static String textOf(Activity screen, String text) {
        View view = find(screen, text);
        return view == null ? "" : texts((View) view.getParent()).trim();
    }

    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return "";
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + " " : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }
}
