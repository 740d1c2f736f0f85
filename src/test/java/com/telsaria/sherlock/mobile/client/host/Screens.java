package com.telsaria.sherlock.mobile.client.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's side of running screens: starts an activity from an intent as Android would, lets the main looper and the
 * app's background work run, follows each activity the app starts, and saves what every screen showed under
 * target/screens (a PNG where the native graphics draw it, else the view tree as text).
 */
public class Screens {

    private final Application app;
    private final List<Activity> reached = new ArrayList<>();
    private final File dir = new File("target/screens");

    public Screens(Application app) {
        this.app = app;
        dir.mkdirs();
    }

    /** Launches the intent and follows the app from screen to screen until it stays on one for a while. */
    public List<Activity> follow(Intent intent, long timeoutMs) {
        Intent next = intent;
        while (next != null) {
            Activity activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
            reached.add(activity);
            next = waitForNextActivity(timeoutMs);
            save(activity);
        }
        return reached;
    }

    public Intent waitForNextActivity(long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null)
                return started;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    private Class<? extends Activity> activityClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Saves the screen as target/screens/NN-Name.png, or NN-Name.txt with the view tree where drawing fails. */
    public void save(Activity activity) {
        String name = String.format("%02d-%s", reached.indexOf(activity) + 1, activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder();
        dump(root, "", tree);
        try {
            try (OutputStream out = new FileOutputStream(new File(dir, name + ".txt"))) {
                out.write(tree.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        } catch (IOException | RuntimeException e) {
            System.out.println("screen " + name + " saved as text only: " + e);
        }
        System.out.println("screen reached: " + activity.getClass().getName() + " -> target/screens/" + name);
    }

    private static void dump(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // ids made at run time have no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append(" \"").append(((TextView) view).getText()).append('"');
        out.append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                dump(((ViewGroup) view).getChildAt(i), indent + "  ", out);
    }
}
