package com.telsaria.sherlock.mobile.client.host;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.android.gms.maps.model.Polyline;
import com.telsaria.china.actions.Action;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.actions.login.LoginRetailAction;
import com.telsaria.sherlock.mobile.client.app.App;
import com.telsaria.sherlock.mobile.client.ui.activities.SettingsActivity;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.Inject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * Runs the app as its host does (see HostShadowApplication) against the backend stand-in on 127.0.0.1: each test gets
 * a new App, created by Robolectric with the app's server-URL setting pointed at the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostShadowApplication.class)
public abstract class AppTestBase {

    public static final String PHONE = "+447700900123";
    public static final String PASSWORD = "secret1";

    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start();
        HostShadowApplication.serverUrl = backend.url();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * On Android a process has one App, and statics injected when a class first loads belong to it; here every test
     * gets a new App in the same JVM, so those statics are filled again from this test's App, and the REST manager
     * made during App.onCreate reads its server setting again, as on a change of the setting.
     */
    @Before
    public void injectStatics() {
        for (Metacode<?> metacode : MetaHelper.metasitory().search(null, false, Inject.class)) {
            MetaHelper.injectStatic(metacode.getMasterClass());
        }
        MetaHelper.bus().publish(new SettingsActivity.OnServerUriChangedEvent());
    }

    /**
     * The test's process ends: the screens still open close as the system would close them (which ends their polling),
     * the app's background work still running finishes and the App goes. Nothing of this test's App may run on into the
     * next one, e.g. into its App.onCreate, where the app scope would be built before the app's containers are loaded.
     */
    @After
    public void releaseMeta() {
        closeScreens();
        awaitBackgroundWork();
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(app());
        MetaHelper.release();
    }

    private static void closeScreens() {
        ActivityLifecycleMonitor monitor = ActivityLifecycleMonitorRegistry.getInstance();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Activity screen : monitor.getActivitiesInStage(Stage.RESUMED))
            instrumentation.callActivityOnPause(screen);
        for (Stage stage : new Stage[]{Stage.PAUSED, Stage.STARTED, Stage.RESTARTED})
            for (Activity screen : monitor.getActivitiesInStage(stage))
                instrumentation.callActivityOnStop(screen);
        for (Stage stage : new Stage[]{Stage.STOPPED, Stage.CREATED})
            for (Activity screen : monitor.getActivitiesInStage(stage))
                instrumentation.callActivityOnDestroy(screen);
    }

    /** Waits (30 s at most) until no other thread (RxJava's and AsyncTask's pools, the app's own) runs the app's code. */
    private static void awaitBackgroundWork() {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            boolean busy = false;
            for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet())
                busy |= thread.getKey() != Thread.currentThread() && Arrays.toString(thread.getValue()).contains("com.telsaria.");
            if (!busy)
                return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Runs an action as the app's code does: through the app scope's ActionExecutor. */
    protected <T> T execute(Action<T> action) {
        ActionExecutor executor = ((ChinaAppScope_Metacode.MetaScopeImpl<?>) MetaHelper.appMetaScope())
                .com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        return executor.execute(action);
    }

    /** A registered retail customer logged in through the app's own login action. */
    protected void loggedInRetail() {
        backend.registerRetailCustomer(PHONE, PASSWORD, "Ann Rider");
        execute(new LoginRetailAction(PASSWORD, PHONE));
    }

    /** The line a map fragment of the app keeps in its field (the route drawn), null while none is drawn. */
    protected static Polyline line(Object mapFragment, Class<?> declaring, String field) {
        try {
            Field line = declaring.getDeclaredField(field);
            line.setAccessible(true);
            return (Polyline) line.get(mapFragment);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity from the intent and follows the app to the screen it settles on. */
    protected List<Activity> follow(Intent intent) {
        return new Screens(app()).follow(intent, 5000);
    }
}
