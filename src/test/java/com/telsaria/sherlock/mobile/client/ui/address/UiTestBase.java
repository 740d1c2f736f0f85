package com.telsaria.sherlock.mobile.client.ui.address;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.host.AppTestBase;
import com.telsaria.sherlock.mobile.client.ui.activities.SelectAddressActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** Drives screens as a user does: opens them as the app does, taps what shows a text, hands results back. */
public abstract class UiTestBase extends AppTestBase {

    private final Map<Activity, ShadowActivity.IntentForResult> requests = new HashMap<>();
    private final Map<Activity, Activity> openers = new HashMap<>();
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    protected final List<String> booked = new ArrayList<>();

    /** The screens are closed at the end as the system would, which ends their background polling; the trips booked end. */
    @After
    public void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--)
            screens.get(i).pause().stop().destroy();
        for (String number : booked)
            try {
                while (true)
                    backend.advanceBooking(number);
            } catch (IllegalArgumentException ended) {
                // the drivers are free for the next test
            }
    }

    /** Starts the screen from the intent, as the app or the system would. */
    protected Activity open(Intent intent) {
        return start(Robolectric.buildActivity(activityClass(intent), intent));
    }

    /** The booking details the address search leads to once the pickup and the drop-off are found by name. */
    protected Activity bookingDetails(String pickup, String dropOff) {
        Activity screen = open(new Intent(app(), SelectAddressActivity.class)
                .putExtra("CUSTOMER_TYPE", CustomerType.RETAIL).putExtra("ADDRESS_TYPE", AddressSearchType.PICKUP));
        for (String place : new String[]{pickup, dropOff}) {
            type(screen, R.id.searchToolbarView_searchEditText, place);
            tap(screen, place);
            screen = next(screen);
        }
        return screen;
    }

    /** Books the trip as the customer does; returns the booking's number. */
    protected String book(String pickup, String dropOff) {
        return confirm(bookingDetails(pickup, dropOff));
    }

    /** Confirms the booking details, paying cash and taking a partner driver when the app asks; returns the booking's number. */
    protected String confirm(Activity details) {
        click(details, R.id.bookingDetailsActivity_confirmButton);
        Activity shown = next(details);
        while (!"SUCCESS_CONFIRM_BOOKING_FRAGMENT".equals(shown.getIntent().getStringExtra("FRAGMENT_CONTENT_TAG"))) {
            if ("SELECT_PAYMENT_FRAGMENT".equals(shown.getIntent().getStringExtra("FRAGMENT_CONTENT_TAG")))
                tap(shown, "Cash");
            else
                click(shown, R.id.baseConfirmModalFragment_positiveButton);
            back(shown);
            shown = next(details);
        }
        booked.add(shown.getIntent().getStringExtra("BOOKING_NUMBER"));
        return booked.get(booked.size() - 1);
    }

    /** The next screen the app opens from the screen (which goes to the background), for a result when the app waits for one. */
    protected Activity next(Activity from) {
        ShadowActivity.IntentForResult started = waitFor(() -> shadowOf(from).getNextStartedActivityForResult());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(started.intent), started.intent);
        boolean forward = (started.intent.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0;
        Activity opener = forward ? openers.get(from) : from;
        requests.put(controller.get(), forward ? requests.get(from) : started);
        openers.put(controller.get(), opener);
        if (requests.get(controller.get()).requestCode >= 0)
            shadowOf(controller.get()).setCallingActivity(opener.getComponentName());
        controller(from).pause();
        Activity screen = start(controller);
        controller(from).stop();
        return screen;
    }

    private Activity start(ActivityController<? extends Activity> controller) {
        screens.add(controller);
        return controller.setup().get();
    }

    private ActivityController<? extends Activity> controller(Activity screen) {
        for (ActivityController<? extends Activity> controller : screens)
            if (controller.get() == screen)
                return controller;
        throw new IllegalArgumentException("not started here: " + screen);
    }

    /** Waits for the screen to close; the screen under it comes back, with the result when it waits for one. */
    protected Activity back(Activity screen) {
        waitFor(() -> screen.isFinishing() ? true : null);
        Activity opener = openers.get(screen);
        while (opener.isFinishing() && openers.containsKey(opener))
            opener = openers.get(opener);
        ActivityController<? extends Activity> controller = controller(screen);
        controller.pause();
        if (!opener.isFinishing()) {
            controller(opener).restart();
            if (requests.get(screen).requestCode >= 0 && opener == openers.get(screen))
                shadowOf(opener).callOnActivityResult(requests.get(screen).requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            controller(opener).resume();
        }
        controller.stop().destroy();
        screens.remove(controller);
        idle();
        return opener;
    }

    /** Taps the view with the id once it shows. */
    protected void click(Activity screen, int id) {
        waitFor(() -> screen.findViewById(id) != null && screen.findViewById(id).isShown() ? true : null);
        screen.findViewById(id).performClick();
        idle();
    }

    /** Taps the view showing the text (or its nearest clickable parent) once it shows. */
    protected void tap(Activity screen, String text) {
        View view = see(screen, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View)
            view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** Waits until the screen shows the text. */
    protected View see(Activity screen, String text) {
        return waitFor(() -> find(screen.getWindow().getDecorView(), text));
    }

    /** Types the text into the field with the id. */
    protected void type(Activity screen, int id, String text) {
        ((TextView) waitFor(() -> screen.findViewById(id))).setText(text);
        idle();
    }

    protected static View find(View view, String text) {
        if (!view.isShown())
            return null;
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().toString().contains(text))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Lets the main looper run a moment (animations, delayed posts, one-click guards). */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Lets the main looper and the app's background work run until the value is there (15 s at most). */
    protected static <T> T waitFor(Callable<T> value) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                T result = value.call();
                if (result != null)
                    return result;
                if (System.currentTimeMillis() > end)
                    throw new AssertionError("timed out waiting");
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        }
    }

    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
