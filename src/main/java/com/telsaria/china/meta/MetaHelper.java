/*
 * Central entry point to the Jeta metadata for the app. init stores one helper for the Application
 * and fires the listeners queued so far. The first getInstance call then builds the application
 * MetaScope and injects the event bus into the helper itself. Almost every other static method
 * builds a short-lived Jeta controller over the shared metasitory and hands it one task, such as
 * injection, view binding, retained state, events, observers, validation, proxies or collectors.
 * Activity scopes are created per Activity on demand and cached weakly. Apart from
 * addInitializeListener, the static methods throw IllegalStateException until init has run.
 */
package com.telsaria.china.meta;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.telsaria.china.events.EventBus;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import org.brooth.androjeta.retain.RetainController;
import org.brooth.androjeta.ui.FindViewController;
import org.brooth.androjeta.ui.OnClickController;
import org.brooth.jeta.Provider;
import org.brooth.jeta.collector.ObjectCollectorController;
import org.brooth.jeta.collector.TypeCollectorController;
import org.brooth.jeta.eventbus.SubscriberController;
import org.brooth.jeta.eventbus.SubscriptionHandler;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.InjectController;
import org.brooth.jeta.inject.MetaProducer;
import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.inject.MetaScopeController;
import org.brooth.jeta.inject.StaticInjectController;
import org.brooth.jeta.metasitory.MapMetasitory;
import org.brooth.jeta.metasitory.Metasitory;
import org.brooth.jeta.observer.ObservableController;
import org.brooth.jeta.observer.ObserverController;
import org.brooth.jeta.observer.ObserverHandler;
import org.brooth.jeta.proxy.ProxyController;
import org.brooth.jeta.util.ImplementationController;
import org.brooth.jeta.util.MultitonController;
import org.brooth.jeta.util.MultitonMetacode;
import org.brooth.jeta.util.SingletonController;
import org.brooth.jeta.util.SingletonMetacode;
import org.brooth.jeta.validate.ValidationController;
import org.brooth.jeta.validate.ValidationException;

public class MetaHelper {

    /**
     * Holds listeners added before init. The list's own monitor is the lock that orders adding
     * against init's draining loop.
     */
    private static final List<InitializeListener> initializeListeners = Collections.synchronizedList(new ArrayList<InitializeListener>());

    /**
     * Null before init and again after release.
     */
    private static MetaHelper $instance;

    /**
     * Assigned inside getInstance's first-access block. Any code that obtains the helper through
     * getInstance therefore finds it set.
     */
    private MetaScope<ChinaAppScope> applicationScope;

    @Inject
    volatile EventBus bus;

    /**
     * Keys are weak, so a MetaScope that nothing else references can be collected. A later lookup
     * for the same Activity then builds a new scope. activityMetaScope touches this set only while
     * holding its monitor.
     */
    protected final Set<MetaScope<ActivityScope>> activityScopes = Collections.newSetFromMap(new WeakHashMap<MetaScope<ActivityScope>, Boolean>());

    /**
     * Every controller below reads its metadata from this one metasitory, built for the
     * "com.telsaria.china" prefix.
     */
    private final Metasitory metasitory = new MapMetasitory("com.telsaria.china");
    private final Application application;

    private MetaHelper(Application application) {
        this.application = application;
    }

    public static void init(Application application) {
        // A second init call throws instead of replacing the helper. Call release first to allow
        // init again.
        if ($instance != null)
            throw new IllegalStateException("already initialized");
        $instance = new MetaHelper(application);

        // Listeners run here before the application scope exists. One that calls getInstance
        // triggers that setup. Removing through the iterator empties the queue without a
        // ConcurrentModificationException.
        synchronized (initializeListeners) {
            for (Iterator<InitializeListener> i = initializeListeners.iterator(); i.hasNext();) {
                i.next().onInitialized();
                i.remove();
            }
        }
    }

