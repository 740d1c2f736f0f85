/*
 * Base Application that sets up logging and the metacode helper on creation, then runs a one-time
 * init. That init injects the application's fields, subscribes it to the event bus, installs an
 * uncaught-exception handler and initialises preferences. init can run from onCreate or be called
 * later, but the inited flag lets it do its work only once. Fatal-error and before-kill events
 * unregister every bus subscription the application holds.
 */
package com.telsaria.china.app;

import android.app.Application;
import android.content.SharedPreferences;

import com.telsaria.china.log.LogcatTree;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.prefs.SharedPreferencesInitializer;

import org.brooth.jeta.Lazy;
import org.brooth.jeta.eventbus.Subscribe;
import org.brooth.jeta.eventbus.SubscriptionHandler;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.metasitory.MapMetasitory;

import timber.log.Timber;

public abstract class ChinaApplication extends Application {

    protected boolean inited = false;

    protected SubscriptionHandler subscriptionHandler;

    private ChinaExceptionHandler exceptionHandler;

    @Inject
    protected SharedPreferences prefs;

    @Inject
    protected Lazy<SharedPreferencesInitializer> prefsInitializer;

    @Override
    public void onCreate() {
        super.onCreate();

        // Logging and MetaHelper are set up before init, because init injects and subscribes
        // through MetaHelper.
        prepareLoggers();
        initMetaHelper();

        if (initInstantly()) {
            init();
        }
    }

    private void prepareLoggers() {
        Timber.plant(new LogcatTree(this));
    }

    public void init() {
        if (inited)
            return;

        // The flag is set before the work below, so a nested or repeated call returns at once,
        // even if a later step throws.
        inited = true;

        // Injection must come before prefsInitializer.get(), because that field stays null until
        // inject assigns it.
        MetaHelper.inject(this);
        subscriptionHandler = MetaHelper.registerSubscriber(this);

        initExceptionHandler();
        prefsInitializer.get().init();

        setupCrashlytics();
    }

    /**
     * Override in application subclass if you need.
     *
     * @param metasitory application metasitory
     */
    public void addMetasitoryContainers(MapMetasitory metasitory) {
    }

    public void initMetaHelper() {
        MetaHelper.init(this);
        // The cast assumes MetaHelper's metasitory is a MapMetasitory; subclasses add their
        // containers through the hook above.
        addMetasitoryContainers((MapMetasitory)MetaHelper.metasitory());
    }

    public void initExceptionHandler() {
        // The previous default handler is passed to the new ChinaExceptionHandler. A second call
        // would therefore wrap the first ChinaExceptionHandler as well.
        Thread.setDefaultUncaughtExceptionHandler(
                exceptionHandler = new ChinaExceptionHandler(
                        Thread.getDefaultUncaughtExceptionHandler()));
    }

    public void setupCrashlytics() {}

    @Subscribe
    public void onFatalErrorEvent(ChinaExceptionHandler.FatalErrorEvent event) {
        clearBus();
    }

    @Subscribe
    public void onBeforeKillAppEvent(BeforeKillAppEvent event) {
        clearBus();
    }

    private void clearBus() {
        // subscriptionHandler is assigned only in init, so both event handlers assume init has
        // already run.
        subscriptionHandler.unregisterAll();
    }

    public ChinaExceptionHandler getExceptionHandler() {
        // Installs the handler lazily if init has not done so yet.
        if (exceptionHandler == null) {
            initExceptionHandler();
        }

        return exceptionHandler;
    }

    //TODO now we init app only in application onCreate
    public boolean initInstantly() {
        return true;
    }

    public boolean isInited() {
        return inited;
    }
}
