package com.telsaria.sherlock.mobile.client.meta;

import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.china.orm.DbManager;
import com.telsaria.sherlock.mobile.client.actions.booking.calculation.CalculateArrivalDelayAction;
import com.telsaria.sherlock.mobile.client.actions.booking.calculation.CalculateArrivalDelayAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.booking.calculation.CalculateDelayAction;
import com.telsaria.sherlock.mobile.client.actions.booking.calculation.CalculateDelayAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.booking.calculation.CalculatePriceAction;
import com.telsaria.sherlock.mobile.client.actions.booking.calculation.CalculatePriceAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.job.ConfirmJobAction;
import com.telsaria.sherlock.mobile.client.actions.job.ConfirmJobAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.map.GetDirectionDataAction;
import com.telsaria.sherlock.mobile.client.actions.map.GetDirectionDataAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.offer.MakeOfferAction;
import com.telsaria.sherlock.mobile.client.actions.offer.MakeOfferAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.settings.LoadBookingSettingsAction;
import com.telsaria.sherlock.mobile.client.actions.settings.LoadBookingSettingsAction_Metacode;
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
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.history.BookingListDto;
import com.telsaria.sherlock.mobile.client.dto.history.BookingListDto_Metacode;
import com.telsaria.sherlock.mobile.client.gcm.enums.ClientGcmMessageType;
import com.telsaria.sherlock.mobile.client.gcm.enums.ClientGcmMessageType_Metacode;
import com.telsaria.sherlock.mobile.client.json.BookingDetailsTypeDeserializer;
import com.telsaria.sherlock.mobile.client.json.BookingDetailsTypeDeserializer_Metacode;
import com.telsaria.sherlock.mobile.client.model.DataLoadingModel;
import com.telsaria.sherlock.mobile.client.model.DataLoadingModel_Metacode;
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
import com.telsaria.sherlock.mobile.client.orm.entity.Price;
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

import java.util.Date;
import java.util.List;
import retrofit.RequestInterceptor;
import retrofit.client.Client;

