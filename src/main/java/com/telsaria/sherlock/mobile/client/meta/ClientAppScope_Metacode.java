package com.telsaria.sherlock.mobile.client.meta;

import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.china.orm.DbManager;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.JobContext_Metacode;
import com.telsaria.sherlock.mobile.client.app.analytics.AnalyticsManager;
import com.telsaria.sherlock.mobile.client.app.analytics.AnalyticsManager_Metacode;
import com.telsaria.sherlock.mobile.client.app.payment.StripeCCProviderManager;
import com.telsaria.sherlock.mobile.client.app.payment.StripeCCProviderManager_Metacode;
import com.telsaria.sherlock.mobile.client.app.utils.LocationUtils;
import com.telsaria.sherlock.mobile.client.app.utils.LocationUtils_Metacode;
import com.telsaria.sherlock.mobile.client.app.utils.StorageBean;
import com.telsaria.sherlock.mobile.client.app.utils.StorageBean_Metacode;
import com.telsaria.sherlock.mobile.client.dto.InitialSettingsDto;
import com.telsaria.sherlock.mobile.client.dto.InitialSettingsDto_Metacode;
import com.telsaria.sherlock.mobile.client.dto.NotificationSettingsDto;
import com.telsaria.sherlock.mobile.client.dto.NotificationSettingsDto_Metacode;
import com.telsaria.sherlock.mobile.client.dto.ProfileDto;
import com.telsaria.sherlock.mobile.client.dto.ProfileDto_Metacode;
import com.telsaria.sherlock.mobile.client.dto.enums.BookingOperationType;
import com.telsaria.sherlock.mobile.client.dto.history.BookingListDto;
import com.telsaria.sherlock.mobile.client.dto.history.BookingListDto_Metacode;
import com.telsaria.sherlock.mobile.client.gcm.enums.ClientGcmMessageType;
import com.telsaria.sherlock.mobile.client.gcm.enums.ClientGcmMessageType_Metacode;
import com.telsaria.sherlock.mobile.client.json.BookingDetailsTypeDeserializer;
import com.telsaria.sherlock.mobile.client.json.BookingDetailsTypeDeserializer_Metacode;
import com.telsaria.sherlock.mobile.client.json.SherlockJsonManager;
import com.telsaria.sherlock.mobile.client.json.SherlockJsonManager_Metacode;
import com.telsaria.sherlock.mobile.client.orm.ClientDbManager;
import com.telsaria.sherlock.mobile.client.orm.ClientDbManagerProvider_Metacode;
import com.telsaria.sherlock.mobile.client.orm.ClientDbManager_Metacode;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.Address_Metacode;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails_Metacode;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService_Metacode;
import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType;
import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType_Metacode;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.BookingSettings;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.BookingSettings_Metacode;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.SystemSettings;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.SystemSettings_Metacode;
import com.telsaria.sherlock.mobile.client.prefs.SherlockClientSharedPreferencesInitializer;
import com.telsaria.sherlock.mobile.client.prefs.SherlockClientSharedPreferencesInitializer_Metacode;
import com.telsaria.sherlock.mobile.client.rest.ClientOkHttpClientInterceptor;
import com.telsaria.sherlock.mobile.client.rest.ClientOkHttpClientInterceptor_Metacode;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.MetaProducer;
import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.inject.MetaScopeMetacode;

import retrofit.RequestInterceptor;
import retrofit.client.Client;

/**
 * Wiring for ClientAppScope: the client's application-scoped producers, on top of the ones of
 * ChinaAppScope. Where the client replaces a framework producer (DbManager, the Retrofit client,
 * request interceptor and RestManager, the JsonManager, the preferences initializer, the OkHttp
 * interceptor and the push message type), the ChinaAppScope accessor is overridden to return the
 * client producer, and the client producer interface extends the framework one. Each accessor
 * creates its producer once and caches it, so one ClientAppScope meta scope holds one producer per
 * entity.
 */
