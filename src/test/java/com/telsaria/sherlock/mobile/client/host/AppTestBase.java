package com.telsaria.sherlock.mobile.client.host;

import android.app.Activity;
import android.content.Intent;

import com.telsaria.china.actions.Action;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.actions.login.LoginRetailAction;
import com.telsaria.sherlock.mobile.client.app.App;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.InjectMetacode;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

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

    /** Static injections outlive the App of an earlier test (one class loader for all tests): renew them from this App. */
    @Before
    public void renewStaticInjections() {
        for (Metacode<?> metacode : MetaHelper.metasitory().search(null, false, Inject.class))
            if (metacode instanceof InjectMetacode)
                ((InjectMetacode<?>) metacode).injectStatic(MetaHelper.appMetaScope());
    }

    @After
    public void releaseMeta() {
        MetaHelper.release();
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

    /** Starts the activity from the intent and follows the app to the screen it settles on. */
    protected List<Activity> follow(Intent intent) {
        return new Screens(app()).follow(intent, 5000);
    }
}
