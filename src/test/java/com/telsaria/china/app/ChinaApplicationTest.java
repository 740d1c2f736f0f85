/*
 * Boots the framework's test application under Robolectric and checks what its injection container
 * and event bus hold afterwards. Each test reaches the shared app scope through MetaHelper, and
 * tearDown calls MetaHelper.release after every test.
 */
package com.telsaria.china.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.telsaria.china.TestChinaApplication;
import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.MetaHelper;

import org.brooth.jeta.inject.MetaScope;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestChinaApplication.class)
public class ChinaApplicationTest {

    @After
    public void tearDown() {
        MetaHelper.release();
    }

    @Test
    public void applicationIsInjectedFromTheAppScopeOfTheChinaContainer() {
        TestChinaApplication app = (TestChinaApplication) RuntimeEnvironment.getApplication();
        // The runner creates the application before the test body runs, so its initialisation must
        // already be complete here.
        assertTrue(app.isInited());

        MetaScope<ChinaAppScope> scope = MetaHelper.appMetaScope();
        // This checks identity, not equality: the scope must hold this very application instance.
        assertSame(app, scope.getScope().getApplication());
        assertNotNull(MetaHelper.bus());
        // the prefs initializer ran through the injected Lazy and wrote into the injected default prefs
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // assertSame shows that the injected field is the default preferences object itself, not a
        // separate instance.
        assertSame(prefs, app.prefs);
        assertTrue(prefs.contains("APP_VERSION_NAME"));
    }

    @Test
    public void busDeliversByPriorityAndTheAppDropsItsSubscriptionsLast() {
        final List<String> calls = new ArrayList<>();
        // The low priority (-5) is registered before the high one (5), so the order of calls shows
        // that priority, not registration order, decides delivery.
        MetaHelper.bus().register(BeforeKillAppEvent.class, e -> calls.add("low"), -5);
        MetaHelper.bus().register(BeforeKillAppEvent.class, e -> calls.add("high"), 5);

        MetaHelper.bus().publish(new BeforeKillAppEvent());

        assertEquals(2, calls.size());
        assertEquals("high", calls.get(0));
        assertEquals("low", calls.get(1));
        // the application's own MIN_VALUE subscriber ran after both and dropped its subscriptions
        TestChinaApplication app = (TestChinaApplication) RuntimeEnvironment.getApplication();
        // The expected 0 relies on the application's own handler having dropped its subscriptions
        // during the publish above.
        assertEquals(0, app.subscriptionHandler.unregisterAll());
    }
}
