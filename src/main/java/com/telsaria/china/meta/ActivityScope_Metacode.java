/*
 * Carries the wiring for ActivityScope: it fills the scope's CloseEvent observer list, registers
 * the scope for lifecycle events of three China activity classes, and builds MetaScopeImpl
 * objects. Each MetaScopeImpl lazily creates and caches one producer per entity type. Observer
 * lists live in a static weak map keyed by scope, so every lookup for the same scope returns the
 * same list. getMetaProducer is the lookup entry point: it maps an exact entity class to the
 * matching producer getter and returns null for any class it does not know.
 */
package com.telsaria.china.meta;

import android.view.LayoutInflater;

import com.telsaria.china.ui.activities.ChinaActionBarActivity;
import com.telsaria.china.ui.activities.ChinaActionBarActivity_Metacode;
import com.telsaria.china.ui.activities.ChinaActivityDelegator;
import com.telsaria.china.ui.activities.ChinaActivityDelegator_Metacode;
import com.telsaria.china.ui.activities.ChinaFragmentActivity;
import com.telsaria.china.ui.activities.ChinaFragmentActivity_Metacode;
import com.telsaria.china.ui.base.ActivityLifecycleEvent;
import com.telsaria.china.ui.base.ChinaActivity;
import com.telsaria.china.ui.base.ChinaActivity_Metacode;
import com.telsaria.china.ui.dialogs.ChinaDialogFragmentDelegator;
import com.telsaria.china.ui.dialogs.ChinaDialogFragmentDelegator_Metacode;
import com.telsaria.china.ui.dialogs.DialogManager;
import com.telsaria.china.ui.dialogs.DialogManager_Metacode;
import com.telsaria.china.ui.fragments.ChinaFragmentDelegator;
import com.telsaria.china.ui.fragments.ChinaFragmentDelegator_Metacode;

import java.util.Map;
import java.util.WeakHashMap;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.MetaProducer;
import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.inject.MetaScopeMetacode;
import org.brooth.jeta.observer.EventObserver;
import org.brooth.jeta.observer.ObservableMetacode;
import org.brooth.jeta.observer.ObserverHandler;
import org.brooth.jeta.observer.ObserverMetacode;
import org.brooth.jeta.observer.Observers;

public class ActivityScope_Metacode implements Metacode<ActivityScope>, ObservableMetacode<ActivityScope>, ObserverMetacode<ActivityScope>, MetaScopeMetacode<ActivityScope> {
    /**
     * Sets master.observers to the same list object that the static getter returns for this scope.
     */
    @Override
    public void applyObservable(ActivityScope master) {
        master.observers = getComTelsariaChinaMetaActivityScopeCloseEventObservers(master);
    }

    /**
     * Builds a new handler on each call and adds at most one registration for the given subject.
     * subjectType must be exactly one of the three China activity classes to get a registration.
     */
    @Override
    public ObserverHandler applyObservers(final ActivityScope master, Object subject, final Class subjectType) {
        ObserverHandler observerHandler = new ObserverHandler();

        // These are identity checks, not instanceof, so a subclass passed as subjectType matches
        // none of the branches. The ifs are independent, but subjectType equals at most one class,
        // so at most one registration is added.
        if (ChinaActionBarActivity.class == subjectType) {
            observerHandler.add(ChinaActionBarActivity.class, ActivityLifecycleEvent.class, ChinaActionBarActivity_Metacode.getComTelsariaChinaUiBaseActivityLifecycleEventObservers((ChinaActionBarActivity)subject)
                .register(new EventObserver<ActivityLifecycleEvent>() {
                    @Override
                    public void onEvent(ActivityLifecycleEvent event) {
                        // Forwards every lifecycle event to the scope, and the scope itself
                        // decides which stage matters.
                        master.onActivityLifecycleEvent(event);
                    }
                }));
        }
        if (ChinaActivity.class == subjectType) {
            observerHandler.add(ChinaActivity.class, ActivityLifecycleEvent.class, ChinaActivity_Metacode.getComTelsariaChinaUiBaseActivityLifecycleEventObservers((ChinaActivity)subject)
                .register(new EventObserver<ActivityLifecycleEvent>() {
                    @Override
                    public void onEvent(ActivityLifecycleEvent event) {
                        master.onActivityLifecycleEvent(event);
                    }
                }));
        }
        if (ChinaFragmentActivity.class == subjectType) {
            observerHandler.add(ChinaFragmentActivity.class, ActivityLifecycleEvent.class, ChinaFragmentActivity_Metacode.getComTelsariaChinaUiBaseActivityLifecycleEventObservers((ChinaFragmentActivity)subject)
                .register(new EventObserver<ActivityLifecycleEvent>() {
                    @Override
                    public void onEvent(ActivityLifecycleEvent event) {
                        master.onActivityLifecycleEvent(event);
                    }
                }));
        }

        // ActivityScope keeps this handler so it can later remove the registration with
        // unregisterAll.
        return observerHandler;
    }

