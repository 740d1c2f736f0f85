/*
 * Wires ClientAppScope into the Jeta injector: getMetaScope wraps a ClientAppScope in a
 * MetaScopeImpl, and getMetaProducer on it maps a requested class, by exact equality, to a typed
 * accessor. Each accessor builds its MetaProducerImpl on first use with getScope() and keeps it in
 * a private field of that MetaScopeImpl, under a lock on the producer interface's Class object.
 * The nested interfaces fix each producer's getInstance signature; those that extend a
 * ChinaAppScope_Metacode interface let the matching ChinaAppScope accessor be overridden to return
 * the client producer. Classes not matched here fall through to the ChinaAppScope implementation,
 * and the accessors can be called in any order.
 */
package com.telsaria.sherlock.mobile.client.meta;

import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.china.orm.DbManager;
import com.telsaria.sherlock.mobile.client.actions.booking.calculation.CalculateArrivalDelayAction;
import com.telsaria.sherlock.mobile.client.actions.booking.calculation.CalculateArrivalDelayAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.booking.calculation.CalculateDelayAction;
import com.telsaria.sherlock.mobile.client.actions.booking.calculation.CalculateDelayAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.booking.calculation.CalculatePriceAction;
import com.telsaria.sherlock.mobile.client.actions.booking.calculation.CalculatePriceAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.context.InitBookingDataForCustomerAction;
import com.telsaria.sherlock.mobile.client.actions.context.InitBookingDataForCustomerAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.data.LoadAvailablePaymentTypeListAction;
import com.telsaria.sherlock.mobile.client.actions.data.LoadAvailablePaymentTypeListAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.job.ConfirmJobAction;
import com.telsaria.sherlock.mobile.client.actions.job.ConfirmJobAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.login.ReloginCorporateAction;
import com.telsaria.sherlock.mobile.client.actions.login.ReloginCorporateAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.login.ReloginRetailAction;
import com.telsaria.sherlock.mobile.client.actions.login.ReloginRetailAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.map.GetDirectionDataAction;
import com.telsaria.sherlock.mobile.client.actions.map.GetDirectionDataAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.offer.MakeOfferAction;
import com.telsaria.sherlock.mobile.client.actions.offer.MakeOfferAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.settings.LoadBookingSettingsAction;
import com.telsaria.sherlock.mobile.client.actions.settings.LoadBookingSettingsAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.settings.LoadSystemAndBookingSettingsAction;
import com.telsaria.sherlock.mobile.client.actions.settings.LoadSystemAndBookingSettingsAction_Metacode;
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
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.BookingOperationType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.history.BookingListDto;
import com.telsaria.sherlock.mobile.client.dto.history.BookingListDto_Metacode;
import com.telsaria.sherlock.mobile.client.gcm.enums.ClientGcmMessageType;
import com.telsaria.sherlock.mobile.client.gcm.enums.ClientGcmMessageType_Metacode;
import com.telsaria.sherlock.mobile.client.json.BookingDetailsTypeDeserializer;
import com.telsaria.sherlock.mobile.client.json.BookingDetailsTypeDeserializer_Metacode;
import com.telsaria.sherlock.mobile.client.json.SherlockJsonManager;
import com.telsaria.sherlock.mobile.client.json.SherlockJsonManager_Metacode;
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
import com.telsaria.sherlock.mobile.client.orm.entity.RecentAddress;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.BookingSettings;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.BookingSettings_Metacode;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.SystemSettings;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.SystemSettings_Metacode;
import com.telsaria.sherlock.mobile.client.prefs.SherlockClientSharedPreferencesInitializer;
import com.telsaria.sherlock.mobile.client.prefs.SherlockClientSharedPreferencesInitializer_Metacode;
import com.telsaria.sherlock.mobile.client.rest.ClientOkHttpClientInterceptor;
import com.telsaria.sherlock.mobile.client.rest.ClientOkHttpClientInterceptor_Metacode;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.ui.activities.BookingDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.BookingDetailsActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.CaymanRedirectActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.CaymanRedirectActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.DeliveryActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.DeliveryActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.FlightDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.FlightDetailsActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.GetLocationPermissionsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.GetLocationPermissionsActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.GetNotificationPermissionsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.GetNotificationPermissionsActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.HistoryItemActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.HistoryItemActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.HistoryListActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.HistoryListActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.LostPropertyListActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.LostPropertyListActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.MainActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.MainActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.MyAddressDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.MyAddressDetailsActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.MyAddressesActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.MyAddressesActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.PhoneCountryCodeListActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.PhoneCountryCodeListActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.RedirectActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.RedirectActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.RegistrationAddCreditCardActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.RegistrationAddCreditCardActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.SearchAddressOnMapActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.SearchAddressOnMapActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.SelectAddressActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.SelectAddressActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.ShipTerminalDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.ShipTerminalDetailsActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.SplashScreenActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.SplashScreenActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.TrainStationDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.TrainStationDetailsActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.WelcomeActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.WelcomeActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.customer_service.CustomerServiceActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.customer_service.CustomerServiceActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.customer_service.CustomerServiceContactsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.customer_service.CustomerServiceContactsActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.customer_service.CustomerServiceLicensesActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.customer_service.CustomerServiceLicensesActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.AccountInfoActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.AccountInfoActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.ProfilePaymentTypeActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.ProfilePaymentTypeActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.corporate.LoginCorporateActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.corporate.LoginCorporateActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountListActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountListActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountsActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileReferralProgramActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileReferralProgramActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.LoginIndividualActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.LoginIndividualActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.RecoveryPasswordActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.RecoveryPasswordActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.RegisterIndividualActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.RegisterIndividualActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.SuccessRegistrationActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.SuccessRegistrationActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.ClientProgressDialogFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.ClientProgressDialogFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.SubmitButtonsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.SubmitButtonsFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.SwipeToRemoveAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.AirlinesFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.AirlinesFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.AirportsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.AirportsFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.CreateFavoriteAddressModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.CreateFavoriteAddressModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.CruiseTerminalMeetingPointsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.CruiseTerminalMeetingPointsFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.CruiseTerminalsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.CruiseTerminalsFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MeetingPointListModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MeetingPointListModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressConfirmFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressConfirmFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressDetailsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressDetailsFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressDetailsToolbarFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressDetailsToolbarFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressMapContainerFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressMapContainerFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressMapFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressMapFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressSearchByNameFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressSearchByNameFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SearchAddressByNameFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SearchAddressByNameFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SelectAddressAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SelectAddressAdapter_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SelectAddressFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SelectAddressFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SelectAddressStopListHeaderFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SelectAddressStopListHeaderFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SelectFavoriteAddressFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SelectFavoriteAddressFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SpecialPlaceMeetingPointsModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SpecialPlaceMeetingPointsModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SpecialPlaceTypesModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SpecialPlaceTypesModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SpecialPlacesModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SpecialPlacesModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.TerminalsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.TerminalsFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.TrainStationsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.TrainStationsFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.AddDiscountModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.AddDiscountModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BookingDetailsActiveModelFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BookingDetailsActiveModelFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BookingDetailsMapFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BookingDetailsMapFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BookingDetailsOptionsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BookingDetailsOptionsFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BookingDetailsStopListFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BookingDetailsStopListFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.DiscountsModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.DiscountsModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.LoyaltyCardListModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.LoyaltyCardListModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.OptionsModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.OptionsModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.SelectServiceModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.SelectServiceModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.VoucherListModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.VoucherListModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.credit_card.AddCreditCardModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.credit_card.AddCreditCardModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.credit_card.Init3dsAuthFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.credit_card.Init3dsAuthFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.delivery.DeliveryPayersListFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.delivery.DeliveryPayersListFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.delivery.DeliverySignatureModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.delivery.DeliverySignatureModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.delivery.DeliveryStopContactModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.delivery.DeliveryStopContactModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.HistoryActionMenuFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.HistoryActionMenuFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.HistoryItemActionsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.HistoryItemActionsFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.HistoryViewHelper;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.HistoryViewHelper_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.item.HistoryDetailsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.item.HistoryDetailsFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.item.HistoryItemMapFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.item.HistoryItemMapFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.item.HistoryMoreDetailsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.item.HistoryMoreDetailsFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.list.BookingItemPreviewMapFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.list.BookingItemPreviewMapFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.CancelBookingModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.CancelBookingModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey.SurveyModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey.SurveyModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.ActiveBookingsListAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.ActiveBookingsListAdapter_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.FavoriteAddressesListFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.FavoriteAddressesListFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.NavigationMenuFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.NavigationMenuFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.ServiceInfoCardFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.ServiceInfoCardFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.WelcomeCityFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.WelcomeCityFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.WelcomeMapFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.WelcomeMapFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.TermsAndConditionsModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.TermsAndConditionsModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.AccountInfoActiveModelFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.AccountInfoActiveModelFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.BaseLoginModelFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.BaseLoginModelFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.LoginIndividualInputPhoneFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.LoginIndividualInputPhoneFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate.LoginCorporateAccountNumberFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate.LoginCorporateAccountNumberFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.discount.ProfileLoyaltyCardListFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.discount.ProfileLoyaltyCardListFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.discount.ProfileVoucherListFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.discount.ProfileVoucherListFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnFavouriteAddressActionListener;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnSelectAddressOptionListener;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.MetaProducer;
import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.inject.MetaScopeMetacode;

