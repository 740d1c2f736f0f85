package com.telsaria.sherlock.mobile.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.ambutax.meta.ExtAppScope;
import com.telsaria.sherlock.mobile.client.app.App;
import com.telsaria.sherlock.mobile.client.host.HostShadowApplication;
import com.telsaria.sherlock.mobile.client.host.Screens;
import com.telsaria.sherlock.mobile.client.ui.activities.SplashScreenActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.WelcomeActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import backend.BackendServer;

/**
 * The start as Android does it: the backend stand-in on 127.0.0.1, the app's server-URL setting pointed at it, App
 * created by the host, the launcher activity started from the launcher intent and followed to the screen it routes to.
 * README's start command runs this class; the screens land in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostShadowApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start();
        HostShadowApplication.serverUrl = backend.url();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void tearDown() {
        MetaHelper.release();
    }

    @Test
    public void launcherRoutesToWelcomeWhenNobodyIsLoggedIn() {
        App app = (App) RuntimeEnvironment.getApplication();
        // App loaded the china, client and ambutax containers: the ambutax app scope won
        assertTrue(MetaHelper.appMetaScope().getScope() instanceof ExtAppScope);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<Activity> reached = new Screens(app).follow(launch, 10000);

        assertEquals(SplashScreenActivity.class, reached.get(0).getClass());
        assertEquals(WelcomeActivity.class, reached.get(reached.size() - 1).getClass());
    }
}