    /**
     * Lazily creates the application scope and injects the bus on first access.
     */
    public static MetaHelper getInstance() {
        if ($instance == null)
            throw new IllegalStateException("not initialized");

        // The scope is built from the Application, then the helper itself is injected, and that
        // injection is what fills bus. Testing bus again inside the class lock keeps two first
        // callers from building two scopes.
        if($instance.bus==null){
            synchronized(MetaHelper.class){
                if($instance.bus==null){
                    $instance.applicationScope = ChinaAppScope.getMetaScope($instance.application);
                    new InjectController($instance.metasitory, $instance, Inject.class).inject($instance.applicationScope);
                }
            }
        }

        return $instance;
    }

    /**
     * Goes through getInstance, so the first call here also performs the lazy scope setup.
     */
    public static MetaScope<ChinaAppScope> appMetaScope() {
        return getInstance().applicationScope;
    }

    public static MetaScope<ActivityScope> activityMetaScope(final Activity context) {
        Predicate<MetaScope<ActivityScope>> p = new Predicate<MetaScope<ActivityScope>>() {
            public boolean apply(MetaScope<ActivityScope> scope) {
                // Activities are matched by reference, not equals. Each distinct Activity object
                // gets its own scope.
                return scope != null && scope.getScope().getActivity() == context;
            }
        };
        Optional<MetaScope<ActivityScope>> mcOpt;
        // The search and the creation run under the set's lock, so concurrent callers for the
        // same activity share one scope.
        synchronized (getInstance().activityScopes) {
            mcOpt = Iterables.tryFind($instance.activityScopes, p);
            if(!mcOpt.isPresent()){
                // No cached scope exists, so the ActivityScopeProvider implementation registered
                // in the metasitory builds an ActivityScope for this Activity. MetaScopeController
                // turns it into the MetaScope that is cached and returned.
                ActivityScope.ActivityScopeProvider acp = new ImplementationController<ActivityScope.ActivityScopeProvider>($instance.metasitory, ActivityScope.ActivityScopeProvider.class).getImplementation();
                MetaScope<ActivityScope> acScope =
                        new MetaScopeController<ActivityScope>($instance.metasitory, acp.get(context))
                        .get();
                $instance.activityScopes.add(acScope);
                mcOpt = Optional.of(acScope);
            }
        }
        return mcOpt.get();
    }

    public static Metasitory metasitory() {
        // Does not call getInstance, so reading the metasitory never triggers application scope
        // creation or bus injection.
        if ($instance == null)
            throw new IllegalStateException("not initialized");
        return $instance.metasitory;
    }

    public static EventBus bus() {
        return getInstance().bus;
    }

    public static Context context() {
        return getInstance().application;
    }

    public static Application app() {
        return getInstance().application;
    }

    @Deprecated
    public static Intent createIntent(Activity context, Class<? extends Activity> activityClass) {
        // If the activity scope has a producer for the requested class, the Intent targets that
        // producer's entity class. With no producer, the class passed in is used unchanged. The
        // cast to Class<Activity> is unchecked.
        MetaProducer<Activity> producer = activityMetaScope(context).getMetaProducer((Class<Activity>) activityClass);
        if (producer != null)
            activityClass = producer.getEntityClass();
        return new Intent(context, activityClass);
    }

    public static <S> MetaScope<S> getMetaScope(S scope) {
        // Builds a new MetaScope every call. Nothing is cached here, unlike activityMetaScope.
        return new MetaScopeController<S> (getInstance().metasitory, scope).get();
    }

    public static void inject(Object object) {
        // getInstance runs before applicationScope is read, so the scope is already set when this
        // reaches the two-argument overload.
        inject(getInstance().applicationScope, object);
    }

    public static void inject(MetaScope<?> scope, Object object) {
        // A new InjectController is built per call and works only with members carrying Jeta's
        // Inject annotation.
        new InjectController(getInstance().metasitory, object, Inject.class).inject(scope);
    }

    public static void inject(Object object, Activity activity) {
        // Injects from the Activity's scope, creating and caching that scope if this Activity has
        // not been seen before.
        inject(activityMetaScope(activity), object);
    }