import java.util.Date;
import java.util.HashMap;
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

    /**
     * Builds a new MetaScopeImpl on every call, so each call starts with empty producer caches;
     * producers are shared only among lookups made through the same returned MetaScope.
     */
    @Override
    public MetaScope<ClientAppScope> getMetaScope(ClientAppScope scope) {
        return new MetaScopeImpl<ClientAppScope>(scope);
    }

    /**
     * Reports ClientAppScope as the master class of this metacode, the type parameter it was
     * declared with.
     */
    @Override
    public Class<ClientAppScope> getMasterClass() {
        return ClientAppScope.class;
    }

    /**
     * Has the same simple name as the framework interface it extends, so inside this file the name
     * means this one; ClientDbManagerProvider_Metacode.MetaProducerImpl is what gets stored
     * against it.
     */
    public interface com_telsaria_china_orm_DbManager_MetaProducer extends ChinaAppScope_Metacode.com_telsaria_china_orm_DbManager_MetaProducer {
        /**
         * The return type stays DbManager, unlike the narrowed client versions of JsonManager or
         * RestManager, so callers see only the framework type.
         */
        @Override
        DbManager getInstance();

        /**
         * The bound stays ? extends DbManager, so the class reported can be any DbManager subtype
         * the provider makes.
         */
        @Override
        Class<? extends DbManager> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for CalculateArrivalDelayAction; it declares no no-argument getInstance of
     * its own, only the one taking a JobContext and a CustomerType.
     */
    public interface com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateArrivalDelayAction_MetaProducer extends MetaProducer<CalculateArrivalDelayAction> {
        CalculateArrivalDelayAction getInstance(JobContext context, CustomerType customerType);

        @Override
        Class<? extends CalculateArrivalDelayAction> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for CalculateDelayAction, with the same two-argument getInstance shape as
     * the arrival-delay producer above.
     */
    public interface com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateDelayAction_MetaProducer extends MetaProducer<CalculateDelayAction> {
        /**
         * JobContext and CustomerType go straight to the producer from
         * CalculateDelayAction_Metacode; the inherited no-argument getInstance is not redeclared
         * here.
         */
        CalculateDelayAction getInstance(JobContext context, CustomerType customerType);

        @Override
        Class<? extends CalculateDelayAction> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for CalculatePriceAction; its only declared getInstance takes five
     * arguments.
     */
    public interface com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculatePriceAction_MetaProducer extends MetaProducer<CalculatePriceAction> {
        /**
         * Overload of MetaProducer's no-argument getInstance taking JobContext, CustomerType,
         * JobService, a boolean and a Date; the boolean is primitive and cannot be null, while the
         * object arguments can.
         */
        CalculatePriceAction getInstance(JobContext context, CustomerType customerType, JobService jobService, boolean flag, Date date);

        @Override
        Class<? extends CalculatePriceAction> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for InitBookingDataForCustomerAction, built per call from three arguments.
     */
    public interface com_telsaria_sherlock_mobile_client_actions_context_InitBookingDataForCustomerAction_MetaProducer extends MetaProducer<InitBookingDataForCustomerAction> {
        /**
         * The map parameter is declared as HashMap rather than Map, so a caller holding another
         * Map type must copy it into a HashMap first.
         */
        InitBookingDataForCustomerAction getInstance(JobContext context, CustomerType customerType, HashMap<CustomerType, String> map);

        @Override
        Class<? extends InitBookingDataForCustomerAction> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for LoadAvailablePaymentTypeListAction: a plain no-argument getInstance,
     * narrowed to this action type so callers need no cast.
     */
    public interface com_telsaria_sherlock_mobile_client_actions_data_LoadAvailablePaymentTypeListAction_MetaProducer extends MetaProducer<LoadAvailablePaymentTypeListAction> {
        @Override
        LoadAvailablePaymentTypeListAction getInstance();

        @Override
        Class<? extends LoadAvailablePaymentTypeListAction> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for ConfirmJobAction; only the four-argument getInstance is declared.
     */
    public interface com_telsaria_sherlock_mobile_client_actions_job_ConfirmJobAction_MetaProducer extends MetaProducer<ConfirmJobAction> {
        /**
         * isResubmit is a primitive boolean and cannot be null, while clientConfirmTime is a Date
         * reference and can.
         */
        ConfirmJobAction getInstance(JobContext jobContext, CustomerType customerType, boolean isResubmit, Date clientConfirmTime);

        @Override
        Class<? extends ConfirmJobAction> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of ReloginCorporateAction, implemented by
     * ReloginCorporateAction_Metacode.MetaProducerImpl.
     */
    public interface com_telsaria_sherlock_mobile_client_actions_login_ReloginCorporateAction_MetaProducer extends MetaProducer<ReloginCorporateAction> {
        @Override
        ReloginCorporateAction getInstance();

        @Override
        Class<? extends ReloginCorporateAction> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of ReloginRetailAction, the retail counterpart of the corporate relogin
     * contract above.
     */
    public interface com_telsaria_sherlock_mobile_client_actions_login_ReloginRetailAction_MetaProducer extends MetaProducer<ReloginRetailAction> {
        @Override
        ReloginRetailAction getInstance();

        @Override
        Class<? extends ReloginRetailAction> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed producer handle for GetDirectionDataAction: getInstance() returns
     * GetDirectionDataAction without a cast.
     */
    public interface com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataAction_MetaProducer extends MetaProducer<GetDirectionDataAction> {
        @Override
        GetDirectionDataAction getInstance();

        @Override
        Class<? extends GetDirectionDataAction> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for MakeOfferAction with a single six-argument getInstance.
     */
    public interface com_telsaria_sherlock_mobile_client_actions_offer_MakeOfferAction_MetaProducer extends MetaProducer<MakeOfferAction> {
        /**
         * Takes JobContext, JobService, Price, CustomerType, the onlyLabourCost flag and
         * preferredTime; the final modifiers on interface parameters bind neither callers nor
         * implementers.
         */
        MakeOfferAction getInstance(final JobContext jobContext, final JobService service, final Price price, final CustomerType customerType, final boolean onlyLabourCost, final Date preferredTime);

        @Override
        Class<? extends MakeOfferAction> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for LoadBookingSettingsAction, built from a list of customer types.
     */
    public interface com_telsaria_sherlock_mobile_client_actions_settings_LoadBookingSettingsAction_MetaProducer extends MetaProducer<LoadBookingSettingsAction> {
        /**
         * The parameter is the List interface, so any list implementation of CustomerType can be
         * passed.
         */
        LoadBookingSettingsAction getInstance(List< CustomerType > customerTypes);

        @Override
        Class<? extends LoadBookingSettingsAction> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of LoadSystemAndBookingSettingsAction, implemented by
     * LoadSystemAndBookingSettingsAction_Metacode.MetaProducerImpl.
     */
    public interface com_telsaria_sherlock_mobile_client_actions_settings_LoadSystemAndBookingSettingsAction_MetaProducer extends MetaProducer<LoadSystemAndBookingSettingsAction> {
        @Override
        LoadSystemAndBookingSettingsAction getInstance();

        @Override
        Class<? extends LoadSystemAndBookingSettingsAction> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * One of two contracts here, with NotificationSettingsDto's, that declare both a no-argument
     * getInstance and one with arguments, so a JobContext can be asked for either way.
     */
    public interface com_telsaria_sherlock_mobile_client_app_JobContext_MetaProducer extends MetaProducer<JobContext> {
        @Override
        JobContext getInstance();

        JobContext getInstance(BookingDetails bookingDetails, BookingOperationType bookingOperationType);

        @Override
        Class<? extends JobContext> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for AnalyticsManager: getInstance(), getEntityClass and isImplemented
     * restated with AnalyticsManager as the bound.
     */
    public interface com_telsaria_sherlock_mobile_client_app_analytics_AnalyticsManager_MetaProducer extends MetaProducer<AnalyticsManager> {
        @Override
        AnalyticsManager getInstance();

        @Override
        Class<? extends AnalyticsManager> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed handle for the StripeCCProviderManager producer, which
     * StripeCCProviderManager_Metacode.MetaProducerImpl implements.
     */
    public interface com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManager_MetaProducer extends MetaProducer<StripeCCProviderManager> {
        @Override
        StripeCCProviderManager getInstance();

        @Override
        Class<? extends StripeCCProviderManager> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of LocationUtils; getMetaProducer(LocationUtils.class) resolves to an
     * object of this type.
     */
    public interface com_telsaria_sherlock_mobile_client_app_utils_LocationUtils_MetaProducer extends MetaProducer<LocationUtils> {
        @Override
        LocationUtils getInstance();

        @Override
        Class<? extends LocationUtils> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for StorageBean, with StorageBean as the return type of getInstance().
     */
    public interface com_telsaria_sherlock_mobile_client_app_utils_StorageBean_MetaProducer extends MetaProducer<StorageBean> {
        @Override
        StorageBean getInstance();

        @Override
        Class<? extends StorageBean> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed producer handle for InitialSettingsDto, implemented by
     * InitialSettingsDto_Metacode.MetaProducerImpl.
     */
    public interface com_telsaria_sherlock_mobile_client_dto_InitialSettingsDto_MetaProducer extends MetaProducer<InitialSettingsDto> {
        @Override
        InitialSettingsDto getInstance();

        @Override
        Class<? extends InitialSettingsDto> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for NotificationSettingsDto, offering both a no-argument getInstance and
     * one that takes a flag.
     */
    public interface com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDto_MetaProducer extends MetaProducer<NotificationSettingsDto> {
        @Override
        NotificationSettingsDto getInstance();

        /**
         * Overload taking enabled as a primitive boolean; the no-argument form above remains
         * available as well.
         */
        NotificationSettingsDto getInstance(final boolean enabled);

        @Override
        Class<? extends NotificationSettingsDto> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of ProfileDto, reached through getMetaProducer(ProfileDto.class).
     */
    public interface com_telsaria_sherlock_mobile_client_dto_ProfileDto_MetaProducer extends MetaProducer<ProfileDto> {
        @Override
        ProfileDto getInstance();

        @Override
        Class<? extends ProfileDto> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for BookingListDto, the same type the ActiveBookingsListAdapter producer
     * takes a list of.
     */
    public interface com_telsaria_sherlock_mobile_client_dto_history_BookingListDto_MetaProducer extends MetaProducer<BookingListDto> {
        @Override
        BookingListDto getInstance();

        @Override
        Class<? extends BookingListDto> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Extends the framework GcmMessageType producer interface, which is what allows the
     * ChinaAppScope accessor for GcmMessageType to be overridden with this type.
     */
    public interface com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageType_MetaProducer extends ChinaAppScope_Metacode.com_telsaria_china_gcm_GcmMessageType_MetaProducer {
        /**
         * Narrows getInstance to ClientGcmMessageType; that is legal because ClientGcmMessageType
         * is a subtype of the framework interface's return type.
         */
        @Override
        ClientGcmMessageType getInstance();

        @Override
        Class<? extends ClientGcmMessageType> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for BookingDetailsTypeDeserializer, implemented by
     * BookingDetailsTypeDeserializer_Metacode.MetaProducerImpl.
     */
    public interface com_telsaria_sherlock_mobile_client_json_BookingDetailsTypeDeserializer_MetaProducer extends MetaProducer<BookingDetailsTypeDeserializer> {
        @Override
        BookingDetailsTypeDeserializer getInstance();

        @Override
        Class<? extends BookingDetailsTypeDeserializer> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Extends the framework JsonManager producer interface, so one object serves both as the
     * JsonManager producer and as the SherlockJsonManager producer.
     */
    public interface com_telsaria_sherlock_mobile_client_json_SherlockJsonManager_MetaProducer extends ChinaAppScope_Metacode.com_telsaria_china_json_JsonManager_MetaProducer {
        /**
         * Callers holding this interface get SherlockJsonManager back directly; callers holding
         * the framework interface get the same object typed as JsonManager.
         */
        @Override
        SherlockJsonManager getInstance();

        @Override
        Class<? extends SherlockJsonManager> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of DataLoadingModel, typed so getInstance() needs no cast.
     */
    public interface com_telsaria_sherlock_mobile_client_model_DataLoadingModel_MetaProducer extends MetaProducer<DataLoadingModel> {
        @Override
        DataLoadingModel getInstance();

        @Override
        Class<? extends DataLoadingModel> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for ClientDbManager; it is separate from the DbManager producer at the
     * top, which is built from a different metacode class.
     */
    public interface com_telsaria_sherlock_mobile_client_orm_ClientDbManager_MetaProducer extends MetaProducer<ClientDbManager> {
        /**
         * Takes the database name and version; version is a primitive int and cannot be null, and
         * nothing in this file checks either value.
         */
        ClientDbManager getInstance(String name, int version);

        @Override
        Class<? extends ClientDbManager> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for Address, with Address as the bound of getInstance and getEntityClass.
     */
    public interface com_telsaria_sherlock_mobile_client_orm_entity_Address_MetaProducer extends MetaProducer<Address> {
        @Override
        Address getInstance();

        @Override
        Class<? extends Address> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed producer handle for BookingDetails, the type JobContext's two-argument getInstance
     * also takes.
     */
    public interface com_telsaria_sherlock_mobile_client_orm_entity_BookingDetails_MetaProducer extends MetaProducer<BookingDetails> {
        @Override
        BookingDetails getInstance();

        @Override
        Class<? extends BookingDetails> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for JobService, the type CalculatePriceAction, MakeOfferAction and
     * SelectAddressAdapter producers take as an argument.
     */
    public interface com_telsaria_sherlock_mobile_client_orm_entity_JobService_MetaProducer extends MetaProducer<JobService> {
        @Override
        JobService getInstance();

        @Override
        Class<? extends JobService> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of PaymentType, implemented by PaymentType_Metacode.MetaProducerImpl.
     */
    public interface com_telsaria_sherlock_mobile_client_orm_entity_PaymentType_MetaProducer extends MetaProducer<PaymentType> {
        @Override
        PaymentType getInstance();

        @Override
        Class<? extends PaymentType> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for BookingSettings, restated with BookingSettings as the bound.
     */
    public interface com_telsaria_sherlock_mobile_client_orm_entity_settings_BookingSettings_MetaProducer extends MetaProducer<BookingSettings> {
        @Override
        BookingSettings getInstance();

        @Override
        Class<? extends BookingSettings> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed producer handle for SystemSettings, the type SelectAddressAdapter's getInstance takes
     * first.
     */
    public interface com_telsaria_sherlock_mobile_client_orm_entity_settings_SystemSettings_MetaProducer extends MetaProducer<SystemSettings> {
        @Override
        SystemSettings getInstance();

        @Override
        Class<? extends SystemSettings> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Extends the framework SharedPreferencesInitializer producer interface, so the client
     * initializer can replace the framework one in ChinaAppScope lookups.
     */
    public interface com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializer_MetaProducer extends ChinaAppScope_Metacode.com_telsaria_china_prefs_SharedPreferencesInitializer_MetaProducer {
        /**
         * Narrowed to SherlockClientSharedPreferencesInitializer; callers through the framework
         * interface receive the same object typed as the framework class.
         */
        @Override
        SherlockClientSharedPreferencesInitializer getInstance();

        @Override
        Class<? extends SherlockClientSharedPreferencesInitializer> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Extends the framework ChinaOkHttpClientInterceptor producer interface, which lets the client
     * interceptor's producer stand in for the framework one.
     */
    public interface com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptor_MetaProducer extends ChinaAppScope_Metacode.com_telsaria_china_rest_ChinaOkHttpClientInterceptor_MetaProducer {
        /**
         * Narrowed to ClientOkHttpClientInterceptor, a subtype of the framework interceptor, or
         * this override would not compile.
         */
        @Override
        ClientOkHttpClientInterceptor getInstance();

        @Override
        Class<? extends ClientOkHttpClientInterceptor> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Extends the framework RestManager producer interface;
     * ClientAppProviders_RestManagerProvider_Metacode.MetaProducerImpl is what gets stored against
     * it.
     */
    public interface com_telsaria_sherlock_mobile_client_rest_ClientRestManager_MetaProducer extends ChinaAppScope_Metacode.com_telsaria_china_rest_RestManager_MetaProducer {
        /**
         * Narrowed to ClientRestManager, so client code reading this producer gets the client type
         * without a cast.
         */
        @Override
        ClientRestManager getInstance();

        @Override
        Class<? extends ClientRestManager> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for BookingDetailsActivity, implemented by
     * BookingDetailsActivity_Metacode.MetaProducerImpl.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_BookingDetailsActivity_MetaProducer extends MetaProducer<BookingDetailsActivity> {
        @Override
        BookingDetailsActivity getInstance();

        @Override
        Class<? extends BookingDetailsActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of CaymanRedirectActivity;
     * getMetaProducer(CaymanRedirectActivity.class) returns an object of this type.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_CaymanRedirectActivity_MetaProducer extends MetaProducer<CaymanRedirectActivity> {
        @Override
        CaymanRedirectActivity getInstance();

        @Override
        Class<? extends CaymanRedirectActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed handle for the DeliveryActivity producer: getInstance() returns DeliveryActivity
     * directly.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_DeliveryActivity_MetaProducer extends MetaProducer<DeliveryActivity> {
        @Override
        DeliveryActivity getInstance();

        @Override
        Class<? extends DeliveryActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for FlightDetailsActivity with the no-argument getInstance restated for
     * that type.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_FlightDetailsActivity_MetaProducer extends MetaProducer<FlightDetailsActivity> {
        @Override
        FlightDetailsActivity getInstance();

        @Override
        Class<? extends FlightDetailsActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of GetLocationPermissionsActivity, built from
     * GetLocationPermissionsActivity_Metacode.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_GetLocationPermissionsActivity_MetaProducer extends MetaProducer<GetLocationPermissionsActivity> {
        @Override
        GetLocationPermissionsActivity getInstance();

        @Override
        Class<? extends GetLocationPermissionsActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for GetNotificationPermissionsActivity, the notification counterpart of
     * the location-permission producer above.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_GetNotificationPermissionsActivity_MetaProducer extends MetaProducer<GetNotificationPermissionsActivity> {
        @Override
        GetNotificationPermissionsActivity getInstance();

        @Override
        Class<? extends GetNotificationPermissionsActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed producer handle for HistoryItemActivity, implemented by
     * HistoryItemActivity_Metacode.MetaProducerImpl.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_HistoryItemActivity_MetaProducer extends MetaProducer<HistoryItemActivity> {
        @Override
        HistoryItemActivity getInstance();

        @Override
        Class<? extends HistoryItemActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of HistoryListActivity, reached through
     * getMetaProducer(HistoryListActivity.class).
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_HistoryListActivity_MetaProducer extends MetaProducer<HistoryListActivity> {
        @Override
        HistoryListActivity getInstance();

        @Override
        Class<? extends HistoryListActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for LostPropertyListActivity with LostPropertyListActivity as the bound of
     * all three members.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_LostPropertyListActivity_MetaProducer extends MetaProducer<LostPropertyListActivity> {
        @Override
        LostPropertyListActivity getInstance();

        @Override
        Class<? extends LostPropertyListActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed handle for the MainActivity producer, built from MainActivity_Metacode.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_MainActivity_MetaProducer extends MetaProducer<MainActivity> {
        @Override
        MainActivity getInstance();

        @Override
        Class<? extends MainActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of MyAddressDetailsActivity; getEntityClass may name a subclass, as its
     * bound is ? extends.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_MyAddressDetailsActivity_MetaProducer extends MetaProducer<MyAddressDetailsActivity> {
        @Override
        MyAddressDetailsActivity getInstance();

        @Override
        Class<? extends MyAddressDetailsActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for MyAddressesActivity, implemented by
     * MyAddressesActivity_Metacode.MetaProducerImpl.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_MyAddressesActivity_MetaProducer extends MetaProducer<MyAddressesActivity> {
        @Override
        MyAddressesActivity getInstance();

        @Override
        Class<? extends MyAddressesActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed producer handle for PhoneCountryCodeListActivity, so getInstance() needs no cast.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_PhoneCountryCodeListActivity_MetaProducer extends MetaProducer<PhoneCountryCodeListActivity> {
        @Override
        PhoneCountryCodeListActivity getInstance();

        @Override
        Class<? extends PhoneCountryCodeListActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of RedirectActivity; it is separate from the CaymanRedirectActivity
     * producer, with its own metacode and cache.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_RedirectActivity_MetaProducer extends MetaProducer<RedirectActivity> {
        @Override
        RedirectActivity getInstance();

        @Override
        Class<? extends RedirectActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for RegistrationAddCreditCardActivity, restated with that activity as the
     * bound.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_RegistrationAddCreditCardActivity_MetaProducer extends MetaProducer<RegistrationAddCreditCardActivity> {
        @Override
        RegistrationAddCreditCardActivity getInstance();

        @Override
        Class<? extends RegistrationAddCreditCardActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed handle for the SearchAddressOnMapActivity producer, built from
     * SearchAddressOnMapActivity_Metacode.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_SearchAddressOnMapActivity_MetaProducer extends MetaProducer<SearchAddressOnMapActivity> {
        @Override
        SearchAddressOnMapActivity getInstance();

        @Override
        Class<? extends SearchAddressOnMapActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of SelectAddressActivity, reached through
     * getMetaProducer(SelectAddressActivity.class).
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_SelectAddressActivity_MetaProducer extends MetaProducer<SelectAddressActivity> {
        @Override
        SelectAddressActivity getInstance();

        @Override
        Class<? extends SelectAddressActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for ShipTerminalDetailsActivity, implemented by
     * ShipTerminalDetailsActivity_Metacode.MetaProducerImpl.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_ShipTerminalDetailsActivity_MetaProducer extends MetaProducer<ShipTerminalDetailsActivity> {
        @Override
        ShipTerminalDetailsActivity getInstance();

        @Override
        Class<? extends ShipTerminalDetailsActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed producer handle for SplashScreenActivity with a plain getInstance().
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_SplashScreenActivity_MetaProducer extends MetaProducer<SplashScreenActivity> {
        @Override
        SplashScreenActivity getInstance();

        @Override
        Class<? extends SplashScreenActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of TrainStationDetailsActivity; getEntityClass is bounded by that
     * activity type.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_TrainStationDetailsActivity_MetaProducer extends MetaProducer<TrainStationDetailsActivity> {
        @Override
        TrainStationDetailsActivity getInstance();

        @Override
        Class<? extends TrainStationDetailsActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for WelcomeActivity, built from WelcomeActivity_Metacode.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_WelcomeActivity_MetaProducer extends MetaProducer<WelcomeActivity> {
        @Override
        WelcomeActivity getInstance();

        @Override
        Class<? extends WelcomeActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed handle for the BaseActionActivity producer; requests for a subclass of
     * BaseActionActivity do not reach it, as the lookup below tests exact classes.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_MetaProducer extends MetaProducer<BaseActionActivity> {
        @Override
        BaseActionActivity getInstance();

        @Override
        Class<? extends BaseActionActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of CustomerServiceActivity, implemented by
     * CustomerServiceActivity_Metacode.MetaProducerImpl.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceActivity_MetaProducer extends MetaProducer<CustomerServiceActivity> {
        @Override
        CustomerServiceActivity getInstance();

        @Override
        Class<? extends CustomerServiceActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for CustomerServiceContactsActivity with that activity as the bound.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceContactsActivity_MetaProducer extends MetaProducer<CustomerServiceContactsActivity> {
        @Override
        CustomerServiceContactsActivity getInstance();

        @Override
        Class<? extends CustomerServiceContactsActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed producer handle for CustomerServiceLicensesActivity, reached through
     * getMetaProducer(CustomerServiceLicensesActivity.class).
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceLicensesActivity_MetaProducer extends MetaProducer<CustomerServiceLicensesActivity> {
        @Override
        CustomerServiceLicensesActivity getInstance();

        @Override
        Class<? extends CustomerServiceLicensesActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of AccountInfoActivity, built from AccountInfoActivity_Metacode.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_profile_AccountInfoActivity_MetaProducer extends MetaProducer<AccountInfoActivity> {
        @Override
        AccountInfoActivity getInstance();

        @Override
        Class<? extends AccountInfoActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for ProfilePaymentTypeActivity; getInstance() returns that activity
     * without a cast.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_profile_ProfilePaymentTypeActivity_MetaProducer extends MetaProducer<ProfilePaymentTypeActivity> {
        @Override
        ProfilePaymentTypeActivity getInstance();

        @Override
        Class<? extends ProfilePaymentTypeActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed handle for the LoginCorporateActivity producer, implemented by
     * LoginCorporateActivity_Metacode.MetaProducerImpl.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_profile_corporate_LoginCorporateActivity_MetaProducer extends MetaProducer<LoginCorporateActivity> {
        @Override
        LoginCorporateActivity getInstance();

        @Override
        Class<? extends LoginCorporateActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of ProfileDiscountListActivity, with ProfileDiscountListActivity as the
     * bound.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountListActivity_MetaProducer extends MetaProducer<ProfileDiscountListActivity> {
        @Override
        ProfileDiscountListActivity getInstance();

        @Override
        Class<? extends ProfileDiscountListActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for ProfileDiscountsActivity, separate from the
     * ProfileDiscountListActivity one despite the similar name.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountsActivity_MetaProducer extends MetaProducer<ProfileDiscountsActivity> {
        @Override
        ProfileDiscountsActivity getInstance();

        @Override
        Class<? extends ProfileDiscountsActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed producer handle for ProfileReferralProgramActivity, built from
     * ProfileReferralProgramActivity_Metacode.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileReferralProgramActivity_MetaProducer extends MetaProducer<ProfileReferralProgramActivity> {
        @Override
        ProfileReferralProgramActivity getInstance();

        @Override
        Class<? extends ProfileReferralProgramActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of LoginIndividualActivity, reached through
     * getMetaProducer(LoginIndividualActivity.class).
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_LoginIndividualActivity_MetaProducer extends MetaProducer<LoginIndividualActivity> {
        @Override
        LoginIndividualActivity getInstance();

        @Override
        Class<? extends LoginIndividualActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for RecoveryPasswordActivity, implemented by
     * RecoveryPasswordActivity_Metacode.MetaProducerImpl.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RecoveryPasswordActivity_MetaProducer extends MetaProducer<RecoveryPasswordActivity> {
        @Override
        RecoveryPasswordActivity getInstance();

        @Override
        Class<? extends RecoveryPasswordActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed handle for the RegisterIndividualActivity producer with a plain getInstance().
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RegisterIndividualActivity_MetaProducer extends MetaProducer<RegisterIndividualActivity> {
        @Override
        RegisterIndividualActivity getInstance();

        @Override
        Class<? extends RegisterIndividualActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of SuccessRegistrationActivity, built from
     * SuccessRegistrationActivity_Metacode.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_SuccessRegistrationActivity_MetaProducer extends MetaProducer<SuccessRegistrationActivity> {
        @Override
        SuccessRegistrationActivity getInstance();

        @Override
        Class<? extends SuccessRegistrationActivity> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for ClientProgressDialogFragment with that fragment type as the bound.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_ClientProgressDialogFragment_MetaProducer extends MetaProducer<ClientProgressDialogFragment> {
        @Override
        ClientProgressDialogFragment getInstance();

        @Override
        Class<? extends ClientProgressDialogFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed producer handle for SubmitButtonsFragment, implemented by
     * SubmitButtonsFragment_Metacode.MetaProducerImpl.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_SubmitButtonsFragment_MetaProducer extends MetaProducer<SubmitButtonsFragment> {
        @Override
        SubmitButtonsFragment getInstance();

        @Override
        Class<? extends SubmitButtonsFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of AirlinesFragment, reached through
     * getMetaProducer(AirlinesFragment.class).
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_address_AirlinesFragment_MetaProducer extends MetaProducer<AirlinesFragment> {
        @Override
        AirlinesFragment getInstance();

        @Override
        Class<? extends AirlinesFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for AirportsFragment; getInstance() returns AirportsFragment directly.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_address_AirportsFragment_MetaProducer extends MetaProducer<AirportsFragment> {
        @Override
        AirportsFragment getInstance();

        @Override
        Class<? extends AirportsFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed handle for the CreateFavoriteAddressModalFragment producer, built from
     * CreateFavoriteAddressModalFragment_Metacode.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_address_CreateFavoriteAddressModalFragment_MetaProducer extends MetaProducer<CreateFavoriteAddressModalFragment> {
        @Override
        CreateFavoriteAddressModalFragment getInstance();

        @Override
        Class<? extends CreateFavoriteAddressModalFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of CruiseTerminalMeetingPointsFragment with that fragment as the bound.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_address_CruiseTerminalMeetingPointsFragment_MetaProducer extends MetaProducer<CruiseTerminalMeetingPointsFragment> {
        @Override
        CruiseTerminalMeetingPointsFragment getInstance();

        @Override
        Class<? extends CruiseTerminalMeetingPointsFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for CruiseTerminalsFragment, implemented by
     * CruiseTerminalsFragment_Metacode.MetaProducerImpl.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_address_CruiseTerminalsFragment_MetaProducer extends MetaProducer<CruiseTerminalsFragment> {
        @Override
        CruiseTerminalsFragment getInstance();

        @Override
        Class<? extends CruiseTerminalsFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed producer handle for MeetingPointListModalFragment, so getInstance() needs no cast.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_address_MeetingPointListModalFragment_MetaProducer extends MetaProducer<MeetingPointListModalFragment> {
        @Override
        MeetingPointListModalFragment getInstance();

        @Override
        Class<? extends MeetingPointListModalFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of MyAddressConfirmFragment, reached through
     * getMetaProducer(MyAddressConfirmFragment.class).
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressConfirmFragment_MetaProducer extends MetaProducer<MyAddressConfirmFragment> {
        @Override
        MyAddressConfirmFragment getInstance();

        @Override
        Class<? extends MyAddressConfirmFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for MyAddressDetailsFragment, separate from the MyAddressDetailsActivity
     * producer.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsFragment_MetaProducer extends MetaProducer<MyAddressDetailsFragment> {
        @Override
        MyAddressDetailsFragment getInstance();

        @Override
        Class<? extends MyAddressDetailsFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed handle for the MyAddressDetailsToolbarFragment producer, built from
     * MyAddressDetailsToolbarFragment_Metacode.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsToolbarFragment_MetaProducer extends MetaProducer<MyAddressDetailsToolbarFragment> {
        @Override
        MyAddressDetailsToolbarFragment getInstance();

        @Override
        Class<? extends MyAddressDetailsToolbarFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of MyAddressMapContainerFragment with that fragment type as the bound.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressMapContainerFragment_MetaProducer extends MetaProducer<MyAddressMapContainerFragment> {
        @Override
        MyAddressMapContainerFragment getInstance();

        @Override
        Class<? extends MyAddressMapContainerFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for MyAddressMapFragment, distinct from the map container fragment's
     * producer above.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressMapFragment_MetaProducer extends MetaProducer<MyAddressMapFragment> {
        @Override
        MyAddressMapFragment getInstance();

        @Override
        Class<? extends MyAddressMapFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed producer handle for MyAddressSearchByNameFragment, implemented by
     * MyAddressSearchByNameFragment_Metacode.MetaProducerImpl.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressSearchByNameFragment_MetaProducer extends MetaProducer<MyAddressSearchByNameFragment> {
        @Override
        MyAddressSearchByNameFragment getInstance();

        @Override
        Class<? extends MyAddressSearchByNameFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of SearchAddressByNameFragment, reached through
     * getMetaProducer(SearchAddressByNameFragment.class).
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_address_SearchAddressByNameFragment_MetaProducer extends MetaProducer<SearchAddressByNameFragment> {
        @Override
        SearchAddressByNameFragment getInstance();

        @Override
        Class<? extends SearchAddressByNameFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for SelectAddressAdapter; its only declared getInstance takes eight
     * arguments, the most of any contract here.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressAdapter_MetaProducer extends MetaProducer<SelectAddressAdapter> {
        /**
         * Takes the settings, the JobService, the search type, the customer type, a primitive flag
         * and three listeners; only the flag is a primitive that cannot be null.
         */
        SelectAddressAdapter getInstance(SystemSettings systemSettings, JobService jobService, AddressSearchType addressSearchType, CustomerType customerType, boolean canSaveRecentAddressesRoute, OnListItemSelectedListener<WrappedEntity<RecentAddress>> addressSelectedListener, OnFavouriteAddressActionListener favouriteAddressActionListener, OnSelectAddressOptionListener selectAddressOptionListener);

        @Override
        Class<? extends SelectAddressAdapter> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed handle for the SelectAddressFragment producer, built from
     * SelectAddressFragment_Metacode.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressFragment_MetaProducer extends MetaProducer<SelectAddressFragment> {
        @Override
        SelectAddressFragment getInstance();

        @Override
        Class<? extends SelectAddressFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of SelectAddressStopListHeaderFragment with that fragment as the bound.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressStopListHeaderFragment_MetaProducer extends MetaProducer<SelectAddressStopListHeaderFragment> {
        @Override
        SelectAddressStopListHeaderFragment getInstance();

        @Override
        Class<? extends SelectAddressStopListHeaderFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for SelectFavoriteAddressFragment, implemented by
     * SelectFavoriteAddressFragment_Metacode.MetaProducerImpl.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectFavoriteAddressFragment_MetaProducer extends MetaProducer<SelectFavoriteAddressFragment> {
        @Override
        SelectFavoriteAddressFragment getInstance();

        @Override
        Class<? extends SelectFavoriteAddressFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed producer handle for SpecialPlaceMeetingPointsModalFragment; getInstance() returns that
     * fragment directly.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlaceMeetingPointsModalFragment_MetaProducer extends MetaProducer<SpecialPlaceMeetingPointsModalFragment> {
        @Override
        SpecialPlaceMeetingPointsModalFragment getInstance();

        @Override
        Class<? extends SpecialPlaceMeetingPointsModalFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of SpecialPlaceTypesModalFragment, reached through
     * getMetaProducer(SpecialPlaceTypesModalFragment.class).
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlaceTypesModalFragment_MetaProducer extends MetaProducer<SpecialPlaceTypesModalFragment> {
        @Override
        SpecialPlaceTypesModalFragment getInstance();

        @Override
        Class<? extends SpecialPlaceTypesModalFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for SpecialPlacesModalFragment, separate from the types and meeting-points
     * modal producers around it.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlacesModalFragment_MetaProducer extends MetaProducer<SpecialPlacesModalFragment> {
        @Override
        SpecialPlacesModalFragment getInstance();

        @Override
        Class<? extends SpecialPlacesModalFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed handle for the TerminalsFragment producer, built from TerminalsFragment_Metacode.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_address_TerminalsFragment_MetaProducer extends MetaProducer<TerminalsFragment> {
        @Override
        TerminalsFragment getInstance();

        @Override
        Class<? extends TerminalsFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of TrainStationsFragment with that fragment type as the bound.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_address_TrainStationsFragment_MetaProducer extends MetaProducer<TrainStationsFragment> {
        @Override
        TrainStationsFragment getInstance();

        @Override
        Class<? extends TrainStationsFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for AddDiscountModalFragment, implemented by
     * AddDiscountModalFragment_Metacode.MetaProducerImpl.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_booking_AddDiscountModalFragment_MetaProducer extends MetaProducer<AddDiscountModalFragment> {
        @Override
        AddDiscountModalFragment getInstance();

        @Override
        Class<? extends AddDiscountModalFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed producer handle for BookingDetailsActiveModelFragment, so getInstance() needs no cast.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsActiveModelFragment_MetaProducer extends MetaProducer<BookingDetailsActiveModelFragment> {
        @Override
        BookingDetailsActiveModelFragment getInstance();

        @Override
        Class<? extends BookingDetailsActiveModelFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of BookingDetailsMapFragment, reached through
     * getMetaProducer(BookingDetailsMapFragment.class).
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsMapFragment_MetaProducer extends MetaProducer<BookingDetailsMapFragment> {
        @Override
        BookingDetailsMapFragment getInstance();

        @Override
        Class<? extends BookingDetailsMapFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for BookingDetailsOptionsFragment, distinct from the OptionsModalFragment
     * producer further on.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsOptionsFragment_MetaProducer extends MetaProducer<BookingDetailsOptionsFragment> {
        @Override
        BookingDetailsOptionsFragment getInstance();

        @Override
        Class<? extends BookingDetailsOptionsFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed handle for the BookingDetailsStopListFragment producer, built from
     * BookingDetailsStopListFragment_Metacode.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsStopListFragment_MetaProducer extends MetaProducer<BookingDetailsStopListFragment> {
        @Override
        BookingDetailsStopListFragment getInstance();

        @Override
        Class<? extends BookingDetailsStopListFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of DiscountsModalFragment with that fragment as the bound.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_booking_DiscountsModalFragment_MetaProducer extends MetaProducer<DiscountsModalFragment> {
        @Override
        DiscountsModalFragment getInstance();

        @Override
        Class<? extends DiscountsModalFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for LoyaltyCardListModalFragment, implemented by
     * LoyaltyCardListModalFragment_Metacode.MetaProducerImpl.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_booking_LoyaltyCardListModalFragment_MetaProducer extends MetaProducer<LoyaltyCardListModalFragment> {
        @Override
        LoyaltyCardListModalFragment getInstance();

        @Override
        Class<? extends LoyaltyCardListModalFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed producer handle for OptionsModalFragment; getInstance() returns it directly.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_booking_OptionsModalFragment_MetaProducer extends MetaProducer<OptionsModalFragment> {
        @Override
        OptionsModalFragment getInstance();

        @Override
        Class<? extends OptionsModalFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of SelectServiceModalFragment, reached through
     * getMetaProducer(SelectServiceModalFragment.class).
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_booking_SelectServiceModalFragment_MetaProducer extends MetaProducer<SelectServiceModalFragment> {
        @Override
        SelectServiceModalFragment getInstance();

        @Override
        Class<? extends SelectServiceModalFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for VoucherListModalFragment, separate from the ProfileVoucherListFragment
     * producer.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_booking_VoucherListModalFragment_MetaProducer extends MetaProducer<VoucherListModalFragment> {
        @Override
        VoucherListModalFragment getInstance();

        @Override
        Class<? extends VoucherListModalFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed handle for the AddCreditCardModalFragment producer, built from
     * AddCreditCardModalFragment_Metacode.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_AddCreditCardModalFragment_MetaProducer extends MetaProducer<AddCreditCardModalFragment> {
        @Override
        AddCreditCardModalFragment getInstance();

        @Override
        Class<? extends AddCreditCardModalFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of Init3dsAuthFragment with that fragment type as the bound.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_Init3dsAuthFragment_MetaProducer extends MetaProducer<Init3dsAuthFragment> {
        @Override
        Init3dsAuthFragment getInstance();

        @Override
        Class<? extends Init3dsAuthFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for DeliveryPayersListFragment, implemented by
     * DeliveryPayersListFragment_Metacode.MetaProducerImpl.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryPayersListFragment_MetaProducer extends MetaProducer<DeliveryPayersListFragment> {
        @Override
        DeliveryPayersListFragment getInstance();

        @Override
        Class<? extends DeliveryPayersListFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed producer handle for DeliverySignatureModalFragment, so getInstance() needs no cast.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliverySignatureModalFragment_MetaProducer extends MetaProducer<DeliverySignatureModalFragment> {
        @Override
        DeliverySignatureModalFragment getInstance();

        @Override
        Class<? extends DeliverySignatureModalFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of DeliveryStopContactModalFragment, reached through
     * getMetaProducer(DeliveryStopContactModalFragment.class).
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryStopContactModalFragment_MetaProducer extends MetaProducer<DeliveryStopContactModalFragment> {
        @Override
        DeliveryStopContactModalFragment getInstance();

        @Override
        Class<? extends DeliveryStopContactModalFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for HistoryActionMenuFragment, distinct from the
     * HistoryItemActionsFragment producer below.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryActionMenuFragment_MetaProducer extends MetaProducer<HistoryActionMenuFragment> {
        @Override
        HistoryActionMenuFragment getInstance();

        @Override
        Class<? extends HistoryActionMenuFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed handle for the HistoryItemActionsFragment producer, built from
     * HistoryItemActionsFragment_Metacode.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryItemActionsFragment_MetaProducer extends MetaProducer<HistoryItemActionsFragment> {
        @Override
        HistoryItemActionsFragment getInstance();

        @Override
        Class<? extends HistoryItemActionsFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of HistoryViewHelper with HistoryViewHelper as the bound.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryViewHelper_MetaProducer extends MetaProducer<HistoryViewHelper> {
        @Override
        HistoryViewHelper getInstance();

        @Override
        Class<? extends HistoryViewHelper> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for HistoryDetailsFragment, implemented by
     * HistoryDetailsFragment_Metacode.MetaProducerImpl.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryDetailsFragment_MetaProducer extends MetaProducer<HistoryDetailsFragment> {
        @Override
        HistoryDetailsFragment getInstance();

        @Override
        Class<? extends HistoryDetailsFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed producer handle for HistoryItemMapFragment; getInstance() returns it directly.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryItemMapFragment_MetaProducer extends MetaProducer<HistoryItemMapFragment> {
        @Override
        HistoryItemMapFragment getInstance();

        @Override
        Class<? extends HistoryItemMapFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of HistoryMoreDetailsFragment, reached through
     * getMetaProducer(HistoryMoreDetailsFragment.class).
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryMoreDetailsFragment_MetaProducer extends MetaProducer<HistoryMoreDetailsFragment> {
        @Override
        HistoryMoreDetailsFragment getInstance();

        @Override
        Class<? extends HistoryMoreDetailsFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for BookingItemPreviewMapFragment, separate from the other map fragment
     * producers in this file.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_history_list_BookingItemPreviewMapFragment_MetaProducer extends MetaProducer<BookingItemPreviewMapFragment> {
        @Override
        BookingItemPreviewMapFragment getInstance();

        @Override
        Class<? extends BookingItemPreviewMapFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed handle for the CancelBookingModalFragment producer, built from
     * CancelBookingModalFragment_Metacode.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_CancelBookingModalFragment_MetaProducer extends MetaProducer<CancelBookingModalFragment> {
        @Override
        CancelBookingModalFragment getInstance();

        @Override
        Class<? extends CancelBookingModalFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of SurveyModalFragment with that fragment type as the bound.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_survey_SurveyModalFragment_MetaProducer extends MetaProducer<SurveyModalFragment> {
        @Override
        SurveyModalFragment getInstance();

        @Override
        Class<? extends SurveyModalFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for ActiveBookingsListAdapter; only a three-argument getInstance is
     * declared.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_main_ActiveBookingsListAdapter_MetaProducer extends MetaProducer<ActiveBookingsListAdapter> {
        /**
         * All three arguments are typed on BookingListDto: the data list, a remove listener and a
         * selection listener, with the remove listener's type written out in full.
         */
        ActiveBookingsListAdapter getInstance(final List<BookingListDto> data, final com.telsaria.sherlock.mobile.client.ui.fragments.adapters.SwipeToRemoveAdapter.OnItemRemoveListener<BookingListDto> listener, final OnListItemSelectedListener<BookingListDto> listItemSelectedListener);

        @Override
        Class<? extends ActiveBookingsListAdapter> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed producer handle for FavoriteAddressesListFragment, implemented by
     * FavoriteAddressesListFragment_Metacode.MetaProducerImpl.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_main_FavoriteAddressesListFragment_MetaProducer extends MetaProducer<FavoriteAddressesListFragment> {
        @Override
        FavoriteAddressesListFragment getInstance();

        @Override
        Class<? extends FavoriteAddressesListFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of NavigationMenuFragment, reached through
     * getMetaProducer(NavigationMenuFragment.class).
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_main_NavigationMenuFragment_MetaProducer extends MetaProducer<NavigationMenuFragment> {
        @Override
        NavigationMenuFragment getInstance();

        @Override
        Class<? extends NavigationMenuFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for ServiceInfoCardFragment; getInstance() returns that fragment directly.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_main_ServiceInfoCardFragment_MetaProducer extends MetaProducer<ServiceInfoCardFragment> {
        @Override
        ServiceInfoCardFragment getInstance();

        @Override
        Class<? extends ServiceInfoCardFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed handle for the WelcomeCityFragment producer, built from WelcomeCityFragment_Metacode.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_main_WelcomeCityFragment_MetaProducer extends MetaProducer<WelcomeCityFragment> {
        @Override
        WelcomeCityFragment getInstance();

        @Override
        Class<? extends WelcomeCityFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of WelcomeMapFragment, distinct from the WelcomeCityFragment producer
     * above.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_main_WelcomeMapFragment_MetaProducer extends MetaProducer<WelcomeMapFragment> {
        @Override
        WelcomeMapFragment getInstance();

        @Override
        Class<? extends WelcomeMapFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for TermsAndConditionsModalFragment, implemented by
     * TermsAndConditionsModalFragment_Metacode.MetaProducerImpl.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_modal_TermsAndConditionsModalFragment_MetaProducer extends MetaProducer<TermsAndConditionsModalFragment> {
        @Override
        TermsAndConditionsModalFragment getInstance();

        @Override
        Class<? extends TermsAndConditionsModalFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed producer handle for AccountInfoActiveModelFragment, so getInstance() needs no cast.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_profile_AccountInfoActiveModelFragment_MetaProducer extends MetaProducer<AccountInfoActiveModelFragment> {
        @Override
        AccountInfoActiveModelFragment getInstance();

        @Override
        Class<? extends AccountInfoActiveModelFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of BaseLoginModelFragment; exact-class lookup means requests for its
     * subclasses do not come here.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_profile_BaseLoginModelFragment_MetaProducer extends MetaProducer<BaseLoginModelFragment> {
        @Override
        BaseLoginModelFragment getInstance();

        @Override
        Class<? extends BaseLoginModelFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for LoginIndividualInputPhoneFragment with that fragment as the bound.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_profile_LoginIndividualInputPhoneFragment_MetaProducer extends MetaProducer<LoginIndividualInputPhoneFragment> {
        @Override
        LoginIndividualInputPhoneFragment getInstance();

        @Override
        Class<? extends LoginIndividualInputPhoneFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Typed handle for the LoginCorporateAccountNumberFragment producer, built from
     * LoginCorporateAccountNumberFragment_Metacode.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_profile_corporate_LoginCorporateAccountNumberFragment_MetaProducer extends MetaProducer<LoginCorporateAccountNumberFragment> {
        @Override
        LoginCorporateAccountNumberFragment getInstance();

        @Override
        Class<? extends LoginCorporateAccountNumberFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * No-argument producer of ProfileLoyaltyCardListFragment, reached through
     * getMetaProducer(ProfileLoyaltyCardListFragment.class).
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_profile_discount_ProfileLoyaltyCardListFragment_MetaProducer extends MetaProducer<ProfileLoyaltyCardListFragment> {
        @Override
        ProfileLoyaltyCardListFragment getInstance();

        @Override
        Class<? extends ProfileLoyaltyCardListFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Producer contract for ProfileVoucherListFragment, implemented by
     * ProfileVoucherListFragment_Metacode.MetaProducerImpl.
     */
    public interface com_telsaria_sherlock_mobile_client_ui_fragments_profile_discount_ProfileVoucherListFragment_MetaProducer extends MetaProducer<ProfileVoucherListFragment> {
        @Override
        ProfileVoucherListFragment getInstance();

        @Override
        Class<? extends ProfileVoucherListFragment> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Extends the framework producer interface for retrofit's RequestInterceptor;
     * ClientAppProviders_RequestInterceptorProvider_Metacode.MetaProducerImpl is stored against
     * it.
     */
    public interface retrofit_RequestInterceptor_MetaProducer extends ChinaAppScope_Metacode.retrofit_RequestInterceptor_MetaProducer {
        /**
         * The return type stays RequestInterceptor, so nothing in the type shows that
         * ClientAppScope supplies the instance.
         */
        @Override
        RequestInterceptor getInstance();

        @Override
        Class<? extends RequestInterceptor> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Extends the framework producer interface for retrofit's Client;
     * ClientAppProviders_ClientProvider_Metacode.MetaProducerImpl is stored against it.
     */
    public interface retrofit_client_Client_MetaProducer extends ChinaAppScope_Metacode.retrofit_client_Client_MetaProducer {
        /**
         * The return type stays retrofit's Client rather than a client-specific subtype.
         */
        @Override
        Client getInstance();

        @Override
        Class<? extends Client> getEntityClass();

        @Override
        boolean isImplemented();
    }

    /**
     * Each instance keeps its own producer caches in the fields below, and the superclass keeps
     * whatever ChinaAppScope producers this class does not replace.
     */
    public static class MetaScopeImpl<S extends ClientAppScope> extends ChinaAppScope_Metacode.MetaScopeImpl<S> {

        /**
         * DbManager producer cache, filled by the ClientAppScope accessor and, through the
         * override, by the ChinaAppScope accessor too.
         */
        private com_telsaria_china_orm_DbManager_MetaProducer com_telsaria_china_orm_DbManagerProducer;
        /**
         * Null until the CalculateArrivalDelayAction accessor first runs; private, so only that
         * accessor sets it.
         */
        private com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateArrivalDelayAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateArrivalDelayActionProducer;
        /**
         * Holds the CalculateDelayAction producer once built; its accessor is the only writer.
         */
        private com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateDelayAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateDelayActionProducer;
        /**
         * Cache for the CalculatePriceAction producer; set once per MetaScopeImpl and never
         * cleared.
         */
        private com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculatePriceAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculatePriceActionProducer;
        /**
         * Holds the InitBookingDataForCustomerAction producer after the first request for it.
         */
        private com_telsaria_sherlock_mobile_client_actions_context_InitBookingDataForCustomerAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_context_InitBookingDataForCustomerActionProducer;
        /**
         * Null until LoadAvailablePaymentTypeListAction is first asked for, then kept for this
         * scope.
         */
        private com_telsaria_sherlock_mobile_client_actions_data_LoadAvailablePaymentTypeListAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_data_LoadAvailablePaymentTypeListActionProducer;
        /**
         * Cache for the ConfirmJobAction producer; set once by its accessor.
         */
        private com_telsaria_sherlock_mobile_client_actions_job_ConfirmJobAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_job_ConfirmJobActionProducer;
        /**
         * Holds the ReloginCorporateAction producer once created.
         */
        private com_telsaria_sherlock_mobile_client_actions_login_ReloginCorporateAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_login_ReloginCorporateActionProducer;
        /**
         * Cache for the ReloginRetailAction producer, separate from the corporate one.
         */
        private com_telsaria_sherlock_mobile_client_actions_login_ReloginRetailAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_login_ReloginRetailActionProducer;
        /**
         * Holds the GetDirectionDataAction producer after its accessor's first call.
         */
        private com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataActionProducer;
        /**
         * Null until the MakeOfferAction accessor first runs.
         */
        private com_telsaria_sherlock_mobile_client_actions_offer_MakeOfferAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_offer_MakeOfferActionProducer;
        /**
         * Cache for the LoadBookingSettingsAction producer.
         */
        private com_telsaria_sherlock_mobile_client_actions_settings_LoadBookingSettingsAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_settings_LoadBookingSettingsActionProducer;
        /**
         * Holds the LoadSystemAndBookingSettingsAction producer once built.
         */
        private com_telsaria_sherlock_mobile_client_actions_settings_LoadSystemAndBookingSettingsAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_settings_LoadSystemAndBookingSettingsActionProducer;
        /**
         * Cache for the JobContext producer; both getInstance overloads are served by this one
         * object.
         */
        private com_telsaria_sherlock_mobile_client_app_JobContext_MetaProducer com_telsaria_sherlock_mobile_client_app_JobContextProducer;
        /**
         * Holds the AnalyticsManager producer after first use.
         */
        private com_telsaria_sherlock_mobile_client_app_analytics_AnalyticsManager_MetaProducer com_telsaria_sherlock_mobile_client_app_analytics_AnalyticsManagerProducer;
        /**
         * Null until the StripeCCProviderManager accessor first runs.
         */
        private com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManager_MetaProducer com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManagerProducer;
        /**
         * Cache for the LocationUtils producer, set once per MetaScopeImpl.
         */
        private com_telsaria_sherlock_mobile_client_app_utils_LocationUtils_MetaProducer com_telsaria_sherlock_mobile_client_app_utils_LocationUtilsProducer;
        /**
         * Holds the StorageBean producer once created.
         */
        private com_telsaria_sherlock_mobile_client_app_utils_StorageBean_MetaProducer com_telsaria_sherlock_mobile_client_app_utils_StorageBeanProducer;
        /**
         * Cache for the InitialSettingsDto producer.
         */
        private com_telsaria_sherlock_mobile_client_dto_InitialSettingsDto_MetaProducer com_telsaria_sherlock_mobile_client_dto_InitialSettingsDtoProducer;
        /**
         * Holds the NotificationSettingsDto producer, which serves both getInstance forms.
         */
        private com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDto_MetaProducer com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDtoProducer;
        /**
         * Null until ProfileDto is first asked for.
         */
        private com_telsaria_sherlock_mobile_client_dto_ProfileDto_MetaProducer com_telsaria_sherlock_mobile_client_dto_ProfileDtoProducer;
        /**
         * Cache for the BookingListDto producer.
         */
        private com_telsaria_sherlock_mobile_client_dto_history_BookingListDto_MetaProducer com_telsaria_sherlock_mobile_client_dto_history_BookingListDtoProducer;
        /**
         * ClientGcmMessageType producer cache, also reached through the overridden GcmMessageType
         * accessor.
         */
        private com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageType_MetaProducer com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageTypeProducer;
        /**
         * Holds the BookingDetailsTypeDeserializer producer once built.
         */
        private com_telsaria_sherlock_mobile_client_json_BookingDetailsTypeDeserializer_MetaProducer com_telsaria_sherlock_mobile_client_json_BookingDetailsTypeDeserializerProducer;
        /**
         * SherlockJsonManager producer cache, shared by the JsonManager and SherlockJsonManager
         * routes.
         */
        private com_telsaria_sherlock_mobile_client_json_SherlockJsonManager_MetaProducer com_telsaria_sherlock_mobile_client_json_SherlockJsonManagerProducer;
        /**
         * Null until DataLoadingModel is first asked for.
         */
        private com_telsaria_sherlock_mobile_client_model_DataLoadingModel_MetaProducer com_telsaria_sherlock_mobile_client_model_DataLoadingModelProducer;
        /**
         * ClientDbManager producer cache, a different field and object from the DbManager one at
         * the top.
         */
        private com_telsaria_sherlock_mobile_client_orm_ClientDbManager_MetaProducer com_telsaria_sherlock_mobile_client_orm_ClientDbManagerProducer;
        /**
         * Cache for the Address producer.
         */
        private com_telsaria_sherlock_mobile_client_orm_entity_Address_MetaProducer com_telsaria_sherlock_mobile_client_orm_entity_AddressProducer;
        /**
         * Holds the BookingDetails producer after first use.
         */
        private com_telsaria_sherlock_mobile_client_orm_entity_BookingDetails_MetaProducer com_telsaria_sherlock_mobile_client_orm_entity_BookingDetailsProducer;
        /**
         * Cache for the JobService producer.
         */
        private com_telsaria_sherlock_mobile_client_orm_entity_JobService_MetaProducer com_telsaria_sherlock_mobile_client_orm_entity_JobServiceProducer;
        /**
         * Holds the PaymentType producer once created.
         */
        private com_telsaria_sherlock_mobile_client_orm_entity_PaymentType_MetaProducer com_telsaria_sherlock_mobile_client_orm_entity_PaymentTypeProducer;
        /**
         * Null until the BookingSettings accessor first runs.
         */
        private com_telsaria_sherlock_mobile_client_orm_entity_settings_BookingSettings_MetaProducer com_telsaria_sherlock_mobile_client_orm_entity_settings_BookingSettingsProducer;
        /**
         * Cache for the SystemSettings producer.
         */
        private com_telsaria_sherlock_mobile_client_orm_entity_settings_SystemSettings_MetaProducer com_telsaria_sherlock_mobile_client_orm_entity_settings_SystemSettingsProducer;
        /**
         * Preferences initializer producer cache, shared with the overridden
         * SharedPreferencesInitializer accessor.
         */
        private com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializer_MetaProducer com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializerProducer;
        /**
         * Interceptor producer cache, shared with the overridden ChinaOkHttpClientInterceptor
         * accessor.
         */
        private com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptor_MetaProducer com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptorProducer;
        /**
         * ClientRestManager producer cache, shared with the overridden RestManager accessor.
         */
        private com_telsaria_sherlock_mobile_client_rest_ClientRestManager_MetaProducer com_telsaria_sherlock_mobile_client_rest_ClientRestManagerProducer;
        /**
         * Holds the BookingDetailsActivity producer once built.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_BookingDetailsActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_BookingDetailsActivityProducer;
        /**
         * Cache for the CaymanRedirectActivity producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_CaymanRedirectActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_CaymanRedirectActivityProducer;
        /**
         * Null until DeliveryActivity is first asked for.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_DeliveryActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_DeliveryActivityProducer;
        /**
         * Holds the FlightDetailsActivity producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_FlightDetailsActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_FlightDetailsActivityProducer;
        /**
         * Cache for the GetLocationPermissionsActivity producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_GetLocationPermissionsActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_GetLocationPermissionsActivityProducer;
        /**
         * Holds the GetNotificationPermissionsActivity producer once created.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_GetNotificationPermissionsActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_GetNotificationPermissionsActivityProducer;
        /**
         * Cache for the HistoryItemActivity producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_HistoryItemActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_HistoryItemActivityProducer;
        /**
         * Null until the HistoryListActivity accessor first runs.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_HistoryListActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_HistoryListActivityProducer;
        /**
         * Holds the LostPropertyListActivity producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_LostPropertyListActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_LostPropertyListActivityProducer;
        /**
         * Cache for the MainActivity producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_MainActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_MainActivityProducer;
        /**
         * Holds the MyAddressDetailsActivity producer after first use.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_MyAddressDetailsActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_MyAddressDetailsActivityProducer;
        /**
         * Cache for the MyAddressesActivity producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_MyAddressesActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_MyAddressesActivityProducer;
        /**
         * Null until PhoneCountryCodeListActivity is first asked for.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_PhoneCountryCodeListActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_PhoneCountryCodeListActivityProducer;
        /**
         * Holds the RedirectActivity producer, separate from the Cayman one.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_RedirectActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_RedirectActivityProducer;
        /**
         * Cache for the RegistrationAddCreditCardActivity producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_RegistrationAddCreditCardActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_RegistrationAddCreditCardActivityProducer;
        /**
         * Holds the SearchAddressOnMapActivity producer once created.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_SearchAddressOnMapActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_SearchAddressOnMapActivityProducer;
        /**
         * Cache for the SelectAddressActivity producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_SelectAddressActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_SelectAddressActivityProducer;
        /**
         * Null until the ShipTerminalDetailsActivity accessor first runs.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_ShipTerminalDetailsActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_ShipTerminalDetailsActivityProducer;
        /**
         * Holds the SplashScreenActivity producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_SplashScreenActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_SplashScreenActivityProducer;
        /**
         * Cache for the TrainStationDetailsActivity producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_TrainStationDetailsActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_TrainStationDetailsActivityProducer;
        /**
         * Holds the WelcomeActivity producer after first use.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_WelcomeActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_WelcomeActivityProducer;
        /**
         * Cache for the BaseActionActivity producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivityProducer;
        /**
         * Null until CustomerServiceActivity is first asked for.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceActivityProducer;
        /**
         * Holds the CustomerServiceContactsActivity producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceContactsActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceContactsActivityProducer;
        /**
         * Cache for the CustomerServiceLicensesActivity producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceLicensesActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceLicensesActivityProducer;
        /**
         * Holds the AccountInfoActivity producer once created.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_profile_AccountInfoActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_profile_AccountInfoActivityProducer;
        /**
         * Cache for the ProfilePaymentTypeActivity producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_profile_ProfilePaymentTypeActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_profile_ProfilePaymentTypeActivityProducer;
        /**
         * Null until the LoginCorporateActivity accessor first runs.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_profile_corporate_LoginCorporateActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_profile_corporate_LoginCorporateActivityProducer;
        /**
         * Holds the ProfileDiscountListActivity producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountListActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountListActivityProducer;
        /**
         * Cache for the ProfileDiscountsActivity producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountsActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountsActivityProducer;
        /**
         * Holds the ProfileReferralProgramActivity producer after first use.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileReferralProgramActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileReferralProgramActivityProducer;
        /**
         * Cache for the LoginIndividualActivity producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_LoginIndividualActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_LoginIndividualActivityProducer;
        /**
         * Null until RecoveryPasswordActivity is first asked for.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RecoveryPasswordActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RecoveryPasswordActivityProducer;
        /**
         * Holds the RegisterIndividualActivity producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RegisterIndividualActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RegisterIndividualActivityProducer;
        /**
         * Cache for the SuccessRegistrationActivity producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_SuccessRegistrationActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_SuccessRegistrationActivityProducer;
        /**
         * Holds the ClientProgressDialogFragment producer once created.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_ClientProgressDialogFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_ClientProgressDialogFragmentProducer;
        /**
         * Cache for the SubmitButtonsFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_SubmitButtonsFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_SubmitButtonsFragmentProducer;
        /**
         * Null until the AirlinesFragment accessor first runs.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_address_AirlinesFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_AirlinesFragmentProducer;
        /**
         * Holds the AirportsFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_address_AirportsFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_AirportsFragmentProducer;
        /**
         * Cache for the CreateFavoriteAddressModalFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_address_CreateFavoriteAddressModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_CreateFavoriteAddressModalFragmentProducer;
        /**
         * Holds the CruiseTerminalMeetingPointsFragment producer after first use.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_address_CruiseTerminalMeetingPointsFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_CruiseTerminalMeetingPointsFragmentProducer;
        /**
         * Cache for the CruiseTerminalsFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_address_CruiseTerminalsFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_CruiseTerminalsFragmentProducer;
        /**
         * Null until MeetingPointListModalFragment is first asked for.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_address_MeetingPointListModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_MeetingPointListModalFragmentProducer;
        /**
         * Holds the MyAddressConfirmFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressConfirmFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressConfirmFragmentProducer;
        /**
         * Cache for the MyAddressDetailsFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsFragmentProducer;
        /**
         * Holds the MyAddressDetailsToolbarFragment producer once created.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsToolbarFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsToolbarFragmentProducer;
        /**
         * Cache for the MyAddressMapContainerFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressMapContainerFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressMapContainerFragmentProducer;
        /**
         * Null until the MyAddressMapFragment accessor first runs.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressMapFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressMapFragmentProducer;
        /**
         * Holds the MyAddressSearchByNameFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressSearchByNameFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressSearchByNameFragmentProducer;
        /**
         * Cache for the SearchAddressByNameFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_address_SearchAddressByNameFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_SearchAddressByNameFragmentProducer;
        /**
         * Holds the SelectAddressAdapter producer; each eight-argument getInstance call goes
         * through this one object.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressAdapter_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressAdapterProducer;
        /**
         * Cache for the SelectAddressFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressFragmentProducer;
        /**
         * Null until SelectAddressStopListHeaderFragment is first asked for.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressStopListHeaderFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressStopListHeaderFragmentProducer;
        /**
         * Holds the SelectFavoriteAddressFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectFavoriteAddressFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectFavoriteAddressFragmentProducer;
        /**
         * Cache for the SpecialPlaceMeetingPointsModalFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlaceMeetingPointsModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlaceMeetingPointsModalFragmentProducer;
        /**
         * Holds the SpecialPlaceTypesModalFragment producer once created.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlaceTypesModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlaceTypesModalFragmentProducer;
        /**
         * Cache for the SpecialPlacesModalFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlacesModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlacesModalFragmentProducer;
        /**
         * Null until the TerminalsFragment accessor first runs.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_address_TerminalsFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_TerminalsFragmentProducer;
        /**
         * Holds the TrainStationsFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_address_TrainStationsFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_TrainStationsFragmentProducer;
        /**
         * Cache for the AddDiscountModalFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_booking_AddDiscountModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_booking_AddDiscountModalFragmentProducer;
        /**
         * Holds the BookingDetailsActiveModelFragment producer after first use.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsActiveModelFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsActiveModelFragmentProducer;
        /**
         * Cache for the BookingDetailsMapFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsMapFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsMapFragmentProducer;
        /**
         * Null until BookingDetailsOptionsFragment is first asked for.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsOptionsFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsOptionsFragmentProducer;
        /**
         * Holds the BookingDetailsStopListFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsStopListFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsStopListFragmentProducer;
        /**
         * Cache for the DiscountsModalFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_booking_DiscountsModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_booking_DiscountsModalFragmentProducer;
        /**
         * Holds the LoyaltyCardListModalFragment producer once created.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_booking_LoyaltyCardListModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_booking_LoyaltyCardListModalFragmentProducer;
        /**
         * Cache for the OptionsModalFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_booking_OptionsModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_booking_OptionsModalFragmentProducer;
        /**
         * Null until the SelectServiceModalFragment accessor first runs.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_booking_SelectServiceModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_booking_SelectServiceModalFragmentProducer;
        /**
         * Holds the VoucherListModalFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_booking_VoucherListModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_booking_VoucherListModalFragmentProducer;
        /**
         * Cache for the AddCreditCardModalFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_AddCreditCardModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_AddCreditCardModalFragmentProducer;
        /**
         * Holds the Init3dsAuthFragment producer after first use.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_Init3dsAuthFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_Init3dsAuthFragmentProducer;
        /**
         * Cache for the DeliveryPayersListFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryPayersListFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryPayersListFragmentProducer;
        /**
         * Null until DeliverySignatureModalFragment is first asked for.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliverySignatureModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliverySignatureModalFragmentProducer;
        /**
         * Holds the DeliveryStopContactModalFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryStopContactModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryStopContactModalFragmentProducer;
        /**
         * Cache for the HistoryActionMenuFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryActionMenuFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryActionMenuFragmentProducer;
        /**
         * Holds the HistoryItemActionsFragment producer once created.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryItemActionsFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryItemActionsFragmentProducer;
        /**
         * Cache for the HistoryViewHelper producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryViewHelper_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryViewHelperProducer;
        /**
         * Null until the HistoryDetailsFragment accessor first runs.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryDetailsFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryDetailsFragmentProducer;
        /**
         * Holds the HistoryItemMapFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryItemMapFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryItemMapFragmentProducer;
        /**
         * Cache for the HistoryMoreDetailsFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryMoreDetailsFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryMoreDetailsFragmentProducer;
        /**
         * Holds the BookingItemPreviewMapFragment producer after first use.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_history_list_BookingItemPreviewMapFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_history_list_BookingItemPreviewMapFragmentProducer;
        /**
         * Cache for the CancelBookingModalFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_CancelBookingModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_CancelBookingModalFragmentProducer;
        /**
         * Null until SurveyModalFragment is first asked for.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_survey_SurveyModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_survey_SurveyModalFragmentProducer;
        /**
         * Holds the ActiveBookingsListAdapter producer; every three-argument call shares it.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_main_ActiveBookingsListAdapter_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_main_ActiveBookingsListAdapterProducer;
        /**
         * Cache for the FavoriteAddressesListFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_main_FavoriteAddressesListFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_main_FavoriteAddressesListFragmentProducer;
        /**
         * Holds the NavigationMenuFragment producer once created.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_main_NavigationMenuFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_main_NavigationMenuFragmentProducer;
        /**
         * Cache for the ServiceInfoCardFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_main_ServiceInfoCardFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_main_ServiceInfoCardFragmentProducer;
        /**
         * Null until the WelcomeCityFragment accessor first runs.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_main_WelcomeCityFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_main_WelcomeCityFragmentProducer;
        /**
         * Holds the WelcomeMapFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_main_WelcomeMapFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_main_WelcomeMapFragmentProducer;
        /**
         * Cache for the TermsAndConditionsModalFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_modal_TermsAndConditionsModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_modal_TermsAndConditionsModalFragmentProducer;
        /**
         * Holds the AccountInfoActiveModelFragment producer after first use.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_profile_AccountInfoActiveModelFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_profile_AccountInfoActiveModelFragmentProducer;
        /**
         * Cache for the BaseLoginModelFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_profile_BaseLoginModelFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_profile_BaseLoginModelFragmentProducer;
        /**
         * Null until LoginIndividualInputPhoneFragment is first asked for.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_profile_LoginIndividualInputPhoneFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_profile_LoginIndividualInputPhoneFragmentProducer;
        /**
         * Holds the LoginCorporateAccountNumberFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_profile_corporate_LoginCorporateAccountNumberFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_profile_corporate_LoginCorporateAccountNumberFragmentProducer;
        /**
         * Cache for the ProfileLoyaltyCardListFragment producer.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_profile_discount_ProfileLoyaltyCardListFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_profile_discount_ProfileLoyaltyCardListFragmentProducer;
        /**
         * Holds the ProfileVoucherListFragment producer once created.
         */
        private com_telsaria_sherlock_mobile_client_ui_fragments_profile_discount_ProfileVoucherListFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_profile_discount_ProfileVoucherListFragmentProducer;
        /**
         * RequestInterceptor producer cache, shared with the overridden ChinaAppScope accessor for
         * RequestInterceptor.
         */
        private retrofit_RequestInterceptor_MetaProducer retrofit_RequestInterceptorProducer;
        /**
         * retrofit Client producer cache, shared with the overridden ChinaAppScope accessor for
         * Client.
         */
        private retrofit_client_Client_MetaProducer retrofit_client_ClientProducer;

        /**
         * Builds no producer; every cache field starts null, and the accessors later pass
         * getScope() to each producer they create.
         */
        public MetaScopeImpl(S scope) {
            super(scope);
        }

        /**
         * Lets this scope count as ClientAppScope and, through super, as whatever the
         * ChinaAppScope implementation accepts.
         */
        @Override
        public boolean isAssignable(Class scopeClass) {
            // Exact class test: ClientAppScope.class answers true here, while a subclass of
            // ClientAppScope gets no match and is left to super.
            if (scopeClass == ClientAppScope.class) return true;
            // Example: ChinaAppScope.class misses the test above and is decided by the framework
            // implementation.
            return super.isAssignable(scopeClass);
        }

        /**
         * Overrides the ChinaAppScope accessor for DbManager, so any call to it on this object,
         * including calls from the superclass's own code, gets the client producer by virtual
         * dispatch.
         */
        @Override
        public com_telsaria_china_orm_DbManager_MetaProducer com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer() {
            // Delegates instead of keeping a second field, so the ChinaAppScope route and the
            // ClientAppScope route share one cached producer.
            return com_telsaria_china_orm_DbManager_ClientAppScope_MetaProducer();
        }

        /**
         * Builds the DbManager producer from ClientDbManagerProvider_Metacode on first use and
         * returns the cached one after that.
         */
        public com_telsaria_china_orm_DbManager_MetaProducer com_telsaria_china_orm_DbManager_ClientAppScope_MetaProducer() {
            // Unlocked check first, so once the producer exists later calls return it without
            // taking the lock.
            if (com_telsaria_china_orm_DbManagerProducer == null) {
                // Locks on the interface's Class object, one monitor shared by every MetaScopeImpl
                // in the process rather than by this instance alone.
                synchronized (com_telsaria_china_orm_DbManager_MetaProducer.class) {
                    // Re-check inside the lock: of two threads that both saw null, the second
                    // finds the first one's producer and builds no other.
                    if (com_telsaria_china_orm_DbManagerProducer == null) com_telsaria_china_orm_DbManagerProducer = new ClientDbManagerProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            // After the first call this is the same object on every call for this MetaScopeImpl.
            return com_telsaria_china_orm_DbManagerProducer;
        }

        /**
         * Creates CalculateArrivalDelayAction_Metacode.MetaProducerImpl bound to getScope() once;
         * getMetaProducer(CalculateArrivalDelayAction.class) ends here.
         */
        public com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateArrivalDelayAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateArrivalDelayAction_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateArrivalDelayActionProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateArrivalDelayAction_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateArrivalDelayActionProducer == null) com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateArrivalDelayActionProducer = new CalculateArrivalDelayAction_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateArrivalDelayActionProducer;
        }

        /**
         * Lazily builds the CalculateDelayAction producer under a lock on its interface class and
         * returns the cached one afterwards.
         */
        public com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateDelayAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateDelayAction_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateDelayActionProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateDelayAction_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateDelayActionProducer == null) com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateDelayActionProducer = new CalculateDelayAction_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateDelayActionProducer;
        }

        /**
         * Returns this scope's single CalculatePriceAction producer, creating it from
         * CalculatePriceAction_Metacode on the first call.
         */
        public com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculatePriceAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculatePriceAction_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculatePriceActionProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculatePriceAction_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculatePriceActionProducer == null) com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculatePriceActionProducer = new CalculatePriceAction_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculatePriceActionProducer;
        }

        /**
         * First call stores a new InitBookingDataForCustomerAction_Metacode.MetaProducerImpl;
         * later calls skip the lock and return it.
         */
        public com_telsaria_sherlock_mobile_client_actions_context_InitBookingDataForCustomerAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_context_InitBookingDataForCustomerAction_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_actions_context_InitBookingDataForCustomerActionProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_actions_context_InitBookingDataForCustomerAction_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_actions_context_InitBookingDataForCustomerActionProducer == null) com_telsaria_sherlock_mobile_client_actions_context_InitBookingDataForCustomerActionProducer = new InitBookingDataForCustomerAction_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_actions_context_InitBookingDataForCustomerActionProducer;
        }

        /**
         * Builds the LoadAvailablePaymentTypeListAction producer once per MetaScopeImpl, reached
         * from getMetaProducer for that class.
         */
        public com_telsaria_sherlock_mobile_client_actions_data_LoadAvailablePaymentTypeListAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_data_LoadAvailablePaymentTypeListAction_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_actions_data_LoadAvailablePaymentTypeListActionProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_actions_data_LoadAvailablePaymentTypeListAction_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_actions_data_LoadAvailablePaymentTypeListActionProducer == null) com_telsaria_sherlock_mobile_client_actions_data_LoadAvailablePaymentTypeListActionProducer = new LoadAvailablePaymentTypeListAction_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_actions_data_LoadAvailablePaymentTypeListActionProducer;
        }

        /**
         * Returns the ConfirmJobAction producer, creating it from ConfirmJobAction_Metacode with
         * getScope() if none exists yet.
         */
        public com_telsaria_sherlock_mobile_client_actions_job_ConfirmJobAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_job_ConfirmJobAction_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_actions_job_ConfirmJobActionProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_actions_job_ConfirmJobAction_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_actions_job_ConfirmJobActionProducer == null) com_telsaria_sherlock_mobile_client_actions_job_ConfirmJobActionProducer = new ConfirmJobAction_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_actions_job_ConfirmJobActionProducer;
        }

        /**
         * Lazily creates the ReloginCorporateAction producer; concurrent first calls from two
         * scopes wait on the same interface-class lock.
         */
        public com_telsaria_sherlock_mobile_client_actions_login_ReloginCorporateAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_login_ReloginCorporateAction_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_actions_login_ReloginCorporateActionProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_actions_login_ReloginCorporateAction_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_actions_login_ReloginCorporateActionProducer == null) com_telsaria_sherlock_mobile_client_actions_login_ReloginCorporateActionProducer = new ReloginCorporateAction_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_actions_login_ReloginCorporateActionProducer;
        }

        /**
         * Returns the ReloginRetailAction producer, built once from ReloginRetailAction_Metacode.
         */
        public com_telsaria_sherlock_mobile_client_actions_login_ReloginRetailAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_login_ReloginRetailAction_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_actions_login_ReloginRetailActionProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_actions_login_ReloginRetailAction_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_actions_login_ReloginRetailActionProducer == null) com_telsaria_sherlock_mobile_client_actions_login_ReloginRetailActionProducer = new ReloginRetailAction_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_actions_login_ReloginRetailActionProducer;
        }

        /**
         * First call creates the GetDirectionDataAction producer; every later call returns that
         * object without locking.
         */
        public com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataAction_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataActionProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataAction_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataActionProducer == null) com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataActionProducer = new GetDirectionDataAction_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataActionProducer;
        }

        /**
         * Builds the MakeOfferAction producer from MakeOfferAction_Metacode on demand and caches
         * it.
         */
        public com_telsaria_sherlock_mobile_client_actions_offer_MakeOfferAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_offer_MakeOfferAction_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_actions_offer_MakeOfferActionProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_actions_offer_MakeOfferAction_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_actions_offer_MakeOfferActionProducer == null) com_telsaria_sherlock_mobile_client_actions_offer_MakeOfferActionProducer = new MakeOfferAction_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_actions_offer_MakeOfferActionProducer;
        }

        /**
         * Returns this scope's LoadBookingSettingsAction producer, creating it on first use.
         */
        public com_telsaria_sherlock_mobile_client_actions_settings_LoadBookingSettingsAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_settings_LoadBookingSettingsAction_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_actions_settings_LoadBookingSettingsActionProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_actions_settings_LoadBookingSettingsAction_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_actions_settings_LoadBookingSettingsActionProducer == null) com_telsaria_sherlock_mobile_client_actions_settings_LoadBookingSettingsActionProducer = new LoadBookingSettingsAction_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_actions_settings_LoadBookingSettingsActionProducer;
        }

        /**
         * Lazily builds the LoadSystemAndBookingSettingsAction producer, locking on that producer
         * interface's class.
         */
        public com_telsaria_sherlock_mobile_client_actions_settings_LoadSystemAndBookingSettingsAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_settings_LoadSystemAndBookingSettingsAction_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_actions_settings_LoadSystemAndBookingSettingsActionProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_actions_settings_LoadSystemAndBookingSettingsAction_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_actions_settings_LoadSystemAndBookingSettingsActionProducer == null) com_telsaria_sherlock_mobile_client_actions_settings_LoadSystemAndBookingSettingsActionProducer = new LoadSystemAndBookingSettingsAction_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_actions_settings_LoadSystemAndBookingSettingsActionProducer;
        }

        /**
         * Returns the JobContext producer, created once from JobContext_Metacode; callers choose
         * between its two getInstance forms.
         */
        public com_telsaria_sherlock_mobile_client_app_JobContext_MetaProducer com_telsaria_sherlock_mobile_client_app_JobContext_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_app_JobContextProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_app_JobContext_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_app_JobContextProducer == null) com_telsaria_sherlock_mobile_client_app_JobContextProducer = new JobContext_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_app_JobContextProducer;
        }

        /**
         * First call stores a new AnalyticsManager_Metacode.MetaProducerImpl; later calls return
         * it.
         */
        public com_telsaria_sherlock_mobile_client_app_analytics_AnalyticsManager_MetaProducer com_telsaria_sherlock_mobile_client_app_analytics_AnalyticsManager_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_app_analytics_AnalyticsManagerProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_app_analytics_AnalyticsManager_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_app_analytics_AnalyticsManagerProducer == null) com_telsaria_sherlock_mobile_client_app_analytics_AnalyticsManagerProducer = new AnalyticsManager_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_app_analytics_AnalyticsManagerProducer;
        }

        /**
         * Builds the StripeCCProviderManager producer once per MetaScopeImpl and reuses it.
         */
        public com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManager_MetaProducer com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManager_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManagerProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManager_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManagerProducer == null) com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManagerProducer = new StripeCCProviderManager_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManagerProducer;
        }

        /**
         * Returns the LocationUtils producer, creating it from LocationUtils_Metacode with
         * getScope() if needed.
         */
        public com_telsaria_sherlock_mobile_client_app_utils_LocationUtils_MetaProducer com_telsaria_sherlock_mobile_client_app_utils_LocationUtils_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_app_utils_LocationUtilsProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_app_utils_LocationUtils_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_app_utils_LocationUtilsProducer == null) com_telsaria_sherlock_mobile_client_app_utils_LocationUtilsProducer = new LocationUtils_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_app_utils_LocationUtilsProducer;
        }

        /**
         * Lazily creates the StorageBean producer under a lock on its interface class.
         */
        public com_telsaria_sherlock_mobile_client_app_utils_StorageBean_MetaProducer com_telsaria_sherlock_mobile_client_app_utils_StorageBean_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_app_utils_StorageBeanProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_app_utils_StorageBean_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_app_utils_StorageBeanProducer == null) com_telsaria_sherlock_mobile_client_app_utils_StorageBeanProducer = new StorageBean_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_app_utils_StorageBeanProducer;
        }

        /**
         * Returns this scope's InitialSettingsDto producer, built on first use.
         */
        public com_telsaria_sherlock_mobile_client_dto_InitialSettingsDto_MetaProducer com_telsaria_sherlock_mobile_client_dto_InitialSettingsDto_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_dto_InitialSettingsDtoProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_dto_InitialSettingsDto_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_dto_InitialSettingsDtoProducer == null) com_telsaria_sherlock_mobile_client_dto_InitialSettingsDtoProducer = new InitialSettingsDto_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_dto_InitialSettingsDtoProducer;
        }

        /**
         * Builds the NotificationSettingsDto producer from NotificationSettingsDto_Metacode once,
         * then returns the cached one.
         */
        public com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDto_MetaProducer com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDto_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDtoProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDto_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDtoProducer == null) com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDtoProducer = new NotificationSettingsDto_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDtoProducer;
        }

        /**
         * First call creates the ProfileDto producer; later calls skip the lock.
         */
        public com_telsaria_sherlock_mobile_client_dto_ProfileDto_MetaProducer com_telsaria_sherlock_mobile_client_dto_ProfileDto_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_dto_ProfileDtoProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_dto_ProfileDto_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_dto_ProfileDtoProducer == null) com_telsaria_sherlock_mobile_client_dto_ProfileDtoProducer = new ProfileDto_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_dto_ProfileDtoProducer;
        }

        /**
         * Returns the BookingListDto producer, created once from BookingListDto_Metacode.
         */
        public com_telsaria_sherlock_mobile_client_dto_history_BookingListDto_MetaProducer com_telsaria_sherlock_mobile_client_dto_history_BookingListDto_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_dto_history_BookingListDtoProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_dto_history_BookingListDto_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_dto_history_BookingListDtoProducer == null) com_telsaria_sherlock_mobile_client_dto_history_BookingListDtoProducer = new BookingListDto_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_dto_history_BookingListDtoProducer;
        }

        /**
         * Framework code asking for the GcmMessageType producer gets the ClientGcmMessageType one;
         * the narrower return type compiles because the client interface extends the framework
         * one.
         */
        @Override
        public com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageType_MetaProducer com_telsaria_china_gcm_GcmMessageType_ChinaAppScope_MetaProducer() {
            // Shares the cache with the client accessor, so asking either way yields the same
            // object.
            return com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageType_ClientAppScope_MetaProducer();
        }

        /**
         * Builds the ClientGcmMessageType producer once; reached by the client class, by
         * GcmMessageType.class in getMetaProducer and by the overridden framework accessor.
         */
        public com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageType_MetaProducer com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageType_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageTypeProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageType_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageTypeProducer == null) com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageTypeProducer = new ClientGcmMessageType_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageTypeProducer;
        }

        /**
         * Returns the BookingDetailsTypeDeserializer producer, created from
         * BookingDetailsTypeDeserializer_Metacode on first use.
         */
        public com_telsaria_sherlock_mobile_client_json_BookingDetailsTypeDeserializer_MetaProducer com_telsaria_sherlock_mobile_client_json_BookingDetailsTypeDeserializer_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_json_BookingDetailsTypeDeserializerProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_json_BookingDetailsTypeDeserializer_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_json_BookingDetailsTypeDeserializerProducer == null) com_telsaria_sherlock_mobile_client_json_BookingDetailsTypeDeserializerProducer = new BookingDetailsTypeDeserializer_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_json_BookingDetailsTypeDeserializerProducer;
        }

        /**
         * Any ChinaAppScope lookup of the JsonManager producer lands on SherlockJsonManager's,
         * whose createGsonBuilder adds the client Gson mappings.
         */
        @Override
        public com_telsaria_sherlock_mobile_client_json_SherlockJsonManager_MetaProducer com_telsaria_china_json_JsonManager_ChinaAppScope_MetaProducer() {
            // Example: this accessor and getMetaProducer(JsonManager.class) both end in the
            // SherlockJsonManager field, so they return one producer.
            return com_telsaria_sherlock_mobile_client_json_SherlockJsonManager_ClientAppScope_MetaProducer();
        }

        /**
         * Lazily builds the SherlockJsonManager producer from SherlockJsonManager_Metacode; three
         * routes lead here and all share the result.
         */
        public com_telsaria_sherlock_mobile_client_json_SherlockJsonManager_MetaProducer com_telsaria_sherlock_mobile_client_json_SherlockJsonManager_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_json_SherlockJsonManagerProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_json_SherlockJsonManager_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_json_SherlockJsonManagerProducer == null) com_telsaria_sherlock_mobile_client_json_SherlockJsonManagerProducer = new SherlockJsonManager_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_json_SherlockJsonManagerProducer;
        }

        /**
         * Returns the DataLoadingModel producer, built once from DataLoadingModel_Metacode.
         */
        public com_telsaria_sherlock_mobile_client_model_DataLoadingModel_MetaProducer com_telsaria_sherlock_mobile_client_model_DataLoadingModel_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_model_DataLoadingModelProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_model_DataLoadingModel_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_model_DataLoadingModelProducer == null) com_telsaria_sherlock_mobile_client_model_DataLoadingModelProducer = new DataLoadingModel_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_model_DataLoadingModelProducer;
        }

        /**
         * Builds the ClientDbManager producer from ClientDbManager_Metacode, not from the provider
         * metacode the DbManager accessor uses.
         */
        public com_telsaria_sherlock_mobile_client_orm_ClientDbManager_MetaProducer com_telsaria_sherlock_mobile_client_orm_ClientDbManager_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_orm_ClientDbManagerProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_orm_ClientDbManager_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_orm_ClientDbManagerProducer == null) com_telsaria_sherlock_mobile_client_orm_ClientDbManagerProducer = new ClientDbManager_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_orm_ClientDbManagerProducer;
        }

        /**
         * First call creates the Address producer; later calls return it without locking.
         */
        public com_telsaria_sherlock_mobile_client_orm_entity_Address_MetaProducer com_telsaria_sherlock_mobile_client_orm_entity_Address_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_orm_entity_AddressProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_orm_entity_Address_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_orm_entity_AddressProducer == null) com_telsaria_sherlock_mobile_client_orm_entity_AddressProducer = new Address_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_orm_entity_AddressProducer;
        }

        /**
         * Returns this scope's BookingDetails producer, created on demand from
         * BookingDetails_Metacode.
         */
        public com_telsaria_sherlock_mobile_client_orm_entity_BookingDetails_MetaProducer com_telsaria_sherlock_mobile_client_orm_entity_BookingDetails_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_orm_entity_BookingDetailsProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_orm_entity_BookingDetails_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_orm_entity_BookingDetailsProducer == null) com_telsaria_sherlock_mobile_client_orm_entity_BookingDetailsProducer = new BookingDetails_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_orm_entity_BookingDetailsProducer;
        }

        /**
         * Lazily creates the JobService producer under a lock on its interface class.
         */
        public com_telsaria_sherlock_mobile_client_orm_entity_JobService_MetaProducer com_telsaria_sherlock_mobile_client_orm_entity_JobService_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_orm_entity_JobServiceProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_orm_entity_JobService_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_orm_entity_JobServiceProducer == null) com_telsaria_sherlock_mobile_client_orm_entity_JobServiceProducer = new JobService_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_orm_entity_JobServiceProducer;
        }

        /**
         * Returns the PaymentType producer, built once from PaymentType_Metacode.
         */
        public com_telsaria_sherlock_mobile_client_orm_entity_PaymentType_MetaProducer com_telsaria_sherlock_mobile_client_orm_entity_PaymentType_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_orm_entity_PaymentTypeProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_orm_entity_PaymentType_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_orm_entity_PaymentTypeProducer == null) com_telsaria_sherlock_mobile_client_orm_entity_PaymentTypeProducer = new PaymentType_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_orm_entity_PaymentTypeProducer;
        }

        /**
         * First call stores a new BookingSettings_Metacode.MetaProducerImpl; later calls reuse it.
         */
        public com_telsaria_sherlock_mobile_client_orm_entity_settings_BookingSettings_MetaProducer com_telsaria_sherlock_mobile_client_orm_entity_settings_BookingSettings_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_orm_entity_settings_BookingSettingsProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_orm_entity_settings_BookingSettings_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_orm_entity_settings_BookingSettingsProducer == null) com_telsaria_sherlock_mobile_client_orm_entity_settings_BookingSettingsProducer = new BookingSettings_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_orm_entity_settings_BookingSettingsProducer;
        }

        /**
         * Builds the SystemSettings producer once per MetaScopeImpl.
         */
        public com_telsaria_sherlock_mobile_client_orm_entity_settings_SystemSettings_MetaProducer com_telsaria_sherlock_mobile_client_orm_entity_settings_SystemSettings_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_orm_entity_settings_SystemSettingsProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_orm_entity_settings_SystemSettings_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_orm_entity_settings_SystemSettingsProducer == null) com_telsaria_sherlock_mobile_client_orm_entity_settings_SystemSettingsProducer = new SystemSettings_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_orm_entity_settings_SystemSettingsProducer;
        }

        /**
         * Replaces the framework preferences initializer producer with the client one for every
         * ChinaAppScope lookup on this object.
         */
        @Override
        public com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializer_MetaProducer com_telsaria_china_prefs_SharedPreferencesInitializer_ChinaAppScope_MetaProducer() {
            // Delegates to the client accessor so the two routes keep one cached producer.
            return com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializer_ClientAppScope_MetaProducer();
        }

        /**
         * Lazily builds the SherlockClientSharedPreferencesInitializer producer; also reached
         * through SharedPreferencesInitializer.class in getMetaProducer.
         */
        public com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializer_MetaProducer com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializer_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializerProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializer_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializerProducer == null) com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializerProducer = new SherlockClientSharedPreferencesInitializer_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializerProducer;
        }

        /**
         * Makes the framework interceptor lookup return the client interceptor's producer,
         * narrowed to ClientOkHttpClientInterceptor.
         */
        @Override
        public com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptor_MetaProducer com_telsaria_china_rest_ChinaOkHttpClientInterceptor_ChinaAppScope_MetaProducer() {
            // Same cache as the client accessor, so both routes return one producer.
            return com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptor_ClientAppScope_MetaProducer();
        }

        /**
         * Builds the ClientOkHttpClientInterceptor producer once;
         * ChinaOkHttpClientInterceptor.class in getMetaProducer leads here too.
         */
        public com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptor_MetaProducer com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptor_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptorProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptor_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptorProducer == null) com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptorProducer = new ClientOkHttpClientInterceptor_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptorProducer;
        }

        /**
         * Routes the framework RestManager lookup to the client producer, so framework code using
         * this scope gets a ClientRestManager producer.
         */
        @Override
        public com_telsaria_sherlock_mobile_client_rest_ClientRestManager_MetaProducer com_telsaria_china_rest_RestManager_ChinaAppScope_MetaProducer() {
            // Delegates so the RestManager and ClientRestManager routes share one producer.
            return com_telsaria_sherlock_mobile_client_rest_ClientRestManager_ClientAppScope_MetaProducer();
        }

        /**
         * The producer comes from ClientAppProviders_RestManagerProvider_Metacode, not from a
         * ClientRestManager_Metacode; it is built once and cached.
         */
        public com_telsaria_sherlock_mobile_client_rest_ClientRestManager_MetaProducer com_telsaria_sherlock_mobile_client_rest_ClientRestManager_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_rest_ClientRestManagerProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_rest_ClientRestManager_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_rest_ClientRestManagerProducer == null) com_telsaria_sherlock_mobile_client_rest_ClientRestManagerProducer = new ClientAppProviders_RestManagerProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_rest_ClientRestManagerProducer;
        }

        /**
         * Returns the BookingDetailsActivity producer, created once from
         * BookingDetailsActivity_Metacode.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_BookingDetailsActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_BookingDetailsActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_BookingDetailsActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_BookingDetailsActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_BookingDetailsActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_BookingDetailsActivityProducer = new BookingDetailsActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_BookingDetailsActivityProducer;
        }

        /**
         * Lazily builds the CaymanRedirectActivity producer under a lock on its interface class.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_CaymanRedirectActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_CaymanRedirectActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_CaymanRedirectActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_CaymanRedirectActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_CaymanRedirectActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_CaymanRedirectActivityProducer = new CaymanRedirectActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_CaymanRedirectActivityProducer;
        }

        /**
         * First call creates the DeliveryActivity producer; later calls return it without locking.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_DeliveryActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_DeliveryActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_DeliveryActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_DeliveryActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_DeliveryActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_DeliveryActivityProducer = new DeliveryActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_DeliveryActivityProducer;
        }

        /**
         * Returns this scope's FlightDetailsActivity producer, built on first use.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_FlightDetailsActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_FlightDetailsActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_FlightDetailsActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_FlightDetailsActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_FlightDetailsActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_FlightDetailsActivityProducer = new FlightDetailsActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_FlightDetailsActivityProducer;
        }

        /**
         * Builds the GetLocationPermissionsActivity producer from its metacode once and reuses it.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_GetLocationPermissionsActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_GetLocationPermissionsActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_GetLocationPermissionsActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_GetLocationPermissionsActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_GetLocationPermissionsActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_GetLocationPermissionsActivityProducer = new GetLocationPermissionsActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_GetLocationPermissionsActivityProducer;
        }

        /**
         * Returns the GetNotificationPermissionsActivity producer, created on demand with
         * getScope().
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_GetNotificationPermissionsActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_GetNotificationPermissionsActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_GetNotificationPermissionsActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_GetNotificationPermissionsActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_GetNotificationPermissionsActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_GetNotificationPermissionsActivityProducer = new GetNotificationPermissionsActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_GetNotificationPermissionsActivityProducer;
        }

        /**
         * Lazily creates the HistoryItemActivity producer; concurrent first calls wait on one
         * lock.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_HistoryItemActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_HistoryItemActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_HistoryItemActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_HistoryItemActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_HistoryItemActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_HistoryItemActivityProducer = new HistoryItemActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_HistoryItemActivityProducer;
        }

        /**
         * Returns the HistoryListActivity producer, built once from HistoryListActivity_Metacode.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_HistoryListActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_HistoryListActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_HistoryListActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_HistoryListActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_HistoryListActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_HistoryListActivityProducer = new HistoryListActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_HistoryListActivityProducer;
        }

        /**
         * First call stores a new LostPropertyListActivity_Metacode.MetaProducerImpl.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_LostPropertyListActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_LostPropertyListActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_LostPropertyListActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_LostPropertyListActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_LostPropertyListActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_LostPropertyListActivityProducer = new LostPropertyListActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_LostPropertyListActivityProducer;
        }

        /**
         * Builds the MainActivity producer once per MetaScopeImpl.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_MainActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_MainActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_MainActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_MainActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_MainActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_MainActivityProducer = new MainActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_MainActivityProducer;
        }

        /**
         * Returns the MyAddressDetailsActivity producer, creating it if the field is still null.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_MyAddressDetailsActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_MyAddressDetailsActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_MyAddressDetailsActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_MyAddressDetailsActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_MyAddressDetailsActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_MyAddressDetailsActivityProducer = new MyAddressDetailsActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_MyAddressDetailsActivityProducer;
        }

        /**
         * Lazily builds the MyAddressesActivity producer and caches it.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_MyAddressesActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_MyAddressesActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_MyAddressesActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_MyAddressesActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_MyAddressesActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_MyAddressesActivityProducer = new MyAddressesActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_MyAddressesActivityProducer;
        }

        /**
         * Returns this scope's PhoneCountryCodeListActivity producer.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_PhoneCountryCodeListActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_PhoneCountryCodeListActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_PhoneCountryCodeListActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_PhoneCountryCodeListActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_PhoneCountryCodeListActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_PhoneCountryCodeListActivityProducer = new PhoneCountryCodeListActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_PhoneCountryCodeListActivityProducer;
        }

        /**
         * First call creates the RedirectActivity producer from RedirectActivity_Metacode.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_RedirectActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_RedirectActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_RedirectActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_RedirectActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_RedirectActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_RedirectActivityProducer = new RedirectActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_RedirectActivityProducer;
        }

        /**
         * Builds the RegistrationAddCreditCardActivity producer on demand.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_RegistrationAddCreditCardActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_RegistrationAddCreditCardActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_RegistrationAddCreditCardActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_RegistrationAddCreditCardActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_RegistrationAddCreditCardActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_RegistrationAddCreditCardActivityProducer = new RegistrationAddCreditCardActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_RegistrationAddCreditCardActivityProducer;
        }

        /**
         * Returns the SearchAddressOnMapActivity producer, created once.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_SearchAddressOnMapActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_SearchAddressOnMapActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_SearchAddressOnMapActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_SearchAddressOnMapActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_SearchAddressOnMapActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_SearchAddressOnMapActivityProducer = new SearchAddressOnMapActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_SearchAddressOnMapActivityProducer;
        }

        /**
         * Lazily creates the SelectAddressActivity producer under its interface-class lock.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_SelectAddressActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_SelectAddressActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_SelectAddressActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_SelectAddressActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_SelectAddressActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_SelectAddressActivityProducer = new SelectAddressActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_SelectAddressActivityProducer;
        }

        /**
         * Returns the ShipTerminalDetailsActivity producer, built from its metacode on first use.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_ShipTerminalDetailsActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_ShipTerminalDetailsActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_ShipTerminalDetailsActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_ShipTerminalDetailsActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_ShipTerminalDetailsActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_ShipTerminalDetailsActivityProducer = new ShipTerminalDetailsActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_ShipTerminalDetailsActivityProducer;
        }

        /**
         * First call stores a new SplashScreenActivity_Metacode.MetaProducerImpl.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_SplashScreenActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_SplashScreenActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_SplashScreenActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_SplashScreenActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_SplashScreenActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_SplashScreenActivityProducer = new SplashScreenActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_SplashScreenActivityProducer;
        }

        /**
         * Builds the TrainStationDetailsActivity producer once and reuses it.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_TrainStationDetailsActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_TrainStationDetailsActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_TrainStationDetailsActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_TrainStationDetailsActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_TrainStationDetailsActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_TrainStationDetailsActivityProducer = new TrainStationDetailsActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_TrainStationDetailsActivityProducer;
        }

        /**
         * Returns the WelcomeActivity producer, created on demand.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_WelcomeActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_WelcomeActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_WelcomeActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_WelcomeActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_WelcomeActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_WelcomeActivityProducer = new WelcomeActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_WelcomeActivityProducer;
        }

        /**
         * Lazily builds the BaseActionActivity producer; only requests for exactly
         * BaseActionActivity.class come here through getMetaProducer.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivityProducer = new BaseActionActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivityProducer;
        }

        /**
         * Returns the CustomerServiceActivity producer, built once.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceActivityProducer = new CustomerServiceActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceActivityProducer;
        }

        /**
         * First call creates the CustomerServiceContactsActivity producer.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceContactsActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceContactsActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceContactsActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceContactsActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceContactsActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceContactsActivityProducer = new CustomerServiceContactsActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceContactsActivityProducer;
        }

        /**
         * Builds the CustomerServiceLicensesActivity producer on demand and caches it.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceLicensesActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceLicensesActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceLicensesActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceLicensesActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceLicensesActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceLicensesActivityProducer = new CustomerServiceLicensesActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceLicensesActivityProducer;
        }

        /**
         * Returns this scope's AccountInfoActivity producer.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_profile_AccountInfoActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_profile_AccountInfoActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_profile_AccountInfoActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_profile_AccountInfoActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_profile_AccountInfoActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_profile_AccountInfoActivityProducer = new AccountInfoActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_profile_AccountInfoActivityProducer;
        }

        /**
         * Lazily creates the ProfilePaymentTypeActivity producer.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_profile_ProfilePaymentTypeActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_profile_ProfilePaymentTypeActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_profile_ProfilePaymentTypeActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_profile_ProfilePaymentTypeActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_profile_ProfilePaymentTypeActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_profile_ProfilePaymentTypeActivityProducer = new ProfilePaymentTypeActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_profile_ProfilePaymentTypeActivityProducer;
        }

        /**
         * Returns the LoginCorporateActivity producer, built from LoginCorporateActivity_Metacode
         * once.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_profile_corporate_LoginCorporateActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_profile_corporate_LoginCorporateActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_profile_corporate_LoginCorporateActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_profile_corporate_LoginCorporateActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_profile_corporate_LoginCorporateActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_profile_corporate_LoginCorporateActivityProducer = new LoginCorporateActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_profile_corporate_LoginCorporateActivityProducer;
        }

        /**
         * First call stores a new ProfileDiscountListActivity_Metacode.MetaProducerImpl.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountListActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountListActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountListActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountListActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountListActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountListActivityProducer = new ProfileDiscountListActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountListActivityProducer;
        }

        /**
         * Builds the ProfileDiscountsActivity producer once per MetaScopeImpl.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountsActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountsActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountsActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountsActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountsActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountsActivityProducer = new ProfileDiscountsActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountsActivityProducer;
        }

        /**
         * Returns the ProfileReferralProgramActivity producer, created on demand.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileReferralProgramActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileReferralProgramActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileReferralProgramActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileReferralProgramActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileReferralProgramActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileReferralProgramActivityProducer = new ProfileReferralProgramActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileReferralProgramActivityProducer;
        }

        /**
         * Lazily builds the LoginIndividualActivity producer.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_LoginIndividualActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_LoginIndividualActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_LoginIndividualActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_LoginIndividualActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_LoginIndividualActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_LoginIndividualActivityProducer = new LoginIndividualActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_LoginIndividualActivityProducer;
        }

        /**
         * Returns the RecoveryPasswordActivity producer, built once.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RecoveryPasswordActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RecoveryPasswordActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RecoveryPasswordActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RecoveryPasswordActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RecoveryPasswordActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RecoveryPasswordActivityProducer = new RecoveryPasswordActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RecoveryPasswordActivityProducer;
        }

        /**
         * First call creates the RegisterIndividualActivity producer.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RegisterIndividualActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RegisterIndividualActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RegisterIndividualActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RegisterIndividualActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RegisterIndividualActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RegisterIndividualActivityProducer = new RegisterIndividualActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RegisterIndividualActivityProducer;
        }

        /**
         * Builds the SuccessRegistrationActivity producer on demand.
         */
        public com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_SuccessRegistrationActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_SuccessRegistrationActivity_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_SuccessRegistrationActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_SuccessRegistrationActivity_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_SuccessRegistrationActivityProducer == null) com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_SuccessRegistrationActivityProducer = new SuccessRegistrationActivity_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_SuccessRegistrationActivityProducer;
        }

        /**
         * Returns the ClientProgressDialogFragment producer, created once from its metacode.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_ClientProgressDialogFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_ClientProgressDialogFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_ClientProgressDialogFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_ClientProgressDialogFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_ClientProgressDialogFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_ClientProgressDialogFragmentProducer = new ClientProgressDialogFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_ClientProgressDialogFragmentProducer;
        }

        /**
         * Lazily creates the SubmitButtonsFragment producer.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_SubmitButtonsFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_SubmitButtonsFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_SubmitButtonsFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_SubmitButtonsFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_SubmitButtonsFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_SubmitButtonsFragmentProducer = new SubmitButtonsFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_SubmitButtonsFragmentProducer;
        }

        /**
         * Returns this scope's AirlinesFragment producer.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_address_AirlinesFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_AirlinesFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_address_AirlinesFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_address_AirlinesFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_address_AirlinesFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_address_AirlinesFragmentProducer = new AirlinesFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_address_AirlinesFragmentProducer;
        }

        /**
         * First call stores a new AirportsFragment_Metacode.MetaProducerImpl.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_address_AirportsFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_AirportsFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_address_AirportsFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_address_AirportsFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_address_AirportsFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_address_AirportsFragmentProducer = new AirportsFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_address_AirportsFragmentProducer;
        }

        /**
         * Builds the CreateFavoriteAddressModalFragment producer once and reuses it.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_address_CreateFavoriteAddressModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_CreateFavoriteAddressModalFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_address_CreateFavoriteAddressModalFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_address_CreateFavoriteAddressModalFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_address_CreateFavoriteAddressModalFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_address_CreateFavoriteAddressModalFragmentProducer = new CreateFavoriteAddressModalFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_address_CreateFavoriteAddressModalFragmentProducer;
        }

        /**
         * Returns the CruiseTerminalMeetingPointsFragment producer, created on demand.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_address_CruiseTerminalMeetingPointsFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_CruiseTerminalMeetingPointsFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_address_CruiseTerminalMeetingPointsFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_address_CruiseTerminalMeetingPointsFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_address_CruiseTerminalMeetingPointsFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_address_CruiseTerminalMeetingPointsFragmentProducer = new CruiseTerminalMeetingPointsFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_address_CruiseTerminalMeetingPointsFragmentProducer;
        }

        /**
         * Lazily builds the CruiseTerminalsFragment producer.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_address_CruiseTerminalsFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_CruiseTerminalsFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_address_CruiseTerminalsFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_address_CruiseTerminalsFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_address_CruiseTerminalsFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_address_CruiseTerminalsFragmentProducer = new CruiseTerminalsFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_address_CruiseTerminalsFragmentProducer;
        }

        /**
         * Returns the MeetingPointListModalFragment producer, built once.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_address_MeetingPointListModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_MeetingPointListModalFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_address_MeetingPointListModalFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_address_MeetingPointListModalFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_address_MeetingPointListModalFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_address_MeetingPointListModalFragmentProducer = new MeetingPointListModalFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_address_MeetingPointListModalFragmentProducer;
        }

        /**
         * First call creates the MyAddressConfirmFragment producer.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressConfirmFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressConfirmFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressConfirmFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressConfirmFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressConfirmFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressConfirmFragmentProducer = new MyAddressConfirmFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressConfirmFragmentProducer;
        }

        /**
         * Builds the MyAddressDetailsFragment producer on demand.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsFragmentProducer = new MyAddressDetailsFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsFragmentProducer;
        }

        /**
         * Returns the MyAddressDetailsToolbarFragment producer.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsToolbarFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsToolbarFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsToolbarFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsToolbarFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsToolbarFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsToolbarFragmentProducer = new MyAddressDetailsToolbarFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsToolbarFragmentProducer;
        }

        /**
         * Lazily creates the MyAddressMapContainerFragment producer.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressMapContainerFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressMapContainerFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressMapContainerFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressMapContainerFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressMapContainerFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressMapContainerFragmentProducer = new MyAddressMapContainerFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressMapContainerFragmentProducer;
        }

        /**
         * Returns the MyAddressMapFragment producer, built once from
         * MyAddressMapFragment_Metacode.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressMapFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressMapFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressMapFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressMapFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressMapFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressMapFragmentProducer = new MyAddressMapFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressMapFragmentProducer;
        }

        /**
         * First call stores a new MyAddressSearchByNameFragment_Metacode.MetaProducerImpl.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressSearchByNameFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressSearchByNameFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressSearchByNameFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressSearchByNameFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressSearchByNameFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressSearchByNameFragmentProducer = new MyAddressSearchByNameFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressSearchByNameFragmentProducer;
        }

        /**
         * Builds the SearchAddressByNameFragment producer once per MetaScopeImpl.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_address_SearchAddressByNameFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_SearchAddressByNameFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_address_SearchAddressByNameFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_address_SearchAddressByNameFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_address_SearchAddressByNameFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_address_SearchAddressByNameFragmentProducer = new SearchAddressByNameFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_address_SearchAddressByNameFragmentProducer;
        }

        /**
         * Returns the SelectAddressAdapter producer; the producer is cached, while each
         * eight-argument getInstance call is handled by it.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressAdapter_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressAdapter_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressAdapterProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressAdapter_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressAdapterProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressAdapterProducer = new SelectAddressAdapter_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressAdapterProducer;
        }

        /**
         * Lazily builds the SelectAddressFragment producer.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressFragmentProducer = new SelectAddressFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressFragmentProducer;
        }

        /**
         * Returns the SelectAddressStopListHeaderFragment producer, created on demand.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressStopListHeaderFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressStopListHeaderFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressStopListHeaderFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressStopListHeaderFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressStopListHeaderFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressStopListHeaderFragmentProducer = new SelectAddressStopListHeaderFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressStopListHeaderFragmentProducer;
        }

        /**
         * First call creates the SelectFavoriteAddressFragment producer.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectFavoriteAddressFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectFavoriteAddressFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectFavoriteAddressFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectFavoriteAddressFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectFavoriteAddressFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectFavoriteAddressFragmentProducer = new SelectFavoriteAddressFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectFavoriteAddressFragmentProducer;
        }

        /**
         * Builds the SpecialPlaceMeetingPointsModalFragment producer once.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlaceMeetingPointsModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlaceMeetingPointsModalFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlaceMeetingPointsModalFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlaceMeetingPointsModalFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlaceMeetingPointsModalFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlaceMeetingPointsModalFragmentProducer = new SpecialPlaceMeetingPointsModalFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlaceMeetingPointsModalFragmentProducer;
        }

        /**
         * Returns the SpecialPlaceTypesModalFragment producer.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlaceTypesModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlaceTypesModalFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlaceTypesModalFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlaceTypesModalFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlaceTypesModalFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlaceTypesModalFragmentProducer = new SpecialPlaceTypesModalFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlaceTypesModalFragmentProducer;
        }

        /**
         * Lazily creates the SpecialPlacesModalFragment producer.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlacesModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlacesModalFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlacesModalFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlacesModalFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlacesModalFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlacesModalFragmentProducer = new SpecialPlacesModalFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlacesModalFragmentProducer;
        }

        /**
         * Returns the TerminalsFragment producer, built from TerminalsFragment_Metacode on first
         * use.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_address_TerminalsFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_TerminalsFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_address_TerminalsFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_address_TerminalsFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_address_TerminalsFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_address_TerminalsFragmentProducer = new TerminalsFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_address_TerminalsFragmentProducer;
        }

        /**
         * First call stores a new TrainStationsFragment_Metacode.MetaProducerImpl.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_address_TrainStationsFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_TrainStationsFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_address_TrainStationsFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_address_TrainStationsFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_address_TrainStationsFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_address_TrainStationsFragmentProducer = new TrainStationsFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_address_TrainStationsFragmentProducer;
        }

        /**
         * Builds the AddDiscountModalFragment producer on demand.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_booking_AddDiscountModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_booking_AddDiscountModalFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_booking_AddDiscountModalFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_booking_AddDiscountModalFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_booking_AddDiscountModalFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_booking_AddDiscountModalFragmentProducer = new AddDiscountModalFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_booking_AddDiscountModalFragmentProducer;
        }

        /**
         * Returns the BookingDetailsActiveModelFragment producer, created once.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsActiveModelFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsActiveModelFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsActiveModelFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsActiveModelFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsActiveModelFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsActiveModelFragmentProducer = new BookingDetailsActiveModelFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsActiveModelFragmentProducer;
        }

        /**
         * Lazily builds the BookingDetailsMapFragment producer.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsMapFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsMapFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsMapFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsMapFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsMapFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsMapFragmentProducer = new BookingDetailsMapFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsMapFragmentProducer;
        }

        /**
         * Returns this scope's BookingDetailsOptionsFragment producer.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsOptionsFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsOptionsFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsOptionsFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsOptionsFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsOptionsFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsOptionsFragmentProducer = new BookingDetailsOptionsFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsOptionsFragmentProducer;
        }

        /**
         * First call creates the BookingDetailsStopListFragment producer.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsStopListFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsStopListFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsStopListFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsStopListFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsStopListFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsStopListFragmentProducer = new BookingDetailsStopListFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsStopListFragmentProducer;
        }

        /**
         * Builds the DiscountsModalFragment producer once and reuses it.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_booking_DiscountsModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_booking_DiscountsModalFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_booking_DiscountsModalFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_booking_DiscountsModalFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_booking_DiscountsModalFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_booking_DiscountsModalFragmentProducer = new DiscountsModalFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_booking_DiscountsModalFragmentProducer;
        }

        /**
         * Returns the LoyaltyCardListModalFragment producer, created on demand.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_booking_LoyaltyCardListModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_booking_LoyaltyCardListModalFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_booking_LoyaltyCardListModalFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_booking_LoyaltyCardListModalFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_booking_LoyaltyCardListModalFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_booking_LoyaltyCardListModalFragmentProducer = new LoyaltyCardListModalFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_booking_LoyaltyCardListModalFragmentProducer;
        }

        /**
         * Lazily creates the OptionsModalFragment producer.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_booking_OptionsModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_booking_OptionsModalFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_booking_OptionsModalFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_booking_OptionsModalFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_booking_OptionsModalFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_booking_OptionsModalFragmentProducer = new OptionsModalFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_booking_OptionsModalFragmentProducer;
        }

        /**
         * Returns the SelectServiceModalFragment producer, built once.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_booking_SelectServiceModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_booking_SelectServiceModalFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_booking_SelectServiceModalFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_booking_SelectServiceModalFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_booking_SelectServiceModalFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_booking_SelectServiceModalFragmentProducer = new SelectServiceModalFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_booking_SelectServiceModalFragmentProducer;
        }

        /**
         * First call stores a new VoucherListModalFragment_Metacode.MetaProducerImpl.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_booking_VoucherListModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_booking_VoucherListModalFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_booking_VoucherListModalFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_booking_VoucherListModalFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_booking_VoucherListModalFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_booking_VoucherListModalFragmentProducer = new VoucherListModalFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_booking_VoucherListModalFragmentProducer;
        }

        /**
         * Builds the AddCreditCardModalFragment producer on demand.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_AddCreditCardModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_AddCreditCardModalFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_AddCreditCardModalFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_AddCreditCardModalFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_AddCreditCardModalFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_AddCreditCardModalFragmentProducer = new AddCreditCardModalFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_AddCreditCardModalFragmentProducer;
        }

        /**
         * Returns the Init3dsAuthFragment producer, created once from its metacode.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_Init3dsAuthFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_Init3dsAuthFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_Init3dsAuthFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_Init3dsAuthFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_Init3dsAuthFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_Init3dsAuthFragmentProducer = new Init3dsAuthFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_Init3dsAuthFragmentProducer;
        }

        /**
         * Lazily builds the DeliveryPayersListFragment producer.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryPayersListFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryPayersListFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryPayersListFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryPayersListFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryPayersListFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryPayersListFragmentProducer = new DeliveryPayersListFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryPayersListFragmentProducer;
        }

        /**
         * Returns the DeliverySignatureModalFragment producer.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliverySignatureModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliverySignatureModalFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliverySignatureModalFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliverySignatureModalFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliverySignatureModalFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliverySignatureModalFragmentProducer = new DeliverySignatureModalFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliverySignatureModalFragmentProducer;
        }

        /**
         * First call creates the DeliveryStopContactModalFragment producer.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryStopContactModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryStopContactModalFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryStopContactModalFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryStopContactModalFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryStopContactModalFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryStopContactModalFragmentProducer = new DeliveryStopContactModalFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryStopContactModalFragmentProducer;
        }

        /**
         * Builds the HistoryActionMenuFragment producer once per MetaScopeImpl.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryActionMenuFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryActionMenuFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryActionMenuFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryActionMenuFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryActionMenuFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryActionMenuFragmentProducer = new HistoryActionMenuFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryActionMenuFragmentProducer;
        }

        /**
         * Returns the HistoryItemActionsFragment producer, created on demand.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryItemActionsFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryItemActionsFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryItemActionsFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryItemActionsFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryItemActionsFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryItemActionsFragmentProducer = new HistoryItemActionsFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryItemActionsFragmentProducer;
        }

        /**
         * Lazily creates the HistoryViewHelper producer.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryViewHelper_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryViewHelper_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryViewHelperProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryViewHelper_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryViewHelperProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryViewHelperProducer = new HistoryViewHelper_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryViewHelperProducer;
        }

        /**
         * Returns this scope's HistoryDetailsFragment producer.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryDetailsFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryDetailsFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryDetailsFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryDetailsFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryDetailsFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryDetailsFragmentProducer = new HistoryDetailsFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryDetailsFragmentProducer;
        }

        /**
         * First call stores a new HistoryItemMapFragment_Metacode.MetaProducerImpl.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryItemMapFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryItemMapFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryItemMapFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryItemMapFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryItemMapFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryItemMapFragmentProducer = new HistoryItemMapFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryItemMapFragmentProducer;
        }

        /**
         * Builds the HistoryMoreDetailsFragment producer once and reuses it.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryMoreDetailsFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryMoreDetailsFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryMoreDetailsFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryMoreDetailsFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryMoreDetailsFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryMoreDetailsFragmentProducer = new HistoryMoreDetailsFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryMoreDetailsFragmentProducer;
        }

        /**
         * Returns the BookingItemPreviewMapFragment producer, created on demand.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_history_list_BookingItemPreviewMapFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_history_list_BookingItemPreviewMapFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_history_list_BookingItemPreviewMapFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_history_list_BookingItemPreviewMapFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_history_list_BookingItemPreviewMapFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_history_list_BookingItemPreviewMapFragmentProducer = new BookingItemPreviewMapFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_history_list_BookingItemPreviewMapFragmentProducer;
        }

        /**
         * Lazily builds the CancelBookingModalFragment producer.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_CancelBookingModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_CancelBookingModalFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_CancelBookingModalFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_CancelBookingModalFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_CancelBookingModalFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_CancelBookingModalFragmentProducer = new CancelBookingModalFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_CancelBookingModalFragmentProducer;
        }

        /**
         * Returns the SurveyModalFragment producer, built once.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_survey_SurveyModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_survey_SurveyModalFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_survey_SurveyModalFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_survey_SurveyModalFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_survey_SurveyModalFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_survey_SurveyModalFragmentProducer = new SurveyModalFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_survey_SurveyModalFragmentProducer;
        }

        /**
         * Returns the ActiveBookingsListAdapter producer, created once from
         * ActiveBookingsListAdapter_Metacode; the three-argument calls all go through it.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_main_ActiveBookingsListAdapter_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_main_ActiveBookingsListAdapter_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_main_ActiveBookingsListAdapterProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_main_ActiveBookingsListAdapter_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_main_ActiveBookingsListAdapterProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_main_ActiveBookingsListAdapterProducer = new ActiveBookingsListAdapter_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_main_ActiveBookingsListAdapterProducer;
        }

        /**
         * Lazily creates the FavoriteAddressesListFragment producer.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_main_FavoriteAddressesListFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_main_FavoriteAddressesListFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_main_FavoriteAddressesListFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_main_FavoriteAddressesListFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_main_FavoriteAddressesListFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_main_FavoriteAddressesListFragmentProducer = new FavoriteAddressesListFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_main_FavoriteAddressesListFragmentProducer;
        }

        /**
         * Returns the NavigationMenuFragment producer, built on first use.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_main_NavigationMenuFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_main_NavigationMenuFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_main_NavigationMenuFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_main_NavigationMenuFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_main_NavigationMenuFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_main_NavigationMenuFragmentProducer = new NavigationMenuFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_main_NavigationMenuFragmentProducer;
        }

        /**
         * First call creates the ServiceInfoCardFragment producer.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_main_ServiceInfoCardFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_main_ServiceInfoCardFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_main_ServiceInfoCardFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_main_ServiceInfoCardFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_main_ServiceInfoCardFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_main_ServiceInfoCardFragmentProducer = new ServiceInfoCardFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_main_ServiceInfoCardFragmentProducer;
        }

        /**
         * Builds the WelcomeCityFragment producer on demand.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_main_WelcomeCityFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_main_WelcomeCityFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_main_WelcomeCityFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_main_WelcomeCityFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_main_WelcomeCityFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_main_WelcomeCityFragmentProducer = new WelcomeCityFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_main_WelcomeCityFragmentProducer;
        }

        /**
         * Returns the WelcomeMapFragment producer.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_main_WelcomeMapFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_main_WelcomeMapFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_main_WelcomeMapFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_main_WelcomeMapFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_main_WelcomeMapFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_main_WelcomeMapFragmentProducer = new WelcomeMapFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_main_WelcomeMapFragmentProducer;
        }

        /**
         * Lazily creates the TermsAndConditionsModalFragment producer.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_modal_TermsAndConditionsModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_modal_TermsAndConditionsModalFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_modal_TermsAndConditionsModalFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_modal_TermsAndConditionsModalFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_modal_TermsAndConditionsModalFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_modal_TermsAndConditionsModalFragmentProducer = new TermsAndConditionsModalFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_modal_TermsAndConditionsModalFragmentProducer;
        }

        /**
         * Returns the AccountInfoActiveModelFragment producer, built once.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_profile_AccountInfoActiveModelFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_profile_AccountInfoActiveModelFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_profile_AccountInfoActiveModelFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_profile_AccountInfoActiveModelFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_profile_AccountInfoActiveModelFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_profile_AccountInfoActiveModelFragmentProducer = new AccountInfoActiveModelFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_profile_AccountInfoActiveModelFragmentProducer;
        }

        /**
         * First call stores a new BaseLoginModelFragment_Metacode.MetaProducerImpl.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_profile_BaseLoginModelFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_profile_BaseLoginModelFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_profile_BaseLoginModelFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_profile_BaseLoginModelFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_profile_BaseLoginModelFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_profile_BaseLoginModelFragmentProducer = new BaseLoginModelFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_profile_BaseLoginModelFragmentProducer;
        }

        /**
         * Builds the LoginIndividualInputPhoneFragment producer once per MetaScopeImpl.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_profile_LoginIndividualInputPhoneFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_profile_LoginIndividualInputPhoneFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_profile_LoginIndividualInputPhoneFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_profile_LoginIndividualInputPhoneFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_profile_LoginIndividualInputPhoneFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_profile_LoginIndividualInputPhoneFragmentProducer = new LoginIndividualInputPhoneFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_profile_LoginIndividualInputPhoneFragmentProducer;
        }

        /**
         * Returns the LoginCorporateAccountNumberFragment producer, created on demand.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_profile_corporate_LoginCorporateAccountNumberFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_profile_corporate_LoginCorporateAccountNumberFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_profile_corporate_LoginCorporateAccountNumberFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_profile_corporate_LoginCorporateAccountNumberFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_profile_corporate_LoginCorporateAccountNumberFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_profile_corporate_LoginCorporateAccountNumberFragmentProducer = new LoginCorporateAccountNumberFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_profile_corporate_LoginCorporateAccountNumberFragmentProducer;
        }

        /**
         * Lazily builds the ProfileLoyaltyCardListFragment producer.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_profile_discount_ProfileLoyaltyCardListFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_profile_discount_ProfileLoyaltyCardListFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_profile_discount_ProfileLoyaltyCardListFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_profile_discount_ProfileLoyaltyCardListFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_profile_discount_ProfileLoyaltyCardListFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_profile_discount_ProfileLoyaltyCardListFragmentProducer = new ProfileLoyaltyCardListFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_profile_discount_ProfileLoyaltyCardListFragmentProducer;
        }

        /**
         * Returns the ProfileVoucherListFragment producer, the last client-only accessor before
         * the two retrofit overrides.
         */
        public com_telsaria_sherlock_mobile_client_ui_fragments_profile_discount_ProfileVoucherListFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_profile_discount_ProfileVoucherListFragment_ClientAppScope_MetaProducer() {
            if (com_telsaria_sherlock_mobile_client_ui_fragments_profile_discount_ProfileVoucherListFragmentProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_ui_fragments_profile_discount_ProfileVoucherListFragment_MetaProducer.class) {
                    if (com_telsaria_sherlock_mobile_client_ui_fragments_profile_discount_ProfileVoucherListFragmentProducer == null) com_telsaria_sherlock_mobile_client_ui_fragments_profile_discount_ProfileVoucherListFragmentProducer = new ProfileVoucherListFragment_Metacode.MetaProducerImpl(getScope());
                }
            }

            return com_telsaria_sherlock_mobile_client_ui_fragments_profile_discount_ProfileVoucherListFragmentProducer;
        }

        /**
         * Routes the framework's RequestInterceptor lookup to the producer built from
         * ClientAppProviders_RequestInterceptorProvider_Metacode.
         */
        @Override
        public retrofit_RequestInterceptor_MetaProducer retrofit_RequestInterceptor_ChinaAppScope_MetaProducer() {
            // Delegates so both routes share the one RequestInterceptor producer.
            return retrofit_RequestInterceptor_ClientAppScope_MetaProducer();
        }

        /**
         * Builds the RequestInterceptor producer once; getMetaProducer(RequestInterceptor.class)
         * and the framework accessor both end here.
         */
        public retrofit_RequestInterceptor_MetaProducer retrofit_RequestInterceptor_ClientAppScope_MetaProducer() {
            if (retrofit_RequestInterceptorProducer == null) {
                synchronized (retrofit_RequestInterceptor_MetaProducer.class) {
                    if (retrofit_RequestInterceptorProducer == null) retrofit_RequestInterceptorProducer = new ClientAppProviders_RequestInterceptorProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            return retrofit_RequestInterceptorProducer;
        }

        /**
         * Routes the framework's retrofit Client lookup to the producer built from
         * ClientAppProviders_ClientProvider_Metacode.
         */
        @Override
        public retrofit_client_Client_MetaProducer retrofit_client_Client_ChinaAppScope_MetaProducer() {
            // Delegates so the ChinaAppScope and ClientAppScope routes keep one Client producer.
            return retrofit_client_Client_ClientAppScope_MetaProducer();
        }

        /**
         * Builds the Client producer once per MetaScopeImpl and returns the cached one afterwards.
         */
        public retrofit_client_Client_MetaProducer retrofit_client_Client_ClientAppScope_MetaProducer() {
            if (retrofit_client_ClientProducer == null) {
                synchronized (retrofit_client_Client_MetaProducer.class) {
                    if (retrofit_client_ClientProducer == null) retrofit_client_ClientProducer = new ClientAppProviders_ClientProvider_Metacode.MetaProducerImpl(getScope());
                }
            }

            return retrofit_client_ClientProducer;
        }

        /**
         * Maps a requested class to this scope's producer by identity: 139 exact == tests in a
         * row, the first hit wins, and anything unmatched, subclasses of listed classes included,
         * goes to the ChinaAppScope implementation; the unchecked casts are silenced by the
         * class-level SuppressWarnings.
         */
        @Override
        public <E> MetaProducer<? extends E> getMetaProducer(Class<E> entityClass) {
            // DbManager.class goes to the producer from ClientDbManagerProvider_Metacode;
            // ClientDbManager.class, further down, has its own field and a producer from
            // ClientDbManager_Metacode, so the two keys give two distinct producers.
            if (entityClass == DbManager.class) return (MetaProducer<? extends E>) com_telsaria_china_orm_DbManager_ClientAppScope_MetaProducer();
            // Returned as MetaProducer, which lacks the two-argument getInstance; a caller must
            // cast to this file's CalculateArrivalDelayAction interface to pass JobContext and
            // CustomerType.
            if (entityClass == CalculateArrivalDelayAction.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateArrivalDelayAction_ClientAppScope_MetaProducer();
            if (entityClass == CalculateDelayAction.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculateDelayAction_ClientAppScope_MetaProducer();
            // Same cast applies here: the five-argument getInstance is only visible on the
            // CalculatePriceAction interface declared in this file.
            if (entityClass == CalculatePriceAction.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculatePriceAction_ClientAppScope_MetaProducer();
            if (entityClass == InitBookingDataForCustomerAction.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_actions_context_InitBookingDataForCustomerAction_ClientAppScope_MetaProducer();
            if (entityClass == LoadAvailablePaymentTypeListAction.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_actions_data_LoadAvailablePaymentTypeListAction_ClientAppScope_MetaProducer();
            if (entityClass == ConfirmJobAction.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_actions_job_ConfirmJobAction_ClientAppScope_MetaProducer();
            if (entityClass == ReloginCorporateAction.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_actions_login_ReloginCorporateAction_ClientAppScope_MetaProducer();
            if (entityClass == ReloginRetailAction.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_actions_login_ReloginRetailAction_ClientAppScope_MetaProducer();
            if (entityClass == GetDirectionDataAction.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataAction_ClientAppScope_MetaProducer();
            if (entityClass == MakeOfferAction.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_actions_offer_MakeOfferAction_ClientAppScope_MetaProducer();
            if (entityClass == LoadBookingSettingsAction.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_actions_settings_LoadBookingSettingsAction_ClientAppScope_MetaProducer();
            if (entityClass == LoadSystemAndBookingSettingsAction.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_actions_settings_LoadSystemAndBookingSettingsAction_ClientAppScope_MetaProducer();
            // A caller wanting JobContext's two-argument form must cast the result to this file's
            // JobContext producer interface.
            if (entityClass == JobContext.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_app_JobContext_ClientAppScope_MetaProducer();
            if (entityClass == AnalyticsManager.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_app_analytics_AnalyticsManager_ClientAppScope_MetaProducer();
            if (entityClass == StripeCCProviderManager.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManager_ClientAppScope_MetaProducer();
            if (entityClass == LocationUtils.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_app_utils_LocationUtils_ClientAppScope_MetaProducer();
            if (entityClass == StorageBean.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_app_utils_StorageBean_ClientAppScope_MetaProducer();
            if (entityClass == InitialSettingsDto.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_dto_InitialSettingsDto_ClientAppScope_MetaProducer();
            if (entityClass == NotificationSettingsDto.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDto_ClientAppScope_MetaProducer();
            if (entityClass == ProfileDto.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_dto_ProfileDto_ClientAppScope_MetaProducer();
            if (entityClass == BookingListDto.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_dto_history_BookingListDto_ClientAppScope_MetaProducer();
            // Key for the client message type; GcmMessageType.class, near the end, reaches the
            // same accessor and the same producer.
            if (entityClass == ClientGcmMessageType.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageType_ClientAppScope_MetaProducer();
            if (entityClass == BookingDetailsTypeDeserializer.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_json_BookingDetailsTypeDeserializer_ClientAppScope_MetaProducer();
            // Key for SherlockJsonManager itself; JsonManager.class further down gives the same
            // producer.
            if (entityClass == SherlockJsonManager.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_json_SherlockJsonManager_ClientAppScope_MetaProducer();
            if (entityClass == DataLoadingModel.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_model_DataLoadingModel_ClientAppScope_MetaProducer();
            // ClientDbManager.class gets its own producer here, not the one DbManager.class gets.
            if (entityClass == ClientDbManager.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_orm_ClientDbManager_ClientAppScope_MetaProducer();
            if (entityClass == Address.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_orm_entity_Address_ClientAppScope_MetaProducer();
            if (entityClass == BookingDetails.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_orm_entity_BookingDetails_ClientAppScope_MetaProducer();
            if (entityClass == JobService.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_orm_entity_JobService_ClientAppScope_MetaProducer();
            if (entityClass == PaymentType.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_orm_entity_PaymentType_ClientAppScope_MetaProducer();
            if (entityClass == BookingSettings.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_orm_entity_settings_BookingSettings_ClientAppScope_MetaProducer();
            if (entityClass == SystemSettings.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_orm_entity_settings_SystemSettings_ClientAppScope_MetaProducer();
            // The client initializer's own key; the framework SharedPreferencesInitializer key at
            // the end leads to the same accessor.
            if (entityClass == SherlockClientSharedPreferencesInitializer.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializer_ClientAppScope_MetaProducer();
            // The client interceptor's key; ChinaOkHttpClientInterceptor.class at the end leads to
            // the same producer.
            if (entityClass == ClientOkHttpClientInterceptor.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptor_ClientAppScope_MetaProducer();
            // ClientRestManager.class reaches the producer from
            // ClientAppProviders_RestManagerProvider_Metacode, as does RestManager.class at the
            // end.
            if (entityClass == ClientRestManager.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_rest_ClientRestManager_ClientAppScope_MetaProducer();
            if (entityClass == BookingDetailsActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_BookingDetailsActivity_ClientAppScope_MetaProducer();
            if (entityClass == CaymanRedirectActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_CaymanRedirectActivity_ClientAppScope_MetaProducer();
            if (entityClass == DeliveryActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_DeliveryActivity_ClientAppScope_MetaProducer();
            if (entityClass == FlightDetailsActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_FlightDetailsActivity_ClientAppScope_MetaProducer();
            if (entityClass == GetLocationPermissionsActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_GetLocationPermissionsActivity_ClientAppScope_MetaProducer();
            if (entityClass == GetNotificationPermissionsActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_GetNotificationPermissionsActivity_ClientAppScope_MetaProducer();
            if (entityClass == HistoryItemActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_HistoryItemActivity_ClientAppScope_MetaProducer();
            if (entityClass == HistoryListActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_HistoryListActivity_ClientAppScope_MetaProducer();
            if (entityClass == LostPropertyListActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_LostPropertyListActivity_ClientAppScope_MetaProducer();
            if (entityClass == MainActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_MainActivity_ClientAppScope_MetaProducer();
            if (entityClass == MyAddressDetailsActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_MyAddressDetailsActivity_ClientAppScope_MetaProducer();
            if (entityClass == MyAddressesActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_MyAddressesActivity_ClientAppScope_MetaProducer();
            if (entityClass == PhoneCountryCodeListActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_PhoneCountryCodeListActivity_ClientAppScope_MetaProducer();
            if (entityClass == RedirectActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_RedirectActivity_ClientAppScope_MetaProducer();
            if (entityClass == RegistrationAddCreditCardActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_RegistrationAddCreditCardActivity_ClientAppScope_MetaProducer();
            if (entityClass == SearchAddressOnMapActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_SearchAddressOnMapActivity_ClientAppScope_MetaProducer();
            if (entityClass == SelectAddressActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_SelectAddressActivity_ClientAppScope_MetaProducer();
            if (entityClass == ShipTerminalDetailsActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_ShipTerminalDetailsActivity_ClientAppScope_MetaProducer();
            if (entityClass == SplashScreenActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_SplashScreenActivity_ClientAppScope_MetaProducer();
            if (entityClass == TrainStationDetailsActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_TrainStationDetailsActivity_ClientAppScope_MetaProducer();
            if (entityClass == WelcomeActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_WelcomeActivity_ClientAppScope_MetaProducer();
            if (entityClass == BaseActionActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_ClientAppScope_MetaProducer();
            if (entityClass == CustomerServiceActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceActivity_ClientAppScope_MetaProducer();
            if (entityClass == CustomerServiceContactsActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceContactsActivity_ClientAppScope_MetaProducer();
            if (entityClass == CustomerServiceLicensesActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceLicensesActivity_ClientAppScope_MetaProducer();
            if (entityClass == AccountInfoActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_profile_AccountInfoActivity_ClientAppScope_MetaProducer();
            if (entityClass == ProfilePaymentTypeActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_profile_ProfilePaymentTypeActivity_ClientAppScope_MetaProducer();
            if (entityClass == LoginCorporateActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_profile_corporate_LoginCorporateActivity_ClientAppScope_MetaProducer();
            if (entityClass == ProfileDiscountListActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountListActivity_ClientAppScope_MetaProducer();
            if (entityClass == ProfileDiscountsActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountsActivity_ClientAppScope_MetaProducer();
            if (entityClass == ProfileReferralProgramActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileReferralProgramActivity_ClientAppScope_MetaProducer();
            if (entityClass == LoginIndividualActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_LoginIndividualActivity_ClientAppScope_MetaProducer();
            if (entityClass == RecoveryPasswordActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RecoveryPasswordActivity_ClientAppScope_MetaProducer();
            if (entityClass == RegisterIndividualActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RegisterIndividualActivity_ClientAppScope_MetaProducer();
            if (entityClass == SuccessRegistrationActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_SuccessRegistrationActivity_ClientAppScope_MetaProducer();
            if (entityClass == ClientProgressDialogFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_ClientProgressDialogFragment_ClientAppScope_MetaProducer();
            if (entityClass == SubmitButtonsFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_SubmitButtonsFragment_ClientAppScope_MetaProducer();
            if (entityClass == AirlinesFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_address_AirlinesFragment_ClientAppScope_MetaProducer();
            if (entityClass == AirportsFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_address_AirportsFragment_ClientAppScope_MetaProducer();
            if (entityClass == CreateFavoriteAddressModalFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_address_CreateFavoriteAddressModalFragment_ClientAppScope_MetaProducer();
            if (entityClass == CruiseTerminalMeetingPointsFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_address_CruiseTerminalMeetingPointsFragment_ClientAppScope_MetaProducer();
            if (entityClass == CruiseTerminalsFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_address_CruiseTerminalsFragment_ClientAppScope_MetaProducer();
            if (entityClass == MeetingPointListModalFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_address_MeetingPointListModalFragment_ClientAppScope_MetaProducer();
            if (entityClass == MyAddressConfirmFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressConfirmFragment_ClientAppScope_MetaProducer();
            if (entityClass == MyAddressDetailsFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsFragment_ClientAppScope_MetaProducer();
            if (entityClass == MyAddressDetailsToolbarFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsToolbarFragment_ClientAppScope_MetaProducer();
            if (entityClass == MyAddressMapContainerFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressMapContainerFragment_ClientAppScope_MetaProducer();
            if (entityClass == MyAddressMapFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressMapFragment_ClientAppScope_MetaProducer();
            if (entityClass == MyAddressSearchByNameFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressSearchByNameFragment_ClientAppScope_MetaProducer();
            if (entityClass == SearchAddressByNameFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_address_SearchAddressByNameFragment_ClientAppScope_MetaProducer();
            // The result must be cast to this file's SelectAddressAdapter interface to reach its
            // eight-argument getInstance.
            if (entityClass == SelectAddressAdapter.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressAdapter_ClientAppScope_MetaProducer();
            if (entityClass == SelectAddressFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressFragment_ClientAppScope_MetaProducer();
            if (entityClass == SelectAddressStopListHeaderFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectAddressStopListHeaderFragment_ClientAppScope_MetaProducer();
            if (entityClass == SelectFavoriteAddressFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_address_SelectFavoriteAddressFragment_ClientAppScope_MetaProducer();
            if (entityClass == SpecialPlaceMeetingPointsModalFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlaceMeetingPointsModalFragment_ClientAppScope_MetaProducer();
            if (entityClass == SpecialPlaceTypesModalFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlaceTypesModalFragment_ClientAppScope_MetaProducer();
            if (entityClass == SpecialPlacesModalFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlacesModalFragment_ClientAppScope_MetaProducer();
            if (entityClass == TerminalsFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_address_TerminalsFragment_ClientAppScope_MetaProducer();
            if (entityClass == TrainStationsFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_address_TrainStationsFragment_ClientAppScope_MetaProducer();
            if (entityClass == AddDiscountModalFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_booking_AddDiscountModalFragment_ClientAppScope_MetaProducer();
            if (entityClass == BookingDetailsActiveModelFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsActiveModelFragment_ClientAppScope_MetaProducer();
            if (entityClass == BookingDetailsMapFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsMapFragment_ClientAppScope_MetaProducer();
            if (entityClass == BookingDetailsOptionsFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsOptionsFragment_ClientAppScope_MetaProducer();
            if (entityClass == BookingDetailsStopListFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsStopListFragment_ClientAppScope_MetaProducer();
            if (entityClass == DiscountsModalFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_booking_DiscountsModalFragment_ClientAppScope_MetaProducer();
            if (entityClass == LoyaltyCardListModalFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_booking_LoyaltyCardListModalFragment_ClientAppScope_MetaProducer();
            if (entityClass == OptionsModalFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_booking_OptionsModalFragment_ClientAppScope_MetaProducer();
            if (entityClass == SelectServiceModalFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_booking_SelectServiceModalFragment_ClientAppScope_MetaProducer();
            if (entityClass == VoucherListModalFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_booking_VoucherListModalFragment_ClientAppScope_MetaProducer();
            if (entityClass == AddCreditCardModalFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_AddCreditCardModalFragment_ClientAppScope_MetaProducer();
            if (entityClass == Init3dsAuthFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_Init3dsAuthFragment_ClientAppScope_MetaProducer();
            if (entityClass == DeliveryPayersListFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryPayersListFragment_ClientAppScope_MetaProducer();
            if (entityClass == DeliverySignatureModalFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliverySignatureModalFragment_ClientAppScope_MetaProducer();
            if (entityClass == DeliveryStopContactModalFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryStopContactModalFragment_ClientAppScope_MetaProducer();
            if (entityClass == HistoryActionMenuFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryActionMenuFragment_ClientAppScope_MetaProducer();
            if (entityClass == HistoryItemActionsFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryItemActionsFragment_ClientAppScope_MetaProducer();
            if (entityClass == HistoryViewHelper.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryViewHelper_ClientAppScope_MetaProducer();
            if (entityClass == HistoryDetailsFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryDetailsFragment_ClientAppScope_MetaProducer();
            if (entityClass == HistoryItemMapFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryItemMapFragment_ClientAppScope_MetaProducer();
            if (entityClass == HistoryMoreDetailsFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryMoreDetailsFragment_ClientAppScope_MetaProducer();
            if (entityClass == BookingItemPreviewMapFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_history_list_BookingItemPreviewMapFragment_ClientAppScope_MetaProducer();
            if (entityClass == CancelBookingModalFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_CancelBookingModalFragment_ClientAppScope_MetaProducer();
            if (entityClass == SurveyModalFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_survey_SurveyModalFragment_ClientAppScope_MetaProducer();
            // The result must be cast to this file's ActiveBookingsListAdapter interface to reach
            // its three-argument getInstance.
            if (entityClass == ActiveBookingsListAdapter.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_main_ActiveBookingsListAdapter_ClientAppScope_MetaProducer();
            if (entityClass == FavoriteAddressesListFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_main_FavoriteAddressesListFragment_ClientAppScope_MetaProducer();
            if (entityClass == NavigationMenuFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_main_NavigationMenuFragment_ClientAppScope_MetaProducer();
            if (entityClass == ServiceInfoCardFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_main_ServiceInfoCardFragment_ClientAppScope_MetaProducer();
            if (entityClass == WelcomeCityFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_main_WelcomeCityFragment_ClientAppScope_MetaProducer();
            if (entityClass == WelcomeMapFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_main_WelcomeMapFragment_ClientAppScope_MetaProducer();
            if (entityClass == TermsAndConditionsModalFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_modal_TermsAndConditionsModalFragment_ClientAppScope_MetaProducer();
            if (entityClass == AccountInfoActiveModelFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_profile_AccountInfoActiveModelFragment_ClientAppScope_MetaProducer();
            if (entityClass == BaseLoginModelFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_profile_BaseLoginModelFragment_ClientAppScope_MetaProducer();
            if (entityClass == LoginIndividualInputPhoneFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_profile_LoginIndividualInputPhoneFragment_ClientAppScope_MetaProducer();
            if (entityClass == LoginCorporateAccountNumberFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_profile_corporate_LoginCorporateAccountNumberFragment_ClientAppScope_MetaProducer();
            if (entityClass == ProfileLoyaltyCardListFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_profile_discount_ProfileLoyaltyCardListFragment_ClientAppScope_MetaProducer();
            if (entityClass == ProfileVoucherListFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_profile_discount_ProfileVoucherListFragment_ClientAppScope_MetaProducer();
            // Only exactly RequestInterceptor.class matches, so asking for an implementing class
            // of it falls through to super.
            if (entityClass == RequestInterceptor.class) return (MetaProducer<? extends E>) retrofit_RequestInterceptor_ClientAppScope_MetaProducer();
            // Key is retrofit's Client interface; a request for an implementing class does not
            // match here.
            if (entityClass == Client.class) return (MetaProducer<? extends E>) retrofit_client_Client_ClientAppScope_MetaProducer();
            // Framework key redirected to the client producer: asking for GcmMessageType in this
            // scope yields the ClientGcmMessageType producer.
            if (entityClass == com.telsaria.china.gcm.GcmMessageType.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageType_ClientAppScope_MetaProducer();
            // Example: getMetaProducer(JsonManager.class) returns the same cached producer as
            // getMetaProducer(SherlockJsonManager.class).
            if (entityClass == com.telsaria.china.json.JsonManager.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_json_SherlockJsonManager_ClientAppScope_MetaProducer();
            // The framework preferences initializer key gets the client initializer's producer.
            if (entityClass == com.telsaria.china.prefs.SharedPreferencesInitializer.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializer_ClientAppScope_MetaProducer();
            // The framework interceptor key gets the ClientOkHttpClientInterceptor producer.
            if (entityClass == com.telsaria.china.rest.ChinaOkHttpClientInterceptor.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptor_ClientAppScope_MetaProducer();
            // The framework RestManager key gets the ClientRestManager producer from
            // ClientAppProviders_RestManagerProvider_Metacode.
            if (entityClass == com.telsaria.china.rest.RestManager.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_rest_ClientRestManager_ClientAppScope_MetaProducer();
            // Every class not matched above, including subclasses of the listed ones, is resolved
            // by the ChinaAppScope implementation.
            return super.getMetaProducer(entityClass);
        }
    }
}
