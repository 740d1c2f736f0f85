/*
 * Gives each entity type that ChinaAppScope can inject its own producer, and hands those producers
 * out through a MetaScope built around one scope instance. A lookup starts in getMetaProducer,
 * which compares the requested class with each known type and calls that type's accessor. On its
 * first call the accessor builds the producer with getScope() and caches it; later calls return
 * the same one. The caches belong to one MetaScopeImpl, so each getMetaScope call starts with
 * empty ones. DbManager and GcmMessageType get only placeholder producers that report
 * isImplemented false and throw on getInstance.
 */
package com.telsaria.china.meta;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import com.google.android.gms.maps.model.LatLng;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.ActionExecutor_Metacode;
import com.telsaria.china.actions.map.GetMapRouteAction;
import com.telsaria.china.actions.map.GetMapRouteAction_Metacode;
import com.telsaria.china.app.TimeProvider;
import com.telsaria.china.app.TimeProvider_Metacode;
import com.telsaria.china.events.EventBus;
import com.telsaria.china.gcm.FcmMessageService;
import com.telsaria.china.gcm.FcmMessageService_Metacode;
import com.telsaria.china.gcm.GcmMessageType;
import com.telsaria.china.gps.CurrentPositionProvider;
import com.telsaria.china.gps.CurrentPositionProvider_Metacode;
import com.telsaria.china.json.GsonJsonManager_Metacode;
import com.telsaria.china.json.JsonManager;
import com.telsaria.china.orm.DbManager;
import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider_Metacode;
import com.telsaria.china.prefs.SharedPreferencesInitializer;
import com.telsaria.china.prefs.SharedPreferencesInitializer_Metacode;
import com.telsaria.china.rest.ChinaOkHttpClientInterceptor;
import com.telsaria.china.rest.ChinaOkHttpClientInterceptor_Metacode;
import com.telsaria.china.rest.RestManager;
import com.telsaria.china.utils.LocationUtils;
import com.telsaria.china.utils.LocationUtils_Metacode;
import com.telsaria.china.utils.RouteUtils;
import com.telsaria.china.utils.RouteUtils_Metacode;
import com.telsaria.china.utils.UiUtils;
import com.telsaria.china.utils.UiUtils_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.MetaProducer;
import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.inject.MetaScopeMetacode;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.client.Client;
import retrofit.converter.Converter;

/**
 * Wiring for ChinaAppScope: it exposes the application-scoped producers. A subclass scope replaces
 * a producer by overriding its accessor, and every caller goes through the accessor.
 */
public class ChinaAppScope_Metacode implements Metacode<ChinaAppScope>, MetaScopeMetacode<ChinaAppScope> {
    /**
     * Each call builds a new MetaScopeImpl with its own empty producer caches, so two views made
     * from the same scope object do not share producers.
     */
    @Override
    public MetaScope<ChinaAppScope> getMetaScope(ChinaAppScope scope) {
        return new MetaScopeImpl<ChinaAppScope>(scope);
    }

    /**
     * The scope class this metacode serves; it is the same class that isAssignable accepts and
     * that bounds the view's type parameter.
     */
    @Override
    public Class<ChinaAppScope> getMasterClass() {
        return ChinaAppScope.class;
    }

    /**
     * The producer contract for one entity type, here Application: it restates MetaProducer's
     * three methods for that type, so an accessor's return type names the exact producer it
     * caches.
     */
    public interface android_app_Application_MetaProducer extends MetaProducer<Application> {
        @Override
        Application getInstance();

        /**
         * The class of the instance the producer gives, which may be a subclass of Application
         * rather than Application itself.
         */
        @Override
        Class<? extends Application> getEntityClass();

        /**
         * False marks a producer that cannot supply instances, such as the placeholders this file
         * builds for DbManager and GcmMessageType.
         */
        @Override
        boolean isImplemented();
    }

    /**
     * Context has its own contract, apart from Application, because lookups match exact classes,
     * so Context.class and Application.class each need an entry of their own.
     */
    public interface android_content_Context_MetaProducer extends MetaProducer<Context> {
        @Override
        Context getInstance();