    public static void injectStatic(Class<?> clazz) {
        injectStatic(getInstance().applicationScope, clazz);
    }

    public static void injectStatic(MetaScope<?> scope, Class<?> clazz) {
        // Injects the class's static members rather than an instance's fields. The single-argument
        // form uses the application scope.
        new StaticInjectController(getInstance().metasitory, clazz, Inject.class).inject(scope);
    }

    public static void findViews(Object object, Activity activity) {
        // The Activity and View overloads of the view and click helpers differ only in which one
        // is handed to a fresh controller. No state is kept between calls.
        new FindViewController(getInstance().metasitory, object).findViews(activity);
    }

    public static void findViews(Object object, View view) {
        new FindViewController(getInstance().metasitory, object).findViews(view);
    }

    public static void createOnClicks(Object object, Activity activity) {
        new OnClickController(getInstance().metasitory, object).addListeners(activity);
    }

    public static void createOnClicks(Object object, View view) {
        new OnClickController(getInstance().metasitory, object).addListeners(view);
    }

    public static void saveRetains(Object object, Bundle state) {
        new RetainController(getInstance().metasitory, object).save(state);
    }

    public static void restoreRetains(Object object, Bundle state) {
        new RetainController(getInstance().metasitory, object).restore(state);
    }

    public static SubscriptionHandler registerSubscriber(Object object) {
        // Always subscribes to the helper's own bus, so the object must have subscriber metadata
        // in this metasitory.
        return new SubscriberController(getInstance().metasitory, object).registerSubscriber(bus());
    }

    public static void createObservable(Object object) {
        new ObservableController(getInstance().metasitory, object).createObservable();
    }

    public static ObserverHandler registerObserver(Object object, Object observer) {
        return new ObserverController(getInstance().metasitory, object).registerObserver(observer);
    }

    public static ObserverHandler registerObserver(Object object, Object observer, Class<?> observedClass) {
        return new ObserverController(getInstance().metasitory, object).registerObserver(observer, observedClass);
    }

    public static void validate(Object object) throws ValidationException {
        // Failure is reported by throwing ValidationException. validateSafe instead returns a
        // List<String> and declares no checked exception.
        new ValidationController(getInstance().metasitory, object).validate();
    }

    public static List<String> validateSafe(Object object) {
        return new ValidationController(getInstance().metasitory, object).validateSafe();
    }

    public static void createProxy(Object object, Object proxied) {
        new ProxyController(getInstance().metasitory, object).createProxy(proxied);
    }

    public static List<Class<?>> collectTypes(Class<?> clazz, Class<? extends Annotation> annotation) {
        return new TypeCollectorController(getInstance().metasitory, clazz).getTypes(annotation);
    }

    public static List<Provider<?>> collectObjects(Class<?> clazz, Class<? extends Annotation> annotation) {
        // Both collectors read metadata stored for clazz and filter it by the annotation. This one
        // returns Providers, while collectTypes returns classes.
        return new ObjectCollectorController(getInstance().metasitory, clazz).getObjects(annotation);
    }

    public static <M> SingletonMetacode<M> getSingleton(Class<M> clazz) {
        return new SingletonController<M>(getInstance().metasitory, clazz).getMetacode();
    }

    public static <M> MultitonMetacode<M> getMultiton(Class<M> clazz) {
        return new MultitonController<M>(getInstance().metasitory, clazz).getMetacode();
    }

    public static void addInitializeListener(InitializeListener listener) {
        synchronized (initializeListeners) {
            // The check runs under the lock that init drains with. A listener added before init is
            // therefore either queued and then fired by init, or, once $instance is visible, run
            // right away on the caller's thread.
            if ($instance != null) {
                listener.onInitialized();
            } else {
                initializeListeners.add(listener);
            }
        }
    }

    public static interface InitializeListener {
        void onInitialized();
    }

    public static void release(){
        // Only the helper reference is cleared; the listener list is left as it is. getInstance
        // then throws until init runs again.
        $instance = null;
    }
}
