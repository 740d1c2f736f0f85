package com.telsaria.sherlock.mobile.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.ambutax.meta.ExtAppScope;
import com.telsaria.sherlock.mobile.client.app.App;
import com.telsaria.sherlock.mobile.client.host.AppTestBase;
import com.telsaria.sherlock.mobile.client.host.Screens;
import com.telsaria.sherlock.mobile.client.ui.activities.SplashScreenActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.WelcomeActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * The start as Android does it: the backend stand-in on 127.0.0.1, the app's server-URL setting pointed at it, App
 * created by the host, the launcher activity started from the launcher intent and followed to the screen it routes to.
 * README's start command runs this class; the screens land in target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherRoutesToWelcomeWhenNobodyIsLoggedIn() {
        App app = app();
        // App loaded the china, client and ambutax containers: the ambutax app scope won
        assertTrue(MetaHelper.appMetaScope().getScope() instanceof ExtAppScope);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<Activity> reached = new Screens(app).follow(launch, 10000);

        assertEquals(SplashScreenActivity.class, reached.get(0).getClass());
        assertEquals(WelcomeActivity.class, reached.get(reached.size() - 1).getClass());
    }
}