    @Override
    public Class<ActivityScope> getMasterClass() {
        return ActivityScope.class;
    }

    /**
     * One producer contract for each entity type the scope offers; MetaScopeImpl holds one field
     * of each type.
     */
    public interface android_view_LayoutInflater_MetaProducer extends MetaProducer<LayoutInflater> {
        @Override
        LayoutInflater getInstance();

        @Override
        Class<? extends LayoutInflater> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_china_ui_dialogs_ChinaDialogFragmentDelegator_MetaProducer extends MetaProducer<ChinaDialogFragmentDelegator> {
        @Override
        ChinaDialogFragmentDelegator getInstance();

        @Override
        Class<? extends ChinaDialogFragmentDelegator> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_china_ui_activities_ChinaActivityDelegator_MetaProducer extends MetaProducer<ChinaActivityDelegator> {
        @Override
        ChinaActivityDelegator getInstance();

        @Override
        Class<? extends ChinaActivityDelegator> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_china_ui_fragments_ChinaFragmentDelegator_MetaProducer extends MetaProducer<ChinaFragmentDelegator> {
        @Override
        ChinaFragmentDelegator getInstance();

        @Override
        Class<? extends ChinaFragmentDelegator> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_china_ui_dialogs_DialogManager_MetaProducer extends MetaProducer<DialogManager> {
        @Override
        DialogManager getInstance();

        @Override
        Class<? extends DialogManager> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * One lock shared by all scopes, so every read and write of the map below goes through it;
     * WeakHashMap itself is not synchronized.
     */
    private static final Object observers_MONITOR = new Object();
    /**
     * Weak keys: an entry can be dropped once its ActivityScope key is no longer strongly
     * reachable elsewhere.
     */
    private static Map<ActivityScope, Observers<ActivityScope.CloseEvent>> observers = new WeakHashMap<>();

    /**
     * Returns the single Observers list for a scope and creates it on first request. The map is
     * read and filled under the lock so two callers do not create two lists.
     */
    public static Observers<ActivityScope.CloseEvent> getComTelsariaChinaMetaActivityScopeCloseEventObservers(ActivityScope master) {
        Observers<ActivityScope.CloseEvent> observers;
        synchronized (observers_MONITOR) {
            observers = ActivityScope_Metacode.observers.get(master);
            if (observers == null) {
                observers = new Observers<>();
                ActivityScope_Metacode.observers.put(master, observers);
            }
        }

        return observers;
    }

    /**
     * Returns a new MetaScopeImpl on each call, so producers are cached per MetaScopeImpl object,
     * not per ActivityScope. For example, two calls for the same scope yield two LayoutInflater
     * producers, and so two inflaters.
     */
    @Override
    public MetaScope<ActivityScope> getMetaScope(ActivityScope master) {
        return new MetaScopeImpl<>(master);
    }

    /**
     * Holds the scope and up to five producers. Each producer is created on first request and then
     * returned on every later request made through the same object.
     */
    public static class MetaScopeImpl<S extends ActivityScope> implements MetaScope<S> {
        private final S scope;

        /**
         * Null until the matching getter is first called.
         */
        private android_view_LayoutInflater_MetaProducer layoutInflaterProducer;
        private com_telsaria_china_ui_dialogs_ChinaDialogFragmentDelegator_MetaProducer dialogFragmentDelegatorProducer;
        private com_telsaria_china_ui_activities_ChinaActivityDelegator_MetaProducer activityDelegatorProducer;
        private com_telsaria_china_ui_fragments_ChinaFragmentDelegator_MetaProducer fragmentDelegatorProducer;
        private com_telsaria_china_ui_dialogs_DialogManager_MetaProducer dialogManagerProducer;

        public MetaScopeImpl(S scope) {
            this.scope = scope;
        }

        public android_view_LayoutInflater_MetaProducer android_view_LayoutInflater_ActivityScope_MetaProducer() {
            // Locks on the producer interface's Class object, a monitor shared by every
            // MetaScopeImpl. Creating this producer for one scope therefore briefly blocks the
            // same step for all other scopes, and the inner null check stops a second creation.
            if (layoutInflaterProducer == null) {
                synchronized(android_view_LayoutInflater_MetaProducer.class) {
                    if (layoutInflaterProducer == null) layoutInflaterProducer = new ActivityScopeProviders_LayoutInflaterProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            return layoutInflaterProducer;
        }

        public com_telsaria_china_ui_dialogs_ChinaDialogFragmentDelegator_MetaProducer com_telsaria_china_ui_dialogs_ChinaDialogFragmentDelegator_ActivityScope_MetaProducer() {
            // Same lazy pattern as the LayoutInflater getter, with the dialog delegator producer
            // built from this scope.
            if (dialogFragmentDelegatorProducer == null) {
                synchronized(com_telsaria_china_ui_dialogs_ChinaDialogFragmentDelegator_MetaProducer.class) {
                    if (dialogFragmentDelegatorProducer == null) dialogFragmentDelegatorProducer = new ChinaDialogFragmentDelegator_Metacode.MetaProducerImpl(getScope());
                }
            }

            return dialogFragmentDelegatorProducer;
        }

        public com_telsaria_china_ui_activities_ChinaActivityDelegator_MetaProducer com_telsaria_china_ui_activities_ChinaActivityDelegator_ActivityScope_MetaProducer() {
            // Same pattern; the lock is the activity-delegator interface's Class object.
            if (activityDelegatorProducer == null) {
                synchronized(com_telsaria_china_ui_activities_ChinaActivityDelegator_MetaProducer.class) {
                    if (activityDelegatorProducer == null) activityDelegatorProducer = new ChinaActivityDelegator_Metacode.MetaProducerImpl(getScope());
                }
            }

            return activityDelegatorProducer;
        }

        public com_telsaria_china_ui_fragments_ChinaFragmentDelegator_MetaProducer com_telsaria_china_ui_fragments_ChinaFragmentDelegator_ActivityScope_MetaProducer() {
            // Same pattern; the lock is the fragment-delegator interface's Class object.
            if (fragmentDelegatorProducer == null) {
                synchronized(com_telsaria_china_ui_fragments_ChinaFragmentDelegator_MetaProducer.class) {
                    if (fragmentDelegatorProducer == null) fragmentDelegatorProducer = new ChinaFragmentDelegator_Metacode.MetaProducerImpl(getScope());
                }
            }

            return fragmentDelegatorProducer;
        }

        public com_telsaria_china_ui_dialogs_DialogManager_MetaProducer com_telsaria_china_ui_dialogs_DialogManager_ActivityScope_MetaProducer() {
            // Same pattern; the lock is the DialogManager interface's Class object.
            if (dialogManagerProducer == null) {
                synchronized(com_telsaria_china_ui_dialogs_DialogManager_MetaProducer.class) {
                    if (dialogManagerProducer == null) dialogManagerProducer = new DialogManager_Metacode.MetaProducerImpl(getScope());
                }
            }

            return dialogManagerProducer;
        }

        /**
         * Dispatch by exact class: a subclass or supertype of a listed entity returns null, as
         * does any unlisted class. Example: getMetaProducer(DialogManager.class) returns the
         * cached DialogManager producer, creating it on the first such call.
         */
        @Override
        public <E> MetaProducer<? extends E> getMetaProducer(Class<E> entityClass) {
            if (entityClass == LayoutInflater.class) return (MetaProducer<? extends E>) android_view_LayoutInflater_ActivityScope_MetaProducer();
            if (entityClass == ChinaDialogFragmentDelegator.class) return (MetaProducer<? extends E>) com_telsaria_china_ui_dialogs_ChinaDialogFragmentDelegator_ActivityScope_MetaProducer();
            if (entityClass == ChinaActivityDelegator.class) return (MetaProducer<? extends E>) com_telsaria_china_ui_activities_ChinaActivityDelegator_ActivityScope_MetaProducer();
            if (entityClass == ChinaFragmentDelegator.class) return (MetaProducer<? extends E>) com_telsaria_china_ui_fragments_ChinaFragmentDelegator_ActivityScope_MetaProducer();
            if (entityClass == DialogManager.class) return (MetaProducer<? extends E>) com_telsaria_china_ui_dialogs_DialogManager_ActivityScope_MetaProducer();

            return null;
        }

        @Override
        public S getScope() {
            return scope;
        }

        /**
         * True only for ActivityScope.class itself. A check against ChinaAppScope, like the one in
         * FcmMessageService_Metacode.inject, fails for this scope.
         */
        @Override
        public boolean isAssignable(Class scopeClass) {
            return scopeClass == ActivityScope.class;
        }
    }
}