/**
 * Wiring for ClientAppScope: the client's application-scoped producers, on top of the ones of
 * ChinaAppScope. Where the client replaces a framework producer, the ChinaAppScope accessor is
 * overridden to return the client producer, and the client producer interface extends the framework
 * one. Each accessor creates its producer once and caches it, so one ClientAppScope meta scope holds
 * one producer per entity.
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

    public interface com_telsaria_china_orm_DbManager_MetaProducer extends ChinaAppScope_Metacode.com_telsaria_china_orm_DbManager_MetaProducer {
        @Override
        DbManager getInstance();

        @Override
        Class<? extends DbManager> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateArrivalDelayAction_MetaProducer extends MetaProducer<CalculateArrivalDelayAction> {
        CalculateArrivalDelayAction getInstance(JobContext context, CustomerType customerType);

        @Override
        Class<? extends CalculateArrivalDelayAction> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateDelayAction_MetaProducer extends MetaProducer<CalculateDelayAction> {
        CalculateDelayAction getInstance(JobContext context, CustomerType customerType);

        @Override
        Class<? extends CalculateDelayAction> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculatePriceAction_MetaProducer extends MetaProducer<CalculatePriceAction> {
        CalculatePriceAction getInstance(JobContext context, CustomerType customerType, JobService jobService, boolean flag, Date date);

        @Override
        Class<? extends CalculatePriceAction> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_sherlock_mobile_client_actions_job_ConfirmJobAction_MetaProducer extends MetaProducer<ConfirmJobAction> {
        ConfirmJobAction getInstance(JobContext jobContext, CustomerType customerType, boolean isResubmit, Date clientConfirmTime);

        @Override
        Class<? extends ConfirmJobAction> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataAction_MetaProducer extends MetaProducer<GetDirectionDataAction> {
        @Override
        GetDirectionDataAction getInstance();

        @Override
        Class<? extends GetDirectionDataAction> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_sherlock_mobile_client_actions_offer_MakeOfferAction_MetaProducer extends MetaProducer<MakeOfferAction> {
        MakeOfferAction getInstance(final JobContext jobContext, final JobService service, final Price price, final CustomerType customerType, final boolean onlyLabourCost, final Date preferredTime);

        @Override
        Class<? extends MakeOfferAction> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface com_telsaria_sherlock_mobile_client_actions_settings_LoadBookingSettingsAction_MetaProducer extends MetaProducer<LoadBookingSettingsAction> {
        LoadBookingSettingsAction getInstance(List< CustomerType > customerTypes);

        @Override
        Class<? extends LoadBookingSettingsAction> getEntityClass();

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

        NotificationSettingsDto getInstance(final boolean enabled);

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

    public interface com_telsaria_sherlock_mobile_client_model_DataLoadingModel_MetaProducer extends MetaProducer<DataLoadingModel> {
        @Override
        DataLoadingModel getInstance();

        @Override
        Class<? extends DataLoadingModel> getEntityClass();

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

    public interface retrofit_RequestInterceptor_MetaProducer extends ChinaAppScope_Metacode.retrofit_RequestInterceptor_MetaProducer {
        @Override
        RequestInterceptor getInstance();

        @Override
        Class<? extends RequestInterceptor> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public interface retrofit_client_Client_MetaProducer extends ChinaAppScope_Metacode.retrofit_client_Client_MetaProducer {
        @Override
        Client getInstance();

        @Override
        Class<? extends Client> getEntityClass();

        @Override
        boolean isImplemented();
    }

    public static class MetaScopeImpl<S extends ClientAppScope> extends ChinaAppScope_Metacode.MetaScopeImpl<S> {

        private com_telsaria_china_orm_DbManager_MetaProducer com_telsaria_china_orm_DbManagerProducer;
        private com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateArrivalDelayAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateArrivalDelayActionProducer;
        private com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateDelayAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateDelayActionProducer;
        private com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculatePriceAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculatePriceActionProducer;
        private com_telsaria_sherlock_mobile_client_actions_job_ConfirmJobAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_job_ConfirmJobActionProducer;
        private com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataActionProducer;
        private com_telsaria_sherlock_mobile_client_actions_offer_MakeOfferAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_offer_MakeOfferActionProducer;
        private com_telsaria_sherlock_mobile_client_actions_settings_LoadBookingSettingsAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_settings_LoadBookingSettingsActionProducer;
        private com_telsaria_sherlock_mobile_client_app_JobContext_MetaProducer com_telsaria_sherlock_mobile_client_app_JobContextProducer;
        private com_telsaria_sherlock_mobile_client_app_analytics_AnalyticsManager_MetaProducer com_telsaria_sherlock_mobile_client_app_analytics_AnalyticsManagerProducer;
        private com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManager_MetaProducer com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManagerProducer;
        private com_telsaria_sherlock_mobile_client_app_utils_LocationUtils_MetaProducer com_telsaria_sherlock_mobile_client_app_utils_LocationUtilsProducer;
        private com_telsaria_sherlock_mobile_client_app_utils_StorageBean_MetaProducer com_telsaria_sherlock_mobile_client_app_utils_StorageBeanProducer;
        private com_telsaria_sherlock_mobile_client_dto_InitialSettingsDto_MetaProducer com_telsaria_sherlock_mobile_client_dto_InitialSettingsDtoProducer;
        private com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDto_MetaProducer com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDtoProducer;
        private com_telsaria_sherlock_mobile_client_dto_ProfileDto_MetaProducer com_telsaria_sherlock_mobile_client_dto_ProfileDtoProducer;
        private com_telsaria_sherlock_mobile_client_dto_history_BookingListDto_MetaProducer com_telsaria_sherlock_mobile_client_dto_history_BookingListDtoProducer;
        private com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageType_MetaProducer com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageTypeProducer;
        private com_telsaria_sherlock_mobile_client_json_BookingDetailsTypeDeserializer_MetaProducer com_telsaria_sherlock_mobile_client_json_BookingDetailsTypeDeserializerProducer;
        private com_telsaria_sherlock_mobile_client_model_DataLoadingModel_MetaProducer com_telsaria_sherlock_mobile_client_model_DataLoadingModelProducer;
        private com_telsaria_sherlock_mobile_client_orm_ClientDbManager_MetaProducer com_telsaria_sherlock_mobile_client_orm_ClientDbManagerProducer;
        private com_telsaria_sherlock_mobile_client_orm_entity_Address_MetaProducer com_telsaria_sherlock_mobile_client_orm_entity_AddressProducer;
        private com_telsaria_sherlock_mobile_client_orm_entity_BookingDetails_MetaProducer com_telsaria_sherlock_mobile_client_orm_entity_BookingDetailsProducer;
        private com_telsaria_sherlock_mobile_client_orm_entity_JobService_MetaProducer com_telsaria_sherlock_mobile_client_orm_entity_JobServiceProducer;
        private com_telsaria_sherlock_mobile_client_orm_entity_PaymentType_MetaProducer com_telsaria_sherlock_mobile_client_orm_entity_PaymentTypeProducer;
        private com_telsaria_sherlock_mobile_client_orm_entity_settings_BookingSettings_MetaProducer com_telsaria_sherlock_mobile_client_orm_entity_settings_BookingSettingsProducer;
        private com_telsaria_sherlock_mobile_client_orm_entity_settings_SystemSettings_MetaProducer com_telsaria_sherlock_mobile_client_orm_entity_settings_SystemSettingsProducer;
        private com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializer_MetaProducer com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializerProducer;
        private com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptor_MetaProducer com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptorProducer;
        private com_telsaria_sherlock_mobile_client_rest_ClientRestManager_MetaProducer com_telsaria_sherlock_mobile_client_rest_ClientRestManagerProducer;
        private retrofit_RequestInterceptor_MetaProducer retrofit_RequestInterceptorProducer;
        private retrofit_client_Client_MetaProducer retrofit_client_ClientProducer;

        public MetaScopeImpl(S scope) {
            super(scope);
        }

        @Override
        public boolean isAssignable(Class scopeClass) {
            if (scopeClass == ClientAppScope.class) return true;
            return super.isAssignable(scopeClass);
        }

        @Override
        public com_telsaria_china_orm_DbManager_MetaProducer com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer() {
            return com_telsaria_china_orm_DbManager_ClientAppScope_MetaProducer();
        }

        public com_telsaria_china_orm_DbManager_MetaProducer com_telsaria_china_orm_DbManager_ClientAppScope_MetaProducer() {
            if (com_telsaria_china_orm_DbManagerProducer == null) {
                synchronized (com_telsaria_china_orm_DbManager_MetaProducer.class) {
                    if (com_telsaria_china_orm_DbManagerProducer == null) com_telsaria_china_orm_DbManagerProducer = new ClientDbManagerProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_china_orm_DbManagerProducer;
        }

        public com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateArrivalDelayAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateArrivalDelayAction_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateArrivalDelayActionProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateArrivalDelayAction_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateArrivalDelayActionProducer == null) com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateArrivalDelayActionProducer = new CalculateArrivalDelayAction_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateArrivalDelayActionProducer;
        }

        public com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateDelayAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateDelayAction_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateDelayActionProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateDelayAction_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateDelayActionProducer == null) com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateDelayActionProducer = new CalculateDelayAction_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateDelayActionProducer;
        }

        public com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculatePriceAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculatePriceAction_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculatePriceActionProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculatePriceAction_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculatePriceActionProducer == null) com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculatePriceActionProducer = new CalculatePriceAction_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculatePriceActionProducer;
        }

        public com_telsaria_sherlock_mobile_client_actions_job_ConfirmJobAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_job_ConfirmJobAction_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_actions_job_ConfirmJobActionProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_actions_job_ConfirmJobAction_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_actions_job_ConfirmJobActionProducer == null) com_telsaria_sherlock_mobile_client_actions_job_ConfirmJobActionProducer = new ConfirmJobAction_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_actions_job_ConfirmJobActionProducer;
        }

        public com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataAction_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataActionProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataAction_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataActionProducer == null) com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataActionProducer = new GetDirectionDataAction_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataActionProducer;
        }

        public com_telsaria_sherlock_mobile_client_actions_offer_MakeOfferAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_offer_MakeOfferAction_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_actions_offer_MakeOfferActionProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_actions_offer_MakeOfferAction_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_actions_offer_MakeOfferActionProducer == null) com_telsaria_sherlock_mobile_client_actions_offer_MakeOfferActionProducer = new MakeOfferAction_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_actions_offer_MakeOfferActionProducer;
        }

        public com_telsaria_sherlock_mobile_client_actions_settings_LoadBookingSettingsAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_settings_LoadBookingSettingsAction_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_actions_settings_LoadBookingSettingsActionProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_actions_settings_LoadBookingSettingsAction_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_actions_settings_LoadBookingSettingsActionProducer == null) com_telsaria_sherlock_mobile_client_actions_settings_LoadBookingSettingsActionProducer = new LoadBookingSettingsAction_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_actions_settings_LoadBookingSettingsActionProducer;
        }

        public com_telsaria_sherlock_mobile_client_app_JobContext_MetaProducer com_telsaria_sherlock_mobile_client_app_JobContext_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_app_JobContextProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_app_JobContext_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_app_JobContextProducer == null) com_telsaria_sherlock_mobile_client_app_JobContextProducer = new JobContext_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_app_JobContextProducer;
        }

        public com_telsaria_sherlock_mobile_client_app_analytics_AnalyticsManager_MetaProducer com_telsaria_sherlock_mobile_client_app_analytics_AnalyticsManager_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_app_analytics_AnalyticsManagerProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_app_analytics_AnalyticsManager_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_app_analytics_AnalyticsManagerProducer == null) com_telsaria_sherlock_mobile_client_app_analytics_AnalyticsManagerProducer = new AnalyticsManager_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_app_analytics_AnalyticsManagerProducer;
        }

        public com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManager_MetaProducer com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManager_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManagerProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManager_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManagerProducer == null) com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManagerProducer = new StripeCCProviderManager_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManagerProducer;
        }

        public com_telsaria_sherlock_mobile_client_app_utils_LocationUtils_MetaProducer com_telsaria_sherlock_mobile_client_app_utils_LocationUtils_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_app_utils_LocationUtilsProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_app_utils_LocationUtils_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_app_utils_LocationUtilsProducer == null) com_telsaria_sherlock_mobile_client_app_utils_LocationUtilsProducer = new LocationUtils_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_app_utils_LocationUtilsProducer;
        }

        public com_telsaria_sherlock_mobile_client_app_utils_StorageBean_MetaProducer com_telsaria_sherlock_mobile_client_app_utils_StorageBean_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_app_utils_StorageBeanProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_app_utils_StorageBean_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_app_utils_StorageBeanProducer == null) com_telsaria_sherlock_mobile_client_app_utils_StorageBeanProducer = new StorageBean_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_app_utils_StorageBeanProducer;
        }

        public com_telsaria_sherlock_mobile_client_dto_InitialSettingsDto_MetaProducer com_telsaria_sherlock_mobile_client_dto_InitialSettingsDto_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_dto_InitialSettingsDtoProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_dto_InitialSettingsDto_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_dto_InitialSettingsDtoProducer == null) com_telsaria_sherlock_mobile_client_dto_InitialSettingsDtoProducer = new InitialSettingsDto_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_dto_InitialSettingsDtoProducer;
        }

        public com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDto_MetaProducer com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDto_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDtoProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDto_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDtoProducer == null) com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDtoProducer = new NotificationSettingsDto_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDtoProducer;
        }

        public com_telsaria_sherlock_mobile_client_dto_ProfileDto_MetaProducer com_telsaria_sherlock_mobile_client_dto_ProfileDto_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_dto_ProfileDtoProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_dto_ProfileDto_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_dto_ProfileDtoProducer == null) com_telsaria_sherlock_mobile_client_dto_ProfileDtoProducer = new ProfileDto_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_dto_ProfileDtoProducer;
        }

        public com_telsaria_sherlock_mobile_client_dto_history_BookingListDto_MetaProducer com_telsaria_sherlock_mobile_client_dto_history_BookingListDto_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_dto_history_BookingListDtoProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_dto_history_BookingListDto_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_dto_history_BookingListDtoProducer == null) com_telsaria_sherlock_mobile_client_dto_history_BookingListDtoProducer = new BookingListDto_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_dto_history_BookingListDtoProducer;
        }

        @Override
        public com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageType_MetaProducer com_telsaria_china_gcm_GcmMessageType_ChinaAppScope_MetaProducer() {
            return com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageType_ClientAppScope_MetaProducer();
        }

        public com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageType_MetaProducer com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageType_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageTypeProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageType_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageTypeProducer == null) com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageTypeProducer = new ClientGcmMessageType_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageTypeProducer;
        }

        public com_telsaria_sherlock_mobile_client_json_BookingDetailsTypeDeserializer_MetaProducer com_telsaria_sherlock_mobile_client_json_BookingDetailsTypeDeserializer_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_json_BookingDetailsTypeDeserializerProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_json_BookingDetailsTypeDeserializer_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_json_BookingDetailsTypeDeserializerProducer == null) com_telsaria_sherlock_mobile_client_json_BookingDetailsTypeDeserializerProducer = new BookingDetailsTypeDeserializer_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_json_BookingDetailsTypeDeserializerProducer;
        }

        public com_telsaria_sherlock_mobile_client_model_DataLoadingModel_MetaProducer com_telsaria_sherlock_mobile_client_model_DataLoadingModel_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_model_DataLoadingModelProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_model_DataLoadingModel_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_model_DataLoadingModelProducer == null) com_telsaria_sherlock_mobile_client_model_DataLoadingModelProducer = new DataLoadingModel_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_model_DataLoadingModelProducer;
        }

        public com_telsaria_sherlock_mobile_client_orm_ClientDbManager_MetaProducer com_telsaria_sherlock_mobile_client_orm_ClientDbManager_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_orm_ClientDbManagerProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_orm_ClientDbManager_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_orm_ClientDbManagerProducer == null) com_telsaria_sherlock_mobile_client_orm_ClientDbManagerProducer = new ClientDbManager_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_orm_ClientDbManagerProducer;
        }

        public com_telsaria_sherlock_mobile_client_orm_entity_Address_MetaProducer com_telsaria_sherlock_mobile_client_orm_entity_Address_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_orm_entity_AddressProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_orm_entity_Address_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_orm_entity_AddressProducer == null) com_telsaria_sherlock_mobile_client_orm_entity_AddressProducer = new Address_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_orm_entity_AddressProducer;
        }

        public com_telsaria_sherlock_mobile_client_orm_entity_BookingDetails_MetaProducer com_telsaria_sherlock_mobile_client_orm_entity_BookingDetails_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_orm_entity_BookingDetailsProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_orm_entity_BookingDetails_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_orm_entity_BookingDetailsProducer == null) com_telsaria_sherlock_mobile_client_orm_entity_BookingDetailsProducer = new BookingDetails_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_orm_entity_BookingDetailsProducer;
        }

        public com_telsaria_sherlock_mobile_client_orm_entity_JobService_MetaProducer com_telsaria_sherlock_mobile_client_orm_entity_JobService_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_orm_entity_JobServiceProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_orm_entity_JobService_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_orm_entity_JobServiceProducer == null) com_telsaria_sherlock_mobile_client_orm_entity_JobServiceProducer = new JobService_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_orm_entity_JobServiceProducer;
        }

        public com_telsaria_sherlock_mobile_client_orm_entity_PaymentType_MetaProducer com_telsaria_sherlock_mobile_client_orm_entity_PaymentType_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_orm_entity_PaymentTypeProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_orm_entity_PaymentType_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_orm_entity_PaymentTypeProducer == null) com_telsaria_sherlock_mobile_client_orm_entity_PaymentTypeProducer = new PaymentType_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_orm_entity_PaymentTypeProducer;
        }

        public com_telsaria_sherlock_mobile_client_orm_entity_settings_BookingSettings_MetaProducer com_telsaria_sherlock_mobile_client_orm_entity_settings_BookingSettings_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_orm_entity_settings_BookingSettingsProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_orm_entity_settings_BookingSettings_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_orm_entity_settings_BookingSettingsProducer == null) com_telsaria_sherlock_mobile_client_orm_entity_settings_BookingSettingsProducer = new BookingSettings_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_orm_entity_settings_BookingSettingsProducer;
        }

        public com_telsaria_sherlock_mobile_client_orm_entity_settings_SystemSettings_MetaProducer com_telsaria_sherlock_mobile_client_orm_entity_settings_SystemSettings_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_orm_entity_settings_SystemSettingsProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_orm_entity_settings_SystemSettings_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_orm_entity_settings_SystemSettingsProducer == null) com_telsaria_sherlock_mobile_client_orm_entity_settings_SystemSettingsProducer = new SystemSettings_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_orm_entity_settings_SystemSettingsProducer;
        }

        @Override
        public com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializer_MetaProducer com_telsaria_china_prefs_SharedPreferencesInitializer_ChinaAppScope_MetaProducer() {
            return com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializer_ClientAppScope_MetaProducer();
        }

        public com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializer_MetaProducer com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializer_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializerProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializer_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializerProducer == null) com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializerProducer = new SherlockClientSharedPreferencesInitializer_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializerProducer;
        }

        @Override
        public com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptor_MetaProducer com_telsaria_china_rest_ChinaOkHttpClientInterceptor_ChinaAppScope_MetaProducer() {
            return com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptor_ClientAppScope_MetaProducer();
        }

        public com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptor_MetaProducer com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptor_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptorProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptor_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptorProducer == null) com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptorProducer = new ClientOkHttpClientInterceptor_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptorProducer;
        }

        @Override
        public com_telsaria_sherlock_mobile_client_rest_ClientRestManager_MetaProducer com_telsaria_china_rest_RestManager_ChinaAppScope_MetaProducer() {
            return com_telsaria_sherlock_mobile_client_rest_ClientRestManager_ClientAppScope_MetaProducer();
        }

        public com_telsaria_sherlock_mobile_client_rest_ClientRestManager_MetaProducer com_telsaria_sherlock_mobile_client_rest_ClientRestManager_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_rest_ClientRestManagerProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_rest_ClientRestManager_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_rest_ClientRestManagerProducer == null) com_telsaria_sherlock_mobile_client_rest_ClientRestManagerProducer = new ClientAppProviders_RestManagerProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_rest_ClientRestManagerProducer;
        }

        @Override
        public retrofit_RequestInterceptor_MetaProducer retrofit_RequestInterceptor_ChinaAppScope_MetaProducer() {
            return retrofit_RequestInterceptor_ClientAppScope_MetaProducer();
        }

        public retrofit_RequestInterceptor_MetaProducer retrofit_RequestInterceptor_ClientAppScope_MetaProducer() {
            if (retrofit_RequestInterceptorProducer == null) {
                synchronized (retrofit_RequestInterceptor_MetaProducer.class) {
                    if (retrofit_RequestInterceptorProducer == null) retrofit_RequestInterceptorProducer = new ClientAppProviders_RequestInterceptorProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            return retrofit_RequestInterceptorProducer;
        }

        @Override
        public retrofit_client_Client_MetaProducer retrofit_client_Client_ChinaAppScope_MetaProducer() {
            return retrofit_client_Client_ClientAppScope_MetaProducer();
        }

        public retrofit_client_Client_MetaProducer retrofit_client_Client_ClientAppScope_MetaProducer() {
            if (retrofit_client_ClientProducer == null) {
                synchronized (retrofit_client_Client_MetaProducer.class) {
                    if (retrofit_client_ClientProducer == null) retrofit_client_ClientProducer = new ClientAppProviders_ClientProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            return retrofit_client_ClientProducer;
        }

        @Override
        public <E> MetaProducer<? extends E> getMetaProducer(Class<E> entityClass) {
            if (entityClass == DbManager.class) return (MetaProducer<? extends E>) com_telsaria_china_orm_DbManager_ClientAppScope_MetaProducer();
            if (entityClass == CalculateArrivalDelayAction.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateArrivalDelayAction_ClientAppScope_MetaProducer();
            if (entityClass == CalculateDelayAction.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateDelayAction_ClientAppScope_MetaProducer();
            if (entityClass == CalculatePriceAction.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculatePriceAction_ClientAppScope_MetaProducer();
            if (entityClass == ConfirmJobAction.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_actions_job_ConfirmJobAction_ClientAppScope_MetaProducer();
            if (entityClass == GetDirectionDataAction.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataAction_ClientAppScope_MetaProducer();
            if (entityClass == MakeOfferAction.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_actions_offer_MakeOfferAction_ClientAppScope_MetaProducer();
            if (entityClass == LoadBookingSettingsAction.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_actions_settings_LoadBookingSettingsAction_ClientAppScope_MetaProducer();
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
            if (entityClass == DataLoadingModel.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_model_DataLoadingModel_ClientAppScope_MetaProducer();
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
            if (entityClass == RequestInterceptor.class) return (MetaProducer<? extends E>) retrofit_RequestInterceptor_ClientAppScope_MetaProducer();
            if (entityClass == Client.class) return (MetaProducer<? extends E>) retrofit_client_Client_ClientAppScope_MetaProducer();
            if (entityClass == com.telsaria.china.gcm.GcmMessageType.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageType_ClientAppScope_MetaProducer();
            if (entityClass == com.telsaria.china.prefs.SharedPreferencesInitializer.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializer_ClientAppScope_MetaProducer();
            if (entityClass == com.telsaria.china.rest.ChinaOkHttpClientInterceptor.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptor_ClientAppScope_MetaProducer();
            if (entityClass == com.telsaria.china.rest.RestManager.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_rest_ClientRestManager_ClientAppScope_MetaProducer();
            return super.getMetaProducer(entityClass);
        }
    }
}