        @Override
        Class<? extends Context> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface android_content_SharedPreferences_MetaProducer extends MetaProducer<SharedPreferences> {
        @Override
        SharedPreferences getInstance();

        @Override
        Class<? extends SharedPreferences> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Resources, like the types before it, is produced from a SystemProviders metacode and is
     * cached on first use.
     */
    public interface android_content_res_Resources_MetaProducer extends MetaProducer<Resources> {
        @Override
        Resources getInstance();

        @Override
        Class<? extends Resources> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * The system-service contracts from here through WindowManager follow one shape, and their
     * accessors take each producer from that service's SystemProviders metacode.
     */
    public interface android_app_ActivityManager_MetaProducer extends MetaProducer<ActivityManager> {
        @Override
        ActivityManager getInstance();

        @Override
        Class<? extends ActivityManager> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface android_app_NotificationManager_MetaProducer extends MetaProducer<NotificationManager> {
        @Override
        NotificationManager getInstance();

        @Override
        Class<? extends NotificationManager> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface android_media_AudioManager_MetaProducer extends MetaProducer<AudioManager> {
        @Override
        AudioManager getInstance();

        @Override
        Class<? extends AudioManager> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface android_net_ConnectivityManager_MetaProducer extends MetaProducer<ConnectivityManager> {
        @Override
        ConnectivityManager getInstance();

        @Override
        Class<? extends ConnectivityManager> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface android_location_LocationManager_MetaProducer extends MetaProducer<LocationManager> {
        @Override
        LocationManager getInstance();

        @Override
        Class<? extends LocationManager> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface android_telephony_TelephonyManager_MetaProducer extends MetaProducer<TelephonyManager> {
        @Override
        TelephonyManager getInstance();

        @Override
        Class<? extends TelephonyManager> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface android_os_Vibrator_MetaProducer extends MetaProducer<Vibrator> {
        @Override
        Vibrator getInstance();

        @Override
        Class<? extends Vibrator> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface android_view_WindowManager_MetaProducer extends MetaProducer<WindowManager> {
        @Override
        WindowManager getInstance();

        @Override
        Class<? extends WindowManager> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * The Retrofit plumbing contracts, covering the HTTP client, the body converter, the error
     * handler and the request interceptor, whose producers are declared in ChinaAppProviders.
     */
    public interface retrofit_client_Client_MetaProducer extends MetaProducer<Client> {
        @Override
        Client getInstance();

        @Override
        Class<? extends Client> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface retrofit_converter_Converter_MetaProducer extends MetaProducer<Converter> {
        @Override
        Converter getInstance();

        @Override
        Class<? extends Converter> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface retrofit_ErrorHandler_MetaProducer extends MetaProducer<ErrorHandler> {
        @Override
        ErrorHandler getInstance();

        @Override
        Class<? extends ErrorHandler> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface retrofit_RequestInterceptor_MetaProducer extends MetaProducer<RequestInterceptor> {
        @Override
        RequestInterceptor getInstance();

        @Override
        Class<? extends RequestInterceptor> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * EventBus here is com.telsaria.china.events.EventBus, the application's bus class named in
     * the imports, not the jeta interface it implements.
     */
    public interface com_telsaria_china_events_EventBus_MetaProducer extends MetaProducer<EventBus> {
        @Override
        EventBus getInstance();

        @Override
        Class<? extends EventBus> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_china_rest_RestManager_MetaProducer extends MetaProducer<RestManager> {
        @Override
        RestManager getInstance();

        @Override
        Class<? extends RestManager> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * From here on, apart from the two placeholders, each producer is taken from the metacode of
     * the class itself rather than from a provider class.
     */
    public interface com_telsaria_china_actions_ActionExecutor_MetaProducer extends MetaProducer<ActionExecutor> {
        @Override
        ActionExecutor getInstance();

        @Override
        Class<? extends ActionExecutor> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Unlike the others, this producer needs arguments to build its entity, so it adds a
     * getInstance overload of its own.
     */
    public interface com_telsaria_china_actions_map_GetMapRouteAction_MetaProducer extends MetaProducer<GetMapRouteAction> {
        /**
         * The overload takes the route's two end points for each call; the no-argument getInstance
         * from MetaProducer is still inherited but is not restated here.
         */
        GetMapRouteAction getInstance(LatLng from, LatLng to);

        @Override
        Class<? extends GetMapRouteAction> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_china_app_TimeProvider_MetaProducer extends MetaProducer<TimeProvider> {
        @Override
        TimeProvider getInstance();

        @Override
        Class<? extends TimeProvider> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_china_gcm_FcmMessageService_MetaProducer extends MetaProducer<FcmMessageService> {
        @Override
        FcmMessageService getInstance();

        @Override
        Class<? extends FcmMessageService> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_china_gps_CurrentPositionProvider_MetaProducer extends MetaProducer<CurrentPositionProvider> {
        @Override
        CurrentPositionProvider getInstance();

        @Override
        Class<? extends CurrentPositionProvider> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_china_json_JsonManager_MetaProducer extends MetaProducer<JsonManager> {
        @Override
        JsonManager getInstance();

        @Override
        Class<? extends JsonManager> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_MetaProducer extends MetaProducer<EncryptedSharedPreferencesProvider> {
        @Override
        EncryptedSharedPreferencesProvider getInstance();

        @Override
        Class<? extends EncryptedSharedPreferencesProvider> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_china_prefs_SharedPreferencesInitializer_MetaProducer extends MetaProducer<SharedPreferencesInitializer> {
        @Override
        SharedPreferencesInitializer getInstance();

        @Override
        Class<? extends SharedPreferencesInitializer> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_china_rest_ChinaOkHttpClientInterceptor_MetaProducer extends MetaProducer<ChinaOkHttpClientInterceptor> {
        @Override
        ChinaOkHttpClientInterceptor getInstance();

        @Override
        Class<? extends ChinaOkHttpClientInterceptor> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_china_utils_LocationUtils_MetaProducer extends MetaProducer<LocationUtils> {
        @Override
        LocationUtils getInstance();

        @Override
        Class<? extends LocationUtils> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_china_utils_RouteUtils_MetaProducer extends MetaProducer<RouteUtils> {
        @Override
        RouteUtils getInstance();

        @Override
        Class<? extends RouteUtils> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_china_utils_UiUtils_MetaProducer extends MetaProducer<UiUtils> {
        @Override
        UiUtils getInstance();

        @Override
        Class<? extends UiUtils> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No real producer backs this contract in ChinaAppScope; the view fills it with an inline
     * placeholder.
     */
    public interface com_telsaria_china_orm_DbManager_MetaProducer extends MetaProducer<DbManager> {
        @Override
        DbManager getInstance();

        @Override
        Class<? extends DbManager> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * GcmMessageType is an interface for kinds of push message, and this scope has no
     * implementation of it, so it also gets only a placeholder.
     */
    public interface com_telsaria_china_gcm_GcmMessageType_MetaProducer extends MetaProducer<GcmMessageType> {
        @Override
        GcmMessageType getInstance();

        @Override
        Class<? extends GcmMessageType> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * A scope view that lazily creates and caches one producer per entity type for the wrapped
     * ChinaAppScope.
     */
    public static class MetaScopeImpl<S extends ChinaAppScope> implements MetaScope<S> {
        /**
         * The scope that every producer of this view is built with. Because S is bounded by
         * ChinaAppScope, it may be an app-specific subclass.
         */
        private final S scope;

        /**
         * Producer caches, one per entity type. Each stays null until its accessor is first called
         * and then keeps the same producer for the life of this view.
         */
        private android_app_Application_MetaProducer applicationProducer;
        private android_content_Context_MetaProducer contextProducer;
        private android_content_SharedPreferences_MetaProducer sharedPreferencesProducer;
        private android_content_res_Resources_MetaProducer resourcesProducer;
        private android_app_ActivityManager_MetaProducer activityManagerProducer;
        private android_app_NotificationManager_MetaProducer notificationManagerProducer;
        private android_media_AudioManager_MetaProducer audioManagerProducer;
        private android_net_ConnectivityManager_MetaProducer connectivityManagerProducer;
        private android_location_LocationManager_MetaProducer locationManagerProducer;
        private android_telephony_TelephonyManager_MetaProducer telephonyManagerProducer;
        private android_os_Vibrator_MetaProducer vibratorProducer;
        private android_view_WindowManager_MetaProducer windowManagerProducer;
        private retrofit_client_Client_MetaProducer clientProducer;
        private retrofit_converter_Converter_MetaProducer converterProducer;
        private retrofit_ErrorHandler_MetaProducer errorHandlerProducer;
        private retrofit_RequestInterceptor_MetaProducer requestInterceptorProducer;
        private com_telsaria_china_events_EventBus_MetaProducer eventBusProducer;
        private com_telsaria_china_rest_RestManager_MetaProducer restManagerProducer;
        private com_telsaria_china_actions_ActionExecutor_MetaProducer actionExecutorProducer;
        private com_telsaria_china_actions_map_GetMapRouteAction_MetaProducer getMapRouteActionProducer;
        private com_telsaria_china_app_TimeProvider_MetaProducer timeProviderProducer;
        private com_telsaria_china_gcm_FcmMessageService_MetaProducer fcmMessageServiceProducer;
        private com_telsaria_china_gps_CurrentPositionProvider_MetaProducer currentPositionProviderProducer;
        private com_telsaria_china_json_JsonManager_MetaProducer jsonManagerProducer;
        private com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_MetaProducer encryptedSharedPreferencesProviderProducer;
        private com_telsaria_china_prefs_SharedPreferencesInitializer_MetaProducer sharedPreferencesInitializerProducer;
        private com_telsaria_china_rest_ChinaOkHttpClientInterceptor_MetaProducer okHttpClientInterceptorProducer;
        private com_telsaria_china_utils_LocationUtils_MetaProducer locationUtilsProducer;
        private com_telsaria_china_utils_RouteUtils_MetaProducer routeUtilsProducer;
        private com_telsaria_china_utils_UiUtils_MetaProducer uiUtilsProducer;
        private com_telsaria_china_orm_DbManager_MetaProducer dbManagerProducer;
        private com_telsaria_china_gcm_GcmMessageType_MetaProducer gcmMessageTypeProducer;

        /**
         * The constructor creates no producers; each is built lazily by its accessor, so a type
         * that is never requested never has its producer constructed.
         */
        public MetaScopeImpl(S scope) {
            this.scope = scope;
        }

        /**
         * Returns the producer for Application.class, built on first call from the SystemProviders
         * Application provider's metacode and then reused.
         */
        public android_app_Application_MetaProducer android_app_Application_ChinaAppScope_MetaProducer() {
            // The first check runs without the lock, so once the field is set, later calls return
            // it without synchronizing.
            if (applicationProducer == null) {
                // The lock is the producer interface's Class object, which every MetaScopeImpl in
                // the process shares. Two views creating the Application producer at once
                // therefore wait for each other, while producers of different types are created
                // under different locks.
                synchronized (android_app_Application_MetaProducer.class) {
                    // The second check runs inside the lock, so a thread that waited while another
                    // created the producer finds the field set and does not build a second one.
                    if (applicationProducer == null) applicationProducer = new SystemProviders_ApplicationProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            // The same producer object comes back on every call after the first.
            return applicationProducer;
        }

        /**
         * The Context producer gets its own field and lock, so a request for Context.class never
         * touches the Application producer.
         */
        public android_content_Context_MetaProducer android_content_Context_ChinaAppScope_MetaProducer() {
            if (contextProducer == null) {
                synchronized (android_content_Context_MetaProducer.class) {
                    if (contextProducer == null) contextProducer = new SystemProviders_ContextProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            return contextProducer;
        }

        /**
         * The SharedPreferences producer: one per view, built from the SystemProviders preferences
         * provider with this view's scope.
         */
        public android_content_SharedPreferences_MetaProducer android_content_SharedPreferences_ChinaAppScope_MetaProducer() {
            if (sharedPreferencesProducer == null) {
                synchronized (android_content_SharedPreferences_MetaProducer.class) {
                    if (sharedPreferencesProducer == null) sharedPreferencesProducer = new SystemProviders_SharedPreferencesProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            return sharedPreferencesProducer;
        }

        /**
         * The scope is passed through getScope() rather than the field, so a subclass that
         * overrides getScope changes what this and every later producer receives.
         */
        public android_content_res_Resources_MetaProducer android_content_res_Resources_ChinaAppScope_MetaProducer() {
            if (resourcesProducer == null) {
                synchronized (android_content_res_Resources_MetaProducer.class) {
                    if (resourcesProducer == null) resourcesProducer = new SystemProviders_ResourcesProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            return resourcesProducer;
        }

        /**
         * The ActivityManager producer. This accessor and the system-service accessors after it up
         * to WindowManager differ only in the service type, field and lock.
         */
        public android_app_ActivityManager_MetaProducer android_app_ActivityManager_ChinaAppScope_MetaProducer() {
            if (activityManagerProducer == null) {
                synchronized (android_app_ActivityManager_MetaProducer.class) {
                    if (activityManagerProducer == null) activityManagerProducer = new SystemProviders_ActivityManagerProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            return activityManagerProducer;
        }

        public android_app_NotificationManager_MetaProducer android_app_NotificationManager_ChinaAppScope_MetaProducer() {
            if (notificationManagerProducer == null) {
                synchronized (android_app_NotificationManager_MetaProducer.class) {
                    if (notificationManagerProducer == null) notificationManagerProducer = new SystemProviders_NotificationManagerProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            return notificationManagerProducer;
        }

        public android_media_AudioManager_MetaProducer android_media_AudioManager_ChinaAppScope_MetaProducer() {
            if (audioManagerProducer == null) {
                synchronized (android_media_AudioManager_MetaProducer.class) {
                    if (audioManagerProducer == null) audioManagerProducer = new SystemProviders_AudioManagerProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            return audioManagerProducer;
        }

        public android_net_ConnectivityManager_MetaProducer android_net_ConnectivityManager_ChinaAppScope_MetaProducer() {
            if (connectivityManagerProducer == null) {
                synchronized (android_net_ConnectivityManager_MetaProducer.class) {
                    if (connectivityManagerProducer == null) connectivityManagerProducer = new SystemProviders_ConnectivityManagerProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            return connectivityManagerProducer;
        }

        public android_location_LocationManager_MetaProducer android_location_LocationManager_ChinaAppScope_MetaProducer() {
            if (locationManagerProducer == null) {
                synchronized (android_location_LocationManager_MetaProducer.class) {
                    if (locationManagerProducer == null) locationManagerProducer = new SystemProviders_LocationManagerProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            return locationManagerProducer;
        }

        public android_telephony_TelephonyManager_MetaProducer android_telephony_TelephonyManager_ChinaAppScope_MetaProducer() {
            if (telephonyManagerProducer == null) {
                synchronized (android_telephony_TelephonyManager_MetaProducer.class) {
                    if (telephonyManagerProducer == null) telephonyManagerProducer = new SystemProviders_TelephonyManagerProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            return telephonyManagerProducer;
        }

        public android_os_Vibrator_MetaProducer android_os_Vibrator_ChinaAppScope_MetaProducer() {
            if (vibratorProducer == null) {
                synchronized (android_os_Vibrator_MetaProducer.class) {
                    if (vibratorProducer == null) vibratorProducer = new SystemProviders_VibratorProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            return vibratorProducer;
        }

        public android_view_WindowManager_MetaProducer android_view_WindowManager_ChinaAppScope_MetaProducer() {
            if (windowManagerProducer == null) {
                synchronized (android_view_WindowManager_MetaProducer.class) {
                    if (windowManagerProducer == null) windowManagerProducer = new SystemProviders_WindowManagerProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            return windowManagerProducer;
        }

        /**
         * The HTTP client producer for Retrofit, from the metacode of
         * ChinaAppProviders.ClientProvider, whose get builds the client through
         * OkHttpRestClientProvider.
         */
        public retrofit_client_Client_MetaProducer retrofit_client_Client_ChinaAppScope_MetaProducer() {
            if (clientProducer == null) {
                synchronized (retrofit_client_Client_MetaProducer.class) {
                    if (clientProducer == null) clientProducer = new ChinaAppProviders_ClientProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            return clientProducer;
        }

        /**
         * The body converter producer, from ChinaAppProviders.ConverterProvider, whose get returns
         * a JsonManagerConverter.
         */
        public retrofit_converter_Converter_MetaProducer retrofit_converter_Converter_ChinaAppScope_MetaProducer() {
            if (converterProducer == null) {
                synchronized (retrofit_converter_Converter_MetaProducer.class) {
                    if (converterProducer == null) converterProducer = new ChinaAppProviders_ConverterProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            return converterProducer;
        }

        /**
         * The error handler producer, from ChinaAppProviders.ErrorHandlerProvider. Its handler
         * returns a RestNetworkError for a NETWORK RetrofitError and a RestServerError for every
         * other kind.
         */
        public retrofit_ErrorHandler_MetaProducer retrofit_ErrorHandler_ChinaAppScope_MetaProducer() {
            if (errorHandlerProducer == null) {
                synchronized (retrofit_ErrorHandler_MetaProducer.class) {
                    if (errorHandlerProducer == null) errorHandlerProducer = new ChinaAppProviders_ErrorHandlerProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            return errorHandlerProducer;
        }

        /**
         * The interceptor producer, from ChinaAppProviders.RequestInterceptorProvider, whose get
         * returns RequestInterceptor.NONE, so by default no headers are added to requests.
         */
        public retrofit_RequestInterceptor_MetaProducer retrofit_RequestInterceptor_ChinaAppScope_MetaProducer() {
            if (requestInterceptorProducer == null) {
                synchronized (retrofit_RequestInterceptor_MetaProducer.class) {
                    if (requestInterceptorProducer == null) requestInterceptorProducer = new ChinaAppProviders_RequestInterceptorProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            return requestInterceptorProducer;
        }

        /**
         * The bus producer comes from EventBusProvider, whose static get takes no scope and
         * returns a plain EventBus. The metacode producer still receives getScope() like the
         * others.
         */
        public com_telsaria_china_events_EventBus_MetaProducer com_telsaria_china_events_EventBus_ChinaAppScope_MetaProducer() {
            if (eventBusProducer == null) {
                synchronized (com_telsaria_china_events_EventBus_MetaProducer.class) {
                    if (eventBusProducer == null) eventBusProducer = new ChinaAppProviders_EventBusProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            return eventBusProducer;
        }

        /**
         * The RestManager producer, from ChinaAppProviders.RestManagerScheme, whose RestManager
         * takes the server address from the serverUri string resource.
         */
        public com_telsaria_china_rest_RestManager_MetaProducer com_telsaria_china_rest_RestManager_ChinaAppScope_MetaProducer() {
            if (restManagerProducer == null) {
                synchronized (com_telsaria_china_rest_RestManager_MetaProducer.class) {
                    if (restManagerProducer == null) restManagerProducer = new ChinaAppProviders_RestManagerScheme_Metacode.MetaProducerImpl(getScope());
                }
            }

            return restManagerProducer;
        }

        /**
         * The ActionExecutor producer, taken from ActionExecutor's own metacode.
         */
        public com_telsaria_china_actions_ActionExecutor_MetaProducer com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer() {
            if (actionExecutorProducer == null) {
                synchronized (com_telsaria_china_actions_ActionExecutor_MetaProducer.class) {
                    if (actionExecutorProducer == null) actionExecutorProducer = new ActionExecutor_Metacode.MetaProducerImpl(getScope());
                }
            }

            return actionExecutorProducer;
        }

        /**
         * Cached once like the rest, although each getInstance(from, to) call on it receives the
         * end points of a route.
         */
        public com_telsaria_china_actions_map_GetMapRouteAction_MetaProducer com_telsaria_china_actions_map_GetMapRouteAction_ChinaAppScope_MetaProducer() {
            if (getMapRouteActionProducer == null) {
                synchronized (com_telsaria_china_actions_map_GetMapRouteAction_MetaProducer.class) {
                    if (getMapRouteActionProducer == null) getMapRouteActionProducer = new GetMapRouteAction_Metacode.MetaProducerImpl(getScope());
                }
            }

            return getMapRouteActionProducer;
        }

        public com_telsaria_china_app_TimeProvider_MetaProducer com_telsaria_china_app_TimeProvider_ChinaAppScope_MetaProducer() {
            if (timeProviderProducer == null) {
                synchronized (com_telsaria_china_app_TimeProvider_MetaProducer.class) {
                    if (timeProviderProducer == null) timeProviderProducer = new TimeProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            return timeProviderProducer;
        }

        /**
         * The producer for FcmMessageService, the service that collects GcmMessageTypeEnum-marked
         * enums as known push types.
         */
        public com_telsaria_china_gcm_FcmMessageService_MetaProducer com_telsaria_china_gcm_FcmMessageService_ChinaAppScope_MetaProducer() {
            if (fcmMessageServiceProducer == null) {
                synchronized (com_telsaria_china_gcm_FcmMessageService_MetaProducer.class) {
                    if (fcmMessageServiceProducer == null) fcmMessageServiceProducer = new FcmMessageService_Metacode.MetaProducerImpl(getScope());
                }
            }

            return fcmMessageServiceProducer;
        }

        public com_telsaria_china_gps_CurrentPositionProvider_MetaProducer com_telsaria_china_gps_CurrentPositionProvider_ChinaAppScope_MetaProducer() {
            if (currentPositionProviderProducer == null) {
                synchronized (com_telsaria_china_gps_CurrentPositionProvider_MetaProducer.class) {
                    if (currentPositionProviderProducer == null) currentPositionProviderProducer = new CurrentPositionProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            return currentPositionProviderProducer;
        }

        /**
         * Requests for the JsonManager interface are served by GsonJsonManager's metacode, so
         * JsonManager.class resolves to the Gson-based manager.
         */
        public com_telsaria_china_json_JsonManager_MetaProducer com_telsaria_china_json_JsonManager_ChinaAppScope_MetaProducer() {
            if (jsonManagerProducer == null) {
                synchronized (com_telsaria_china_json_JsonManager_MetaProducer.class) {
                    if (jsonManagerProducer == null) jsonManagerProducer = new GsonJsonManager_Metacode.MetaProducerImpl(getScope());
                }
            }

            return jsonManagerProducer;
        }

        /**
         * The producers for the encrypted preferences provider and for the preferences initializer
         * each come from their class's own metacode, with separate fields and locks.
         */
        public com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_MetaProducer com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer() {
            if (encryptedSharedPreferencesProviderProducer == null) {
                synchronized (com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_MetaProducer.class) {
                    if (encryptedSharedPreferencesProviderProducer == null) encryptedSharedPreferencesProviderProducer = new EncryptedSharedPreferencesProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            return encryptedSharedPreferencesProviderProducer;
        }

        public com_telsaria_china_prefs_SharedPreferencesInitializer_MetaProducer com_telsaria_china_prefs_SharedPreferencesInitializer_ChinaAppScope_MetaProducer() {
            if (sharedPreferencesInitializerProducer == null) {
                synchronized (com_telsaria_china_prefs_SharedPreferencesInitializer_MetaProducer.class) {
                    if (sharedPreferencesInitializerProducer == null) sharedPreferencesInitializerProducer = new SharedPreferencesInitializer_Metacode.MetaProducerImpl(getScope());
                }
            }

            return sharedPreferencesInitializerProducer;
        }

        /**
         * The cache field for this producer is named okHttpClientInterceptorProducer, which does
         * not follow the naming the other fields use.
         */
        public com_telsaria_china_rest_ChinaOkHttpClientInterceptor_MetaProducer com_telsaria_china_rest_ChinaOkHttpClientInterceptor_ChinaAppScope_MetaProducer() {
            if (okHttpClientInterceptorProducer == null) {
                synchronized (com_telsaria_china_rest_ChinaOkHttpClientInterceptor_MetaProducer.class) {
                    if (okHttpClientInterceptorProducer == null) okHttpClientInterceptorProducer = new ChinaOkHttpClientInterceptor_Metacode.MetaProducerImpl(getScope());
                }
            }

            return okHttpClientInterceptorProducer;
        }

        /**
         * The LocationUtils and RouteUtils producers come from their classes' metacode, each
         * cached on its own.
         */
        public com_telsaria_china_utils_LocationUtils_MetaProducer com_telsaria_china_utils_LocationUtils_ChinaAppScope_MetaProducer() {
            if (locationUtilsProducer == null) {
                synchronized (com_telsaria_china_utils_LocationUtils_MetaProducer.class) {
                    if (locationUtilsProducer == null) locationUtilsProducer = new LocationUtils_Metacode.MetaProducerImpl(getScope());
                }
            }

            return locationUtilsProducer;
        }

        public com_telsaria_china_utils_RouteUtils_MetaProducer com_telsaria_china_utils_RouteUtils_ChinaAppScope_MetaProducer() {
            if (routeUtilsProducer == null) {
                synchronized (com_telsaria_china_utils_RouteUtils_MetaProducer.class) {
                    if (routeUtilsProducer == null) routeUtilsProducer = new RouteUtils_Metacode.MetaProducerImpl(getScope());
                }
            }

            return routeUtilsProducer;
        }

        /**
         * The UiUtils producer, the last type that has a real producer in this scope.
         */
        public com_telsaria_china_utils_UiUtils_MetaProducer com_telsaria_china_utils_UiUtils_ChinaAppScope_MetaProducer() {
            if (uiUtilsProducer == null) {
                synchronized (com_telsaria_china_utils_UiUtils_MetaProducer.class) {
                    if (uiUtilsProducer == null) uiUtilsProducer = new UiUtils_Metacode.MetaProducerImpl(getScope());
                }
            }

            return uiUtilsProducer;
        }

        /**
         * ChinaAppScope has no producer for DbManager: the returned one reports isImplemented false
         * and cannot give instances. An app scope that provides DbManager overrides this accessor.
         */
        public com_telsaria_china_orm_DbManager_MetaProducer com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer() {
            if (dbManagerProducer == null) {
                synchronized (com_telsaria_china_orm_DbManager_MetaProducer.class) {
                    // The placeholder is cached like a real producer, so repeated calls return the
                    // same stub object.
                    if (dbManagerProducer == null) dbManagerProducer = new com_telsaria_china_orm_DbManager_MetaProducer() {
                        @Override
                        public DbManager getInstance() {
                            // Throws on the first attempt to get an instance instead of returning
                            // null; a caller that checks isImplemented first never reaches this.
                            throw new UnsupportedOperationException("ChinaAppScope has no DbManager producer");
                        }

                        @Override
                        public Class<? extends DbManager> getEntityClass() {
                            // Reports the DbManager interface itself, since this scope knows no
                            // concrete DbManager class.
                            return DbManager.class;
                        }

                        @Override
                        public boolean isImplemented() {
                            // False is how a caller learns that this scope cannot supply a
                            // DbManager, even though the lookup did return a producer.
                            return false;
                        }
                    };
                }
            }

            return dbManagerProducer;
        }

        /**
         * ChinaAppScope has no producer for GcmMessageType: the returned one reports isImplemented false
         * and cannot give instances. An app scope that provides GcmMessageType overrides this accessor.
         */
        public com_telsaria_china_gcm_GcmMessageType_MetaProducer com_telsaria_china_gcm_GcmMessageType_ChinaAppScope_MetaProducer() {
            if (gcmMessageTypeProducer == null) {
                synchronized (com_telsaria_china_gcm_GcmMessageType_MetaProducer.class) {
                    // The same placeholder shape as the DbManager one, cached the same way and
                    // built under its own interface's lock.
                    if (gcmMessageTypeProducer == null) gcmMessageTypeProducer = new com_telsaria_china_gcm_GcmMessageType_MetaProducer() {
                        @Override
                        public GcmMessageType getInstance() {
                            // Fails on use; only a scope whose accessor returns a real producer
                            // can supply a GcmMessageType.
                            throw new UnsupportedOperationException("ChinaAppScope has no GcmMessageType producer");
                        }

                        @Override
                        public Class<? extends GcmMessageType> getEntityClass() {
                            // Reports the interface itself, since no implementing enum is known to
                            // this scope.
                            return GcmMessageType.class;
                        }

                        @Override
                        public boolean isImplemented() {
                            return false;
                        }
                    };
                }
            }

            return gcmMessageTypeProducer;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <E> MetaProducer<? extends E> getMetaProducer(Class<E> entityClass) {
            // Entity classes are compared by identity, so a subclass or any unlisted type gets
            // null.
            if (entityClass == Application.class) return (MetaProducer<? extends E>) android_app_Application_ChinaAppScope_MetaProducer();
            // Each check calls the accessor rather than reading the cache field, so the first
            // lookup of a type creates its producer. Each class appears once, so the order of the
            // checks does not change any result.
            if (entityClass == Context.class) return (MetaProducer<? extends E>) android_content_Context_ChinaAppScope_MetaProducer();
            if (entityClass == SharedPreferences.class) return (MetaProducer<? extends E>) android_content_SharedPreferences_ChinaAppScope_MetaProducer();
            if (entityClass == Resources.class) return (MetaProducer<? extends E>) android_content_res_Resources_ChinaAppScope_MetaProducer();
            if (entityClass == ActivityManager.class) return (MetaProducer<? extends E>) android_app_ActivityManager_ChinaAppScope_MetaProducer();
            if (entityClass == NotificationManager.class) return (MetaProducer<? extends E>) android_app_NotificationManager_ChinaAppScope_MetaProducer();
            if (entityClass == AudioManager.class) return (MetaProducer<? extends E>) android_media_AudioManager_ChinaAppScope_MetaProducer();
            if (entityClass == ConnectivityManager.class) return (MetaProducer<? extends E>) android_net_ConnectivityManager_ChinaAppScope_MetaProducer();
            if (entityClass == LocationManager.class) return (MetaProducer<? extends E>) android_location_LocationManager_ChinaAppScope_MetaProducer();
            if (entityClass == TelephonyManager.class) return (MetaProducer<? extends E>) android_telephony_TelephonyManager_ChinaAppScope_MetaProducer();
            if (entityClass == Vibrator.class) return (MetaProducer<? extends E>) android_os_Vibrator_ChinaAppScope_MetaProducer();
            if (entityClass == WindowManager.class) return (MetaProducer<? extends E>) android_view_WindowManager_ChinaAppScope_MetaProducer();
            if (entityClass == Client.class) return (MetaProducer<? extends E>) retrofit_client_Client_ChinaAppScope_MetaProducer();
            if (entityClass == Converter.class) return (MetaProducer<? extends E>) retrofit_converter_Converter_ChinaAppScope_MetaProducer();
            if (entityClass == ErrorHandler.class) return (MetaProducer<? extends E>) retrofit_ErrorHandler_ChinaAppScope_MetaProducer();
            if (entityClass == RequestInterceptor.class) return (MetaProducer<? extends E>) retrofit_RequestInterceptor_ChinaAppScope_MetaProducer();
            // Matches only the application's bus class from the imports; a lookup by the jeta
            // EventBus interface class passes this line and ends in null.
            if (entityClass == EventBus.class) return (MetaProducer<? extends E>) com_telsaria_china_events_EventBus_ChinaAppScope_MetaProducer();
            if (entityClass == RestManager.class) return (MetaProducer<? extends E>) com_telsaria_china_rest_RestManager_ChinaAppScope_MetaProducer();
            if (entityClass == ActionExecutor.class) return (MetaProducer<? extends E>) com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer();
            // Returns the route action producer typed as a plain MetaProducer; a caller that needs
            // the from/to overload must cast it back to the route action producer contract.
            if (entityClass == GetMapRouteAction.class) return (MetaProducer<? extends E>) com_telsaria_china_actions_map_GetMapRouteAction_ChinaAppScope_MetaProducer();
            if (entityClass == TimeProvider.class) return (MetaProducer<? extends E>) com_telsaria_china_app_TimeProvider_ChinaAppScope_MetaProducer();
            if (entityClass == FcmMessageService.class) return (MetaProducer<? extends E>) com_telsaria_china_gcm_FcmMessageService_ChinaAppScope_MetaProducer();
            if (entityClass == CurrentPositionProvider.class) return (MetaProducer<? extends E>) com_telsaria_china_gps_CurrentPositionProvider_ChinaAppScope_MetaProducer();
            if (entityClass == JsonManager.class) return (MetaProducer<? extends E>) com_telsaria_china_json_JsonManager_ChinaAppScope_MetaProducer();
            if (entityClass == EncryptedSharedPreferencesProvider.class) return (MetaProducer<? extends E>) com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer();
            if (entityClass == SharedPreferencesInitializer.class) return (MetaProducer<? extends E>) com_telsaria_china_prefs_SharedPreferencesInitializer_ChinaAppScope_MetaProducer();
            if (entityClass == ChinaOkHttpClientInterceptor.class) return (MetaProducer<? extends E>) com_telsaria_china_rest_ChinaOkHttpClientInterceptor_ChinaAppScope_MetaProducer();
            if (entityClass == LocationUtils.class) return (MetaProducer<? extends E>) com_telsaria_china_utils_LocationUtils_ChinaAppScope_MetaProducer();
            if (entityClass == RouteUtils.class) return (MetaProducer<? extends E>) com_telsaria_china_utils_RouteUtils_ChinaAppScope_MetaProducer();
            if (entityClass == UiUtils.class) return (MetaProducer<? extends E>) com_telsaria_china_utils_UiUtils_ChinaAppScope_MetaProducer();
            // DbManager and GcmMessageType are listed, so they return their placeholders rather
            // than null; isImplemented tells a caller that these cannot give instances.
            if (entityClass == DbManager.class) return (MetaProducer<? extends E>) com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer();
            if (entityClass == GcmMessageType.class) return (MetaProducer<? extends E>) com_telsaria_china_gcm_GcmMessageType_ChinaAppScope_MetaProducer();

            // Any class not matched above ends here. For example, GsonJsonManager.class or a
            // subclass of Application yields null, meaning this scope has no producer for it at
            // all, unlike a placeholder.
            return null;
        }

        /**
         * The accessors build producers with this value, so an override changes the scope that
         * each producer created afterwards receives.
         */
        @Override
        public S getScope() {
            return scope;
        }

        /**
         * Only ChinaAppScope.class itself is accepted. A subclass scope's class, or Object.class,
         * gives false even when S is that subclass, unless a subclass view overrides this method.
         */
        @Override
        public boolean isAssignable(Class scopeClass) {
            return scopeClass == ChinaAppScope.class;
        }
    }
}
