/*
 * Checks that an activity's injection scope is kept per activity and reports its closing exactly
 * once. A Robolectric controller drives the activity through its lifecycle, and an observer on the
 * scope collects the close events.
 */
package com.telsaria.china.meta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.telsaria.china.TestChinaApplication;
import com.telsaria.china.ui.activities.ChinaFragmentActivity;

import org.brooth.jeta.inject.MetaScope;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestChinaApplication.class)
public class ActivityScopeTest {

    /**
     * A bare nested subclass gives Robolectric a concrete activity to build that carries the
     * framework activity's lifecycle behaviour.
     */
    public static class ScreenActivity extends ChinaFragmentActivity {
    }

    @After
    public void tearDown() {
        MetaHelper.release();
    }

    @Test
    public void activityScopeClosesWhenItsActivityIsDestroyed() {
        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();
        ScreenActivity activity = controller.get();
        MetaScope<ActivityScope> scope = MetaHelper.activityMetaScope(activity);
        // A second lookup for the same activity must return the same scope object, not a new one.
        assertSame(scope, MetaHelper.activityMetaScope(activity));

        final List<ActivityScope.CloseEvent> closed = new ArrayList<>();
        // setup() has already run create, start and resume, so only events from the teardown below
        // are counted.
        scope.getScope().observers.register(closed::add);
        controller.pause().stop().destroy();

        // Exactly one event is expected: the scope closes once, not at pause, stop and destroy
        // each.
        assertEquals(1, closed.size());
    }
}
