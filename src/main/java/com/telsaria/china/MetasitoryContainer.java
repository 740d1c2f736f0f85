/*
 * Builds the table that ties each application class carrying framework annotations to its
 * generated metacode. In every entry the map key and the Context's first argument are the same
 * Class, the Provider is an anonymous class whose get() constructs the matching _Metacode type,
 * and the trailing array names the annotation types that metacode handles. The metacode type
 * always sits in the key's package and is named after the key with nested-class dots turned into
 * underscores, so the key ChinaAppScope.ProviderImpl pairs with
 * ChinaAppScope_ProviderImpl_Metacode.
 */
package com.telsaria.china;

import java.util.IdentityHashMap;
import java.util.Map;

import org.brooth.androjeta.retain.Retain;
import org.brooth.jeta.Provider;
import org.brooth.jeta.collector.TypeCollector;
import org.brooth.jeta.eventbus.Subscribe;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;
import org.brooth.jeta.inject.Scope;
import org.brooth.jeta.metasitory.MapMetasitoryContainer;
import org.brooth.jeta.observer.Observe;
import org.brooth.jeta.observer.Subject;
import org.brooth.jeta.util.Implementation;

/**
 * Registry of the framework's masters: each maps to a Context holding its metacode Provider and
 * the annotations its metacode serves. MetaHelper loads it by name when it builds the metasitory.
 */