@SuppressWarnings("ALL")
public class ClientAppScope_Metacode implements Metacode<ClientAppScope>, MetaScopeMetacode<ClientAppScope> {

    @Override
    public MetaScope<ClientAppScope> getMetaScope(ClientAppScope scope) {
        return new MetaScopeImpl<ClientAppScope>(scope);
    }

    @Override
    public Class<ClientAppScope> getMasterClass() {
        return ClientAppScope.class;
    }

    public interface retrofit_client_Client_MetaProducer extends ChinaAppScope_Metacode.retrofit_client_Client_MetaProducer {
        @Override
        Client getInstance();

        @Override
        Class<? extends Client> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface retrofit_RequestInterceptor_MetaProducer extends ChinaAppScope_Metacode.retrofit_RequestInterceptor_MetaProducer {
        @Override
        RequestInterceptor getInstance();

        @Override
        Class<? extends RequestInterceptor> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_china_orm_DbManager_MetaProducer extends ChinaAppScope_Metacode.com_telsaria_china_orm_DbManager_MetaProducer {
        @Override
        DbManager getInstance();

        @Override
        Class<? extends DbManager> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_sherlock_mobile_client_app_JobContext_MetaProducer extends MetaProducer<JobContext> {
        @Override
        JobContext getInstance();

        JobContext getInstance(BookingDetails bookingDetails, BookingOperationType bookingOperationType);

        @Override
        Class<? extends JobContext> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_sherlock_mobile_client_app_analytics_AnalyticsManager_MetaProducer extends MetaProducer<AnalyticsManager> {
        @Override
        AnalyticsManager getInstance();

        @Override
        Class<? extends AnalyticsManager> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManager_MetaProducer extends MetaProducer<StripeCCProviderManager> {
        @Override
        StripeCCProviderManager getInstance();

        @Override
        Class<? extends StripeCCProviderManager> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_sherlock_mobile_client_app_utils_LocationUtils_MetaProducer extends MetaProducer<LocationUtils> {
        @Override
        LocationUtils getInstance();

        @Override
        Class<? extends LocationUtils> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_sherlock_mobile_client_app_utils_StorageBean_MetaProducer extends MetaProducer<StorageBean> {
        @Override
        StorageBean getInstance();

        @Override
        Class<? extends StorageBean> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_sherlock_mobile_client_dto_InitialSettingsDto_MetaProducer extends MetaProducer<InitialSettingsDto> {
        @Override
        InitialSettingsDto getInstance();

        @Override
        Class<? extends InitialSettingsDto> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDto_MetaProducer extends MetaProducer<NotificationSettingsDto> {
        @Override
        NotificationSettingsDto getInstance();

        NotificationSettingsDto getInstance(boolean enabled);

        @Override
        Class<? extends NotificationSettingsDto> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_sherlock_mobile_client_dto_ProfileDto_MetaProducer extends MetaProducer<ProfileDto> {
        @Override
        ProfileDto getInstance();

        @Override
        Class<? extends ProfileDto> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_sherlock_mobile_client_dto_history_BookingListDto_MetaProducer extends MetaProducer<BookingListDto> {
        @Override
        BookingListDto getInstance();

        @Override
        Class<? extends BookingListDto> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageType_MetaProducer extends ChinaAppScope_Metacode.com_telsaria_china_gcm_GcmMessageType_MetaProducer {
        @Override
        ClientGcmMessageType getInstance();

        @Override
        Class<? extends ClientGcmMessageType> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_sherlock_mobile_client_json_BookingDetailsTypeDeserializer_MetaProducer extends MetaProducer<BookingDetailsTypeDeserializer> {
        @Override
        BookingDetailsTypeDeserializer getInstance();

        @Override
        Class<? extends BookingDetailsTypeDeserializer> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_sherlock_mobile_client_json_SherlockJsonManager_MetaProducer extends ChinaAppScope_Metacode.com_telsaria_china_json_JsonManager_MetaProducer {
        @Override
        SherlockJsonManager getInstance();

        @Override
        Class<? extends SherlockJsonManager> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_sherlock_mobile_client_orm_ClientDbManager_MetaProducer extends MetaProducer<ClientDbManager> {
        ClientDbManager getInstance(String name, int version);

        @Override
        Class<? extends ClientDbManager> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_sherlock_mobile_client_orm_entity_Address_MetaProducer extends MetaProducer<Address> {
        @Override
        Address getInstance();

        @Override
        Class<? extends Address> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_sherlock_mobile_client_orm_entity_BookingDetails_MetaProducer extends MetaProducer<BookingDetails> {
        @Override
        BookingDetails getInstance();

        @Override
        Class<? extends BookingDetails> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_sherlock_mobile_client_orm_entity_JobService_MetaProducer extends MetaProducer<JobService> {
        @Override
        JobService getInstance();

        @Override
        Class<? extends JobService> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_sherlock_mobile_client_orm_entity_PaymentType_MetaProducer extends MetaProducer<PaymentType> {
        @Override
        PaymentType getInstance();

        @Override
        Class<? extends PaymentType> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_sherlock_mobile_client_orm_entity_settings_BookingSettings_MetaProducer extends MetaProducer<BookingSettings> {
        @Override
        BookingSettings getInstance();

        @Override
        Class<? extends BookingSettings> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_sherlock_mobile_client_orm_entity_settings_SystemSettings_MetaProducer extends MetaProducer<SystemSettings> {
        @Override
        SystemSettings getInstance();

        @Override
        Class<? extends SystemSettings> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializer_MetaProducer extends ChinaAppScope_Metacode.com_telsaria_china_prefs_SharedPreferencesInitializer_MetaProducer {
        @Override
        SherlockClientSharedPreferencesInitializer getInstance();

        @Override
        Class<? extends SherlockClientSharedPreferencesInitializer> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptor_MetaProducer extends ChinaAppScope_Metacode.com_telsaria_china_rest_ChinaOkHttpClientInterceptor_MetaProducer {
        @Override
        ClientOkHttpClientInterceptor getInstance();

        @Override
        Class<? extends ClientOkHttpClientInterceptor> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_sherlock_mobile_client_rest_ClientRestManager_MetaProducer extends ChinaAppScope_Metacode.com_telsaria_china_rest_RestManager_MetaProducer {
        @Override
        ClientRestManager getInstance();

        @Override
        Class<? extends ClientRestManager> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public static class MetaScopeImpl<S extends ClientAppScope> extends ChinaAppScope_Metacode.MetaScopeImpl<S> {
        private final S scope;

        private retrofit_client_Client_MetaProducer clientProducer;
        private retrofit_RequestInterceptor_MetaProducer requestInterceptorProducer;
        private com_telsaria_china_orm_DbManager_MetaProducer dbManagerProducer;
        private com_telsaria_sherlock_mobile_client_app_JobContext_MetaProducer jobContextProducer;
        private com_telsaria_sherlock_mobile_client_app_analytics_AnalyticsManager_MetaProducer analyticsManagerProducer;
        private com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManager_MetaProducer stripeCCProviderManagerProducer;
        private com_telsaria_sherlock_mobile_client_app_utils_LocationUtils_MetaProducer locationUtilsProducer;
        private com_telsaria_sherlock_mobile_client_app_utils_StorageBean_MetaProducer storageBeanProducer;
        private com_telsaria_sherlock_mobile_client_dto_InitialSettingsDto_MetaProducer initialSettingsDtoProducer;
        private com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDto_MetaProducer notificationSettingsDtoProducer;
        private com_telsaria_sherlock_mobile_client_dto_ProfileDto_MetaProducer profileDtoProducer;
        private com_telsaria_sherlock_mobile_client_dto_history_BookingListDto_MetaProducer bookingListDtoProducer;
        private com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageType_MetaProducer clientGcmMessageTypeProducer;
        private com_telsaria_sherlock_mobile_client_json_BookingDetailsTypeDeserializer_MetaProducer bookingDetailsTypeDeserializerProducer;
        private com_telsaria_sherlock_mobile_client_json_SherlockJsonManager_MetaProducer sherlockJsonManagerProducer;
        private com_telsaria_sherlock_mobile_client_orm_ClientDbManager_MetaProducer clientDbManagerProducer;
        private com_telsaria_sherlock_mobile_client_orm_entity_Address_MetaProducer addressProducer;
        private com_telsaria_sherlock_mobile_client_orm_entity_BookingDetails_MetaProducer bookingDetailsProducer;
        private com_telsaria_sherlock_mobile_client_orm_entity_JobService_MetaProducer jobServiceProducer;
        private com_telsaria_sherlock_mobile_client_orm_entity_PaymentType_MetaProducer paymentTypeProducer;
        private com_telsaria_sherlock_mobile_client_orm_entity_settings_BookingSettings_MetaProducer bookingSettingsProducer;
        private com_telsaria_sherlock_mobile_client_orm_entity_settings_SystemSettings_MetaProducer systemSettingsProducer;
        private com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializer_MetaProducer sherlockClientSharedPreferencesInitializerProducer;
        private com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptor_MetaProducer clientOkHttpClientInterceptorProducer;
        private com_telsaria_sherlock_mobile_client_rest_ClientRestManager_MetaProducer clientRestManagerProducer;

        public MetaScopeImpl(S scope) {
            super(scope);
            this.scope = scope;
        }

        @Override
        public boolean isAssignable(Class scopeClass) {
            if (scopeClass == ClientAppScope.class) return true;
            return super.isAssignable(scopeClass);
        }

        /**
         * Replaces the ChinaAppScope producer, so every caller of the framework accessor gets the
         * client one.
         */
        @Override
        public retrofit_client_Client_MetaProducer retrofit_client_Client_ChinaAppScope_MetaProducer() {
            return retrofit_client_Client_ClientAppScope_MetaProducer();
        }

        public retrofit_client_Client_MetaProducer retrofit_client_Client_ClientAppScope_MetaProducer() {
            if (clientProducer == null) {
                synchronized (retrofit_client_Client_MetaProducer.class) {
                    if (clientProducer == null) clientProducer = new ClientAppProviders_ClientProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            return clientProducer;
        }

        /**
         * Replaces the ChinaAppScope producer, so every caller of the framework accessor gets the
         * client one.
         */
        @Override
        public retrofit_RequestInterceptor_MetaProducer retrofit_RequestInterceptor_ChinaAppScope_MetaProducer() {
            return retrofit_RequestInterceptor_ClientAppScope_MetaProducer();
        }

        public retrofit_RequestInterceptor_MetaProducer retrofit_RequestInterceptor_ClientAppScope_MetaProducer() {
            if (requestInterceptorProducer == null) {
                synchronized (retrofit_RequestInterceptor_MetaProducer.class) {
                    if (requestInterceptorProducer == null) requestInterceptorProducer = new ClientAppProviders_RequestInterceptorProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            return requestInterceptorProducer;
        }

        /**
         * Replaces the ChinaAppScope producer, so every caller of the framework accessor gets the
         * client one.
         */
        @Override
        public com_telsaria_china_orm_DbManager_MetaProducer com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer() {
            return com_telsaria_china_orm_DbManager_ClientAppScope_MetaProducer();
        }

        public com_telsaria_china_orm_DbManager_MetaProducer com_telsaria_china_orm_DbManager_ClientAppScope_MetaProducer() {
            if (dbManagerProducer == null) {
                synchronized (com_telsaria_china_orm_DbManager_MetaProducer.class) {
                    if (dbManagerProducer == null) dbManagerProducer = new ClientDbManagerProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            return dbManagerProducer;
        }

        public com_telsaria_sherlock_mobile_client_app_JobContext_MetaProducer com_telsaria_sherlock_mobile_client_app_JobContext_ClientAppScope_MetaProducer() {
            if (jobContextProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_app_JobContext_MetaProducer.class) {
                    if (jobContextProducer == null) jobContextProducer = new JobContext_Metacode.MetaProducerImpl(getScope());
                }
            }

            return jobContextProducer;
        }

        public com_telsaria_sherlock_mobile_client_app_analytics_AnalyticsManager_MetaProducer com_telsaria_sherlock_mobile_client_app_analytics_AnalyticsManager_ClientAppScope_MetaProducer() {
            if (analyticsManagerProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_app_analytics_AnalyticsManager_MetaProducer.class) {
                    if (analyticsManagerProducer == null) analyticsManagerProducer = new AnalyticsManager_Metacode.MetaProducerImpl(getScope());
                }
            }

            return analyticsManagerProducer;
        }

        public com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManager_MetaProducer com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManager_ClientAppScope_MetaProducer() {
            if (stripeCCProviderManagerProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManager_MetaProducer.class) {
                    if (stripeCCProviderManagerProducer == null) stripeCCProviderManagerProducer = new StripeCCProviderManager_Metacode.MetaProducerImpl(getScope());
                }
            }

            return stripeCCProviderManagerProducer;
        }

        public com_telsaria_sherlock_mobile_client_app_utils_LocationUtils_MetaProducer com_telsaria_sherlock_mobile_client_app_utils_LocationUtils_ClientAppScope_MetaProducer() {
            if (locationUtilsProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_app_utils_LocationUtils_MetaProducer.class) {
                    if (locationUtilsProducer == null) locationUtilsProducer = new LocationUtils_Metacode.MetaProducerImpl(getScope());
                }
            }

            return locationUtilsProducer;
        }

        public com_telsaria_sherlock_mobile_client_app_utils_StorageBean_MetaProducer com_telsaria_sherlock_mobile_client_app_utils_StorageBean_ClientAppScope_MetaProducer() {
            if (storageBeanProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_app_utils_StorageBean_MetaProducer.class) {
                    if (storageBeanProducer == null) storageBeanProducer = new StorageBean_Metacode.MetaProducerImpl(getScope());
                }
            }

            return storageBeanProducer;
        }

        public com_telsaria_sherlock_mobile_client_dto_InitialSettingsDto_MetaProducer com_telsaria_sherlock_mobile_client_dto_InitialSettingsDto_ClientAppScope_MetaProducer() {
            if (initialSettingsDtoProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_dto_InitialSettingsDto_MetaProducer.class) {
                    if (initialSettingsDtoProducer == null) initialSettingsDtoProducer = new InitialSettingsDto_Metacode.MetaProducerImpl(getScope());
                }
            }

            return initialSettingsDtoProducer;
        }

        public com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDto_MetaProducer com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDto_ClientAppScope_MetaProducer() {
            if (notificationSettingsDtoProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDto_MetaProducer.class) {
                    if (notificationSettingsDtoProducer == null) notificationSettingsDtoProducer = new NotificationSettingsDto_Metacode.MetaProducerImpl(getScope());
                }
            }

            return notificationSettingsDtoProducer;
        }

        public com_telsaria_sherlock_mobile_client_dto_ProfileDto_MetaProducer com_telsaria_sherlock_mobile_client_dto_ProfileDto_ClientAppScope_MetaProducer() {
            if (profileDtoProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_dto_ProfileDto_MetaProducer.class) {
                    if (profileDtoProducer == null) profileDtoProducer = new ProfileDto_Metacode.MetaProducerImpl(getScope());
                }
            }

            return profileDtoProducer;
        }

        public com_telsaria_sherlock_mobile_client_dto_history_BookingListDto_MetaProducer com_telsaria_sherlock_mobile_client_dto_history_BookingListDto_ClientAppScope_MetaProducer() {
            if (bookingListDtoProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_dto_history_BookingListDto_MetaProducer.class) {
                    if (bookingListDtoProducer == null) bookingListDtoProducer = new BookingListDto_Metacode.MetaProducerImpl(getScope());
                }
            }

            return bookingListDtoProducer;
        }

        /**
         * Replaces the ChinaAppScope producer, so every caller of the framework accessor gets the
         * client one.
         */
        @Override
        public com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageType_MetaProducer com_telsaria_china_gcm_GcmMessageType_ChinaAppScope_MetaProducer() {
            return com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageType_ClientAppScope_MetaProducer();
        }

        public com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageType_MetaProducer com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageType_ClientAppScope_MetaProducer() {
            if (clientGcmMessageTypeProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageType_MetaProducer.class) {
                    if (clientGcmMessageTypeProducer == null) clientGcmMessageTypeProducer = new ClientGcmMessageType_Metacode.MetaProducerImpl(getScope());
                }
            }

            return clientGcmMessageTypeProducer;
        }

        public com_telsaria_sherlock_mobile_client_json_BookingDetailsTypeDeserializer_MetaProducer com_telsaria_sherlock_mobile_client_json_BookingDetailsTypeDeserializer_ClientAppScope_MetaProducer() {
            if (bookingDetailsTypeDeserializerProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_json_BookingDetailsTypeDeserializer_MetaProducer.class) {
                    if (bookingDetailsTypeDeserializerProducer == null) bookingDetailsTypeDeserializerProducer = new BookingDetailsTypeDeserializer_Metacode.MetaProducerImpl(getScope());
                }
            }

            return bookingDetailsTypeDeserializerProducer;
        }

        /**
         * Replaces the ChinaAppScope producer, so every caller of the framework accessor gets the
         * client one.
         */
        @Override
        public com_telsaria_sherlock_mobile_client_json_SherlockJsonManager_MetaProducer com_telsaria_china_json_JsonManager_ChinaAppScope_MetaProducer() {
            return com_telsaria_sherlock_mobile_client_json_SherlockJsonManager_ClientAppScope_MetaProducer();
        }

        public com_telsaria_sherlock_mobile_client_json_SherlockJsonManager_MetaProducer com_telsaria_sherlock_mobile_client_json_SherlockJsonManager_ClientAppScope_MetaProducer() {
            if (sherlockJsonManagerProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_json_SherlockJsonManager_MetaProducer.class) {
                    if (sherlockJsonManagerProducer == null) sherlockJsonManagerProducer = new SherlockJsonManager_Metacode.MetaProducerImpl(getScope());
                }
            }

            return sherlockJsonManagerProducer;
        }

        public com_telsaria_sherlock_mobile_client_orm_ClientDbManager_MetaProducer com_telsaria_sherlock_mobile_client_orm_ClientDbManager_ClientAppScope_MetaProducer() {
            if (clientDbManagerProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_orm_ClientDbManager_MetaProducer.class) {
                    if (clientDbManagerProducer == null) clientDbManagerProducer = new ClientDbManager_Metacode.MetaProducerImpl(getScope());
                }
            }

            return clientDbManagerProducer;
        }

        public com_telsaria_sherlock_mobile_client_orm_entity_Address_MetaProducer com_telsaria_sherlock_mobile_client_orm_entity_Address_ClientAppScope_MetaProducer() {
            if (addressProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_orm_entity_Address_MetaProducer.class) {
                    if (addressProducer == null) addressProducer = new Address_Metacode.MetaProducerImpl(getScope());
                }
            }

            return addressProducer;
        }

        public com_telsaria_sherlock_mobile_client_orm_entity_BookingDetails_MetaProducer com_telsaria_sherlock_mobile_client_orm_entity_BookingDetails_ClientAppScope_MetaProducer() {
            if (bookingDetailsProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_orm_entity_BookingDetails_MetaProducer.class) {
                    if (bookingDetailsProducer == null) bookingDetailsProducer = new BookingDetails_Metacode.MetaProducerImpl(getScope());
                }
            }

            return bookingDetailsProducer;
        }

        public com_telsaria_sherlock_mobile_client_orm_entity_JobService_MetaProducer com_telsaria_sherlock_mobile_client_orm_entity_JobService_ClientAppScope_MetaProducer() {
            if (jobServiceProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_orm_entity_JobService_MetaProducer.class) {
                    if (jobServiceProducer == null) jobServiceProducer = new JobService_Metacode.MetaProducerImpl(getScope());
                }
            }

            return jobServiceProducer;
        }

        public com_telsaria_sherlock_mobile_client_orm_entity_PaymentType_MetaProducer com_telsaria_sherlock_mobile_client_orm_entity_PaymentType_ClientAppScope_MetaProducer() {
            if (paymentTypeProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_orm_entity_PaymentType_MetaProducer.class) {
                    if (paymentTypeProducer == null) paymentTypeProducer = new PaymentType_Metacode.MetaProducerImpl(getScope());
                }
            }

            return paymentTypeProducer;
        }

        public com_telsaria_sherlock_mobile_client_orm_entity_settings_BookingSettings_MetaProducer com_telsaria_sherlock_mobile_client_orm_entity_settings_BookingSettings_ClientAppScope_MetaProducer() {
            if (bookingSettingsProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_orm_entity_settings_BookingSettings_MetaProducer.class) {
                    if (bookingSettingsProducer == null) bookingSettingsProducer = new BookingSettings_Metacode.MetaProducerImpl(getScope());
                }
            }

            return bookingSettingsProducer;
        }

        public com_telsaria_sherlock_mobile_client_orm_entity_settings_SystemSettings_MetaProducer com_telsaria_sherlock_mobile_client_orm_entity_settings_SystemSettings_ClientAppScope_MetaProducer() {
            if (systemSettingsProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_orm_entity_settings_SystemSettings_MetaProducer.class) {
                    if (systemSettingsProducer == null) systemSettingsProducer = new SystemSettings_Metacode.MetaProducerImpl(getScope());
                }
            }

            return systemSettingsProducer;
        }

        /**
         * Replaces the ChinaAppScope producer, so every caller of the framework accessor gets the
         * client one.
         */
        @Override
        public com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializer_MetaProducer com_telsaria_china_prefs_SharedPreferencesInitializer_ChinaAppScope_MetaProducer() {
            return com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializer_ClientAppScope_MetaProducer();
        }

        public com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializer_MetaProducer com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializer_ClientAppScope_MetaProducer() {
            if (sherlockClientSharedPreferencesInitializerProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializer_MetaProducer.class) {
                    if (sherlockClientSharedPreferencesInitializerProducer == null) sherlockClientSharedPreferencesInitializerProducer = new SherlockClientSharedPreferencesInitializer_Metacode.MetaProducerImpl(getScope());
                }
            }

            return sherlockClientSharedPreferencesInitializerProducer;
        }

        /**
         * Replaces the ChinaAppScope producer, so every caller of the framework accessor gets the
         * client one.
         */
        @Override
        public com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptor_MetaProducer com_telsaria_china_rest_ChinaOkHttpClientInterceptor_ChinaAppScope_MetaProducer() {
            return com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptor_ClientAppScope_MetaProducer();
        }

        public com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptor_MetaProducer com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptor_ClientAppScope_MetaProducer() {
            if (clientOkHttpClientInterceptorProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptor_MetaProducer.class) {
                    if (clientOkHttpClientInterceptorProducer == null) clientOkHttpClientInterceptorProducer = new ClientOkHttpClientInterceptor_Metacode.MetaProducerImpl(getScope());
                }
            }

            return clientOkHttpClientInterceptorProducer;
        }

        /**
         * Replaces the ChinaAppScope producer, so every caller of the framework accessor gets the
         * client one.
         */
        @Override
        public com_telsaria_sherlock_mobile_client_rest_ClientRestManager_MetaProducer com_telsaria_china_rest_RestManager_ChinaAppScope_MetaProducer() {
            return com_telsaria_sherlock_mobile_client_rest_ClientRestManager_ClientAppScope_MetaProducer();
        }

        public com_telsaria_sherlock_mobile_client_rest_ClientRestManager_MetaProducer com_telsaria_sherlock_mobile_client_rest_ClientRestManager_ClientAppScope_MetaProducer() {
            if (clientRestManagerProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_rest_ClientRestManager_MetaProducer.class) {
                    if (clientRestManagerProducer == null) clientRestManagerProducer = new ClientAppProviders_RestManagerProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            return clientRestManagerProducer;
        }

        @Override
        public <E> MetaProducer<? extends E> getMetaProducer(Class<E> entityClass) {
            // Client entity classes are compared by identity. Every other class, the framework
            // ones the client replaces included, is answered by ChinaAppScope, which reaches the
            // client producers through the overridden accessors.
            if (entityClass == JobContext.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_app_JobContext_ClientAppScope_MetaProducer();
            if (entityClass == AnalyticsManager.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_app_analytics_AnalyticsManager_ClientAppScope_MetaProducer();
            if (entityClass == StripeCCProviderManager.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManager_ClientAppScope_MetaProducer();
            if (entityClass == LocationUtils.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_app_utils_LocationUtils_ClientAppScope_MetaProducer();
            if (entityClass == StorageBean.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_app_utils_StorageBean_ClientAppScope_MetaProducer();
            if (entityClass == InitialSettingsDto.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_dto_InitialSettingsDto_ClientAppScope_MetaProducer();
            if (entityClass == NotificationSettingsDto.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDto_ClientAppScope_MetaProducer();
            if (entityClass == ProfileDto.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_dto_ProfileDto_ClientAppScope_MetaProducer();
            if (entityClass == BookingListDto.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_dto_history_BookingListDto_ClientAppScope_MetaProducer();
            if (entityClass == ClientGcmMessageType.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageType_ClientAppScope_MetaProducer();
            if (entityClass == BookingDetailsTypeDeserializer.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_json_BookingDetailsTypeDeserializer_ClientAppScope_MetaProducer();
            if (entityClass == SherlockJsonManager.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_json_SherlockJsonManager_ClientAppScope_MetaProducer();
            if (entityClass == ClientDbManager.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_orm_ClientDbManager_ClientAppScope_MetaProducer();
            if (entityClass == Address.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_orm_entity_Address_ClientAppScope_MetaProducer();
            if (entityClass == BookingDetails.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_orm_entity_BookingDetails_ClientAppScope_MetaProducer();
            if (entityClass == JobService.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_orm_entity_JobService_ClientAppScope_MetaProducer();
            if (entityClass == PaymentType.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_orm_entity_PaymentType_ClientAppScope_MetaProducer();
            if (entityClass == BookingSettings.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_orm_entity_settings_BookingSettings_ClientAppScope_MetaProducer();
            if (entityClass == SystemSettings.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_orm_entity_settings_SystemSettings_ClientAppScope_MetaProducer();
            if (entityClass == SherlockClientSharedPreferencesInitializer.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializer_ClientAppScope_MetaProducer();
            if (entityClass == ClientOkHttpClientInterceptor.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptor_ClientAppScope_MetaProducer();
            if (entityClass == ClientRestManager.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_rest_ClientRestManager_ClientAppScope_MetaProducer();

            return super.getMetaProducer(entityClass);
        }

        @Override
        public S getScope() {
            return scope;
        }
    }
}