public class MetasitoryContainer implements MapMetasitoryContainer {
    /**
     * Entries are grouped by package, but an IdentityHashMap does not keep insertion order, so
     * that grouping has no effect on iteration; each key is put once, and a second put of the same
     * Class would replace the first Context.
     */
    @Override
    public Map<Class<?>, Context> get() {
        // Keys are Class objects, so they are compared by reference.
        Map<Class<?>, Context> map = new IdentityHashMap<Class<?>, Context>();

        // Action's metacode is listed under Inject alone; it and the next five entries come from
        // the actions package or its subpackages.
        map.put(com.telsaria.china.actions.Action.class, new Context(
                com.telsaria.china.actions.Action.class,
                new Provider<com.telsaria.china.actions.Action_Metacode>() {
                    @Override
                    public com.telsaria.china.actions.Action_Metacode get() {
                        // The metacode is constructed only when get() is called, not while the map
                        // is filled, so building the table creates just the small Provider
                        // objects.
                        return new com.telsaria.china.actions.Action_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // ActionExecutor is listed under both Inject and Producer, the first of several classes in
        // this table whose one metacode serves that pair.
        map.put(com.telsaria.china.actions.ActionExecutor.class, new Context(
                com.telsaria.china.actions.ActionExecutor.class,
                new Provider<com.telsaria.china.actions.ActionExecutor_Metacode>() {
                    @Override
                    public com.telsaria.china.actions.ActionExecutor_Metacode get() {
                        return new com.telsaria.china.actions.ActionExecutor_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // GetMapRouteAction sits in the actions.map subpackage and its metacode stays in that same
        // package; it is listed under Producer only, with no Inject entry.
        map.put(com.telsaria.china.actions.map.GetMapRouteAction.class, new Context(
                com.telsaria.china.actions.map.GetMapRouteAction.class,
                new Provider<com.telsaria.china.actions.map.GetMapRouteAction_Metacode>() {
                    @Override
                    public com.telsaria.china.actions.map.GetMapRouteAction_Metacode get() {
                        return new com.telsaria.china.actions.map.GetMapRouteAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // RestAction, in actions.rest, lists Inject alone, like Action; the key's package again
        // decides where its _Metacode type lives.
        map.put(com.telsaria.china.actions.rest.RestAction.class, new Context(
                com.telsaria.china.actions.rest.RestAction.class,
                new Provider<com.telsaria.china.actions.rest.RestAction_Metacode>() {
                    @Override
                    public com.telsaria.china.actions.rest.RestAction_Metacode get() {
                        return new com.telsaria.china.actions.rest.RestAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // ClearDataAction and DropDatabaseAction below both come from actions.sys and both list
        // only Inject, so their Contexts differ only in the Class and the metacode the Provider
        // builds.
        map.put(com.telsaria.china.actions.sys.ClearDataAction.class, new Context(
                com.telsaria.china.actions.sys.ClearDataAction.class,
                new Provider<com.telsaria.china.actions.sys.ClearDataAction_Metacode>() {
                    @Override
                    public com.telsaria.china.actions.sys.ClearDataAction_Metacode get() {
                        return new com.telsaria.china.actions.sys.ClearDataAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // DropDatabaseAction repeats the shape of ClearDataAction: one key, a Provider for
        // DropDatabaseAction_Metacode, and Inject as the only annotation.
        map.put(com.telsaria.china.actions.sys.DropDatabaseAction.class, new Context(
                com.telsaria.china.actions.sys.DropDatabaseAction.class,
                new Provider<com.telsaria.china.actions.sys.DropDatabaseAction_Metacode>() {
                    @Override
                    public com.telsaria.china.actions.sys.DropDatabaseAction_Metacode get() {
                        return new com.telsaria.china.actions.sys.DropDatabaseAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // BatteryLevelBroadcastReceiver opens the app-package entries; its metacode is listed
        // under Inject only, as is ShutdownBroadcastReceiver's further down.
        map.put(com.telsaria.china.app.BatteryLevelBroadcastReceiver.class, new Context(
                com.telsaria.china.app.BatteryLevelBroadcastReceiver.class,
                new Provider<com.telsaria.china.app.BatteryLevelBroadcastReceiver_Metacode>() {
                    @Override
                    public com.telsaria.china.app.BatteryLevelBroadcastReceiver_Metacode get() {
                        return new com.telsaria.china.app.BatteryLevelBroadcastReceiver_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // ChinaApplication lists Inject and Subscribe; it is one of three classes here with a
        // Subscribe entry, the others being DialogManager and FatalErrorHandlerFragment.
        map.put(com.telsaria.china.app.ChinaApplication.class, new Context(
                com.telsaria.china.app.ChinaApplication.class,
                new Provider<com.telsaria.china.app.ChinaApplication_Metacode>() {
                    @Override
                    public com.telsaria.china.app.ChinaApplication_Metacode get() {
                        return new com.telsaria.china.app.ChinaApplication_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Subscribe.class
                }
        ));
        // ChinaExceptionHandler lists Inject alone; its metacode type,
        // ChinaExceptionHandler_Metacode, is in com.telsaria.china.app like the key.
        map.put(com.telsaria.china.app.ChinaExceptionHandler.class, new Context(
                com.telsaria.china.app.ChinaExceptionHandler.class,
                new Provider<com.telsaria.china.app.ChinaExceptionHandler_Metacode>() {
                    @Override
                    public com.telsaria.china.app.ChinaExceptionHandler_Metacode get() {
                        return new com.telsaria.china.app.ChinaExceptionHandler_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // ShutdownBroadcastReceiver has the same shape as BatteryLevelBroadcastReceiver: a single
        // Inject annotation and a Provider for its own metacode.
        map.put(com.telsaria.china.app.ShutdownBroadcastReceiver.class, new Context(
                com.telsaria.china.app.ShutdownBroadcastReceiver.class,
                new Provider<com.telsaria.china.app.ShutdownBroadcastReceiver_Metacode>() {
                    @Override
                    public com.telsaria.china.app.ShutdownBroadcastReceiver_Metacode get() {
                        return new com.telsaria.china.app.ShutdownBroadcastReceiver_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // TimeProvider is a key like any other entry; its metacode is listed under Inject and
        // Producer, the same pair as ActionExecutor.
        map.put(com.telsaria.china.app.TimeProvider.class, new Context(
                com.telsaria.china.app.TimeProvider.class,
                new Provider<com.telsaria.china.app.TimeProvider_Metacode>() {
                    @Override
                    public com.telsaria.china.app.TimeProvider_Metacode get() {
                        return new com.telsaria.china.app.TimeProvider_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // FcmMessageService is the only class in this table with a TypeCollector entry; its
        // metacode is listed for Inject, TypeCollector and Producer.
        map.put(com.telsaria.china.gcm.FcmMessageService.class, new Context(
                com.telsaria.china.gcm.FcmMessageService.class,
                new Provider<com.telsaria.china.gcm.FcmMessageService_Metacode>() {
                    @Override
                    public com.telsaria.china.gcm.FcmMessageService_Metacode get() {
                        return new com.telsaria.china.gcm.FcmMessageService_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        TypeCollector.class,
                        Producer.class
                }
        ));
        // CurrentPositionProvider, from the gps package, lists Producer alone and so has no Inject
        // entry in this table.
        map.put(com.telsaria.china.gps.CurrentPositionProvider.class, new Context(
                com.telsaria.china.gps.CurrentPositionProvider.class,
                new Provider<com.telsaria.china.gps.CurrentPositionProvider_Metacode>() {
                    @Override
                    public com.telsaria.china.gps.CurrentPositionProvider_Metacode get() {
                        return new com.telsaria.china.gps.CurrentPositionProvider_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // GsonJsonManager lists Producer alone, the same single-annotation shape as
        // CurrentPositionProvider and the provider classes in the meta package.
        map.put(com.telsaria.china.json.GsonJsonManager.class, new Context(
                com.telsaria.china.json.GsonJsonManager.class,
                new Provider<com.telsaria.china.json.GsonJsonManager_Metacode>() {
                    @Override
                    public com.telsaria.china.json.GsonJsonManager_Metacode get() {
                        return new com.telsaria.china.json.GsonJsonManager_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // ActivityScope is the only entry that lists Subject, Observe and Scope together;
        // ChinaAppScope further down lists Scope alone.
        map.put(com.telsaria.china.meta.ActivityScope.class, new Context(
                com.telsaria.china.meta.ActivityScope.class,
                new Provider<com.telsaria.china.meta.ActivityScope_Metacode>() {
                    @Override
                    public com.telsaria.china.meta.ActivityScope_Metacode get() {
                        return new com.telsaria.china.meta.ActivityScope_Metacode();
                    }
                },
                new Class<?>[]{
                        Subject.class,
                        Observe.class,
                        Scope.class
                }
        ));
        // The key is the nested class ActivityScope.Provider, written fully qualified so it does
        // not clash with the imported org.brooth.jeta.Provider used for the anonymous class on the
        // next lines; its metacode name joins the outer and nested names with an underscore.
        map.put(com.telsaria.china.meta.ActivityScope.Provider.class, new Context(
                com.telsaria.china.meta.ActivityScope.Provider.class,
                new Provider<com.telsaria.china.meta.ActivityScope_Provider_Metacode>() {
                    // The type argument names the exact metacode class, so get() returns
                    // ActivityScope_Provider_Metacode rather than a wider type.
                    @Override
                    public com.telsaria.china.meta.ActivityScope_Provider_Metacode get() {
                        return new com.telsaria.china.meta.ActivityScope_Provider_Metacode();
                    }
                },
                new Class<?>[]{
                        Implementation.class
                }
        ));
        // ActivityScopeProviders.LayoutInflaterProvider is another nested key, so its metacode
        // becomes ActivityScopeProviders_LayoutInflaterProvider_Metacode; it lists Producer only.
        map.put(com.telsaria.china.meta.ActivityScopeProviders.LayoutInflaterProvider.class, new Context(
                com.telsaria.china.meta.ActivityScopeProviders.LayoutInflaterProvider.class,
                new Provider<com.telsaria.china.meta.ActivityScopeProviders_LayoutInflaterProvider_Metacode>() {
                    @Override
                    public com.telsaria.china.meta.ActivityScopeProviders_LayoutInflaterProvider_Metacode get() {
                        return new com.telsaria.china.meta.ActivityScopeProviders_LayoutInflaterProvider_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // ClientProvider starts the six nested classes of ChinaAppProviders; each is listed under
        // Producer alone and maps to ChinaAppProviders_ plus the nested name plus _Metacode.
        map.put(com.telsaria.china.meta.ChinaAppProviders.ClientProvider.class, new Context(
                com.telsaria.china.meta.ChinaAppProviders.ClientProvider.class,
                new Provider<com.telsaria.china.meta.ChinaAppProviders_ClientProvider_Metacode>() {
                    @Override
                    public com.telsaria.china.meta.ChinaAppProviders_ClientProvider_Metacode get() {
                        return new com.telsaria.china.meta.ChinaAppProviders_ClientProvider_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // ConverterProvider keeps the outer class name as a prefix of its metacode, so that name
        // differs from the one a top-level ConverterProvider in this package would get.
        map.put(com.telsaria.china.meta.ChinaAppProviders.ConverterProvider.class, new Context(
                com.telsaria.china.meta.ChinaAppProviders.ConverterProvider.class,
                new Provider<com.telsaria.china.meta.ChinaAppProviders_ConverterProvider_Metacode>() {
                    @Override
                    public com.telsaria.china.meta.ChinaAppProviders_ConverterProvider_Metacode get() {
                        return new com.telsaria.china.meta.ChinaAppProviders_ConverterProvider_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // ErrorHandlerProvider, nested in ChinaAppProviders, lists Producer alone like its
        // siblings; the Context's first argument repeats the key exactly.
        map.put(com.telsaria.china.meta.ChinaAppProviders.ErrorHandlerProvider.class, new Context(
                com.telsaria.china.meta.ChinaAppProviders.ErrorHandlerProvider.class,
                new Provider<com.telsaria.china.meta.ChinaAppProviders_ErrorHandlerProvider_Metacode>() {
                    @Override
                    public com.telsaria.china.meta.ChinaAppProviders_ErrorHandlerProvider_Metacode get() {
                        return new com.telsaria.china.meta.ChinaAppProviders_ErrorHandlerProvider_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // EventBusProvider is another ChinaAppProviders member listed for Producer; its metacode
        // is ChinaAppProviders_EventBusProvider_Metacode in the meta package.
        map.put(com.telsaria.china.meta.ChinaAppProviders.EventBusProvider.class, new Context(
                com.telsaria.china.meta.ChinaAppProviders.EventBusProvider.class,
                new Provider<com.telsaria.china.meta.ChinaAppProviders_EventBusProvider_Metacode>() {
                    @Override
                    public com.telsaria.china.meta.ChinaAppProviders_EventBusProvider_Metacode get() {
                        return new com.telsaria.china.meta.ChinaAppProviders_EventBusProvider_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // RequestInterceptorProvider lists Producer only, and like each nested key its Class
        // literal names the nested type, not the outer ChinaAppProviders.
        map.put(com.telsaria.china.meta.ChinaAppProviders.RequestInterceptorProvider.class, new Context(
                com.telsaria.china.meta.ChinaAppProviders.RequestInterceptorProvider.class,
                new Provider<com.telsaria.china.meta.ChinaAppProviders_RequestInterceptorProvider_Metacode>() {
                    @Override
                    public com.telsaria.china.meta.ChinaAppProviders_RequestInterceptorProvider_Metacode get() {
                        return new com.telsaria.china.meta.ChinaAppProviders_RequestInterceptorProvider_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // RestManagerScheme is the last ChinaAppProviders member and the one not named as a
        // provider, yet it is registered the same way with Producer alone.
        map.put(com.telsaria.china.meta.ChinaAppProviders.RestManagerScheme.class, new Context(
                com.telsaria.china.meta.ChinaAppProviders.RestManagerScheme.class,
                new Provider<com.telsaria.china.meta.ChinaAppProviders_RestManagerScheme_Metacode>() {
                    @Override
                    public com.telsaria.china.meta.ChinaAppProviders_RestManagerScheme_Metacode get() {
                        return new com.telsaria.china.meta.ChinaAppProviders_RestManagerScheme_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // ChinaAppScope lists Scope alone, while its nested ProviderImpl in the next entry lists
        // Implementation; outer and nested class are separate keys with separate metacode.
        map.put(com.telsaria.china.meta.ChinaAppScope.class, new Context(
                com.telsaria.china.meta.ChinaAppScope.class,
                new Provider<com.telsaria.china.meta.ChinaAppScope_Metacode>() {
                    @Override
                    public com.telsaria.china.meta.ChinaAppScope_Metacode get() {
                        return new com.telsaria.china.meta.ChinaAppScope_Metacode();
                    }
                },
                new Class<?>[]{
                        Scope.class
                }
        ));
        // ChinaAppScope.ProviderImpl and ActivityScope.Provider are the only two entries listed
        // under Implementation.
        map.put(com.telsaria.china.meta.ChinaAppScope.ProviderImpl.class, new Context(
                com.telsaria.china.meta.ChinaAppScope.ProviderImpl.class,
                new Provider<com.telsaria.china.meta.ChinaAppScope_ProviderImpl_Metacode>() {
                    @Override
                    public com.telsaria.china.meta.ChinaAppScope_ProviderImpl_Metacode get() {
                        return new com.telsaria.china.meta.ChinaAppScope_ProviderImpl_Metacode();
                    }
                },
                new Class<?>[]{
                        Implementation.class
                }
        ));
        // MetaHelper is itself registered, with Inject only, so it has its own metacode in the
        // same table it reads.
        map.put(com.telsaria.china.meta.MetaHelper.class, new Context(
                com.telsaria.china.meta.MetaHelper.class,
                new Provider<com.telsaria.china.meta.MetaHelper_Metacode>() {
                    @Override
                    public com.telsaria.china.meta.MetaHelper_Metacode get() {
                        return new com.telsaria.china.meta.MetaHelper_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // SystemProviders contributes twelve nested classes, from ActivityManagerProvider to
        // WindowManagerProvider; each is listed under Producer alone and named SystemProviders_
        // plus the nested name plus _Metacode.
        map.put(com.telsaria.china.meta.SystemProviders.ActivityManagerProvider.class, new Context(
                com.telsaria.china.meta.SystemProviders.ActivityManagerProvider.class,
                new Provider<com.telsaria.china.meta.SystemProviders_ActivityManagerProvider_Metacode>() {
                    @Override
                    public com.telsaria.china.meta.SystemProviders_ActivityManagerProvider_Metacode get() {
                        return new com.telsaria.china.meta.SystemProviders_ActivityManagerProvider_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // ApplicationProvider lists Producer only; as with the other SystemProviders entries, its
        // Context names no Inject annotation.
        map.put(com.telsaria.china.meta.SystemProviders.ApplicationProvider.class, new Context(
                com.telsaria.china.meta.SystemProviders.ApplicationProvider.class,
                new Provider<com.telsaria.china.meta.SystemProviders_ApplicationProvider_Metacode>() {
                    @Override
                    public com.telsaria.china.meta.SystemProviders_ApplicationProvider_Metacode get() {
                        return new com.telsaria.china.meta.SystemProviders_ApplicationProvider_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // AudioManagerProvider follows the SystemProviders pattern; the key and the Context's
        // first argument name the same nested class, as in every entry.
        map.put(com.telsaria.china.meta.SystemProviders.AudioManagerProvider.class, new Context(
                com.telsaria.china.meta.SystemProviders.AudioManagerProvider.class,
                new Provider<com.telsaria.china.meta.SystemProviders_AudioManagerProvider_Metacode>() {
                    @Override
                    public com.telsaria.china.meta.SystemProviders_AudioManagerProvider_Metacode get() {
                        return new com.telsaria.china.meta.SystemProviders_AudioManagerProvider_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // ConnectivityManagerProvider's metacode class is referenced only inside the Provider, so
        // it is constructed on demand, not while this map is filled.
        map.put(com.telsaria.china.meta.SystemProviders.ConnectivityManagerProvider.class, new Context(
                com.telsaria.china.meta.SystemProviders.ConnectivityManagerProvider.class,
                new Provider<com.telsaria.china.meta.SystemProviders_ConnectivityManagerProvider_Metacode>() {
                    @Override
                    public com.telsaria.china.meta.SystemProviders_ConnectivityManagerProvider_Metacode get() {
                        return new com.telsaria.china.meta.SystemProviders_ConnectivityManagerProvider_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // ContextProvider lists Producer alone, as every SystemProviders entry does.
        map.put(com.telsaria.china.meta.SystemProviders.ContextProvider.class, new Context(
                com.telsaria.china.meta.SystemProviders.ContextProvider.class,
                new Provider<com.telsaria.china.meta.SystemProviders_ContextProvider_Metacode>() {
                    @Override
                    public com.telsaria.china.meta.SystemProviders_ContextProvider_Metacode get() {
                        return new com.telsaria.china.meta.SystemProviders_ContextProvider_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // LocationManagerProvider is a Producer-only entry; LocationUtils, further down, is
        // registered under Inject and Producer.
        map.put(com.telsaria.china.meta.SystemProviders.LocationManagerProvider.class, new Context(
                com.telsaria.china.meta.SystemProviders.LocationManagerProvider.class,
                new Provider<com.telsaria.china.meta.SystemProviders_LocationManagerProvider_Metacode>() {
                    @Override
                    public com.telsaria.china.meta.SystemProviders_LocationManagerProvider_Metacode get() {
                        return new com.telsaria.china.meta.SystemProviders_LocationManagerProvider_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // NotificationManagerProvider lists Producer alone; its anonymous Provider is typed with
        // the exact metacode class.
        map.put(com.telsaria.china.meta.SystemProviders.NotificationManagerProvider.class, new Context(
                com.telsaria.china.meta.SystemProviders.NotificationManagerProvider.class,
                new Provider<com.telsaria.china.meta.SystemProviders_NotificationManagerProvider_Metacode>() {
                    @Override
                    public com.telsaria.china.meta.SystemProviders_NotificationManagerProvider_Metacode get() {
                        return new com.telsaria.china.meta.SystemProviders_NotificationManagerProvider_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // ResourcesProvider is another Producer-only SystemProviders member keyed by its nested
        // Class.
        map.put(com.telsaria.china.meta.SystemProviders.ResourcesProvider.class, new Context(
                com.telsaria.china.meta.SystemProviders.ResourcesProvider.class,
                new Provider<com.telsaria.china.meta.SystemProviders_ResourcesProvider_Metacode>() {
                    @Override
                    public com.telsaria.china.meta.SystemProviders_ResourcesProvider_Metacode get() {
                        return new com.telsaria.china.meta.SystemProviders_ResourcesProvider_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // SharedPreferencesProvider lists Producer alone; EncryptedSharedPreferencesProvider in
        // the prefs package is a separate key that lists Inject and Producer.
        map.put(com.telsaria.china.meta.SystemProviders.SharedPreferencesProvider.class, new Context(
                com.telsaria.china.meta.SystemProviders.SharedPreferencesProvider.class,
                new Provider<com.telsaria.china.meta.SystemProviders_SharedPreferencesProvider_Metacode>() {
                    @Override
                    public com.telsaria.china.meta.SystemProviders_SharedPreferencesProvider_Metacode get() {
                        return new com.telsaria.china.meta.SystemProviders_SharedPreferencesProvider_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // TelephonyManagerProvider lists Producer only and pairs with
        // SystemProviders_TelephonyManagerProvider_Metacode.
        map.put(com.telsaria.china.meta.SystemProviders.TelephonyManagerProvider.class, new Context(
                com.telsaria.china.meta.SystemProviders.TelephonyManagerProvider.class,
                new Provider<com.telsaria.china.meta.SystemProviders_TelephonyManagerProvider_Metacode>() {
                    @Override
                    public com.telsaria.china.meta.SystemProviders_TelephonyManagerProvider_Metacode get() {
                        return new com.telsaria.china.meta.SystemProviders_TelephonyManagerProvider_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // VibratorProvider lists Producer only; its Context, like most here, holds a one-element
        // annotation array.
        map.put(com.telsaria.china.meta.SystemProviders.VibratorProvider.class, new Context(
                com.telsaria.china.meta.SystemProviders.VibratorProvider.class,
                new Provider<com.telsaria.china.meta.SystemProviders_VibratorProvider_Metacode>() {
                    @Override
                    public com.telsaria.china.meta.SystemProviders_VibratorProvider_Metacode get() {
                        return new com.telsaria.china.meta.SystemProviders_VibratorProvider_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // WindowManagerProvider is the last SystemProviders member, listed under Producer alone
        // like the eleven before it.
        map.put(com.telsaria.china.meta.SystemProviders.WindowManagerProvider.class, new Context(
                com.telsaria.china.meta.SystemProviders.WindowManagerProvider.class,
                new Provider<com.telsaria.china.meta.SystemProviders_WindowManagerProvider_Metacode>() {
                    @Override
                    public com.telsaria.china.meta.SystemProviders_WindowManagerProvider_Metacode get() {
                        return new com.telsaria.china.meta.SystemProviders_WindowManagerProvider_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // DbManager opens the orm entries, and all three of them, DbManager,
        // RawResDbManagerProvider and VersionedEntityProvider, list Inject alone.
        map.put(com.telsaria.china.orm.DbManager.class, new Context(
                com.telsaria.china.orm.DbManager.class,
                new Provider<com.telsaria.china.orm.DbManager_Metacode>() {
                    @Override
                    public com.telsaria.china.orm.DbManager_Metacode get() {
                        return new com.telsaria.china.orm.DbManager_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // RawResDbManagerProvider is keyed as a top-level orm class, so its metacode is
        // RawResDbManagerProvider_Metacode with no outer-class prefix.
        map.put(com.telsaria.china.orm.RawResDbManagerProvider.class, new Context(
                com.telsaria.china.orm.RawResDbManagerProvider.class,
                new Provider<com.telsaria.china.orm.RawResDbManagerProvider_Metacode>() {
                    @Override
                    public com.telsaria.china.orm.RawResDbManagerProvider_Metacode get() {
                        return new com.telsaria.china.orm.RawResDbManagerProvider_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // VersionedEntityProvider lists Inject only; a Provider suffix in a class name does not
        // bring a Producer entry, unlike the SystemProviders members.
        map.put(com.telsaria.china.orm.VersionedEntityProvider.class, new Context(
                com.telsaria.china.orm.VersionedEntityProvider.class,
                new Provider<com.telsaria.china.orm.VersionedEntityProvider_Metacode>() {
                    @Override
                    public com.telsaria.china.orm.VersionedEntityProvider_Metacode get() {
                        return new com.telsaria.china.orm.VersionedEntityProvider_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // EncryptedSharedPreferencesProvider lists Inject and Producer; both prefs entries carry
        // that pair.
        map.put(com.telsaria.china.prefs.EncryptedSharedPreferencesProvider.class, new Context(
                com.telsaria.china.prefs.EncryptedSharedPreferencesProvider.class,
                new Provider<com.telsaria.china.prefs.EncryptedSharedPreferencesProvider_Metacode>() {
                    @Override
                    public com.telsaria.china.prefs.EncryptedSharedPreferencesProvider_Metacode get() {
                        return new com.telsaria.china.prefs.EncryptedSharedPreferencesProvider_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // SharedPreferencesInitializer carries the same Inject and Producer pair as
        // EncryptedSharedPreferencesProvider above.
        map.put(com.telsaria.china.prefs.SharedPreferencesInitializer.class, new Context(
                com.telsaria.china.prefs.SharedPreferencesInitializer.class,
                new Provider<com.telsaria.china.prefs.SharedPreferencesInitializer_Metacode>() {
                    @Override
                    public com.telsaria.china.prefs.SharedPreferencesInitializer_Metacode get() {
                        return new com.telsaria.china.prefs.SharedPreferencesInitializer_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // ChinaOkHttpClientInterceptor is the rest package's only entry listing Producer next to
        // Inject; JsonManagerConverter, OkHttpRestClientProvider and RestManager list Inject
        // alone.
        map.put(com.telsaria.china.rest.ChinaOkHttpClientInterceptor.class, new Context(
                com.telsaria.china.rest.ChinaOkHttpClientInterceptor.class,
                new Provider<com.telsaria.china.rest.ChinaOkHttpClientInterceptor_Metacode>() {
                    @Override
                    public com.telsaria.china.rest.ChinaOkHttpClientInterceptor_Metacode get() {
                        return new com.telsaria.china.rest.ChinaOkHttpClientInterceptor_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // JsonManagerConverter lists Inject only, so its metacode is registered for one
        // annotation.
        map.put(com.telsaria.china.rest.JsonManagerConverter.class, new Context(
                com.telsaria.china.rest.JsonManagerConverter.class,
                new Provider<com.telsaria.china.rest.JsonManagerConverter_Metacode>() {
                    @Override
                    public com.telsaria.china.rest.JsonManagerConverter_Metacode get() {
                        return new com.telsaria.china.rest.JsonManagerConverter_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // OkHttpRestClientProvider lists Inject only; as with VersionedEntityProvider, the
        // Provider suffix does not bring a Producer entry.
        map.put(com.telsaria.china.rest.OkHttpRestClientProvider.class, new Context(
                com.telsaria.china.rest.OkHttpRestClientProvider.class,
                new Provider<com.telsaria.china.rest.OkHttpRestClientProvider_Metacode>() {
                    @Override
                    public com.telsaria.china.rest.OkHttpRestClientProvider_Metacode get() {
                        return new com.telsaria.china.rest.OkHttpRestClientProvider_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // RestManager lists Inject alone; it is a different key from
        // ChinaAppProviders.RestManagerScheme, which is registered under Producer.
        map.put(com.telsaria.china.rest.RestManager.class, new Context(
                com.telsaria.china.rest.RestManager.class,
                new Provider<com.telsaria.china.rest.RestManager_Metacode>() {
                    @Override
                    public com.telsaria.china.rest.RestManager_Metacode get() {
                        return new com.telsaria.china.rest.RestManager_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // BaseIntentService and BaseService below, from the services package, both list Inject
        // alone.
        map.put(com.telsaria.china.services.BaseIntentService.class, new Context(
                com.telsaria.china.services.BaseIntentService.class,
                new Provider<com.telsaria.china.services.BaseIntentService_Metacode>() {
                    @Override
                    public com.telsaria.china.services.BaseIntentService_Metacode get() {
                        return new com.telsaria.china.services.BaseIntentService_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // BaseService is keyed separately from BaseIntentService, so each has its own metacode
        // even though both list only Inject.
        map.put(com.telsaria.china.services.BaseService.class, new Context(
                com.telsaria.china.services.BaseService.class,
                new Provider<com.telsaria.china.services.BaseService_Metacode>() {
                    @Override
                    public com.telsaria.china.services.BaseService_Metacode get() {
                        return new com.telsaria.china.services.BaseService_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // BaseUiDelegator lists Inject only, while the activity, dialog and fragment delegators
        // below are listed under Producer.
        map.put(com.telsaria.china.ui.BaseUiDelegator.class, new Context(
                com.telsaria.china.ui.BaseUiDelegator.class,
                new Provider<com.telsaria.china.ui.BaseUiDelegator_Metacode>() {
                    @Override
                    public com.telsaria.china.ui.BaseUiDelegator_Metacode get() {
                        return new com.telsaria.china.ui.BaseUiDelegator_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // ChinaActionBarActivity lists Inject and Subject, the same pair as ChinaFragmentActivity
        // and the ui.base ChinaActivity.
        map.put(com.telsaria.china.ui.activities.ChinaActionBarActivity.class, new Context(
                com.telsaria.china.ui.activities.ChinaActionBarActivity.class,
                new Provider<com.telsaria.china.ui.activities.ChinaActionBarActivity_Metacode>() {
                    @Override
                    public com.telsaria.china.ui.activities.ChinaActionBarActivity_Metacode get() {
                        return new com.telsaria.china.ui.activities.ChinaActionBarActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Subject.class
                }
        ));
        // This ChinaActivity, in ui.activities, lists Inject alone; the ChinaActivity in ui.base
        // further down is a different Class and therefore a separate key, listed with Inject and
        // Subject.
        map.put(com.telsaria.china.ui.activities.ChinaActivity.class, new Context(
                com.telsaria.china.ui.activities.ChinaActivity.class,
                new Provider<com.telsaria.china.ui.activities.ChinaActivity_Metacode>() {
                    @Override
                    public com.telsaria.china.ui.activities.ChinaActivity_Metacode get() {
                        return new com.telsaria.china.ui.activities.ChinaActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // ChinaActivityDelegator lists Producer alone, as do ChinaDialogFragmentDelegator and
        // ChinaFragmentDelegator.
        map.put(com.telsaria.china.ui.activities.ChinaActivityDelegator.class, new Context(
                com.telsaria.china.ui.activities.ChinaActivityDelegator.class,
                new Provider<com.telsaria.china.ui.activities.ChinaActivityDelegator_Metacode>() {
                    @Override
                    public com.telsaria.china.ui.activities.ChinaActivityDelegator_Metacode get() {
                        return new com.telsaria.china.ui.activities.ChinaActivityDelegator_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // ChinaFragmentActivity lists Inject and Subject; its metacode sits in ui.activities with
        // the class.
        map.put(com.telsaria.china.ui.activities.ChinaFragmentActivity.class, new Context(
                com.telsaria.china.ui.activities.ChinaFragmentActivity.class,
                new Provider<com.telsaria.china.ui.activities.ChinaFragmentActivity_Metacode>() {
                    @Override
                    public com.telsaria.china.ui.activities.ChinaFragmentActivity_Metacode get() {
                        return new com.telsaria.china.ui.activities.ChinaFragmentActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Subject.class
                }
        ));
        // ChinaPreferenceActivity lists Inject alone, without the Subject entry that
        // ChinaActionBarActivity and ChinaFragmentActivity have.
        map.put(com.telsaria.china.ui.activities.ChinaPreferenceActivity.class, new Context(
                com.telsaria.china.ui.activities.ChinaPreferenceActivity.class,
                new Provider<com.telsaria.china.ui.activities.ChinaPreferenceActivity_Metacode>() {
                    @Override
                    public com.telsaria.china.ui.activities.ChinaPreferenceActivity_Metacode get() {
                        return new com.telsaria.china.ui.activities.ChinaPreferenceActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // The ui.base ChinaActivity shares its simple name with the ui.activities one above; full
        // qualification keeps both keys and both metacode types, each named
        // ChinaActivity_Metacode, apart.
        map.put(com.telsaria.china.ui.base.ChinaActivity.class, new Context(
                com.telsaria.china.ui.base.ChinaActivity.class,
                new Provider<com.telsaria.china.ui.base.ChinaActivity_Metacode>() {
                    @Override
                    public com.telsaria.china.ui.base.ChinaActivity_Metacode get() {
                        return new com.telsaria.china.ui.base.ChinaActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Subject.class
                }
        ));
        // BaseDialogFragment is the only entry listed under Retain, the one annotation in this map
        // imported from androjeta rather than jeta.
        map.put(com.telsaria.china.ui.dialogs.BaseDialogFragment.class, new Context(
                com.telsaria.china.ui.dialogs.BaseDialogFragment.class,
                new Provider<com.telsaria.china.ui.dialogs.BaseDialogFragment_Metacode>() {
                    @Override
                    public com.telsaria.china.ui.dialogs.BaseDialogFragment_Metacode get() {
                        return new com.telsaria.china.ui.dialogs.BaseDialogFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class
                }
        ));
        // ChinaDialogFragment lists Inject alone, apart from BaseDialogFragment's Retain entry.
        map.put(com.telsaria.china.ui.dialogs.ChinaDialogFragment.class, new Context(
                com.telsaria.china.ui.dialogs.ChinaDialogFragment.class,
                new Provider<com.telsaria.china.ui.dialogs.ChinaDialogFragment_Metacode>() {
                    @Override
                    public com.telsaria.china.ui.dialogs.ChinaDialogFragment_Metacode get() {
                        return new com.telsaria.china.ui.dialogs.ChinaDialogFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // ChinaDialogFragmentDelegator lists Producer only, matching the other two delegators
        // keyed under Producer.
        map.put(com.telsaria.china.ui.dialogs.ChinaDialogFragmentDelegator.class, new Context(
                com.telsaria.china.ui.dialogs.ChinaDialogFragmentDelegator.class,
                new Provider<com.telsaria.china.ui.dialogs.ChinaDialogFragmentDelegator_Metacode>() {
                    @Override
                    public com.telsaria.china.ui.dialogs.ChinaDialogFragmentDelegator_Metacode get() {
                        return new com.telsaria.china.ui.dialogs.ChinaDialogFragmentDelegator_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // DialogManager lists Subscribe, Observe and Producer, and no Inject; it and ActivityScope
        // are the only entries with Observe.
        map.put(com.telsaria.china.ui.dialogs.DialogManager.class, new Context(
                com.telsaria.china.ui.dialogs.DialogManager.class,
                new Provider<com.telsaria.china.ui.dialogs.DialogManager_Metacode>() {
                    @Override
                    public com.telsaria.china.ui.dialogs.DialogManager_Metacode get() {
                        return new com.telsaria.china.ui.dialogs.DialogManager_Metacode();
                    }
                },
                new Class<?>[]{
                        Subscribe.class,
                        Observe.class,
                        Producer.class
                }
        ));
        // ChinaFragment lists Inject alone; unlike ChinaActionBarActivity and
        // ChinaFragmentActivity it has no Subject entry.
        map.put(com.telsaria.china.ui.fragments.ChinaFragment.class, new Context(
                com.telsaria.china.ui.fragments.ChinaFragment.class,
                new Provider<com.telsaria.china.ui.fragments.ChinaFragment_Metacode>() {
                    @Override
                    public com.telsaria.china.ui.fragments.ChinaFragment_Metacode get() {
                        return new com.telsaria.china.ui.fragments.ChinaFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // ChinaFragmentDelegator lists Producer alone and, as a top-level class in ui.fragments,
        // pairs with ChinaFragmentDelegator_Metacode.
        map.put(com.telsaria.china.ui.fragments.ChinaFragmentDelegator.class, new Context(
                com.telsaria.china.ui.fragments.ChinaFragmentDelegator.class,
                new Provider<com.telsaria.china.ui.fragments.ChinaFragmentDelegator_Metacode>() {
                    @Override
                    public com.telsaria.china.ui.fragments.ChinaFragmentDelegator_Metacode get() {
                        return new com.telsaria.china.ui.fragments.ChinaFragmentDelegator_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // FatalErrorHandlerFragment lists Inject and Subscribe, the same pair as ChinaApplication.
        map.put(com.telsaria.china.ui.fragments.FatalErrorHandlerFragment.class, new Context(
                com.telsaria.china.ui.fragments.FatalErrorHandlerFragment.class,
                new Provider<com.telsaria.china.ui.fragments.FatalErrorHandlerFragment_Metacode>() {
                    @Override
                    public com.telsaria.china.ui.fragments.FatalErrorHandlerFragment_Metacode get() {
                        return new com.telsaria.china.ui.fragments.FatalErrorHandlerFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Subscribe.class
                }
        ));
        // LocationUtils opens the utils entries; it, RouteUtils and UiUtils list Inject and
        // Producer, while SystemUtils and Toast list Inject alone.
        map.put(com.telsaria.china.utils.LocationUtils.class, new Context(
                com.telsaria.china.utils.LocationUtils.class,
                new Provider<com.telsaria.china.utils.LocationUtils_Metacode>() {
                    @Override
                    public com.telsaria.china.utils.LocationUtils_Metacode get() {
                        return new com.telsaria.china.utils.LocationUtils_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // RouteUtils lists Inject and Producer, the same as LocationUtils.
        map.put(com.telsaria.china.utils.RouteUtils.class, new Context(
                com.telsaria.china.utils.RouteUtils.class,
                new Provider<com.telsaria.china.utils.RouteUtils_Metacode>() {
                    @Override
                    public com.telsaria.china.utils.RouteUtils_Metacode get() {
                        return new com.telsaria.china.utils.RouteUtils_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // SystemUtils lists Inject only, with no Producer entry.
        map.put(com.telsaria.china.utils.SystemUtils.class, new Context(
                com.telsaria.china.utils.SystemUtils.class,
                new Provider<com.telsaria.china.utils.SystemUtils_Metacode>() {
                    @Override
                    public com.telsaria.china.utils.SystemUtils_Metacode get() {
                        return new com.telsaria.china.utils.SystemUtils_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // The key is com.telsaria.china.utils.Toast, fully qualified so it is kept apart from any
        // other Toast class; it lists Inject only.
        map.put(com.telsaria.china.utils.Toast.class, new Context(
                com.telsaria.china.utils.Toast.class,
                new Provider<com.telsaria.china.utils.Toast_Metacode>() {
                    @Override
                    public com.telsaria.china.utils.Toast_Metacode get() {
                        return new com.telsaria.china.utils.Toast_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // UiUtils, the last entry, lists Inject and Producer like LocationUtils and RouteUtils.
        map.put(com.telsaria.china.utils.UiUtils.class, new Context(
                com.telsaria.china.utils.UiUtils.class,
                new Provider<com.telsaria.china.utils.UiUtils_Metacode>() {
                    @Override
                    public com.telsaria.china.utils.UiUtils_Metacode get() {
                        return new com.telsaria.china.utils.UiUtils_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // A new map is built on each call, and each Provider returns a new metacode on each get().
        return map;
    }
}
