/*
 * Builds the table that maps each registered application class to a record about its generated
 * companion. Each record holds the class itself, a factory that creates a new instance of the
 * matching _Metacode class, and the annotation types listed for that class. get() fills a fresh
 * IdentityHashMap on every call, with one put per registered class, and returns it; nothing is
 * cached between calls. The puts do not depend on each other, and their order in the source has no
 * effect on lookups because IdentityHashMap keeps no insertion order. Lookups match the exact
 * Class object, so nested types, base types and subtypes each need their own entry.
 */
package com.telsaria.sherlock.mobile.client;

import com.telsaria.sherlock.mobile.client.actions.ChangeServerUrlAction;
import com.telsaria.sherlock.mobile.client.actions.ChangeServerUrlAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.GetWelcomeRouteListAction;
import com.telsaria.sherlock.mobile.client.actions.GetWelcomeRouteListAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.SecurityRestAction;
import com.telsaria.sherlock.mobile.client.actions.SecurityRestAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.address.BaseGetAddressListAction;
import com.telsaria.sherlock.mobile.client.actions.address.BaseGetAddressListAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.address.GetFavouriteAddressesAction;
import com.telsaria.sherlock.mobile.client.actions.address.GetFavouriteAddressesAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.address.LoadAddressContactBookAction;
import com.telsaria.sherlock.mobile.client.actions.address.LoadAddressContactBookAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.address.airport.DeleteAirportHierarchyAction;
import com.telsaria.sherlock.mobile.client.actions.address.airport.DeleteAirportHierarchyAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.address.airport.LoadAirportHierarchyAction;
import com.telsaria.sherlock.mobile.client.actions.address.airport.LoadAirportHierarchyAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.address.airport.LoadAirportTerminalListAction;
import com.telsaria.sherlock.mobile.client.actions.address.airport.LoadAirportTerminalListAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.address.book.CreateFavouriteAddressAction;
import com.telsaria.sherlock.mobile.client.actions.address.book.CreateFavouriteAddressAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.address.book.DeleteFavouriteAddressAction;
import com.telsaria.sherlock.mobile.client.actions.address.book.DeleteFavouriteAddressAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.address.book.DeleteFavouriteAddressListAction;
import com.telsaria.sherlock.mobile.client.actions.address.book.DeleteFavouriteAddressListAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.address.book.DeleteRecentAddressListAction;
import com.telsaria.sherlock.mobile.client.actions.address.book.DeleteRecentAddressListAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.address.book.EditFavouriteAddressAction;
import com.telsaria.sherlock.mobile.client.actions.address.book.EditFavouriteAddressAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.address.book.GetAvailableAddressListAction;
import com.telsaria.sherlock.mobile.client.actions.address.book.GetAvailableAddressListAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.address.book.GetRecentAddressAction;
import com.telsaria.sherlock.mobile.client.actions.address.book.GetRecentAddressAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.address.book.GetRecentAddressListAction;
import com.telsaria.sherlock.mobile.client.actions.address.book.GetRecentAddressListAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.address.book.LoadAllFavouriteAddressListAction;
import com.telsaria.sherlock.mobile.client.actions.address.book.LoadAllFavouriteAddressListAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.address.book.LoadAvailableAddressListAction;
import com.telsaria.sherlock.mobile.client.actions.address.book.LoadAvailableAddressListAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.address.book.LoadRecentAddressListAction;
import com.telsaria.sherlock.mobile.client.actions.address.book.LoadRecentAddressListAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.address.book.ReplaceFavouriteAddressAction;
import com.telsaria.sherlock.mobile.client.actions.address.book.ReplaceFavouriteAddressAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.address.search.AddressSearchByPositionAction;
import com.telsaria.sherlock.mobile.client.actions.address.search.AddressSearchByPositionAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.address.search.GetAddressByQueryAction;
import com.telsaria.sherlock.mobile.client.actions.address.search.GetAddressByQueryAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.address.ship_terminal.DeleteShipTerminalHierarchyAction;
import com.telsaria.sherlock.mobile.client.actions.address.ship_terminal.DeleteShipTerminalHierarchyAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.address.ship_terminal.LoadBerthListAction;
import com.telsaria.sherlock.mobile.client.actions.address.ship_terminal.LoadBerthListAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.address.ship_terminal.LoadShipTerminalHierarchyAction;
import com.telsaria.sherlock.mobile.client.actions.address.ship_terminal.LoadShipTerminalHierarchyAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.address.special_place.LoadSpecialPlaceFullAction;
import com.telsaria.sherlock.mobile.client.actions.address.special_place.LoadSpecialPlaceFullAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.address.train_station.DeleteTrainStationHierarchyAction;
import com.telsaria.sherlock.mobile.client.actions.address.train_station.DeleteTrainStationHierarchyAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.address.train_station.LoadTrainStationHierarchyAction;
import com.telsaria.sherlock.mobile.client.actions.address.train_station.LoadTrainStationHierarchyAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.address.train_station.LoadTrainStationMPsListAction;
import com.telsaria.sherlock.mobile.client.actions.address.train_station.LoadTrainStationMPsListAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.booking.CalculateAvailableServiceDelayAction;
import com.telsaria.sherlock.mobile.client.actions.booking.CalculateAvailableServiceDelayAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.booking.GetBookingsByBookingStatus;
import com.telsaria.sherlock.mobile.client.actions.booking.GetBookingsByBookingStatus_Metacode;
import com.telsaria.sherlock.mobile.client.actions.booking.calculation.CalculateArrivalDelayAction;
import com.telsaria.sherlock.mobile.client.actions.booking.calculation.CalculateArrivalDelayAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.booking.calculation.CalculateDelayAction;
import com.telsaria.sherlock.mobile.client.actions.booking.calculation.CalculateDelayAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.booking.calculation.CalculatePriceAction;
import com.telsaria.sherlock.mobile.client.actions.booking.calculation.CalculatePriceAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.complaint.CreateComplaintAction;
import com.telsaria.sherlock.mobile.client.actions.complaint.CreateComplaintAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.context.CreateAsDirectedJobAction;
import com.telsaria.sherlock.mobile.client.actions.context.CreateAsDirectedJobAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.context.CreateDestinationUnknownJobAction;
import com.telsaria.sherlock.mobile.client.actions.context.CreateDestinationUnknownJobAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.context.CreateNewJobAction;
import com.telsaria.sherlock.mobile.client.actions.context.CreateNewJobAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.context.GetBookingAvailableServiceAction;
import com.telsaria.sherlock.mobile.client.actions.context.GetBookingAvailableServiceAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.context.InitBookingDataForCustomerAction;
import com.telsaria.sherlock.mobile.client.actions.context.InitBookingDataForCustomerAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.context.SetAsDirectedDropoffStopAction;
import com.telsaria.sherlock.mobile.client.actions.context.SetAsDirectedDropoffStopAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.context.SetDestinationUnknownDropoffStopAction;
import com.telsaria.sherlock.mobile.client.actions.context.SetDestinationUnknownDropoffStopAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.credit_card.SaveCreditCardAction;
import com.telsaria.sherlock.mobile.client.actions.credit_card.SaveCreditCardAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.data.GetAvailableLoyaltyCardsAction;
import com.telsaria.sherlock.mobile.client.actions.data.GetAvailableLoyaltyCardsAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.data.GetAvailablePaymentTypeAction;
import com.telsaria.sherlock.mobile.client.actions.data.GetAvailablePaymentTypeAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.data.GetAvailableServiceListAction;
import com.telsaria.sherlock.mobile.client.actions.data.GetAvailableServiceListAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.data.GetAvailableVouchersAction;
import com.telsaria.sherlock.mobile.client.actions.data.GetAvailableVouchersAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.data.LoadAvailableCustomerServiceListAction;
import com.telsaria.sherlock.mobile.client.actions.data.LoadAvailableCustomerServiceListAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.data.LoadAvailableLoyaltyCardsAction;
import com.telsaria.sherlock.mobile.client.actions.data.LoadAvailableLoyaltyCardsAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.data.LoadAvailablePaymentTypeListAction;
import com.telsaria.sherlock.mobile.client.actions.data.LoadAvailablePaymentTypeListAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.data.LoadAvailableServiceListAction;
import com.telsaria.sherlock.mobile.client.actions.data.LoadAvailableServiceListAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.data.LoadAvailableVouchersAction;
import com.telsaria.sherlock.mobile.client.actions.data.LoadAvailableVouchersAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.data.LoadPhoneContactBookAction;
import com.telsaria.sherlock.mobile.client.actions.data.LoadPhoneContactBookAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.history.BaseBookingDetailsAction;
import com.telsaria.sherlock.mobile.client.actions.history.BaseBookingDetailsAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.history.CreateFavouriteBookingAction;
import com.telsaria.sherlock.mobile.client.actions.history.CreateFavouriteBookingAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.history.DeleteBookingDetailsListAction;
import com.telsaria.sherlock.mobile.client.actions.history.DeleteBookingDetailsListAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.history.GetBookingDetailsByIdAction;
import com.telsaria.sherlock.mobile.client.actions.history.GetBookingDetailsByIdAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.history.GetBookingDetailsCustomerTypeAction;
import com.telsaria.sherlock.mobile.client.actions.history.GetBookingDetailsCustomerTypeAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.history.GetFavouriteBookingsAction;
import com.telsaria.sherlock.mobile.client.actions.history.GetFavouriteBookingsAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.history.GetSmallBookingDetailsListAction;
import com.telsaria.sherlock.mobile.client.actions.history.GetSmallBookingDetailsListAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.history.HideBookingAction;
import com.telsaria.sherlock.mobile.client.actions.history.HideBookingAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.history.LoadHistoryJobsAction;
import com.telsaria.sherlock.mobile.client.actions.history.LoadHistoryJobsAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.history.QuickBookingAction;
import com.telsaria.sherlock.mobile.client.actions.history.QuickBookingAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.history.RemoveFavouriteBookingAction;
import com.telsaria.sherlock.mobile.client.actions.history.RemoveFavouriteBookingAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.history.SearchHistoryBookingAction;
import com.telsaria.sherlock.mobile.client.actions.history.SearchHistoryBookingAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.job.ConfirmJobAction;
import com.telsaria.sherlock.mobile.client.actions.job.ConfirmJobAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.login.BaseLoginAction;
import com.telsaria.sherlock.mobile.client.actions.login.BaseLoginAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.login.LoginAction;
import com.telsaria.sherlock.mobile.client.actions.login.LoginAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.login.LoginAnonymousAction;
import com.telsaria.sherlock.mobile.client.actions.login.LoginAnonymousAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.login.LoginCorporateAction;
import com.telsaria.sherlock.mobile.client.actions.login.LoginCorporateAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.login.LoginRetailAction;
import com.telsaria.sherlock.mobile.client.actions.login.LoginRetailAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.login.LogoutAction;
import com.telsaria.sherlock.mobile.client.actions.login.LogoutAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.login.ReloginAction;
import com.telsaria.sherlock.mobile.client.actions.login.ReloginAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.login.ReloginAnonymousAction;
import com.telsaria.sherlock.mobile.client.actions.login.ReloginAnonymousAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.login.ReloginCorporateAction;
import com.telsaria.sherlock.mobile.client.actions.login.ReloginCorporateAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.login.ReloginRetailAction;
import com.telsaria.sherlock.mobile.client.actions.login.ReloginRetailAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.map.GetDirectionDataAction;
import com.telsaria.sherlock.mobile.client.actions.map.GetDirectionDataAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.offer.MakeOfferAction;
import com.telsaria.sherlock.mobile.client.actions.offer.MakeOfferAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.paypal.CompleteAccountCreationAction;
import com.telsaria.sherlock.mobile.client.actions.paypal.CompleteAccountCreationAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.paypal.DeletePayPalAccountAction;
import com.telsaria.sherlock.mobile.client.actions.paypal.DeletePayPalAccountAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.paypal.GetAvailablePayPalAccountListAction;
import com.telsaria.sherlock.mobile.client.actions.paypal.GetAvailablePayPalAccountListAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.paypal.LoadAvailablePayPalAccountListAction;
import com.telsaria.sherlock.mobile.client.actions.paypal.LoadAvailablePayPalAccountListAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.profile.ChangeProfilePasswordAction;
import com.telsaria.sherlock.mobile.client.actions.profile.ChangeProfilePasswordAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.profile.LoadPhoneCountryCodesAction;
import com.telsaria.sherlock.mobile.client.actions.profile.LoadPhoneCountryCodesAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.profile.LoadProfilePaymentTypeListAction;
import com.telsaria.sherlock.mobile.client.actions.profile.LoadProfilePaymentTypeListAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.profile.RemoveProfileRestAction;
import com.telsaria.sherlock.mobile.client.actions.profile.RemoveProfileRestAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.profile.SaveProfileDetailsAction;
import com.telsaria.sherlock.mobile.client.actions.profile.SaveProfileDetailsAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.rate.ConfirmSurveyAction;
import com.telsaria.sherlock.mobile.client.actions.rate.ConfirmSurveyAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.registration.LoadSherbookApiKeysAction;
import com.telsaria.sherlock.mobile.client.actions.registration.LoadSherbookApiKeysAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.resources.DeleteFileDescriptorAction;
import com.telsaria.sherlock.mobile.client.actions.resources.DeleteFileDescriptorAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.resources.DeleteNotUsedFileDescriptorAction;
import com.telsaria.sherlock.mobile.client.actions.resources.DeleteNotUsedFileDescriptorAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.resources.GetFileDescriptorByEntityIdAction;
import com.telsaria.sherlock.mobile.client.actions.resources.GetFileDescriptorByEntityIdAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.resources.GetFileDescriptorListAction;
import com.telsaria.sherlock.mobile.client.actions.resources.GetFileDescriptorListAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.resources.LoadDriverPhotoAction;
import com.telsaria.sherlock.mobile.client.actions.resources.LoadDriverPhotoAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.resources.LoadServiceImageAction;
import com.telsaria.sherlock.mobile.client.actions.resources.LoadServiceImageAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.settings.CheckShowPriceAction;
import com.telsaria.sherlock.mobile.client.actions.settings.CheckShowPriceAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.settings.CheckShowPriceDestinationUnknownAction;
import com.telsaria.sherlock.mobile.client.actions.settings.CheckShowPriceDestinationUnknownAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.settings.CheckShowPriceWithoutDestinationUnknownAction;
import com.telsaria.sherlock.mobile.client.actions.settings.CheckShowPriceWithoutDestinationUnknownAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.settings.GetBookingSettingsAction;
import com.telsaria.sherlock.mobile.client.actions.settings.GetBookingSettingsAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.settings.GetCreditCardSettingsAction;
import com.telsaria.sherlock.mobile.client.actions.settings.GetCreditCardSettingsAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.settings.GetSystemSettingsAction;
import com.telsaria.sherlock.mobile.client.actions.settings.GetSystemSettingsAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.settings.LoadBookingSettingsAction;
import com.telsaria.sherlock.mobile.client.actions.settings.LoadBookingSettingsAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.settings.LoadSystemAndBookingSettingsAction;
import com.telsaria.sherlock.mobile.client.actions.settings.LoadSystemAndBookingSettingsAction_Metacode;
import com.telsaria.sherlock.mobile.client.actions.settings.LoadSystemSettingsAction;
import com.telsaria.sherlock.mobile.client.actions.settings.LoadSystemSettingsAction_Metacode;
import com.telsaria.sherlock.mobile.client.app.App;
import com.telsaria.sherlock.mobile.client.app.App_Metacode;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.JobContext_Metacode;
import com.telsaria.sherlock.mobile.client.app.analytics.AnalyticsManager;
import com.telsaria.sherlock.mobile.client.app.analytics.AnalyticsManager_Metacode;
import com.telsaria.sherlock.mobile.client.app.payment.StripeCCProviderManager;
import com.telsaria.sherlock.mobile.client.app.payment.StripeCCProviderManager_Metacode;
import com.telsaria.sherlock.mobile.client.app.utils.AddressesRestrictionsHelper;
import com.telsaria.sherlock.mobile.client.app.utils.AddressesRestrictionsHelper_Metacode;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils_Metacode;
import com.telsaria.sherlock.mobile.client.app.utils.JobHelper;
import com.telsaria.sherlock.mobile.client.app.utils.JobHelper_Metacode;
import com.telsaria.sherlock.mobile.client.app.utils.LocationUtils;
import com.telsaria.sherlock.mobile.client.app.utils.LocationUtils_Metacode;
import com.telsaria.sherlock.mobile.client.app.utils.PermissionsUtils;
import com.telsaria.sherlock.mobile.client.app.utils.PermissionsUtils_Metacode;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils_Metacode;
import com.telsaria.sherlock.mobile.client.app.utils.StorageBean;
import com.telsaria.sherlock.mobile.client.app.utils.StorageBean_Metacode;
import com.telsaria.sherlock.mobile.client.dto.InitialSettingsDto;
import com.telsaria.sherlock.mobile.client.dto.InitialSettingsDto_Metacode;
import com.telsaria.sherlock.mobile.client.dto.NotificationSettingsDto;
import com.telsaria.sherlock.mobile.client.dto.NotificationSettingsDto_Metacode;
import com.telsaria.sherlock.mobile.client.dto.ProfileDto;
import com.telsaria.sherlock.mobile.client.dto.ProfileDto_Metacode;
import com.telsaria.sherlock.mobile.client.dto.history.BookingListDto;
import com.telsaria.sherlock.mobile.client.dto.history.BookingListDto_Metacode;
import com.telsaria.sherlock.mobile.client.gcm.enums.ClientGcmMessageType;
import com.telsaria.sherlock.mobile.client.gcm.enums.ClientGcmMessageType_Metacode;
import com.telsaria.sherlock.mobile.client.json.AirlineTypeJsonAdapter;
import com.telsaria.sherlock.mobile.client.json.AirlineTypeJsonAdapter_Metacode;
import com.telsaria.sherlock.mobile.client.json.BookingDetailsTypeDeserializer;
import com.telsaria.sherlock.mobile.client.json.BookingDetailsTypeDeserializer_Metacode;
import com.telsaria.sherlock.mobile.client.json.DeliveryStatusTypeJsonAdapter;
import com.telsaria.sherlock.mobile.client.json.DeliveryStatusTypeJsonAdapter_Metacode;
import com.telsaria.sherlock.mobile.client.json.LoyaltyCardTypeJsonAdapter;
import com.telsaria.sherlock.mobile.client.json.LoyaltyCardTypeJsonAdapter_Metacode;
import com.telsaria.sherlock.mobile.client.json.PayPalAccountTypeJsonAdapter;
import com.telsaria.sherlock.mobile.client.json.PayPalAccountTypeJsonAdapter_Metacode;
import com.telsaria.sherlock.mobile.client.json.PaymentTypeJsonAdapter;
import com.telsaria.sherlock.mobile.client.json.PaymentTypeJsonAdapter_Metacode;
import com.telsaria.sherlock.mobile.client.json.ReferenceTypeJsonAdapter;
import com.telsaria.sherlock.mobile.client.json.ReferenceTypeJsonAdapter_Metacode;
import com.telsaria.sherlock.mobile.client.json.ServiceTypeJsonAdapter;
import com.telsaria.sherlock.mobile.client.json.ServiceTypeJsonAdapter_Metacode;
import com.telsaria.sherlock.mobile.client.json.SherlockJsonManager;
import com.telsaria.sherlock.mobile.client.json.SherlockJsonManager_Metacode;
import com.telsaria.sherlock.mobile.client.json.ShortCreditCardTypeJsonAdapter;
import com.telsaria.sherlock.mobile.client.json.ShortCreditCardTypeJsonAdapter_Metacode;
import com.telsaria.sherlock.mobile.client.json.VoucherTypeJsonAdapter;
import com.telsaria.sherlock.mobile.client.json.VoucherTypeJsonAdapter_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientActivityScope;
import com.telsaria.sherlock.mobile.client.meta.ClientActivityScope_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientActivityScope_Provider_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppProviders;
import com.telsaria.sherlock.mobile.client.meta.ClientAppProviders_ClientProvider_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppProviders_RequestInterceptorProvider_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppProviders_RestManagerProvider_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_ProviderImpl_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientModule;
import com.telsaria.sherlock.mobile.client.meta.ClientModule_Metacode;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.ActiveModel_Metacode;
import com.telsaria.sherlock.mobile.client.model.CalculateModel;
import com.telsaria.sherlock.mobile.client.model.CalculateModel_Metacode;
import com.telsaria.sherlock.mobile.client.model.DataLoadingModel;
import com.telsaria.sherlock.mobile.client.model.DataLoadingModel_Metacode;
import com.telsaria.sherlock.mobile.client.model.JobActiveModel;
import com.telsaria.sherlock.mobile.client.model.JobActiveModel_Metacode;
import com.telsaria.sherlock.mobile.client.orm.ClientDbManager;
import com.telsaria.sherlock.mobile.client.orm.ClientDbManagerProvider;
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
import com.telsaria.sherlock.mobile.client.rest.ClientOkHttpRestClientProvider;
import com.telsaria.sherlock.mobile.client.rest.ClientOkHttpRestClientProvider_Metacode;
import com.telsaria.sherlock.mobile.client.rest.ClientRequestInterceptor;
import com.telsaria.sherlock.mobile.client.rest.ClientRequestInterceptor_Metacode;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager_Metacode;
import com.telsaria.sherlock.mobile.client.services.BaseSearchAddressOnMapSubscriptionService;
import com.telsaria.sherlock.mobile.client.services.BaseSearchAddressOnMapSubscriptionService_Metacode;
import com.telsaria.sherlock.mobile.client.services.BookingDetailsSubscriptionService;
import com.telsaria.sherlock.mobile.client.services.BookingDetailsSubscriptionService_Metacode;
import com.telsaria.sherlock.mobile.client.services.ClientFcmMessageService;
import com.telsaria.sherlock.mobile.client.services.ClientFcmMessageService_Metacode;
import com.telsaria.sherlock.mobile.client.services.HistoryItemActivitySubscriptionService;
import com.telsaria.sherlock.mobile.client.services.HistoryItemActivitySubscriptionService_Metacode;
import com.telsaria.sherlock.mobile.client.services.LocaleChangedReceiver;
import com.telsaria.sherlock.mobile.client.services.LocaleChangedReceiver_Metacode;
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
import com.telsaria.sherlock.mobile.client.ui.activities.SettingsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.SettingsActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.ShipTerminalDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.ShipTerminalDetailsActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.SplashScreenActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.SplashScreenActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.SurveyActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.SurveyActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.TrainStationDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.TrainStationDetailsActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.WelcomeActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.WelcomeActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseArrivalDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseArrivalDetailsActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseSearchAddressOnMapActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseSearchAddressOnMapActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseToolbarActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseToolbarActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.customer_service.CustomerServiceActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.customer_service.CustomerServiceActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.customer_service.CustomerServiceContactsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.customer_service.CustomerServiceContactsActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.customer_service.CustomerServiceLicensesActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.customer_service.CustomerServiceLicensesActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.notification.NotificationActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.notification.NotificationActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.AccountInfoActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.AccountInfoActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.LoginActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.LoginActivity_Metacode;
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
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.BaseLoginIndividualActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.BaseLoginIndividualActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.LoginIndividualActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.LoginIndividualActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.RecoveryPasswordActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.RecoveryPasswordActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.RegisterIndividualActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.RegisterIndividualActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.SuccessRegistrationActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.SuccessRegistrationActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.ClientMapFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.ClientMapFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.ClientProgressDialogFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.ClientProgressDialogFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.RootDetectedModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.RootDetectedModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.SubmitButtonsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.SubmitButtonsFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseSwipeAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseSwipeAdapter_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseSwipeAdapter_SwipeItemViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.ProfilePaymentsBaseAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.ProfilePaymentsBaseAdapter_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.SwipeToRemoveAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.SwipeToRemoveAdapter_ItemViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.SwipeToRemoveAdapter_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.AddressAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.AddressAdapter_AddressItemViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.AddressAdapter_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.AddressContactBookModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.AddressContactBookModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.AirlineAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.AirlineAdapter_AirlineItemViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.AirlineAdapter_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.AirlinesFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.AirlinesFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.AirportsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.AirportsFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.BaseAddressListModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.BaseAddressListModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.BaseRecyclerAddressFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.BaseRecyclerAddressFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.CallSupportCenterConfirmModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.CallSupportCenterConfirmModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.CreateFavoriteAddressModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.CreateFavoriteAddressModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.CruiseTerminalMeetingPointsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.CruiseTerminalMeetingPointsFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.CruiseTerminalsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.CruiseTerminalsFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MeetingPointListModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MeetingPointListModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MeetingPointListModalFragment_SwitchCustomerTypeConfirmModalFragment_Metacode;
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
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressSearchByNameAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressSearchByNameAdapter_MyAddressItemViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressSearchByNameFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressSearchByNameFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressesAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressesAdapter_MyAddressViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.RecentAddressAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.RecentAddressAdapter_RecentItemViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.RemoveFavoriteAddressConfirmModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.RemoveFavoriteAddressConfirmModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SearchAddressByNameFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SearchAddressByNameFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SearchAddressOnMapFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SearchAddressOnMapFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SelectAddressAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SelectAddressAdapter_HeaderViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SelectAddressAdapter_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SelectAddressFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SelectAddressFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SelectAddressStopListHeaderFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SelectAddressStopListHeaderFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SelectFavoriteAddressAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SelectFavoriteAddressAdapter_FavouriteAddressItemViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SelectFavoriteAddressFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SelectFavoriteAddressFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SpecialPlaceMeetingPointsModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SpecialPlaceMeetingPointsModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SpecialPlaceTypeAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SpecialPlaceTypeAdapter_Metacode;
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
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.AddDriverNotesModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.AddDriverNotesModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.AddPassengerModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.AddPassengerModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.AddProfilePaymentMethodModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.AddProfilePaymentMethodModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.AsDirectedModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.AsDirectedModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.AvailableContactAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.AvailableContactAdapter_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.AvailableContactAdapter_ViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.AvailableContactsModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.AvailableContactsModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.AvailablePassengerAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.AvailablePassengerAdapter_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.AvailablePassengerAdapter_ViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.AvailablePassengersModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.AvailablePassengersModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BaseBookingDetailsOptionsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BaseBookingDetailsOptionsFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BaseListWithAddButtonModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BaseListWithAddButtonModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BookingDetailsActiveModelFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BookingDetailsActiveModelFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BookingDetailsMapFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BookingDetailsMapFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BookingDetailsOptionsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BookingDetailsOptionsFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BookingDetailsStopListFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BookingDetailsStopListFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BookingPaymentMethodModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BookingPaymentMethodModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BookingServicesAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BookingServicesAdapter_ViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ConfirmBookingOfferModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ConfirmBookingOfferModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ContactAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ContactAdapter_ViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ContactsModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ContactsModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.DiscountAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.DiscountAdapter_DiscountItemViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.DiscountsModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.DiscountsModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.EnterCvcModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.EnterCvcModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.JobDateTimePickerModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.JobDateTimePickerModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.LoyaltyCardListModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.LoyaltyCardListModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.OptionsModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.OptionsModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.PassengerAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.PassengerAdapter_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.PassengerAdapter_ViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.PriceInfoModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.PriceInfoModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ReferenceOptionAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ReferenceOptionAdapter_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ReferenceOptionAdapter_ViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ReferenceOptionModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ReferenceOptionModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ReferenceValueModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ReferenceValueModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ReferencesModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ReferencesModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.RemoveDiscountModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.RemoveDiscountModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.SelectCustomerTypeAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.SelectCustomerTypeAdapter_ViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.SelectCustomerTypeFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.SelectCustomerTypeFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.SelectServiceModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.SelectServiceModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ServiceCapacityModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ServiceCapacityModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ServiceUnavailableMessageModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ServiceUnavailableMessageModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.SpecialInstructionDateValueModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.SpecialInstructionDateValueModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.SpecialInstructionEnumValueModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.SpecialInstructionEnumValueModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.SpecialInstructionPrimitiveValueModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.SpecialInstructionPrimitiveValueModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.TimeNumberPickerModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.TimeNumberPickerModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.VoucherAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.VoucherAdapter_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.VoucherListModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.VoucherListModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.credit_card.AddCreditCardModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.credit_card.AddCreditCardModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.credit_card.CreditCardListAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.credit_card.CreditCardListAdapter_ViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.credit_card.CreditCardListModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.credit_card.CreditCardListModalFragment_Metacode;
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
import com.telsaria.sherlock.mobile.client.ui.fragments.history.item.HistoryItemMapFragment_NetworkConnectionReceiver_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.item.HistoryMoreDetailsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.item.HistoryMoreDetailsFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.item.HistoryOptionsModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.item.HistoryOptionsModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.list.BookingItemPreviewMapFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.list.BookingItemPreviewMapFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.list.HistoryListAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.list.HistoryListAdapter_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.list.HistoryListAdapter_ViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.list.HistoryListFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.list.HistoryListFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.BaseBookingConfirmModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.BaseBookingConfirmModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.BookingFeedbackModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.BookingFeedbackModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.CancelBookingModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.CancelBookingModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.CreateFavoriteBookingModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.CreateFavoriteBookingModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.SuccessConfirmBookingModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.SuccessConfirmBookingModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property.AddLostPropertyModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property.AddLostPropertyModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property.LostPropertyAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property.LostPropertyAdapter_ViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property.LostPropertyModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property.LostPropertyModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property.RemoveLostPropertyModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property.RemoveLostPropertyModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey.BaseQuestionModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey.BaseQuestionModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey.SurveyModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey.SurveyModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey.TipsAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey.TipsAdapter_ViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey.TipsModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey.TipsModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.lost_property.LostPropertyListAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.lost_property.LostPropertyListAdapter_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.lost_property.LostPropertyListAdapter_ViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.lost_property.LostPropertyListFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.lost_property.LostPropertyListFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.ActiveBookingsListAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.ActiveBookingsListAdapter_HeaderViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.ActiveBookingsListAdapter_ItemViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.ActiveBookingsListAdapter_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.ActiveBookingsListFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.ActiveBookingsListFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.AddManualAddressModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.AddManualAddressModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.FavoriteAddressesListAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.FavoriteAddressesListAdapter_HeaderViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.FavoriteAddressesListAdapter_ItemViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.FavoriteAddressesListAdapter_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.FavoriteAddressesListFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.FavoriteAddressesListFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.FavoriteBookingsEmptyListAnimator;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.FavoriteBookingsEmptyListAnimator_FavoriteBookingsEmptyListAdapter_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.FavoriteBookingsEmptyListAnimator_FavoriteBookingsEmptyListAdapter_ViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.FavoriteBookingsListAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.FavoriteBookingsListAdapter_HeaderViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.FavoriteBookingsListAdapter_ItemViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.FavoriteBookingsListAdapter_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.FavoriteBookingsListFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.FavoriteBookingsListFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.NavigationMenuFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.NavigationMenuFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.ServiceCarouselFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.ServiceCarouselFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.ServiceInfoCardFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.ServiceInfoCardFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.ServiceInfoCarouselFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.ServiceInfoCarouselFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.WelcomeCityFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.WelcomeCityFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.WelcomeMapFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.WelcomeMapFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.ApplicationOutdatedModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.ApplicationOutdatedModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.ApplicationRatingModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.ApplicationRatingModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.ApplicationTermsUpdatedModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.ApplicationTermsUpdatedModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseConfirmModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseConfirmModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseMenuModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseMenuModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseNumberPickerModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseNumberPickerModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.MessageModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.MessageModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.TermsAndConditionsModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.TermsAndConditionsModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.paypal.PayPalAccountAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.paypal.PayPalAccountAdapter_ViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.paypal.PayPalAccountListModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.paypal.PayPalAccountListModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.AccountInfoActiveModelFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.AccountInfoActiveModelFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.BaseLoginModelFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.BaseLoginModelFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.ChangeIndividualPasswordModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.ChangeIndividualPasswordModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.EditIndividualAccountModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.EditIndividualAccountModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.IdentityVerificationModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.IdentityVerificationModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.LoginIndividualInputPasswordFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.LoginIndividualInputPasswordFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.LoginIndividualInputPhoneFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.LoginIndividualInputPhoneFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.NewIndividualPasswordModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.NewIndividualPasswordModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.PhoneCountryCodeAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.PhoneCountryCodeAdapter_ItemViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate.CorporateLoginCallerOptionsAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate.CorporateLoginCallerOptionsAdapter_ViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate.CorporateLoginOptionsAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate.CorporateLoginOptionsAdapter_OptionItemViewHolder_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate.LoginCorporateAccountNumberFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate.LoginCorporateAccountNumberFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate.LoginCorporateAuthFieldValueFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate.LoginCorporateAuthFieldValueFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate.LoginCorporateCallerFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate.LoginCorporateCallerFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate.LoginCorporateOptionsModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate.LoginCorporateOptionsModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.discount.ProfileLoyaltyCardListFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.discount.ProfileLoyaltyCardListFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.discount.ProfileVoucherListFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.discount.ProfileVoucherListFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.discount.ReferralProgramStatisticsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.discount.ReferralProgramStatisticsFragment_Metacode;

import java.util.IdentityHashMap;
import java.util.Map;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.eventbus.Subscribe;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;
import org.brooth.jeta.inject.Scope;
import org.brooth.jeta.metasitory.MapMetasitoryContainer;
import org.brooth.jeta.util.Implementation;

/**
 * Implements the MapMetasitoryContainer interface from the Jeta metasitory package. The class has
 * no fields, so every instance, and every call on it, builds an equivalent table from scratch; a
 * caller that needs the table more than once should keep the map it gets back.
 */
public class MetasitoryContainer implements MapMetasitoryContainer {

    /**
     * Each call allocates a new map and one anonymous Provider per entry, but no _Metacode object.
     * A _Metacode object is created only when some caller later invokes that entry's provider.
     */
    @Override
    public Map<Class<?>, Context> get() {
        // IdentityHashMap compares keys with == rather than equals(), which suits Class keys
        // because a class loaded once has a single Class object. For example,
        // map.get(LoginActivity.class) finds the next entry, while
        // map.get(LoginActivity_Metacode.class) returns null because generated classes are never
        // used as keys.
        Map<Class<?>, Context> map = new IdentityHashMap<>();
        // The map key and the first Context argument name the same class, and the provider builds
        // that class's own _Metacode type. Keep all three in step when adding or renaming an
        // entry; a mismatch would make a lookup for one class hand back another class's companion.
        // LoginActivity lists FindView as its only annotation type.
        map.put(LoginActivity.class, new Context(
                LoginActivity.class,
                new Provider<LoginActivity_Metacode>() {
                    // The anonymous Provider delays construction until get() is called. Each call
                    // returns a separate LoginActivity_Metacode object; this code keeps no shared
                    // instance.
                    @Override
                    public LoginActivity_Metacode get() {
                        return new LoginActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // The array can list more than one annotation type. TimeNumberPickerModalFragment is
        // recorded with both Retain and FindView, the pair that most modal fragments in this first
        // block share.
        map.put(TimeNumberPickerModalFragment.class, new Context(
                TimeNumberPickerModalFragment.class,
                new Provider<TimeNumberPickerModalFragment_Metacode>() {
                    @Override
                    public TimeNumberPickerModalFragment_Metacode get() {
                        return new TimeNumberPickerModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class,
                        FindView.class
                }
        ));
        // Each entry builds its own Class<?>[] literal, so editing the list for
        // ContactsModalFragment cannot change the list of any neighbouring entry, even where the
        // contents are the same.
        map.put(ContactsModalFragment.class, new Context(
                ContactsModalFragment.class,
                new Provider<ContactsModalFragment_Metacode>() {
                    @Override
                    public ContactsModalFragment_Metacode get() {
                        return new ContactsModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class,
                        FindView.class
                }
        ));
        // This is one of three SpecialInstruction...ValueModalFragment entries. The Primitive and
        // Enum variants list Retain and FindView, while the Date variant further down also lists
        // Inject. The three are keyed separately and share nothing.
        map.put(SpecialInstructionPrimitiveValueModalFragment.class, new Context(
                SpecialInstructionPrimitiveValueModalFragment.class,
                new Provider<SpecialInstructionPrimitiveValueModalFragment_Metacode>() {
                    @Override
                    public SpecialInstructionPrimitiveValueModalFragment_Metacode get() {
                        return new SpecialInstructionPrimitiveValueModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class,
                        FindView.class
                }
        ));
        // ReferenceValueModalFragment, ReferenceOptionModalFragment and ReferencesModalFragment
        // each have their own entry, and all three list Retain with FindView. A lookup for any one
        // of them returns only its own record.
        map.put(ReferenceValueModalFragment.class, new Context(
                ReferenceValueModalFragment.class,
                new Provider<ReferenceValueModalFragment_Metacode>() {
                    @Override
                    public ReferenceValueModalFragment_Metacode get() {
                        return new ReferenceValueModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class,
                        FindView.class
                }
        ));
        // Lists FindView alone, unlike most of the modal fragments near it, which also carry
        // Retain. Whatever acts on Retain finds nothing recorded here for AsDirectedModalFragment.
        map.put(AsDirectedModalFragment.class, new Context(
                AsDirectedModalFragment.class,
                new Provider<AsDirectedModalFragment_Metacode>() {
                    @Override
                    public AsDirectedModalFragment_Metacode get() {
                        return new AsDirectedModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // The Provider's type argument is ReferenceOptionModalFragment_Metacode, so the factory is
        // typed to the exact generated class and is not widened to Object.
        map.put(ReferenceOptionModalFragment.class, new Context(
                ReferenceOptionModalFragment.class,
                new Provider<ReferenceOptionModalFragment_Metacode>() {
                    @Override
                    public ReferenceOptionModalFragment_Metacode get() {
                        return new ReferenceOptionModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class,
                        FindView.class
                }
        ));
        // A nested class is a key of its own. PassengerAdapter.ViewHolder maps here with FindView,
        // while PassengerAdapter has a separate entry that lists Inject. The generated name turns
        // the nesting dot into an underscore, which gives PassengerAdapter_ViewHolder_Metacode.
        map.put(PassengerAdapter.ViewHolder.class, new Context(
                PassengerAdapter.ViewHolder.class,
                new Provider<PassengerAdapter_ViewHolder_Metacode>() {
                    @Override
                    public PassengerAdapter_ViewHolder_Metacode get() {
                        return new PassengerAdapter_ViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // Retain and FindView again. A lookup by the class object returns this record whether or
        // not a ReferencesModalFragment instance exists yet; instantiating the fragment is not
        // part of this table.
        map.put(ReferencesModalFragment.class, new Context(
                ReferencesModalFragment.class,
                new Provider<ReferencesModalFragment_Metacode>() {
                    @Override
                    public ReferencesModalFragment_Metacode get() {
                        return new ReferencesModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class,
                        FindView.class
                }
        ));
        // Only the nested ViewHolder of SelectCustomerTypeAdapter has an entry in this table.
        // map.get(SelectCustomerTypeAdapter.class) therefore returns null, because an entry for a
        // nested type does not cover its enclosing class.
        map.put(SelectCustomerTypeAdapter.ViewHolder.class, new Context(
                SelectCustomerTypeAdapter.ViewHolder.class,
                new Provider<SelectCustomerTypeAdapter_ViewHolder_Metacode>() {
                    @Override
                    public SelectCustomerTypeAdapter_ViewHolder_Metacode get() {
                        return new SelectCustomerTypeAdapter_ViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // As with the customer-type adapter, only the DiscountItemViewHolder of DiscountAdapter is
        // registered; the outer DiscountAdapter has no key here.
        map.put(DiscountAdapter.DiscountItemViewHolder.class, new Context(
                DiscountAdapter.DiscountItemViewHolder.class,
                new Provider<DiscountAdapter_DiscountItemViewHolder_Metacode>() {
                    @Override
                    public DiscountAdapter_DiscountItemViewHolder_Metacode get() {
                        return new DiscountAdapter_DiscountItemViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // Several adapters declare a nested class named ViewHolder, yet their keys never collide.
        // Each Class object belongs to its enclosing class, so ContactAdapter.ViewHolder and
        // PassengerAdapter.ViewHolder are different keys under ==.
        map.put(ContactAdapter.ViewHolder.class, new Context(
                ContactAdapter.ViewHolder.class,
                new Provider<ContactAdapter_ViewHolder_Metacode>() {
                    @Override
                    public ContactAdapter_ViewHolder_Metacode get() {
                        return new ContactAdapter_ViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // Same shape as the Primitive variant above, with Retain and FindView. The provider
        // returns the Enum variant's own _Metacode class and no class shared between the variants.
        map.put(SpecialInstructionEnumValueModalFragment.class, new Context(
                SpecialInstructionEnumValueModalFragment.class,
                new Provider<SpecialInstructionEnumValueModalFragment_Metacode>() {
                    @Override
                    public SpecialInstructionEnumValueModalFragment_Metacode get() {
                        return new SpecialInstructionEnumValueModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class,
                        FindView.class
                }
        ));
        // The enclosing AvailablePassengerAdapter has its own entry further down, which lists
        // Inject. That entry and this FindView entry for the nested ViewHolder are looked up
        // independently.
        map.put(AvailablePassengerAdapter.ViewHolder.class, new Context(
                AvailablePassengerAdapter.ViewHolder.class,
                new Provider<AvailablePassengerAdapter_ViewHolder_Metacode>() {
                    @Override
                    public AvailablePassengerAdapter_ViewHolder_Metacode get() {
                        return new AvailablePassengerAdapter_ViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // This pairs with the later AvailableContactAdapter entry in the same way: the nested
        // ViewHolder lists FindView and the adapter itself lists Inject.
        map.put(AvailableContactAdapter.ViewHolder.class, new Context(
                AvailableContactAdapter.ViewHolder.class,
                new Provider<AvailableContactAdapter_ViewHolder_Metacode>() {
                    @Override
                    public AvailableContactAdapter_ViewHolder_Metacode get() {
                        return new AvailableContactAdapter_ViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // PriceInfoModalFragment is recorded with Retain and FindView; its metacode is created
        // fresh each time the provider is asked.
        map.put(PriceInfoModalFragment.class, new Context(
                PriceInfoModalFragment.class,
                new Provider<PriceInfoModalFragment_Metacode>() {
                    @Override
                    public PriceInfoModalFragment_Metacode get() {
                        return new PriceInfoModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class,
                        FindView.class
                }
        ));
        // The enclosing ReferenceOptionAdapter is registered separately with Retain only, while
        // this nested ViewHolder lists FindView only. The outer class and the inner class keep
        // different annotation lists.
        map.put(ReferenceOptionAdapter.ViewHolder.class, new Context(
                ReferenceOptionAdapter.ViewHolder.class,
                new Provider<ReferenceOptionAdapter_ViewHolder_Metacode>() {
                    @Override
                    public ReferenceOptionAdapter_ViewHolder_Metacode get() {
                        return new ReferenceOptionAdapter_ViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // SelectCustomerTypeFragment lists Retain and FindView. It is keyed apart from the nested
        // SelectCustomerTypeAdapter.ViewHolder above; the two share a prefix in their names and
        // nothing else.
        map.put(SelectCustomerTypeFragment.class, new Context(
                SelectCustomerTypeFragment.class,
                new Provider<SelectCustomerTypeFragment_Metacode>() {
                    @Override
                    public SelectCustomerTypeFragment_Metacode get() {
                        return new SelectCustomerTypeFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class,
                        FindView.class
                }
        ));
        // BaseListWithAddButtonModalFragment has its own entry. Because the map matches exact
        // classes, a lookup for any class derived from it does not fall back to this record; each
        // such class needs its own key.
        map.put(BaseListWithAddButtonModalFragment.class, new Context(
                BaseListWithAddButtonModalFragment.class,
                new Provider<BaseListWithAddButtonModalFragment_Metacode>() {
                    @Override
                    public BaseListWithAddButtonModalFragment_Metacode get() {
                        return new BaseListWithAddButtonModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class,
                        FindView.class
                }
        ));
        // ServiceCapacityModalFragment carries the common Retain plus FindView pair.
        map.put(ServiceCapacityModalFragment.class, new Context(
                ServiceCapacityModalFragment.class,
                new Provider<ServiceCapacityModalFragment_Metacode>() {
                    @Override
                    public ServiceCapacityModalFragment_Metacode get() {
                        return new ServiceCapacityModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class,
                        FindView.class
                }
        ));
        // AvailableContactsModalFragment lists Retain and FindView. The similarly named
        // AvailablePassengersModalFragment further down lists Inject and Retain instead, so the
        // two do not share an annotation set.
        map.put(AvailableContactsModalFragment.class, new Context(
                AvailableContactsModalFragment.class,
                new Provider<AvailableContactsModalFragment_Metacode>() {
                    @Override
                    public AvailableContactsModalFragment_Metacode get() {
                        return new AvailableContactsModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class,
                        FindView.class
                }
        ));
        // EnterCvcModalFragment is registered with Retain and FindView; the entry records only
        // names of types and holds no user data.
        map.put(EnterCvcModalFragment.class, new Context(
                EnterCvcModalFragment.class,
                new Provider<EnterCvcModalFragment_Metacode>() {
                    @Override
                    public EnterCvcModalFragment_Metacode get() {
                        return new EnterCvcModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class,
                        FindView.class
                }
        ));
        // RootDetectedModalFragment lists FindView alone.
        map.put(RootDetectedModalFragment.class, new Context(
                RootDetectedModalFragment.class,
                new Provider<RootDetectedModalFragment_Metacode>() {
                    @Override
                    public RootDetectedModalFragment_Metacode get() {
                        return new RootDetectedModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // ApplicationTermsUpdatedModalFragment lists Retain and FindView. Its siblings
        // ApplicationOutdatedModalFragment and ApplicationRatingModalFragment appear later with
        // Inject added, so the three are not interchangeable.
        map.put(ApplicationTermsUpdatedModalFragment.class, new Context(
                ApplicationTermsUpdatedModalFragment.class,
                new Provider<ApplicationTermsUpdatedModalFragment_Metacode>() {
                    @Override
                    public ApplicationTermsUpdatedModalFragment_Metacode get() {
                        return new ApplicationTermsUpdatedModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class,
                        FindView.class
                }
        ));
        // BaseNumberPickerModalFragment and TimeNumberPickerModalFragment both list Retain and
        // FindView but remain two keys with two providers. Removing one entry leaves the other
        // unaffected.
        map.put(BaseNumberPickerModalFragment.class, new Context(
                BaseNumberPickerModalFragment.class,
                new Provider<BaseNumberPickerModalFragment_Metacode>() {
                    @Override
                    public BaseNumberPickerModalFragment_Metacode get() {
                        return new BaseNumberPickerModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class,
                        FindView.class
                }
        ));
        // BaseMenuModalFragment lists FindView only.
        map.put(BaseMenuModalFragment.class, new Context(
                BaseMenuModalFragment.class,
                new Provider<BaseMenuModalFragment_Metacode>() {
                    @Override
                    public BaseMenuModalFragment_Metacode get() {
                        return new BaseMenuModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // BaseSubmitModalFragment lists FindView only, the same as BaseMenuModalFragment and
        // BaseConfirmModalFragment.
        map.put(BaseSubmitModalFragment.class, new Context(
                BaseSubmitModalFragment.class,
                new Provider<BaseSubmitModalFragment_Metacode>() {
                    @Override
                    public BaseSubmitModalFragment_Metacode get() {
                        return new BaseSubmitModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // MessageModalFragment lists Retain and FindView, whereas the separately keyed
        // BaseModalFragment further down lists Retain only. Neither list is merged into the other
        // by this map.
        map.put(MessageModalFragment.class, new Context(
                MessageModalFragment.class,
                new Provider<MessageModalFragment_Metacode>() {
                    @Override
                    public MessageModalFragment_Metacode get() {
                        return new MessageModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class,
                        FindView.class
                }
        ));
        // BaseConfirmModalFragment lists FindView only.
        map.put(BaseConfirmModalFragment.class, new Context(
                BaseConfirmModalFragment.class,
                new Provider<BaseConfirmModalFragment_Metacode>() {
                    @Override
                    public BaseConfirmModalFragment_Metacode get() {
                        return new BaseConfirmModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // This is the first of the swipe adapter types. The nested SwipeItemViewHolder lists
        // FindView, and BaseSwipeAdapter itself is registered later with Inject.
        map.put(BaseSwipeAdapter.SwipeItemViewHolder.class, new Context(
                BaseSwipeAdapter.SwipeItemViewHolder.class,
                new Provider<BaseSwipeAdapter_SwipeItemViewHolder_Metacode>() {
                    @Override
                    public BaseSwipeAdapter_SwipeItemViewHolder_Metacode get() {
                        return new BaseSwipeAdapter_SwipeItemViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // SwipeToRemoveAdapter.ItemViewHolder lists FindView. The adapter's own entry further down
        // lists Inject.
        map.put(SwipeToRemoveAdapter.ItemViewHolder.class, new Context(
                SwipeToRemoveAdapter.ItemViewHolder.class,
                new Provider<SwipeToRemoveAdapter_ItemViewHolder_Metacode>() {
                    @Override
                    public SwipeToRemoveAdapter_ItemViewHolder_Metacode get() {
                        return new SwipeToRemoveAdapter_ItemViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // AirlineAdapter.AirlineItemViewHolder lists FindView. The adapter has a separate Inject
        // entry later, and AirlinesFragment is registered on its own.
        map.put(AirlineAdapter.AirlineItemViewHolder.class, new Context(
                AirlineAdapter.AirlineItemViewHolder.class,
                new Provider<AirlineAdapter_AirlineItemViewHolder_Metacode>() {
                    @Override
                    public AirlineAdapter_AirlineItemViewHolder_Metacode get() {
                        return new AirlineAdapter_AirlineItemViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // SelectAddressAdapter.HeaderViewHolder lists FindView. The adapter itself is registered
        // later with Inject and Producer.
        map.put(SelectAddressAdapter.HeaderViewHolder.class, new Context(
                SelectAddressAdapter.HeaderViewHolder.class,
                new Provider<SelectAddressAdapter_HeaderViewHolder_Metacode>() {
                    @Override
                    public SelectAddressAdapter_HeaderViewHolder_Metacode get() {
                        return new SelectAddressAdapter_HeaderViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // Only the nested MyAddressViewHolder is registered for MyAddressesAdapter.
        // map.get(MyAddressesAdapter.class) therefore yields null.
        map.put(MyAddressesAdapter.MyAddressViewHolder.class, new Context(
                MyAddressesAdapter.MyAddressViewHolder.class,
                new Provider<MyAddressesAdapter_MyAddressViewHolder_Metacode>() {
                    @Override
                    public MyAddressesAdapter_MyAddressViewHolder_Metacode get() {
                        return new MyAddressesAdapter_MyAddressViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // The outer class is spelled Favorite and the nested class Favourite. The generated name
        // copies both spellings exactly, giving
        // SelectFavoriteAddressAdapter_FavouriteAddressItemViewHolder_Metacode, so a rename must
        // follow the spelling of each part.
        map.put(SelectFavoriteAddressAdapter.FavouriteAddressItemViewHolder.class, new Context(
                SelectFavoriteAddressAdapter.FavouriteAddressItemViewHolder.class,
                new Provider<SelectFavoriteAddressAdapter_FavouriteAddressItemViewHolder_Metacode>() {
                    @Override
                    public SelectFavoriteAddressAdapter_FavouriteAddressItemViewHolder_Metacode get() {
                        return new SelectFavoriteAddressAdapter_FavouriteAddressItemViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // AddressAdapter.AddressItemViewHolder lists FindView. AddressAdapter has its own Inject
        // entry further down.
        map.put(AddressAdapter.AddressItemViewHolder.class, new Context(
                AddressAdapter.AddressItemViewHolder.class,
                new Provider<AddressAdapter_AddressItemViewHolder_Metacode>() {
                    @Override
                    public AddressAdapter_AddressItemViewHolder_Metacode get() {
                        return new AddressAdapter_AddressItemViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // Only the nested MyAddressItemViewHolder of MyAddressSearchByNameAdapter has an entry
        // here. The outer adapter has none, while MyAddressSearchByNameFragment has an entry of
        // its own.
        map.put(MyAddressSearchByNameAdapter.MyAddressItemViewHolder.class, new Context(
                MyAddressSearchByNameAdapter.MyAddressItemViewHolder.class,
                new Provider<MyAddressSearchByNameAdapter_MyAddressItemViewHolder_Metacode>() {
                    @Override
                    public MyAddressSearchByNameAdapter_MyAddressItemViewHolder_Metacode get() {
                        return new MyAddressSearchByNameAdapter_MyAddressItemViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // RecentAddressAdapter is represented only by its nested RecentItemViewHolder, which lists
        // FindView.
        map.put(RecentAddressAdapter.RecentItemViewHolder.class, new Context(
                RecentAddressAdapter.RecentItemViewHolder.class,
                new Provider<RecentAddressAdapter_RecentItemViewHolder_Metacode>() {
                    @Override
                    public RecentAddressAdapter_RecentItemViewHolder_Metacode get() {
                        return new RecentAddressAdapter_RecentItemViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // PayPalAccountAdapter is represented only by its nested ViewHolder, which lists FindView.
        map.put(PayPalAccountAdapter.ViewHolder.class, new Context(
                PayPalAccountAdapter.ViewHolder.class,
                new Provider<PayPalAccountAdapter_ViewHolder_Metacode>() {
                    @Override
                    public PayPalAccountAdapter_ViewHolder_Metacode get() {
                        return new PayPalAccountAdapter_ViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // CreditCardListAdapter.ViewHolder lists FindView. The adapter itself has no entry, while
        // CreditCardListModalFragment has one further down.
        map.put(CreditCardListAdapter.ViewHolder.class, new Context(
                CreditCardListAdapter.ViewHolder.class,
                new Provider<CreditCardListAdapter_ViewHolder_Metacode>() {
                    @Override
                    public CreditCardListAdapter_ViewHolder_Metacode get() {
                        return new CreditCardListAdapter_ViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // PhoneCountryCodeAdapter.ItemViewHolder lists FindView. The outer adapter has no key
        // here.
        map.put(PhoneCountryCodeAdapter.ItemViewHolder.class, new Context(
                PhoneCountryCodeAdapter.ItemViewHolder.class,
                new Provider<PhoneCountryCodeAdapter_ItemViewHolder_Metacode>() {
                    @Override
                    public PhoneCountryCodeAdapter_ItemViewHolder_Metacode get() {
                        return new PhoneCountryCodeAdapter_ItemViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // Neither of the two corporate login adapters is registered, only their nested holders.
        // This one is the ViewHolder of CorporateLoginCallerOptionsAdapter.
        map.put(CorporateLoginCallerOptionsAdapter.ViewHolder.class, new Context(
                CorporateLoginCallerOptionsAdapter.ViewHolder.class,
                new Provider<CorporateLoginCallerOptionsAdapter_ViewHolder_Metacode>() {
                    @Override
                    public CorporateLoginCallerOptionsAdapter_ViewHolder_Metacode get() {
                        return new CorporateLoginCallerOptionsAdapter_ViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // This is the OptionItemViewHolder of CorporateLoginOptionsAdapter, registered in the same
        // way with FindView.
        map.put(CorporateLoginOptionsAdapter.OptionItemViewHolder.class, new Context(
                CorporateLoginOptionsAdapter.OptionItemViewHolder.class,
                new Provider<CorporateLoginOptionsAdapter_OptionItemViewHolder_Metacode>() {
                    @Override
                    public CorporateLoginOptionsAdapter_OptionItemViewHolder_Metacode get() {
                        return new CorporateLoginOptionsAdapter_OptionItemViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // LoginCorporateOptionsModalFragment lists Retain and FindView.
        map.put(LoginCorporateOptionsModalFragment.class, new Context(
                LoginCorporateOptionsModalFragment.class,
                new Provider<LoginCorporateOptionsModalFragment_Metacode>() {
                    @Override
                    public LoginCorporateOptionsModalFragment_Metacode get() {
                        return new LoginCorporateOptionsModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class,
                        FindView.class
                }
        ));
        // NewIndividualPasswordModalFragment lists FindView only.
        // ChangeIndividualPasswordModalFragment, further down, lists Inject and FindView.
        map.put(NewIndividualPasswordModalFragment.class, new Context(
                NewIndividualPasswordModalFragment.class,
                new Provider<NewIndividualPasswordModalFragment_Metacode>() {
                    @Override
                    public NewIndividualPasswordModalFragment_Metacode get() {
                        return new NewIndividualPasswordModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // ActiveBookingsListAdapter has three keys: this HeaderViewHolder, the ItemViewHolder that
        // follows, and the adapter itself further down with Inject and Producer.
        map.put(ActiveBookingsListAdapter.HeaderViewHolder.class, new Context(
                ActiveBookingsListAdapter.HeaderViewHolder.class,
                new Provider<ActiveBookingsListAdapter_HeaderViewHolder_Metacode>() {
                    @Override
                    public ActiveBookingsListAdapter_HeaderViewHolder_Metacode get() {
                        return new ActiveBookingsListAdapter_HeaderViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // ItemViewHolder is the second nested class of ActiveBookingsListAdapter. Its key differs
        // from the HeaderViewHolder key, and both lists contain only FindView.
        map.put(ActiveBookingsListAdapter.ItemViewHolder.class, new Context(
                ActiveBookingsListAdapter.ItemViewHolder.class,
                new Provider<ActiveBookingsListAdapter_ItemViewHolder_Metacode>() {
                    @Override
                    public ActiveBookingsListAdapter_ItemViewHolder_Metacode get() {
                        return new ActiveBookingsListAdapter_ItemViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // This is the first entry here that lists Subscribe, alongside FindView. The array only
        // names the annotation type; whatever handles Subscribe is not part of this table.
        map.put(ServiceInfoCarouselFragment.class, new Context(
                ServiceInfoCarouselFragment.class,
                new Provider<ServiceInfoCarouselFragment_Metacode>() {
                    @Override
                    public ServiceInfoCarouselFragment_Metacode get() {
                        return new ServiceInfoCarouselFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class,
                        Subscribe.class
                }
        ));
        // This is a two-level nesting: ViewHolder inside FavoriteBookingsEmptyListAdapter inside
        // FavoriteBookingsEmptyListAnimator. Each dot becomes an underscore, giving
        // FavoriteBookingsEmptyListAnimator_FavoriteBookingsEmptyListAdapter_ViewHolder_Metacode.
        // The animator class itself has no entry.
        map.put(FavoriteBookingsEmptyListAnimator.FavoriteBookingsEmptyListAdapter.ViewHolder.class, new Context(
                FavoriteBookingsEmptyListAnimator.FavoriteBookingsEmptyListAdapter.ViewHolder.class,
                new Provider<FavoriteBookingsEmptyListAnimator_FavoriteBookingsEmptyListAdapter_ViewHolder_Metacode>() {
                    @Override
                    public FavoriteBookingsEmptyListAnimator_FavoriteBookingsEmptyListAdapter_ViewHolder_Metacode get() {
                        return new FavoriteBookingsEmptyListAnimator_FavoriteBookingsEmptyListAdapter_ViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // ServiceCarouselFragment lists FindView only. The separately keyed
        // ServiceInfoCarouselFragment above adds Subscribe.
        map.put(ServiceCarouselFragment.class, new Context(
                ServiceCarouselFragment.class,
                new Provider<ServiceCarouselFragment_Metacode>() {
                    @Override
                    public ServiceCarouselFragment_Metacode get() {
                        return new ServiceCarouselFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // FavoriteAddressesListAdapter.ItemViewHolder is put before its HeaderViewHolder here, the
        // reverse of the ActiveBookingsListAdapter pair above. Insertion order does not matter in
        // an IdentityHashMap.
        map.put(FavoriteAddressesListAdapter.ItemViewHolder.class, new Context(
                FavoriteAddressesListAdapter.ItemViewHolder.class,
                new Provider<FavoriteAddressesListAdapter_ItemViewHolder_Metacode>() {
                    @Override
                    public FavoriteAddressesListAdapter_ItemViewHolder_Metacode get() {
                        return new FavoriteAddressesListAdapter_ItemViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // The header holder of FavoriteAddressesListAdapter. The adapter's own entry, with Inject,
        // comes later.
        map.put(FavoriteAddressesListAdapter.HeaderViewHolder.class, new Context(
                FavoriteAddressesListAdapter.HeaderViewHolder.class,
                new Provider<FavoriteAddressesListAdapter_HeaderViewHolder_Metacode>() {
                    @Override
                    public FavoriteAddressesListAdapter_HeaderViewHolder_Metacode get() {
                        return new FavoriteAddressesListAdapter_HeaderViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // AddManualAddressModalFragment lists Retain and FindView.
        map.put(AddManualAddressModalFragment.class, new Context(
                AddManualAddressModalFragment.class,
                new Provider<AddManualAddressModalFragment_Metacode>() {
                    @Override
                    public AddManualAddressModalFragment_Metacode get() {
                        return new AddManualAddressModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class,
                        FindView.class
                }
        ));
        // FavoriteBookingsListAdapter follows the same three-key pattern: a header holder and an
        // item holder here, each with FindView, and the adapter later with Inject.
        map.put(FavoriteBookingsListAdapter.HeaderViewHolder.class, new Context(
                FavoriteBookingsListAdapter.HeaderViewHolder.class,
                new Provider<FavoriteBookingsListAdapter_HeaderViewHolder_Metacode>() {
                    @Override
                    public FavoriteBookingsListAdapter_HeaderViewHolder_Metacode get() {
                        return new FavoriteBookingsListAdapter_HeaderViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // This is the item holder of FavoriteBookingsListAdapter. It is keyed apart from the
        // nested holders of FavoriteAddressesListAdapter despite the shared ItemViewHolder name.
        map.put(FavoriteBookingsListAdapter.ItemViewHolder.class, new Context(
                FavoriteBookingsListAdapter.ItemViewHolder.class,
                new Provider<FavoriteBookingsListAdapter_ItemViewHolder_Metacode>() {
                    @Override
                    public FavoriteBookingsListAdapter_ItemViewHolder_Metacode get() {
                        return new FavoriteBookingsListAdapter_ItemViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // LostPropertyListAdapter.ViewHolder and LostPropertyAdapter.ViewHolder, a few entries
        // below, are different keys because their enclosing classes differ.
        // LostPropertyListAdapter also has its own Inject entry.
        map.put(LostPropertyListAdapter.ViewHolder.class, new Context(
                LostPropertyListAdapter.ViewHolder.class,
                new Provider<LostPropertyListAdapter_ViewHolder_Metacode>() {
                    @Override
                    public LostPropertyListAdapter_ViewHolder_Metacode get() {
                        return new LostPropertyListAdapter_ViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // TipsAdapter is represented only by its ViewHolder. TipsModalFragment has a separate
        // entry that lists Inject.
        map.put(TipsAdapter.ViewHolder.class, new Context(
                TipsAdapter.ViewHolder.class,
                new Provider<TipsAdapter_ViewHolder_Metacode>() {
                    @Override
                    public TipsAdapter_ViewHolder_Metacode get() {
                        return new TipsAdapter_ViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // BookingFeedbackModalFragment lists Retain and FindView.
        map.put(BookingFeedbackModalFragment.class, new Context(
                BookingFeedbackModalFragment.class,
                new Provider<BookingFeedbackModalFragment_Metacode>() {
                    @Override
                    public BookingFeedbackModalFragment_Metacode get() {
                        return new BookingFeedbackModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class,
                        FindView.class
                }
        ));
        // CreateFavoriteBookingModalFragment lists Retain and FindView. The favourite address
        // dialog, CreateFavoriteAddressModalFragment, is registered later with a longer list.
        map.put(CreateFavoriteBookingModalFragment.class, new Context(
                CreateFavoriteBookingModalFragment.class,
                new Provider<CreateFavoriteBookingModalFragment_Metacode>() {
                    @Override
                    public CreateFavoriteBookingModalFragment_Metacode get() {
                        return new CreateFavoriteBookingModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class,
                        FindView.class
                }
        ));
        // SuccessConfirmBookingModalFragment lists Retain and FindView.
        map.put(SuccessConfirmBookingModalFragment.class, new Context(
                SuccessConfirmBookingModalFragment.class,
                new Provider<SuccessConfirmBookingModalFragment_Metacode>() {
                    @Override
                    public SuccessConfirmBookingModalFragment_Metacode get() {
                        return new SuccessConfirmBookingModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class,
                        FindView.class
                }
        ));
        // AddLostPropertyModalFragment lists Retain and FindView. RemoveLostPropertyModalFragment
        // further down lists Retain only.
        map.put(AddLostPropertyModalFragment.class, new Context(
                AddLostPropertyModalFragment.class,
                new Provider<AddLostPropertyModalFragment_Metacode>() {
                    @Override
                    public AddLostPropertyModalFragment_Metacode get() {
                        return new AddLostPropertyModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class,
                        FindView.class
                }
        ));
        // LostPropertyModalFragment lists Retain and FindView.
        map.put(LostPropertyModalFragment.class, new Context(
                LostPropertyModalFragment.class,
                new Provider<LostPropertyModalFragment_Metacode>() {
                    @Override
                    public LostPropertyModalFragment_Metacode get() {
                        return new LostPropertyModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class,
                        FindView.class
                }
        ));
        // The enclosing LostPropertyAdapter has no entry; only its nested ViewHolder is
        // registered.
        map.put(LostPropertyAdapter.ViewHolder.class, new Context(
                LostPropertyAdapter.ViewHolder.class,
                new Provider<LostPropertyAdapter_ViewHolder_Metacode>() {
                    @Override
                    public LostPropertyAdapter_ViewHolder_Metacode get() {
                        return new LostPropertyAdapter_ViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // HistoryListAdapter.ViewHolder lists FindView. HistoryListAdapter and HistoryListFragment
        // each have separate entries later.
        map.put(HistoryListAdapter.ViewHolder.class, new Context(
                HistoryListAdapter.ViewHolder.class,
                new Provider<HistoryListAdapter_ViewHolder_Metacode>() {
                    @Override
                    public HistoryListAdapter_ViewHolder_Metacode get() {
                        return new HistoryListAdapter_ViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        FindView.class
                }
        ));
        // This begins a run of entries whose only annotation type is Retain, with no FindView
        // listed.
        map.put(ConfirmBookingOfferModalFragment.class, new Context(
                ConfirmBookingOfferModalFragment.class,
                new Provider<ConfirmBookingOfferModalFragment_Metacode>() {
                    @Override
                    public ConfirmBookingOfferModalFragment_Metacode get() {
                        return new ConfirmBookingOfferModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class
                }
        ));
        // AddProfilePaymentMethodModalFragment lists Retain only.
        map.put(AddProfilePaymentMethodModalFragment.class, new Context(
                AddProfilePaymentMethodModalFragment.class,
                new Provider<AddProfilePaymentMethodModalFragment_Metacode>() {
                    @Override
                    public AddProfilePaymentMethodModalFragment_Metacode get() {
                        return new AddProfilePaymentMethodModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class
                }
        ));
        // ReferenceOptionAdapter lists Retain only. The nested ViewHolder registered above lists
        // FindView only, so the two records share no annotation type.
        map.put(ReferenceOptionAdapter.class, new Context(
                ReferenceOptionAdapter.class,
                new Provider<ReferenceOptionAdapter_Metacode>() {
                    @Override
                    public ReferenceOptionAdapter_Metacode get() {
                        return new ReferenceOptionAdapter_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class
                }
        ));
        // ServiceUnavailableMessageModalFragment lists Retain only, although MessageModalFragment
        // above also lists FindView.
        map.put(ServiceUnavailableMessageModalFragment.class, new Context(
                ServiceUnavailableMessageModalFragment.class,
                new Provider<ServiceUnavailableMessageModalFragment_Metacode>() {
                    @Override
                    public ServiceUnavailableMessageModalFragment_Metacode get() {
                        return new ServiceUnavailableMessageModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class
                }
        ));
        // BaseModalFragment lists Retain alone. Classes whose names suggest they build on it, such
        // as MessageModalFragment, carry their own longer lists, because this map never combines
        // one entry with another.
        map.put(BaseModalFragment.class, new Context(
                BaseModalFragment.class,
                new Provider<BaseModalFragment_Metacode>() {
                    @Override
                    public BaseModalFragment_Metacode get() {
                        return new BaseModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class
                }
        ));
        // RemoveFavoriteAddressConfirmModalFragment lists Retain only.
        map.put(RemoveFavoriteAddressConfirmModalFragment.class, new Context(
                RemoveFavoriteAddressConfirmModalFragment.class,
                new Provider<RemoveFavoriteAddressConfirmModalFragment_Metacode>() {
                    @Override
                    public RemoveFavoriteAddressConfirmModalFragment_Metacode get() {
                        return new RemoveFavoriteAddressConfirmModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class
                }
        ));
        // BaseRecyclerAddressFragment lists Retain only.
        map.put(BaseRecyclerAddressFragment.class, new Context(
                BaseRecyclerAddressFragment.class,
                new Provider<BaseRecyclerAddressFragment_Metacode>() {
                    @Override
                    public BaseRecyclerAddressFragment_Metacode get() {
                        return new BaseRecyclerAddressFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class
                }
        ));
        // SwitchCustomerTypeConfirmModalFragment is nested in MeetingPointListModalFragment. It
        // lists Retain only, while the enclosing fragment is registered later with Inject, Retain,
        // Producer and FindView.
        map.put(MeetingPointListModalFragment.SwitchCustomerTypeConfirmModalFragment.class, new Context(
                MeetingPointListModalFragment.SwitchCustomerTypeConfirmModalFragment.class,
                new Provider<MeetingPointListModalFragment_SwitchCustomerTypeConfirmModalFragment_Metacode>() {
                    @Override
                    public MeetingPointListModalFragment_SwitchCustomerTypeConfirmModalFragment_Metacode get() {
                        return new MeetingPointListModalFragment_SwitchCustomerTypeConfirmModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class
                }
        ));
        // PayPalAccountListModalFragment lists Retain only.
        map.put(PayPalAccountListModalFragment.class, new Context(
                PayPalAccountListModalFragment.class,
                new Provider<PayPalAccountListModalFragment_Metacode>() {
                    @Override
                    public PayPalAccountListModalFragment_Metacode get() {
                        return new PayPalAccountListModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class
                }
        ));
        // BaseBookingConfirmModalFragment lists Retain only.
        map.put(BaseBookingConfirmModalFragment.class, new Context(
                BaseBookingConfirmModalFragment.class,
                new Provider<BaseBookingConfirmModalFragment_Metacode>() {
                    @Override
                    public BaseBookingConfirmModalFragment_Metacode get() {
                        return new BaseBookingConfirmModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class
                }
        ));
        // RemoveLostPropertyModalFragment lists Retain only.
        map.put(RemoveLostPropertyModalFragment.class, new Context(
                RemoveLostPropertyModalFragment.class,
                new Provider<RemoveLostPropertyModalFragment_Metacode>() {
                    @Override
                    public RemoveLostPropertyModalFragment_Metacode get() {
                        return new RemoveLostPropertyModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Retain.class
                }
        ));
        // The nested ClientActivityScope.Provider is a different class from the imported
        // org.brooth.jeta.Provider used for every factory in this method. Qualifying it with its
        // outer name keeps the two apart. Its list contains Implementation alone.
        map.put(ClientActivityScope.Provider.class, new Context(
                ClientActivityScope.Provider.class,
                new Provider<ClientActivityScope_Provider_Metacode>() {
                    @Override
                    public ClientActivityScope_Provider_Metacode get() {
                        return new ClientActivityScope_Provider_Metacode();
                    }
                },
                new Class<?>[]{
                        Implementation.class
                }
        ));
        // ClientAppScope.ProviderImpl is the second Implementation entry. The ClientAppScope class
        // itself is registered separately with Scope.
        map.put(ClientAppScope.ProviderImpl.class, new Context(
                ClientAppScope.ProviderImpl.class,
                new Provider<ClientAppScope_ProviderImpl_Metacode>() {
                    @Override
                    public ClientAppScope_ProviderImpl_Metacode get() {
                        return new ClientAppScope_ProviderImpl_Metacode();
                    }
                },
                new Class<?>[]{
                        Implementation.class
                }
        ));
        // Module is written fully qualified, as org.brooth.jeta.inject.Module, because it is not
        // among the imports. ClientModule is the only entry that lists it.
        map.put(ClientModule.class, new Context(
                ClientModule.class,
                new Provider<ClientModule_Metacode>() {
                    @Override
                    public ClientModule_Metacode get() {
                        return new ClientModule_Metacode();
                    }
                },
                new Class<?>[]{
                        org.brooth.jeta.inject.Module.class
                }
        ));
        // This begins the entries that list Inject. GetLocationPermissionsActivity lists four
        // annotation types: Inject, Retain, Producer and FindView.
        map.put(GetLocationPermissionsActivity.class, new Context(
                GetLocationPermissionsActivity.class,
                new Provider<GetLocationPermissionsActivity_Metacode>() {
                    @Override
                    public GetLocationPermissionsActivity_Metacode get() {
                        return new GetLocationPermissionsActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // MainActivity lists five annotation types: Inject, Retain, Producer, FindView and
        // Subscribe. Nothing else in the record changes with the length of the list; there is
        // still one provider and one key.
        map.put(MainActivity.class, new Context(
                MainActivity.class,
                new Provider<MainActivity_Metacode>() {
                    @Override
                    public MainActivity_Metacode get() {
                        return new MainActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        Producer.class,
                        FindView.class,
                        Subscribe.class
                }
        ));
        // MyAddressDetailsActivity lists Inject, Producer and FindView. MyAddressDetailsFragment
        // and MyAddressDetailsToolbarFragment, further down, have separate entries with the same
        // three.
        map.put(MyAddressDetailsActivity.class, new Context(
                MyAddressDetailsActivity.class,
                new Provider<MyAddressDetailsActivity_Metacode>() {
                    @Override
                    public MyAddressDetailsActivity_Metacode get() {
                        return new MyAddressDetailsActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // PhoneCountryCodeListActivity lists Producer and FindView, without Inject.
        map.put(PhoneCountryCodeListActivity.class, new Context(
                PhoneCountryCodeListActivity.class,
                new Provider<PhoneCountryCodeListActivity_Metacode>() {
                    @Override
                    public PhoneCountryCodeListActivity_Metacode get() {
                        return new PhoneCountryCodeListActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class,
                        FindView.class
                }
        ));
        // HistoryListActivity lists Producer and FindView. HistoryListFragment, further down,
        // lists Inject and FindView.
        map.put(HistoryListActivity.class, new Context(
                HistoryListActivity.class,
                new Provider<HistoryListActivity_Metacode>() {
                    @Override
                    public HistoryListActivity_Metacode get() {
                        return new HistoryListActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class,
                        FindView.class
                }
        ));
        // RedirectActivity lists Producer and FindView. CaymanRedirectActivity is registered later
        // with Inject and Producer.
        map.put(RedirectActivity.class, new Context(
                RedirectActivity.class,
                new Provider<RedirectActivity_Metacode>() {
                    @Override
                    public RedirectActivity_Metacode get() {
                        return new RedirectActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class,
                        FindView.class
                }
        ));
        // SelectAddressActivity lists Inject, Producer and FindView.
        map.put(SelectAddressActivity.class, new Context(
                SelectAddressActivity.class,
                new Provider<SelectAddressActivity_Metacode>() {
                    @Override
                    public SelectAddressActivity_Metacode get() {
                        return new SelectAddressActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // BaseSearchAddressOnMapActivity lists Inject, Retain and FindView.
        // SearchAddressOnMapActivity, a few entries below, lists Inject, Producer and FindView,
        // and neither record inherits from the other.
        map.put(BaseSearchAddressOnMapActivity.class, new Context(
                BaseSearchAddressOnMapActivity.class,
                new Provider<BaseSearchAddressOnMapActivity_Metacode>() {
                    @Override
                    public BaseSearchAddressOnMapActivity_Metacode get() {
                        return new BaseSearchAddressOnMapActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        FindView.class
                }
        ));
        // BaseArrivalDetailsActivity lists Inject, Retain and FindView.
        map.put(BaseArrivalDetailsActivity.class, new Context(
                BaseArrivalDetailsActivity.class,
                new Provider<BaseArrivalDetailsActivity_Metacode>() {
                    @Override
                    public BaseArrivalDetailsActivity_Metacode get() {
                        return new BaseArrivalDetailsActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        FindView.class
                }
        ));
        // BaseToolbarActivity lists Inject, FindView and Subscribe.
        map.put(BaseToolbarActivity.class, new Context(
                BaseToolbarActivity.class,
                new Provider<BaseToolbarActivity_Metacode>() {
                    @Override
                    public BaseToolbarActivity_Metacode get() {
                        return new BaseToolbarActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        FindView.class,
                        Subscribe.class
                }
        ));
        // SearchAddressOnMapActivity is keyed independently of BaseSearchAddressOnMapActivity. Its
        // list names Producer, where the other names Retain.
        map.put(SearchAddressOnMapActivity.class, new Context(
                SearchAddressOnMapActivity.class,
                new Provider<SearchAddressOnMapActivity_Metacode>() {
                    @Override
                    public SearchAddressOnMapActivity_Metacode get() {
                        return new SearchAddressOnMapActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // GetNotificationPermissionsActivity has the same four-type list as
        // GetLocationPermissionsActivity.
        map.put(GetNotificationPermissionsActivity.class, new Context(
                GetNotificationPermissionsActivity.class,
                new Provider<GetNotificationPermissionsActivity_Metacode>() {
                    @Override
                    public GetNotificationPermissionsActivity_Metacode get() {
                        return new GetNotificationPermissionsActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // DeliveryActivity lists Inject, Retain, Producer and FindView.
        map.put(DeliveryActivity.class, new Context(
                DeliveryActivity.class,
                new Provider<DeliveryActivity_Metacode>() {
                    @Override
                    public DeliveryActivity_Metacode get() {
                        return new DeliveryActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // RegistrationAddCreditCardActivity lists Inject, Retain, Producer and FindView.
        map.put(RegistrationAddCreditCardActivity.class, new Context(
                RegistrationAddCreditCardActivity.class,
                new Provider<RegistrationAddCreditCardActivity_Metacode>() {
                    @Override
                    public RegistrationAddCreditCardActivity_Metacode get() {
                        return new RegistrationAddCreditCardActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // MyAddressesActivity lists Inject, Producer and FindView.
        map.put(MyAddressesActivity.class, new Context(
                MyAddressesActivity.class,
                new Provider<MyAddressesActivity_Metacode>() {
                    @Override
                    public MyAddressesActivity_Metacode get() {
                        return new MyAddressesActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // WelcomeActivity lists Inject, Retain, Producer and FindView. WelcomeCityFragment and
        // WelcomeMapFragment are registered on their own further down.
        map.put(WelcomeActivity.class, new Context(
                WelcomeActivity.class,
                new Provider<WelcomeActivity_Metacode>() {
                    @Override
                    public WelcomeActivity_Metacode get() {
                        return new WelcomeActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // FlightDetailsActivity lists Producer and FindView.
        map.put(FlightDetailsActivity.class, new Context(
                FlightDetailsActivity.class,
                new Provider<FlightDetailsActivity_Metacode>() {
                    @Override
                    public FlightDetailsActivity_Metacode get() {
                        return new FlightDetailsActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class,
                        FindView.class
                }
        ));
        // AccountInfoActivity lists Inject, Producer and FindView. AccountInfoActiveModelFragment
        // appears later with Inject and Producer.
        map.put(AccountInfoActivity.class, new Context(
                AccountInfoActivity.class,
                new Provider<AccountInfoActivity_Metacode>() {
                    @Override
                    public AccountInfoActivity_Metacode get() {
                        return new AccountInfoActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // ProfilePaymentTypeActivity lists Inject, Retain, Producer and FindView.
        map.put(ProfilePaymentTypeActivity.class, new Context(
                ProfilePaymentTypeActivity.class,
                new Provider<ProfilePaymentTypeActivity_Metacode>() {
                    @Override
                    public ProfilePaymentTypeActivity_Metacode get() {
                        return new ProfilePaymentTypeActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // ProfileDiscountsActivity, ProfileDiscountListActivity and ProfileReferralProgramActivity
        // are three separate keys, each listing Inject, Producer and FindView.
        map.put(ProfileDiscountsActivity.class, new Context(
                ProfileDiscountsActivity.class,
                new Provider<ProfileDiscountsActivity_Metacode>() {
                    @Override
                    public ProfileDiscountsActivity_Metacode get() {
                        return new ProfileDiscountsActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class,
                        FindView.class
                }
        ));
        map.put(ProfileDiscountListActivity.class, new Context(
                ProfileDiscountListActivity.class,
                new Provider<ProfileDiscountListActivity_Metacode>() {
                    @Override
                    public ProfileDiscountListActivity_Metacode get() {
                        return new ProfileDiscountListActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class,
                        FindView.class
                }
        ));
        map.put(ProfileReferralProgramActivity.class, new Context(
                ProfileReferralProgramActivity.class,
                new Provider<ProfileReferralProgramActivity_Metacode>() {
                    @Override
                    public ProfileReferralProgramActivity_Metacode get() {
                        return new ProfileReferralProgramActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // RecoveryPasswordActivity lists Producer and FindView.
        map.put(RecoveryPasswordActivity.class, new Context(
                RecoveryPasswordActivity.class,
                new Provider<RecoveryPasswordActivity_Metacode>() {
                    @Override
                    public RecoveryPasswordActivity_Metacode get() {
                        return new RecoveryPasswordActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class,
                        FindView.class
                }
        ));
        // SuccessRegistrationActivity lists Producer and FindView.
        map.put(SuccessRegistrationActivity.class, new Context(
                SuccessRegistrationActivity.class,
                new Provider<SuccessRegistrationActivity_Metacode>() {
                    @Override
                    public SuccessRegistrationActivity_Metacode get() {
                        return new SuccessRegistrationActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class,
                        FindView.class
                }
        ));
        // RegisterIndividualActivity lists Producer and FindView.
        map.put(RegisterIndividualActivity.class, new Context(
                RegisterIndividualActivity.class,
                new Provider<RegisterIndividualActivity_Metacode>() {
                    @Override
                    public RegisterIndividualActivity_Metacode get() {
                        return new RegisterIndividualActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class,
                        FindView.class
                }
        ));
        // BaseLoginIndividualActivity lists Inject, Retain and FindView. LoginIndividualActivity,
        // next, lists only Producer and FindView, so a lookup for either one returns a different
        // list.
        map.put(BaseLoginIndividualActivity.class, new Context(
                BaseLoginIndividualActivity.class,
                new Provider<BaseLoginIndividualActivity_Metacode>() {
                    @Override
                    public BaseLoginIndividualActivity_Metacode get() {
                        return new BaseLoginIndividualActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        FindView.class
                }
        ));
        // LoginIndividualActivity lists Producer and FindView.
        map.put(LoginIndividualActivity.class, new Context(
                LoginIndividualActivity.class,
                new Provider<LoginIndividualActivity_Metacode>() {
                    @Override
                    public LoginIndividualActivity_Metacode get() {
                        return new LoginIndividualActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class,
                        FindView.class
                }
        ));
        // LoginCorporateActivity lists Inject, Producer and FindView.
        map.put(LoginCorporateActivity.class, new Context(
                LoginCorporateActivity.class,
                new Provider<LoginCorporateActivity_Metacode>() {
                    @Override
                    public LoginCorporateActivity_Metacode get() {
                        return new LoginCorporateActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // BookingDetailsActivity lists the same five types as MainActivity: Inject, Retain,
        // Producer, FindView and Subscribe.
        map.put(BookingDetailsActivity.class, new Context(
                BookingDetailsActivity.class,
                new Provider<BookingDetailsActivity_Metacode>() {
                    @Override
                    public BookingDetailsActivity_Metacode get() {
                        return new BookingDetailsActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        Producer.class,
                        FindView.class,
                        Subscribe.class
                }
        ));
        // CustomerServiceActivity lists Inject, Producer and FindView. The Licenses variant below
        // drops Inject, and the Contacts variant keeps it.
        map.put(CustomerServiceActivity.class, new Context(
                CustomerServiceActivity.class,
                new Provider<CustomerServiceActivity_Metacode>() {
                    @Override
                    public CustomerServiceActivity_Metacode get() {
                        return new CustomerServiceActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // CustomerServiceLicensesActivity lists Producer and FindView.
        map.put(CustomerServiceLicensesActivity.class, new Context(
                CustomerServiceLicensesActivity.class,
                new Provider<CustomerServiceLicensesActivity_Metacode>() {
                    @Override
                    public CustomerServiceLicensesActivity_Metacode get() {
                        return new CustomerServiceLicensesActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class,
                        FindView.class
                }
        ));
        // CustomerServiceContactsActivity lists Inject, Producer and FindView.
        map.put(CustomerServiceContactsActivity.class, new Context(
                CustomerServiceContactsActivity.class,
                new Provider<CustomerServiceContactsActivity_Metacode>() {
                    @Override
                    public CustomerServiceContactsActivity_Metacode get() {
                        return new CustomerServiceContactsActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // ShipTerminalDetailsActivity lists Producer and FindView. TrainStationDetailsActivity,
        // far below, lists Producer alone.
        map.put(ShipTerminalDetailsActivity.class, new Context(
                ShipTerminalDetailsActivity.class,
                new Provider<ShipTerminalDetailsActivity_Metacode>() {
                    @Override
                    public ShipTerminalDetailsActivity_Metacode get() {
                        return new ShipTerminalDetailsActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class,
                        FindView.class
                }
        ));
        // HistoryItemActivity lists Inject, Producer, FindView and Subscribe.
        map.put(HistoryItemActivity.class, new Context(
                HistoryItemActivity.class,
                new Provider<HistoryItemActivity_Metacode>() {
                    @Override
                    public HistoryItemActivity_Metacode get() {
                        return new HistoryItemActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class,
                        FindView.class,
                        Subscribe.class
                }
        ));
        // JobDateTimePickerModalFragment lists Inject, Retain and FindView.
        // TimeNumberPickerModalFragment, near the top, has no Inject.
        map.put(JobDateTimePickerModalFragment.class, new Context(
                JobDateTimePickerModalFragment.class,
                new Provider<JobDateTimePickerModalFragment_Metacode>() {
                    @Override
                    public JobDateTimePickerModalFragment_Metacode get() {
                        return new JobDateTimePickerModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        FindView.class
                }
        ));
        // BookingServicesAdapter.ViewHolder is the only nested holder here that lists Inject as
        // well as FindView. The enclosing BookingServicesAdapter has no entry.
        map.put(BookingServicesAdapter.ViewHolder.class, new Context(
                BookingServicesAdapter.ViewHolder.class,
                new Provider<BookingServicesAdapter_ViewHolder_Metacode>() {
                    @Override
                    public BookingServicesAdapter_ViewHolder_Metacode get() {
                        return new BookingServicesAdapter_ViewHolder_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        FindView.class
                }
        ));
        // AddPassengerModalFragment lists Inject, Retain and FindView.
        map.put(AddPassengerModalFragment.class, new Context(
                AddPassengerModalFragment.class,
                new Provider<AddPassengerModalFragment_Metacode>() {
                    @Override
                    public AddPassengerModalFragment_Metacode get() {
                        return new AddPassengerModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        FindView.class
                }
        ));
        // AddDriverNotesModalFragment lists Inject, Retain and FindView.
        map.put(AddDriverNotesModalFragment.class, new Context(
                AddDriverNotesModalFragment.class,
                new Provider<AddDriverNotesModalFragment_Metacode>() {
                    @Override
                    public AddDriverNotesModalFragment_Metacode get() {
                        return new AddDriverNotesModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        FindView.class
                }
        ));
        // AddDiscountModalFragment lists Inject, Retain, Producer and FindView.
        // RemoveDiscountModalFragment further down lists Inject, Retain and FindView.
        map.put(AddDiscountModalFragment.class, new Context(
                AddDiscountModalFragment.class,
                new Provider<AddDiscountModalFragment_Metacode>() {
                    @Override
                    public AddDiscountModalFragment_Metacode get() {
                        return new AddDiscountModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // This is the Date variant of the SpecialInstruction value dialogs. It is the only one of
        // the three that lists Inject.
        map.put(SpecialInstructionDateValueModalFragment.class, new Context(
                SpecialInstructionDateValueModalFragment.class,
                new Provider<SpecialInstructionDateValueModalFragment_Metacode>() {
                    @Override
                    public SpecialInstructionDateValueModalFragment_Metacode get() {
                        return new SpecialInstructionDateValueModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        FindView.class
                }
        ));
        // OptionsModalFragment lists Inject, Retain, Producer and FindView.
        map.put(OptionsModalFragment.class, new Context(
                OptionsModalFragment.class,
                new Provider<OptionsModalFragment_Metacode>() {
                    @Override
                    public OptionsModalFragment_Metacode get() {
                        return new OptionsModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // BookingDetailsOptionsFragment lists Inject, Producer and FindView.
        // BaseBookingDetailsOptionsFragment is registered later with Inject only.
        map.put(BookingDetailsOptionsFragment.class, new Context(
                BookingDetailsOptionsFragment.class,
                new Provider<BookingDetailsOptionsFragment_Metacode>() {
                    @Override
                    public BookingDetailsOptionsFragment_Metacode get() {
                        return new BookingDetailsOptionsFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // BookingDetailsStopListFragment lists Inject, Producer and FindView.
        map.put(BookingDetailsStopListFragment.class, new Context(
                BookingDetailsStopListFragment.class,
                new Provider<BookingDetailsStopListFragment_Metacode>() {
                    @Override
                    public BookingDetailsStopListFragment_Metacode get() {
                        return new BookingDetailsStopListFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // RemoveDiscountModalFragment lists Inject, Retain and FindView.
        map.put(RemoveDiscountModalFragment.class, new Context(
                RemoveDiscountModalFragment.class,
                new Provider<RemoveDiscountModalFragment_Metacode>() {
                    @Override
                    public RemoveDiscountModalFragment_Metacode get() {
                        return new RemoveDiscountModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        FindView.class
                }
        ));
        // SelectServiceModalFragment lists Inject, Retain, Producer and FindView.
        map.put(SelectServiceModalFragment.class, new Context(
                SelectServiceModalFragment.class,
                new Provider<SelectServiceModalFragment_Metacode>() {
                    @Override
                    public SelectServiceModalFragment_Metacode get() {
                        return new SelectServiceModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // ApplicationOutdatedModalFragment lists Inject, Retain and FindView.
        map.put(ApplicationOutdatedModalFragment.class, new Context(
                ApplicationOutdatedModalFragment.class,
                new Provider<ApplicationOutdatedModalFragment_Metacode>() {
                    @Override
                    public ApplicationOutdatedModalFragment_Metacode get() {
                        return new ApplicationOutdatedModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        FindView.class
                }
        ));
        // TermsAndConditionsModalFragment lists Inject, Retain, Producer and FindView.
        map.put(TermsAndConditionsModalFragment.class, new Context(
                TermsAndConditionsModalFragment.class,
                new Provider<TermsAndConditionsModalFragment_Metacode>() {
                    @Override
                    public TermsAndConditionsModalFragment_Metacode get() {
                        return new TermsAndConditionsModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // ApplicationRatingModalFragment lists Inject, Retain and FindView.
        map.put(ApplicationRatingModalFragment.class, new Context(
                ApplicationRatingModalFragment.class,
                new Provider<ApplicationRatingModalFragment_Metacode>() {
                    @Override
                    public ApplicationRatingModalFragment_Metacode get() {
                        return new ApplicationRatingModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        FindView.class
                }
        ));
        // CreateFavoriteAddressModalFragment lists Inject, Retain, Producer and FindView.
        map.put(CreateFavoriteAddressModalFragment.class, new Context(
                CreateFavoriteAddressModalFragment.class,
                new Provider<CreateFavoriteAddressModalFragment_Metacode>() {
                    @Override
                    public CreateFavoriteAddressModalFragment_Metacode get() {
                        return new CreateFavoriteAddressModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // MyAddressDetailsFragment lists Inject, Producer and FindView.
        map.put(MyAddressDetailsFragment.class, new Context(
                MyAddressDetailsFragment.class,
                new Provider<MyAddressDetailsFragment_Metacode>() {
                    @Override
                    public MyAddressDetailsFragment_Metacode get() {
                        return new MyAddressDetailsFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // MyAddressDetailsToolbarFragment lists Inject, Producer and FindView.
        map.put(MyAddressDetailsToolbarFragment.class, new Context(
                MyAddressDetailsToolbarFragment.class,
                new Provider<MyAddressDetailsToolbarFragment_Metacode>() {
                    @Override
                    public MyAddressDetailsToolbarFragment_Metacode get() {
                        return new MyAddressDetailsToolbarFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // MyAddressMapContainerFragment lists Inject, Producer and FindView. MyAddressMapFragment,
        // further down, lists only Inject and Producer.
        map.put(MyAddressMapContainerFragment.class, new Context(
                MyAddressMapContainerFragment.class,
                new Provider<MyAddressMapContainerFragment_Metacode>() {
                    @Override
                    public MyAddressMapContainerFragment_Metacode get() {
                        return new MyAddressMapContainerFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // AirlinesFragment lists Inject, Retain, Producer and FindView.
        map.put(AirlinesFragment.class, new Context(
                AirlinesFragment.class,
                new Provider<AirlinesFragment_Metacode>() {
                    @Override
                    public AirlinesFragment_Metacode get() {
                        return new AirlinesFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // MyAddressSearchByNameFragment lists Inject, Producer and FindView.
        map.put(MyAddressSearchByNameFragment.class, new Context(
                MyAddressSearchByNameFragment.class,
                new Provider<MyAddressSearchByNameFragment_Metacode>() {
                    @Override
                    public MyAddressSearchByNameFragment_Metacode get() {
                        return new MyAddressSearchByNameFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // MeetingPointListModalFragment lists four annotation types. Its nested
        // SwitchCustomerTypeConfirmModalFragment has its own entry above with Retain only.
        map.put(MeetingPointListModalFragment.class, new Context(
                MeetingPointListModalFragment.class,
                new Provider<MeetingPointListModalFragment_Metacode>() {
                    @Override
                    public MeetingPointListModalFragment_Metacode get() {
                        return new MeetingPointListModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // BaseAddressListModalFragment lists Inject and FindView.
        map.put(BaseAddressListModalFragment.class, new Context(
                BaseAddressListModalFragment.class,
                new Provider<BaseAddressListModalFragment_Metacode>() {
                    @Override
                    public BaseAddressListModalFragment_Metacode get() {
                        return new BaseAddressListModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        FindView.class
                }
        ));
        // MyAddressConfirmFragment lists Inject, Producer and FindView.
        map.put(MyAddressConfirmFragment.class, new Context(
                MyAddressConfirmFragment.class,
                new Provider<MyAddressConfirmFragment_Metacode>() {
                    @Override
                    public MyAddressConfirmFragment_Metacode get() {
                        return new MyAddressConfirmFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // SelectAddressStopListHeaderFragment lists Inject, Producer and FindView.
        map.put(SelectAddressStopListHeaderFragment.class, new Context(
                SelectAddressStopListHeaderFragment.class,
                new Provider<SelectAddressStopListHeaderFragment_Metacode>() {
                    @Override
                    public SelectAddressStopListHeaderFragment_Metacode get() {
                        return new SelectAddressStopListHeaderFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // The three delivery entries, DeliveryStopContactModalFragment, DeliveryPayersListFragment
        // and DeliverySignatureModalFragment, each list Inject, Retain, Producer and FindView.
        map.put(DeliveryStopContactModalFragment.class, new Context(
                DeliveryStopContactModalFragment.class,
                new Provider<DeliveryStopContactModalFragment_Metacode>() {
                    @Override
                    public DeliveryStopContactModalFragment_Metacode get() {
                        return new DeliveryStopContactModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        Producer.class,
                        FindView.class
                }
        ));
        map.put(DeliveryPayersListFragment.class, new Context(
                DeliveryPayersListFragment.class,
                new Provider<DeliveryPayersListFragment_Metacode>() {
                    @Override
                    public DeliveryPayersListFragment_Metacode get() {
                        return new DeliveryPayersListFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        Producer.class,
                        FindView.class
                }
        ));
        map.put(DeliverySignatureModalFragment.class, new Context(
                DeliverySignatureModalFragment.class,
                new Provider<DeliverySignatureModalFragment_Metacode>() {
                    @Override
                    public DeliverySignatureModalFragment_Metacode get() {
                        return new DeliverySignatureModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // SubmitButtonsFragment lists Inject, Producer and FindView.
        map.put(SubmitButtonsFragment.class, new Context(
                SubmitButtonsFragment.class,
                new Provider<SubmitButtonsFragment_Metacode>() {
                    @Override
                    public SubmitButtonsFragment_Metacode get() {
                        return new SubmitButtonsFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // AddCreditCardModalFragment lists Inject, Retain, Producer and FindView.
        map.put(AddCreditCardModalFragment.class, new Context(
                AddCreditCardModalFragment.class,
                new Provider<AddCreditCardModalFragment_Metacode>() {
                    @Override
                    public AddCreditCardModalFragment_Metacode get() {
                        return new AddCreditCardModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // Init3dsAuthFragment lists Inject, Producer and FindView.
        map.put(Init3dsAuthFragment.class, new Context(
                Init3dsAuthFragment.class,
                new Provider<Init3dsAuthFragment_Metacode>() {
                    @Override
                    public Init3dsAuthFragment_Metacode get() {
                        return new Init3dsAuthFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // IdentityVerificationModalFragment lists Inject and FindView.
        map.put(IdentityVerificationModalFragment.class, new Context(
                IdentityVerificationModalFragment.class,
                new Provider<IdentityVerificationModalFragment_Metacode>() {
                    @Override
                    public IdentityVerificationModalFragment_Metacode get() {
                        return new IdentityVerificationModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        FindView.class
                }
        ));
        // EditIndividualAccountModalFragment lists Inject and FindView.
        map.put(EditIndividualAccountModalFragment.class, new Context(
                EditIndividualAccountModalFragment.class,
                new Provider<EditIndividualAccountModalFragment_Metacode>() {
                    @Override
                    public EditIndividualAccountModalFragment_Metacode get() {
                        return new EditIndividualAccountModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        FindView.class
                }
        ));
        // LoginIndividualInputPhoneFragment lists Inject, Producer and FindView. The
        // password-input fragment below lists Retain in place of Producer.
        map.put(LoginIndividualInputPhoneFragment.class, new Context(
                LoginIndividualInputPhoneFragment.class,
                new Provider<LoginIndividualInputPhoneFragment_Metacode>() {
                    @Override
                    public LoginIndividualInputPhoneFragment_Metacode get() {
                        return new LoginIndividualInputPhoneFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // ChangeIndividualPasswordModalFragment lists Inject and FindView.
        map.put(ChangeIndividualPasswordModalFragment.class, new Context(
                ChangeIndividualPasswordModalFragment.class,
                new Provider<ChangeIndividualPasswordModalFragment_Metacode>() {
                    @Override
                    public ChangeIndividualPasswordModalFragment_Metacode get() {
                        return new ChangeIndividualPasswordModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        FindView.class
                }
        ));
        // LoginIndividualInputPasswordFragment lists Inject, Retain and FindView.
        map.put(LoginIndividualInputPasswordFragment.class, new Context(
                LoginIndividualInputPasswordFragment.class,
                new Provider<LoginIndividualInputPasswordFragment_Metacode>() {
                    @Override
                    public LoginIndividualInputPasswordFragment_Metacode get() {
                        return new LoginIndividualInputPasswordFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        FindView.class
                }
        ));
        // ReferralProgramStatisticsFragment lists Inject and FindView.
        map.put(ReferralProgramStatisticsFragment.class, new Context(
                ReferralProgramStatisticsFragment.class,
                new Provider<ReferralProgramStatisticsFragment_Metacode>() {
                    @Override
                    public ReferralProgramStatisticsFragment_Metacode get() {
                        return new ReferralProgramStatisticsFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        FindView.class
                }
        ));
        // LoginCorporateCallerFragment lists Inject, Retain and FindView, as does
        // LoginCorporateAuthFieldValueFragment below. LoginCorporateAccountNumberFragment is
        // registered later with Inject and Producer.
        map.put(LoginCorporateCallerFragment.class, new Context(
                LoginCorporateCallerFragment.class,
                new Provider<LoginCorporateCallerFragment_Metacode>() {
                    @Override
                    public LoginCorporateCallerFragment_Metacode get() {
                        return new LoginCorporateCallerFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        FindView.class
                }
        ));
        map.put(LoginCorporateAuthFieldValueFragment.class, new Context(
                LoginCorporateAuthFieldValueFragment.class,
                new Provider<LoginCorporateAuthFieldValueFragment_Metacode>() {
                    @Override
                    public LoginCorporateAuthFieldValueFragment_Metacode get() {
                        return new LoginCorporateAuthFieldValueFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        FindView.class
                }
        ));
        // WelcomeCityFragment lists Inject, Producer and FindView.
        map.put(WelcomeCityFragment.class, new Context(
                WelcomeCityFragment.class,
                new Provider<WelcomeCityFragment_Metacode>() {
                    @Override
                    public WelcomeCityFragment_Metacode get() {
                        return new WelcomeCityFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // NavigationMenuFragment lists Inject, Producer and FindView.
        map.put(NavigationMenuFragment.class, new Context(
                NavigationMenuFragment.class,
                new Provider<NavigationMenuFragment_Metacode>() {
                    @Override
                    public NavigationMenuFragment_Metacode get() {
                        return new NavigationMenuFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // HistoryOptionsModalFragment lists Inject, Retain and FindView.
        map.put(HistoryOptionsModalFragment.class, new Context(
                HistoryOptionsModalFragment.class,
                new Provider<HistoryOptionsModalFragment_Metacode>() {
                    @Override
                    public HistoryOptionsModalFragment_Metacode get() {
                        return new HistoryOptionsModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        FindView.class
                }
        ));
        // HistoryDetailsFragment and HistoryMoreDetailsFragment, next, are separate keys with the
        // same three-type list.
        map.put(HistoryDetailsFragment.class, new Context(
                HistoryDetailsFragment.class,
                new Provider<HistoryDetailsFragment_Metacode>() {
                    @Override
                    public HistoryDetailsFragment_Metacode get() {
                        return new HistoryDetailsFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class,
                        FindView.class
                }
        ));
        map.put(HistoryMoreDetailsFragment.class, new Context(
                HistoryMoreDetailsFragment.class,
                new Provider<HistoryMoreDetailsFragment_Metacode>() {
                    @Override
                    public HistoryMoreDetailsFragment_Metacode get() {
                        return new HistoryMoreDetailsFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // SurveyModalFragment lists Inject, Retain, Producer and FindView. SurveyActivity, further
        // down, lists Inject and Retain only.
        map.put(SurveyModalFragment.class, new Context(
                SurveyModalFragment.class,
                new Provider<SurveyModalFragment_Metacode>() {
                    @Override
                    public SurveyModalFragment_Metacode get() {
                        return new SurveyModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        Producer.class,
                        FindView.class
                }
        ));
        // BaseQuestionModalFragment lists Inject, Retain and FindView.
        map.put(BaseQuestionModalFragment.class, new Context(
                BaseQuestionModalFragment.class,
                new Provider<BaseQuestionModalFragment_Metacode>() {
                    @Override
                    public BaseQuestionModalFragment_Metacode get() {
                        return new BaseQuestionModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        FindView.class
                }
        ));
        // HistoryListFragment lists Inject and FindView.
        map.put(HistoryListFragment.class, new Context(
                HistoryListFragment.class,
                new Provider<HistoryListFragment_Metacode>() {
                    @Override
                    public HistoryListFragment_Metacode get() {
                        return new HistoryListFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        FindView.class
                }
        ));
        // This begins entries that list no FindView. BaseActionActivity lists Inject, Retain and
        // Producer.
        map.put(BaseActionActivity.class, new Context(
                BaseActionActivity.class,
                new Provider<BaseActionActivity_Metacode>() {
                    @Override
                    public BaseActionActivity_Metacode get() {
                        return new BaseActionActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        Producer.class
                }
        ));
        // SurveyActivity lists Inject and Retain.
        map.put(SurveyActivity.class, new Context(
                SurveyActivity.class,
                new Provider<SurveyActivity_Metacode>() {
                    @Override
                    public SurveyActivity_Metacode get() {
                        return new SurveyActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class
                }
        ));
        // LoyaltyCardListModalFragment lists Inject, Retain and Producer, the same three as
        // VoucherListModalFragment and DiscountsModalFragment below.
        map.put(LoyaltyCardListModalFragment.class, new Context(
                LoyaltyCardListModalFragment.class,
                new Provider<LoyaltyCardListModalFragment_Metacode>() {
                    @Override
                    public LoyaltyCardListModalFragment_Metacode get() {
                        return new LoyaltyCardListModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        Producer.class
                }
        ));
        // AvailablePassengersModalFragment lists Inject and Retain.
        // AvailableContactsModalFragment, near the top, lists Retain and FindView.
        map.put(AvailablePassengersModalFragment.class, new Context(
                AvailablePassengersModalFragment.class,
                new Provider<AvailablePassengersModalFragment_Metacode>() {
                    @Override
                    public AvailablePassengersModalFragment_Metacode get() {
                        return new AvailablePassengersModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class
                }
        ));
        map.put(VoucherListModalFragment.class, new Context(
                VoucherListModalFragment.class,
                new Provider<VoucherListModalFragment_Metacode>() {
                    @Override
                    public VoucherListModalFragment_Metacode get() {
                        return new VoucherListModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        Producer.class
                }
        ));
        // BookingPaymentMethodModalFragment lists Inject and Retain.
        map.put(BookingPaymentMethodModalFragment.class, new Context(
                BookingPaymentMethodModalFragment.class,
                new Provider<BookingPaymentMethodModalFragment_Metacode>() {
                    @Override
                    public BookingPaymentMethodModalFragment_Metacode get() {
                        return new BookingPaymentMethodModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class
                }
        ));
        map.put(DiscountsModalFragment.class, new Context(
                DiscountsModalFragment.class,
                new Provider<DiscountsModalFragment_Metacode>() {
                    @Override
                    public DiscountsModalFragment_Metacode get() {
                        return new DiscountsModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        Producer.class
                }
        ));
        // SpecialPlacesModalFragment lists Inject, Retain and Producer.
        // SpecialPlaceTypesModalFragment and SpecialPlaceMeetingPointsModalFragment are registered
        // later with Inject and Producer.
        map.put(SpecialPlacesModalFragment.class, new Context(
                SpecialPlacesModalFragment.class,
                new Provider<SpecialPlacesModalFragment_Metacode>() {
                    @Override
                    public SpecialPlacesModalFragment_Metacode get() {
                        return new SpecialPlacesModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        Producer.class
                }
        ));
        // CreditCardListModalFragment lists Inject and Retain.
        map.put(CreditCardListModalFragment.class, new Context(
                CreditCardListModalFragment.class,
                new Provider<CreditCardListModalFragment_Metacode>() {
                    @Override
                    public CreditCardListModalFragment_Metacode get() {
                        return new CreditCardListModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class
                }
        ));
        // FavoriteBookingsListFragment lists Inject and Retain, while
        // FavoriteAddressesListFragment, below, adds Producer.
        map.put(FavoriteBookingsListFragment.class, new Context(
                FavoriteBookingsListFragment.class,
                new Provider<FavoriteBookingsListFragment_Metacode>() {
                    @Override
                    public FavoriteBookingsListFragment_Metacode get() {
                        return new FavoriteBookingsListFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class
                }
        ));
        // ActiveBookingsListFragment lists Inject, Retain and Subscribe.
        map.put(ActiveBookingsListFragment.class, new Context(
                ActiveBookingsListFragment.class,
                new Provider<ActiveBookingsListFragment_Metacode>() {
                    @Override
                    public ActiveBookingsListFragment_Metacode get() {
                        return new ActiveBookingsListFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        Subscribe.class
                }
        ));
        map.put(FavoriteAddressesListFragment.class, new Context(
                FavoriteAddressesListFragment.class,
                new Provider<FavoriteAddressesListFragment_Metacode>() {
                    @Override
                    public FavoriteAddressesListFragment_Metacode get() {
                        return new FavoriteAddressesListFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        Producer.class
                }
        ));
        // ServiceInfoCardFragment lists Inject, Retain and Producer.
        map.put(ServiceInfoCardFragment.class, new Context(
                ServiceInfoCardFragment.class,
                new Provider<ServiceInfoCardFragment_Metacode>() {
                    @Override
                    public ServiceInfoCardFragment_Metacode get() {
                        return new ServiceInfoCardFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        Producer.class
                }
        ));
        // CancelBookingModalFragment lists Inject, Retain and Producer.
        map.put(CancelBookingModalFragment.class, new Context(
                CancelBookingModalFragment.class,
                new Provider<CancelBookingModalFragment_Metacode>() {
                    @Override
                    public CancelBookingModalFragment_Metacode get() {
                        return new CancelBookingModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        Producer.class
                }
        ));
        // HistoryItemActionsFragment lists Inject, Retain and Producer.
        map.put(HistoryItemActionsFragment.class, new Context(
                HistoryItemActionsFragment.class,
                new Provider<HistoryItemActionsFragment_Metacode>() {
                    @Override
                    public HistoryItemActionsFragment_Metacode get() {
                        return new HistoryItemActionsFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Retain.class,
                        Producer.class
                }
        ));
        // BaseFragmentActivity lists Inject and Subscribe.
        map.put(BaseFragmentActivity.class, new Context(
                BaseFragmentActivity.class,
                new Provider<BaseFragmentActivity_Metacode>() {
                    @Override
                    public BaseFragmentActivity_Metacode get() {
                        return new BaseFragmentActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Subscribe.class
                }
        ));
        // HistoryItemMapFragment lists Inject, Producer and Subscribe. Its nested
        // NetworkConnectionReceiver is a separate key near the end with Inject only.
        map.put(HistoryItemMapFragment.class, new Context(
                HistoryItemMapFragment.class,
                new Provider<HistoryItemMapFragment_Metacode>() {
                    @Override
                    public HistoryItemMapFragment_Metacode get() {
                        return new HistoryItemMapFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class,
                        Subscribe.class
                }
        ));
        // ClientRestManager lists Inject and Subscribe. The provider entries for the REST layer
        // are registered elsewhere in this table under their own keys.
        map.put(ClientRestManager.class, new Context(
                ClientRestManager.class,
                new Provider<ClientRestManager_Metacode>() {
                    @Override
                    public ClientRestManager_Metacode get() {
                        return new ClientRestManager_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Subscribe.class
                }
        ));
        // App lists Inject and Subscribe.
        map.put(App.class, new Context(
                App.class,
                new Provider<App_Metacode>() {
                    @Override
                    public App_Metacode get() {
                        return new App_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Subscribe.class
                }
        ));
        // ClientActivityScope lists Scope. Its nested Provider class is registered above with
        // Implementation, so the outer and inner records are distinct.
        map.put(ClientActivityScope.class, new Context(
                ClientActivityScope.class,
                new Provider<ClientActivityScope_Metacode>() {
                    @Override
                    public ClientActivityScope_Metacode get() {
                        return new ClientActivityScope_Metacode();
                    }
                },
                new Class<?>[]{
                        Scope.class
                }
        ));
        // ClientAppScope lists Scope and pairs with the ClientAppScope.ProviderImpl entry above.
        map.put(ClientAppScope.class, new Context(
                ClientAppScope.class,
                new Provider<ClientAppScope_Metacode>() {
                    @Override
                    public ClientAppScope_Metacode get() {
                        return new ClientAppScope_Metacode();
                    }
                },
                new Class<?>[]{
                        Scope.class
                }
        ));
        // This begins a block whose entries mostly list Inject alone. CalculateModel is the first.
        map.put(CalculateModel.class, new Context(
                CalculateModel.class,
                new Provider<CalculateModel_Metacode>() {
                    @Override
                    public CalculateModel_Metacode get() {
                        return new CalculateModel_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // ActiveModel and JobActiveModel, next, are separate keys, each listing Inject only.
        map.put(ActiveModel.class, new Context(
                ActiveModel.class,
                new Provider<ActiveModel_Metacode>() {
                    @Override
                    public ActiveModel_Metacode get() {
                        return new ActiveModel_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(JobActiveModel.class, new Context(
                JobActiveModel.class,
                new Provider<JobActiveModel_Metacode>() {
                    @Override
                    public JobActiveModel_Metacode get() {
                        return new JobActiveModel_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // The JSON adapter entries follow. Most list only Inject, starting with
        // PaymentTypeJsonAdapter.
        map.put(PaymentTypeJsonAdapter.class, new Context(
                PaymentTypeJsonAdapter.class,
                new Provider<PaymentTypeJsonAdapter_Metacode>() {
                    @Override
                    public PaymentTypeJsonAdapter_Metacode get() {
                        return new PaymentTypeJsonAdapter_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(LoyaltyCardTypeJsonAdapter.class, new Context(
                LoyaltyCardTypeJsonAdapter.class,
                new Provider<LoyaltyCardTypeJsonAdapter_Metacode>() {
                    @Override
                    public LoyaltyCardTypeJsonAdapter_Metacode get() {
                        return new LoyaltyCardTypeJsonAdapter_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(VoucherTypeJsonAdapter.class, new Context(
                VoucherTypeJsonAdapter.class,
                new Provider<VoucherTypeJsonAdapter_Metacode>() {
                    @Override
                    public VoucherTypeJsonAdapter_Metacode get() {
                        return new VoucherTypeJsonAdapter_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(PayPalAccountTypeJsonAdapter.class, new Context(
                PayPalAccountTypeJsonAdapter.class,
                new Provider<PayPalAccountTypeJsonAdapter_Metacode>() {
                    @Override
                    public PayPalAccountTypeJsonAdapter_Metacode get() {
                        return new PayPalAccountTypeJsonAdapter_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(ShortCreditCardTypeJsonAdapter.class, new Context(
                ShortCreditCardTypeJsonAdapter.class,
                new Provider<ShortCreditCardTypeJsonAdapter_Metacode>() {
                    @Override
                    public ShortCreditCardTypeJsonAdapter_Metacode get() {
                        return new ShortCreditCardTypeJsonAdapter_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(ServiceTypeJsonAdapter.class, new Context(
                ServiceTypeJsonAdapter.class,
                new Provider<ServiceTypeJsonAdapter_Metacode>() {
                    @Override
                    public ServiceTypeJsonAdapter_Metacode get() {
                        return new ServiceTypeJsonAdapter_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // BookingDetailsTypeDeserializer lists Producer as well as Inject, unlike the JSON
        // adapters around it.
        map.put(BookingDetailsTypeDeserializer.class, new Context(
                BookingDetailsTypeDeserializer.class,
                new Provider<BookingDetailsTypeDeserializer_Metacode>() {
                    @Override
                    public BookingDetailsTypeDeserializer_Metacode get() {
                        return new BookingDetailsTypeDeserializer_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        map.put(DeliveryStatusTypeJsonAdapter.class, new Context(
                DeliveryStatusTypeJsonAdapter.class,
                new Provider<DeliveryStatusTypeJsonAdapter_Metacode>() {
                    @Override
                    public DeliveryStatusTypeJsonAdapter_Metacode get() {
                        return new DeliveryStatusTypeJsonAdapter_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(AirlineTypeJsonAdapter.class, new Context(
                AirlineTypeJsonAdapter.class,
                new Provider<AirlineTypeJsonAdapter_Metacode>() {
                    @Override
                    public AirlineTypeJsonAdapter_Metacode get() {
                        return new AirlineTypeJsonAdapter_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(ReferenceTypeJsonAdapter.class, new Context(
                ReferenceTypeJsonAdapter.class,
                new Provider<ReferenceTypeJsonAdapter_Metacode>() {
                    @Override
                    public ReferenceTypeJsonAdapter_Metacode get() {
                        return new ReferenceTypeJsonAdapter_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // CaymanRedirectActivity lists Inject and Producer.
        map.put(CaymanRedirectActivity.class, new Context(
                CaymanRedirectActivity.class,
                new Provider<CaymanRedirectActivity_Metacode>() {
                    @Override
                    public CaymanRedirectActivity_Metacode get() {
                        return new CaymanRedirectActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // SettingsActivity lists Inject only.
        map.put(SettingsActivity.class, new Context(
                SettingsActivity.class,
                new Provider<SettingsActivity_Metacode>() {
                    @Override
                    public SettingsActivity_Metacode get() {
                        return new SettingsActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // NotificationActivity lists Inject only.
        map.put(NotificationActivity.class, new Context(
                NotificationActivity.class,
                new Provider<NotificationActivity_Metacode>() {
                    @Override
                    public NotificationActivity_Metacode get() {
                        return new NotificationActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // SplashScreenActivity lists Inject and Producer.
        map.put(SplashScreenActivity.class, new Context(
                SplashScreenActivity.class,
                new Provider<SplashScreenActivity_Metacode>() {
                    @Override
                    public SplashScreenActivity_Metacode get() {
                        return new SplashScreenActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // ClientMapFragment lists Inject only, while BookingDetailsMapFragment, next, also lists
        // Producer.
        map.put(ClientMapFragment.class, new Context(
                ClientMapFragment.class,
                new Provider<ClientMapFragment_Metacode>() {
                    @Override
                    public ClientMapFragment_Metacode get() {
                        return new ClientMapFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(BookingDetailsMapFragment.class, new Context(
                BookingDetailsMapFragment.class,
                new Provider<BookingDetailsMapFragment_Metacode>() {
                    @Override
                    public BookingDetailsMapFragment_Metacode get() {
                        return new BookingDetailsMapFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // VoucherAdapter has an entry only for the adapter itself, with Inject; no nested holder
        // of it is registered.
        map.put(VoucherAdapter.class, new Context(
                VoucherAdapter.class,
                new Provider<VoucherAdapter_Metacode>() {
                    @Override
                    public VoucherAdapter_Metacode get() {
                        return new VoucherAdapter_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // This is the outer half of the PassengerAdapter pair. A lookup for PassengerAdapter.class
        // returns this Inject record and not the FindView record of its ViewHolder.
        map.put(PassengerAdapter.class, new Context(
                PassengerAdapter.class,
                new Provider<PassengerAdapter_Metacode>() {
                    @Override
                    public PassengerAdapter_Metacode get() {
                        return new PassengerAdapter_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // The outer AvailablePassengerAdapter, with Inject. It pairs with the nested ViewHolder
        // entry near the top.
        map.put(AvailablePassengerAdapter.class, new Context(
                AvailablePassengerAdapter.class,
                new Provider<AvailablePassengerAdapter_Metacode>() {
                    @Override
                    public AvailablePassengerAdapter_Metacode get() {
                        return new AvailablePassengerAdapter_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // The outer AvailableContactAdapter, with Inject.
        map.put(AvailableContactAdapter.class, new Context(
                AvailableContactAdapter.class,
                new Provider<AvailableContactAdapter_Metacode>() {
                    @Override
                    public AvailableContactAdapter_Metacode get() {
                        return new AvailableContactAdapter_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // BaseBookingDetailsOptionsFragment lists Inject only. BookingDetailsOptionsFragment,
        // above, lists Inject, Producer and FindView.
        map.put(BaseBookingDetailsOptionsFragment.class, new Context(
                BaseBookingDetailsOptionsFragment.class,
                new Provider<BaseBookingDetailsOptionsFragment_Metacode>() {
                    @Override
                    public BaseBookingDetailsOptionsFragment_Metacode get() {
                        return new BaseBookingDetailsOptionsFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // BookingDetailsActiveModelFragment lists Inject and Producer.
        map.put(BookingDetailsActiveModelFragment.class, new Context(
                BookingDetailsActiveModelFragment.class,
                new Provider<BookingDetailsActiveModelFragment_Metacode>() {
                    @Override
                    public BookingDetailsActiveModelFragment_Metacode get() {
                        return new BookingDetailsActiveModelFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // The outer BaseSwipeAdapter, with Inject. Its SwipeItemViewHolder is registered above.
        map.put(BaseSwipeAdapter.class, new Context(
                BaseSwipeAdapter.class,
                new Provider<BaseSwipeAdapter_Metacode>() {
                    @Override
                    public BaseSwipeAdapter_Metacode get() {
                        return new BaseSwipeAdapter_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // ProfilePaymentsBaseAdapter has an outer entry only, with Inject.
        map.put(ProfilePaymentsBaseAdapter.class, new Context(
                ProfilePaymentsBaseAdapter.class,
                new Provider<ProfilePaymentsBaseAdapter_Metacode>() {
                    @Override
                    public ProfilePaymentsBaseAdapter_Metacode get() {
                        return new ProfilePaymentsBaseAdapter_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // The outer SwipeToRemoveAdapter, with Inject.
        map.put(SwipeToRemoveAdapter.class, new Context(
                SwipeToRemoveAdapter.class,
                new Provider<SwipeToRemoveAdapter_Metacode>() {
                    @Override
                    public SwipeToRemoveAdapter_Metacode get() {
                        return new SwipeToRemoveAdapter_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // SelectAddressFragment lists Inject and Producer.
        map.put(SelectAddressFragment.class, new Context(
                SelectAddressFragment.class,
                new Provider<SelectAddressFragment_Metacode>() {
                    @Override
                    public SelectAddressFragment_Metacode get() {
                        return new SelectAddressFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // MyAddressMapFragment lists Inject and Producer.
        map.put(MyAddressMapFragment.class, new Context(
                MyAddressMapFragment.class,
                new Provider<MyAddressMapFragment_Metacode>() {
                    @Override
                    public MyAddressMapFragment_Metacode get() {
                        return new MyAddressMapFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // SpecialPlaceTypesModalFragment lists Inject and Producer. SpecialPlaceTypeAdapter is
        // registered a little further down with Inject only.
        map.put(SpecialPlaceTypesModalFragment.class, new Context(
                SpecialPlaceTypesModalFragment.class,
                new Provider<SpecialPlaceTypesModalFragment_Metacode>() {
                    @Override
                    public SpecialPlaceTypesModalFragment_Metacode get() {
                        return new SpecialPlaceTypesModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // CruiseTerminalMeetingPointsFragment lists Inject and Producer, and so does
        // CruiseTerminalsFragment further down.
        map.put(CruiseTerminalMeetingPointsFragment.class, new Context(
                CruiseTerminalMeetingPointsFragment.class,
                new Provider<CruiseTerminalMeetingPointsFragment_Metacode>() {
                    @Override
                    public CruiseTerminalMeetingPointsFragment_Metacode get() {
                        return new CruiseTerminalMeetingPointsFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // The outer AirlineAdapter, with Inject.
        map.put(AirlineAdapter.class, new Context(
                AirlineAdapter.class,
                new Provider<AirlineAdapter_Metacode>() {
                    @Override
                    public AirlineAdapter_Metacode get() {
                        return new AirlineAdapter_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // The outer SelectAddressAdapter lists Inject and Producer. Its HeaderViewHolder, above,
        // lists FindView.
        map.put(SelectAddressAdapter.class, new Context(
                SelectAddressAdapter.class,
                new Provider<SelectAddressAdapter_Metacode>() {
                    @Override
                    public SelectAddressAdapter_Metacode get() {
                        return new SelectAddressAdapter_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // TrainStationsFragment lists Inject and Producer. TerminalsFragment and AirportsFragment
        // nearby list the same two.
        map.put(TrainStationsFragment.class, new Context(
                TrainStationsFragment.class,
                new Provider<TrainStationsFragment_Metacode>() {
                    @Override
                    public TrainStationsFragment_Metacode get() {
                        return new TrainStationsFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // SearchAddressOnMapFragment lists Inject only.
        map.put(SearchAddressOnMapFragment.class, new Context(
                SearchAddressOnMapFragment.class,
                new Provider<SearchAddressOnMapFragment_Metacode>() {
                    @Override
                    public SearchAddressOnMapFragment_Metacode get() {
                        return new SearchAddressOnMapFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(AirportsFragment.class, new Context(
                AirportsFragment.class,
                new Provider<AirportsFragment_Metacode>() {
                    @Override
                    public AirportsFragment_Metacode get() {
                        return new AirportsFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // The outer AddressAdapter, with Inject.
        map.put(AddressAdapter.class, new Context(
                AddressAdapter.class,
                new Provider<AddressAdapter_Metacode>() {
                    @Override
                    public AddressAdapter_Metacode get() {
                        return new AddressAdapter_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // CallSupportCenterConfirmModalFragment lists Inject only.
        map.put(CallSupportCenterConfirmModalFragment.class, new Context(
                CallSupportCenterConfirmModalFragment.class,
                new Provider<CallSupportCenterConfirmModalFragment_Metacode>() {
                    @Override
                    public CallSupportCenterConfirmModalFragment_Metacode get() {
                        return new CallSupportCenterConfirmModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(TerminalsFragment.class, new Context(
                TerminalsFragment.class,
                new Provider<TerminalsFragment_Metacode>() {
                    @Override
                    public TerminalsFragment_Metacode get() {
                        return new TerminalsFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // AddressContactBookModalFragment lists Inject only.
        map.put(AddressContactBookModalFragment.class, new Context(
                AddressContactBookModalFragment.class,
                new Provider<AddressContactBookModalFragment_Metacode>() {
                    @Override
                    public AddressContactBookModalFragment_Metacode get() {
                        return new AddressContactBookModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(CruiseTerminalsFragment.class, new Context(
                CruiseTerminalsFragment.class,
                new Provider<CruiseTerminalsFragment_Metacode>() {
                    @Override
                    public CruiseTerminalsFragment_Metacode get() {
                        return new CruiseTerminalsFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // SelectFavoriteAddressFragment lists Inject and Producer.
        map.put(SelectFavoriteAddressFragment.class, new Context(
                SelectFavoriteAddressFragment.class,
                new Provider<SelectFavoriteAddressFragment_Metacode>() {
                    @Override
                    public SelectFavoriteAddressFragment_Metacode get() {
                        return new SelectFavoriteAddressFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        map.put(SpecialPlaceTypeAdapter.class, new Context(
                SpecialPlaceTypeAdapter.class,
                new Provider<SpecialPlaceTypeAdapter_Metacode>() {
                    @Override
                    public SpecialPlaceTypeAdapter_Metacode get() {
                        return new SpecialPlaceTypeAdapter_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // SpecialPlaceMeetingPointsModalFragment lists Inject and Producer.
        map.put(SpecialPlaceMeetingPointsModalFragment.class, new Context(
                SpecialPlaceMeetingPointsModalFragment.class,
                new Provider<SpecialPlaceMeetingPointsModalFragment_Metacode>() {
                    @Override
                    public SpecialPlaceMeetingPointsModalFragment_Metacode get() {
                        return new SpecialPlaceMeetingPointsModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // SearchAddressByNameFragment lists Inject and Producer.
        map.put(SearchAddressByNameFragment.class, new Context(
                SearchAddressByNameFragment.class,
                new Provider<SearchAddressByNameFragment_Metacode>() {
                    @Override
                    public SearchAddressByNameFragment_Metacode get() {
                        return new SearchAddressByNameFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // ClientProgressDialogFragment lists Inject and Producer.
        map.put(ClientProgressDialogFragment.class, new Context(
                ClientProgressDialogFragment.class,
                new Provider<ClientProgressDialogFragment_Metacode>() {
                    @Override
                    public ClientProgressDialogFragment_Metacode get() {
                        return new ClientProgressDialogFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // BaseLoginModelFragment lists Inject and Producer.
        map.put(BaseLoginModelFragment.class, new Context(
                BaseLoginModelFragment.class,
                new Provider<BaseLoginModelFragment_Metacode>() {
                    @Override
                    public BaseLoginModelFragment_Metacode get() {
                        return new BaseLoginModelFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // ProfileVoucherListFragment lists Inject and Producer, as does
        // ProfileLoyaltyCardListFragment next.
        map.put(ProfileVoucherListFragment.class, new Context(
                ProfileVoucherListFragment.class,
                new Provider<ProfileVoucherListFragment_Metacode>() {
                    @Override
                    public ProfileVoucherListFragment_Metacode get() {
                        return new ProfileVoucherListFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        map.put(ProfileLoyaltyCardListFragment.class, new Context(
                ProfileLoyaltyCardListFragment.class,
                new Provider<ProfileLoyaltyCardListFragment_Metacode>() {
                    @Override
                    public ProfileLoyaltyCardListFragment_Metacode get() {
                        return new ProfileLoyaltyCardListFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        map.put(AccountInfoActiveModelFragment.class, new Context(
                AccountInfoActiveModelFragment.class,
                new Provider<AccountInfoActiveModelFragment_Metacode>() {
                    @Override
                    public AccountInfoActiveModelFragment_Metacode get() {
                        return new AccountInfoActiveModelFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // LoginCorporateAccountNumberFragment lists Inject and Producer.
        map.put(LoginCorporateAccountNumberFragment.class, new Context(
                LoginCorporateAccountNumberFragment.class,
                new Provider<LoginCorporateAccountNumberFragment_Metacode>() {
                    @Override
                    public LoginCorporateAccountNumberFragment_Metacode get() {
                        return new LoginCorporateAccountNumberFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // The outer ActiveBookingsListAdapter lists Inject and Producer. It completes the set of
        // three keys with the two nested holders near the top.
        map.put(ActiveBookingsListAdapter.class, new Context(
                ActiveBookingsListAdapter.class,
                new Provider<ActiveBookingsListAdapter_Metacode>() {
                    @Override
                    public ActiveBookingsListAdapter_Metacode get() {
                        return new ActiveBookingsListAdapter_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // WelcomeMapFragment lists Inject and Producer.
        map.put(WelcomeMapFragment.class, new Context(
                WelcomeMapFragment.class,
                new Provider<WelcomeMapFragment_Metacode>() {
                    @Override
                    public WelcomeMapFragment_Metacode get() {
                        return new WelcomeMapFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // This is the middle level of the nested animator types. The adapter nested in
        // FavoriteBookingsEmptyListAnimator lists Inject, and its own ViewHolder has a separate
        // FindView entry.
        map.put(FavoriteBookingsEmptyListAnimator.FavoriteBookingsEmptyListAdapter.class, new Context(
                FavoriteBookingsEmptyListAnimator.FavoriteBookingsEmptyListAdapter.class,
                new Provider<FavoriteBookingsEmptyListAnimator_FavoriteBookingsEmptyListAdapter_Metacode>() {
                    @Override
                    public FavoriteBookingsEmptyListAnimator_FavoriteBookingsEmptyListAdapter_Metacode get() {
                        return new FavoriteBookingsEmptyListAnimator_FavoriteBookingsEmptyListAdapter_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // The outer FavoriteAddressesListAdapter, with Inject.
        map.put(FavoriteAddressesListAdapter.class, new Context(
                FavoriteAddressesListAdapter.class,
                new Provider<FavoriteAddressesListAdapter_Metacode>() {
                    @Override
                    public FavoriteAddressesListAdapter_Metacode get() {
                        return new FavoriteAddressesListAdapter_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // The outer FavoriteBookingsListAdapter, with Inject.
        map.put(FavoriteBookingsListAdapter.class, new Context(
                FavoriteBookingsListAdapter.class,
                new Provider<FavoriteBookingsListAdapter_Metacode>() {
                    @Override
                    public FavoriteBookingsListAdapter_Metacode get() {
                        return new FavoriteBookingsListAdapter_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // LostPropertyListFragment lists Inject only, and LostPropertyListActivity near the end
        // lists Producer only.
        map.put(LostPropertyListFragment.class, new Context(
                LostPropertyListFragment.class,
                new Provider<LostPropertyListFragment_Metacode>() {
                    @Override
                    public LostPropertyListFragment_Metacode get() {
                        return new LostPropertyListFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // The outer LostPropertyListAdapter, with Inject.
        map.put(LostPropertyListAdapter.class, new Context(
                LostPropertyListAdapter.class,
                new Provider<LostPropertyListAdapter_Metacode>() {
                    @Override
                    public LostPropertyListAdapter_Metacode get() {
                        return new LostPropertyListAdapter_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // NetworkConnectionReceiver is nested in HistoryItemMapFragment and has its own key,
        // listing Inject only. It maps to
        // HistoryItemMapFragment_NetworkConnectionReceiver_Metacode.
        map.put(HistoryItemMapFragment.NetworkConnectionReceiver.class, new Context(
                HistoryItemMapFragment.NetworkConnectionReceiver.class,
                new Provider<HistoryItemMapFragment_NetworkConnectionReceiver_Metacode>() {
                    @Override
                    public HistoryItemMapFragment_NetworkConnectionReceiver_Metacode get() {
                        return new HistoryItemMapFragment_NetworkConnectionReceiver_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // TipsModalFragment lists Inject only.
        map.put(TipsModalFragment.class, new Context(
                TipsModalFragment.class,
                new Provider<TipsModalFragment_Metacode>() {
                    @Override
                    public TipsModalFragment_Metacode get() {
                        return new TipsModalFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // BookingItemPreviewMapFragment lists Inject and Producer.
        map.put(BookingItemPreviewMapFragment.class, new Context(
                BookingItemPreviewMapFragment.class,
                new Provider<BookingItemPreviewMapFragment_Metacode>() {
                    @Override
                    public BookingItemPreviewMapFragment_Metacode get() {
                        return new BookingItemPreviewMapFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // The outer HistoryListAdapter, with Inject.
        map.put(HistoryListAdapter.class, new Context(
                HistoryListAdapter.class,
                new Provider<HistoryListAdapter_Metacode>() {
                    @Override
                    public HistoryListAdapter_Metacode get() {
                        return new HistoryListAdapter_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // HistoryActionMenuFragment lists Inject and Producer, and HistoryViewHelper, next, lists
        // the same pair.
        map.put(HistoryActionMenuFragment.class, new Context(
                HistoryActionMenuFragment.class,
                new Provider<HistoryActionMenuFragment_Metacode>() {
                    @Override
                    public HistoryActionMenuFragment_Metacode get() {
                        return new HistoryActionMenuFragment_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        map.put(HistoryViewHelper.class, new Context(
                HistoryViewHelper.class,
                new Provider<HistoryViewHelper_Metacode>() {
                    @Override
                    public HistoryViewHelper_Metacode get() {
                        return new HistoryViewHelper_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // ClientRequestInterceptor lists Inject only.
        map.put(ClientRequestInterceptor.class, new Context(
                ClientRequestInterceptor.class,
                new Provider<ClientRequestInterceptor_Metacode>() {
                    @Override
                    public ClientRequestInterceptor_Metacode get() {
                        return new ClientRequestInterceptor_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // ClientOkHttpRestClientProvider lists Inject only. ClientOkHttpClientInterceptor, next,
        // also lists Producer.
        map.put(ClientOkHttpRestClientProvider.class, new Context(
                ClientOkHttpRestClientProvider.class,
                new Provider<ClientOkHttpRestClientProvider_Metacode>() {
                    @Override
                    public ClientOkHttpRestClientProvider_Metacode get() {
                        return new ClientOkHttpRestClientProvider_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(ClientOkHttpClientInterceptor.class, new Context(
                ClientOkHttpClientInterceptor.class,
                new Provider<ClientOkHttpClientInterceptor_Metacode>() {
                    @Override
                    public ClientOkHttpClientInterceptor_Metacode get() {
                        return new ClientOkHttpClientInterceptor_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // LocationUtils lists Inject and Producer. ProfileUtils, AppUtils, JobHelper,
        // PermissionsUtils and AddressesRestrictionsHelper, which follow, list Inject only.
        map.put(LocationUtils.class, new Context(
                LocationUtils.class,
                new Provider<LocationUtils_Metacode>() {
                    @Override
                    public LocationUtils_Metacode get() {
                        return new LocationUtils_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        map.put(ProfileUtils.class, new Context(
                ProfileUtils.class,
                new Provider<ProfileUtils_Metacode>() {
                    @Override
                    public ProfileUtils_Metacode get() {
                        return new ProfileUtils_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(AppUtils.class, new Context(
                AppUtils.class,
                new Provider<AppUtils_Metacode>() {
                    @Override
                    public AppUtils_Metacode get() {
                        return new AppUtils_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(JobHelper.class, new Context(
                JobHelper.class,
                new Provider<JobHelper_Metacode>() {
                    @Override
                    public JobHelper_Metacode get() {
                        return new JobHelper_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(PermissionsUtils.class, new Context(
                PermissionsUtils.class,
                new Provider<PermissionsUtils_Metacode>() {
                    @Override
                    public PermissionsUtils_Metacode get() {
                        return new PermissionsUtils_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(AddressesRestrictionsHelper.class, new Context(
                AddressesRestrictionsHelper.class,
                new Provider<AddressesRestrictionsHelper_Metacode>() {
                    @Override
                    public AddressesRestrictionsHelper_Metacode get() {
                        return new AddressesRestrictionsHelper_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // AnalyticsManager lists Inject and Producer.
        map.put(AnalyticsManager.class, new Context(
                AnalyticsManager.class,
                new Provider<AnalyticsManager_Metacode>() {
                    @Override
                    public AnalyticsManager_Metacode get() {
                        return new AnalyticsManager_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // The subscription service entries, this one and the HistoryItemActivity and
        // BookingDetails services below, each list Inject only.
        map.put(BaseSearchAddressOnMapSubscriptionService.class, new Context(
                BaseSearchAddressOnMapSubscriptionService.class,
                new Provider<BaseSearchAddressOnMapSubscriptionService_Metacode>() {
                    @Override
                    public BaseSearchAddressOnMapSubscriptionService_Metacode get() {
                        return new BaseSearchAddressOnMapSubscriptionService_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // LocaleChangedReceiver lists Inject only.
        map.put(LocaleChangedReceiver.class, new Context(
                LocaleChangedReceiver.class,
                new Provider<LocaleChangedReceiver_Metacode>() {
                    @Override
                    public LocaleChangedReceiver_Metacode get() {
                        return new LocaleChangedReceiver_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // ClientFcmMessageService lists Inject only.
        map.put(ClientFcmMessageService.class, new Context(
                ClientFcmMessageService.class,
                new Provider<ClientFcmMessageService_Metacode>() {
                    @Override
                    public ClientFcmMessageService_Metacode get() {
                        return new ClientFcmMessageService_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(HistoryItemActivitySubscriptionService.class, new Context(
                HistoryItemActivitySubscriptionService.class,
                new Provider<HistoryItemActivitySubscriptionService_Metacode>() {
                    @Override
                    public HistoryItemActivitySubscriptionService_Metacode get() {
                        return new HistoryItemActivitySubscriptionService_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(BookingDetailsSubscriptionService.class, new Context(
                BookingDetailsSubscriptionService.class,
                new Provider<BookingDetailsSubscriptionService_Metacode>() {
                    @Override
                    public BookingDetailsSubscriptionService_Metacode get() {
                        return new BookingDetailsSubscriptionService_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // SherlockClientSharedPreferencesInitializer lists Inject and Producer.
        map.put(SherlockClientSharedPreferencesInitializer.class, new Context(
                SherlockClientSharedPreferencesInitializer.class,
                new Provider<SherlockClientSharedPreferencesInitializer_Metacode>() {
                    @Override
                    public SherlockClientSharedPreferencesInitializer_Metacode get() {
                        return new SherlockClientSharedPreferencesInitializer_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // ClientDbManagerProvider lists Inject and Producer. ClientDbManager is a separate key
        // near the end with Producer only.
        map.put(ClientDbManagerProvider.class, new Context(
                ClientDbManagerProvider.class,
                new Provider<ClientDbManagerProvider_Metacode>() {
                    @Override
                    public ClientDbManagerProvider_Metacode get() {
                        return new ClientDbManagerProvider_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // This begins the login action entries. Most list Inject only.
        map.put(LoginCorporateAction.class, new Context(
                LoginCorporateAction.class,
                new Provider<LoginCorporateAction_Metacode>() {
                    @Override
                    public LoginCorporateAction_Metacode get() {
                        return new LoginCorporateAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(LoginAnonymousAction.class, new Context(
                LoginAnonymousAction.class,
                new Provider<LoginAnonymousAction_Metacode>() {
                    @Override
                    public LoginAnonymousAction_Metacode get() {
                        return new LoginAnonymousAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(LoginAction.class, new Context(
                LoginAction.class,
                new Provider<LoginAction_Metacode>() {
                    @Override
                    public LoginAction_Metacode get() {
                        return new LoginAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(ReloginAction.class, new Context(
                ReloginAction.class,
                new Provider<ReloginAction_Metacode>() {
                    @Override
                    public ReloginAction_Metacode get() {
                        return new ReloginAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // ReloginCorporateAction lists Producer as well as Inject. ReloginRetailAction does the
        // same, while ReloginAction and ReloginAnonymousAction list Inject only.
        map.put(ReloginCorporateAction.class, new Context(
                ReloginCorporateAction.class,
                new Provider<ReloginCorporateAction_Metacode>() {
                    @Override
                    public ReloginCorporateAction_Metacode get() {
                        return new ReloginCorporateAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // BaseLoginAction lists Inject only. A lookup for any of the other login actions returns
        // that action's own record, not this one.
        map.put(BaseLoginAction.class, new Context(
                BaseLoginAction.class,
                new Provider<BaseLoginAction_Metacode>() {
                    @Override
                    public BaseLoginAction_Metacode get() {
                        return new BaseLoginAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(LoginRetailAction.class, new Context(
                LoginRetailAction.class,
                new Provider<LoginRetailAction_Metacode>() {
                    @Override
                    public LoginRetailAction_Metacode get() {
                        return new LoginRetailAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // LogoutAction lists Inject only.
        map.put(LogoutAction.class, new Context(
                LogoutAction.class,
                new Provider<LogoutAction_Metacode>() {
                    @Override
                    public LogoutAction_Metacode get() {
                        return new LogoutAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(ReloginRetailAction.class, new Context(
                ReloginRetailAction.class,
                new Provider<ReloginRetailAction_Metacode>() {
                    @Override
                    public ReloginRetailAction_Metacode get() {
                        return new ReloginRetailAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        map.put(ReloginAnonymousAction.class, new Context(
                ReloginAnonymousAction.class,
                new Provider<ReloginAnonymousAction_Metacode>() {
                    @Override
                    public ReloginAnonymousAction_Metacode get() {
                        return new ReloginAnonymousAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // This begins the data-loading actions. They list Inject only, except
        // LoadAvailablePaymentTypeListAction below, which adds Producer.
        map.put(LoadAvailableVouchersAction.class, new Context(
                LoadAvailableVouchersAction.class,
                new Provider<LoadAvailableVouchersAction_Metacode>() {
                    @Override
                    public LoadAvailableVouchersAction_Metacode get() {
                        return new LoadAvailableVouchersAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(LoadAvailableLoyaltyCardsAction.class, new Context(
                LoadAvailableLoyaltyCardsAction.class,
                new Provider<LoadAvailableLoyaltyCardsAction_Metacode>() {
                    @Override
                    public LoadAvailableLoyaltyCardsAction_Metacode get() {
                        return new LoadAvailableLoyaltyCardsAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(LoadAvailableCustomerServiceListAction.class, new Context(
                LoadAvailableCustomerServiceListAction.class,
                new Provider<LoadAvailableCustomerServiceListAction_Metacode>() {
                    @Override
                    public LoadAvailableCustomerServiceListAction_Metacode get() {
                        return new LoadAvailableCustomerServiceListAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(GetAvailableVouchersAction.class, new Context(
                GetAvailableVouchersAction.class,
                new Provider<GetAvailableVouchersAction_Metacode>() {
                    @Override
                    public GetAvailableVouchersAction_Metacode get() {
                        return new GetAvailableVouchersAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(LoadAvailableServiceListAction.class, new Context(
                LoadAvailableServiceListAction.class,
                new Provider<LoadAvailableServiceListAction_Metacode>() {
                    @Override
                    public LoadAvailableServiceListAction_Metacode get() {
                        return new LoadAvailableServiceListAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(GetAvailableLoyaltyCardsAction.class, new Context(
                GetAvailableLoyaltyCardsAction.class,
                new Provider<GetAvailableLoyaltyCardsAction_Metacode>() {
                    @Override
                    public GetAvailableLoyaltyCardsAction_Metacode get() {
                        return new GetAvailableLoyaltyCardsAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(LoadPhoneContactBookAction.class, new Context(
                LoadPhoneContactBookAction.class,
                new Provider<LoadPhoneContactBookAction_Metacode>() {
                    @Override
                    public LoadPhoneContactBookAction_Metacode get() {
                        return new LoadPhoneContactBookAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(GetAvailablePaymentTypeAction.class, new Context(
                GetAvailablePaymentTypeAction.class,
                new Provider<GetAvailablePaymentTypeAction_Metacode>() {
                    @Override
                    public GetAvailablePaymentTypeAction_Metacode get() {
                        return new GetAvailablePaymentTypeAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // LoadAvailablePaymentTypeListAction lists Inject and Producer, unlike the other Load/Get
        // data actions around it.
        map.put(LoadAvailablePaymentTypeListAction.class, new Context(
                LoadAvailablePaymentTypeListAction.class,
                new Provider<LoadAvailablePaymentTypeListAction_Metacode>() {
                    @Override
                    public LoadAvailablePaymentTypeListAction_Metacode get() {
                        return new LoadAvailablePaymentTypeListAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        map.put(GetAvailableServiceListAction.class, new Context(
                GetAvailableServiceListAction.class,
                new Provider<GetAvailableServiceListAction_Metacode>() {
                    @Override
                    public GetAvailableServiceListAction_Metacode get() {
                        return new GetAvailableServiceListAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // GetBookingsByBookingStatus has no Action suffix; its generated companion is
        // GetBookingsByBookingStatus_Metacode, named after it exactly.
        map.put(GetBookingsByBookingStatus.class, new Context(
                GetBookingsByBookingStatus.class,
                new Provider<GetBookingsByBookingStatus_Metacode>() {
                    @Override
                    public GetBookingsByBookingStatus_Metacode get() {
                        return new GetBookingsByBookingStatus_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(CalculateAvailableServiceDelayAction.class, new Context(
                CalculateAvailableServiceDelayAction.class,
                new Provider<CalculateAvailableServiceDelayAction_Metacode>() {
                    @Override
                    public CalculateAvailableServiceDelayAction_Metacode get() {
                        return new CalculateAvailableServiceDelayAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(CreateComplaintAction.class, new Context(
                CreateComplaintAction.class,
                new Provider<CreateComplaintAction_Metacode>() {
                    @Override
                    public CreateComplaintAction_Metacode get() {
                        return new CreateComplaintAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // SecurityRestAction lists Inject only. ClientRestAction has its own entry further down.
        map.put(SecurityRestAction.class, new Context(
                SecurityRestAction.class,
                new Provider<SecurityRestAction_Metacode>() {
                    @Override
                    public SecurityRestAction_Metacode get() {
                        return new SecurityRestAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(GetWelcomeRouteListAction.class, new Context(
                GetWelcomeRouteListAction.class,
                new Provider<GetWelcomeRouteListAction_Metacode>() {
                    @Override
                    public GetWelcomeRouteListAction_Metacode get() {
                        return new GetWelcomeRouteListAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // LoadSherbookApiKeysAction lists Inject only.
        map.put(LoadSherbookApiKeysAction.class, new Context(
                LoadSherbookApiKeysAction.class,
                new Provider<LoadSherbookApiKeysAction_Metacode>() {
                    @Override
                    public LoadSherbookApiKeysAction_Metacode get() {
                        return new LoadSherbookApiKeysAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // The address search actions, GetAddressByQueryAction and AddressSearchByPositionAction,
        // each list Inject only.
        map.put(GetAddressByQueryAction.class, new Context(
                GetAddressByQueryAction.class,
                new Provider<GetAddressByQueryAction_Metacode>() {
                    @Override
                    public GetAddressByQueryAction_Metacode get() {
                        return new GetAddressByQueryAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(AddressSearchByPositionAction.class, new Context(
                AddressSearchByPositionAction.class,
                new Provider<AddressSearchByPositionAction_Metacode>() {
                    @Override
                    public AddressSearchByPositionAction_Metacode get() {
                        return new AddressSearchByPositionAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(LoadSpecialPlaceFullAction.class, new Context(
                LoadSpecialPlaceFullAction.class,
                new Provider<LoadSpecialPlaceFullAction_Metacode>() {
                    @Override
                    public LoadSpecialPlaceFullAction_Metacode get() {
                        return new LoadSpecialPlaceFullAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(GetFavouriteAddressesAction.class, new Context(
                GetFavouriteAddressesAction.class,
                new Provider<GetFavouriteAddressesAction_Metacode>() {
                    @Override
                    public GetFavouriteAddressesAction_Metacode get() {
                        return new GetFavouriteAddressesAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // The airport, ship-terminal and train-station hierarchy actions that follow each have
        // their own Inject-only entry.
        map.put(LoadAirportTerminalListAction.class, new Context(
                LoadAirportTerminalListAction.class,
                new Provider<LoadAirportTerminalListAction_Metacode>() {
                    @Override
                    public LoadAirportTerminalListAction_Metacode get() {
                        return new LoadAirportTerminalListAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(DeleteAirportHierarchyAction.class, new Context(
                DeleteAirportHierarchyAction.class,
                new Provider<DeleteAirportHierarchyAction_Metacode>() {
                    @Override
                    public DeleteAirportHierarchyAction_Metacode get() {
                        return new DeleteAirportHierarchyAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(LoadAirportHierarchyAction.class, new Context(
                LoadAirportHierarchyAction.class,
                new Provider<LoadAirportHierarchyAction_Metacode>() {
                    @Override
                    public LoadAirportHierarchyAction_Metacode get() {
                        return new LoadAirportHierarchyAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // BaseGetAddressListAction lists Inject only and is keyed separately from the other
        // address-list actions.
        map.put(BaseGetAddressListAction.class, new Context(
                BaseGetAddressListAction.class,
                new Provider<BaseGetAddressListAction_Metacode>() {
                    @Override
                    public BaseGetAddressListAction_Metacode get() {
                        return new BaseGetAddressListAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(LoadBerthListAction.class, new Context(
                LoadBerthListAction.class,
                new Provider<LoadBerthListAction_Metacode>() {
                    @Override
                    public LoadBerthListAction_Metacode get() {
                        return new LoadBerthListAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(DeleteShipTerminalHierarchyAction.class, new Context(
                DeleteShipTerminalHierarchyAction.class,
                new Provider<DeleteShipTerminalHierarchyAction_Metacode>() {
                    @Override
                    public DeleteShipTerminalHierarchyAction_Metacode get() {
                        return new DeleteShipTerminalHierarchyAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(LoadShipTerminalHierarchyAction.class, new Context(
                LoadShipTerminalHierarchyAction.class,
                new Provider<LoadShipTerminalHierarchyAction_Metacode>() {
                    @Override
                    public LoadShipTerminalHierarchyAction_Metacode get() {
                        return new LoadShipTerminalHierarchyAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // This begins the address-book actions, each registered with Inject only.
        map.put(LoadAddressContactBookAction.class, new Context(
                LoadAddressContactBookAction.class,
                new Provider<LoadAddressContactBookAction_Metacode>() {
                    @Override
                    public LoadAddressContactBookAction_Metacode get() {
                        return new LoadAddressContactBookAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(EditFavouriteAddressAction.class, new Context(
                EditFavouriteAddressAction.class,
                new Provider<EditFavouriteAddressAction_Metacode>() {
                    @Override
                    public EditFavouriteAddressAction_Metacode get() {
                        return new EditFavouriteAddressAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(LoadAvailableAddressListAction.class, new Context(
                LoadAvailableAddressListAction.class,
                new Provider<LoadAvailableAddressListAction_Metacode>() {
                    @Override
                    public LoadAvailableAddressListAction_Metacode get() {
                        return new LoadAvailableAddressListAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(DeleteFavouriteAddressAction.class, new Context(
                DeleteFavouriteAddressAction.class,
                new Provider<DeleteFavouriteAddressAction_Metacode>() {
                    @Override
                    public DeleteFavouriteAddressAction_Metacode get() {
                        return new DeleteFavouriteAddressAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(DeleteRecentAddressListAction.class, new Context(
                DeleteRecentAddressListAction.class,
                new Provider<DeleteRecentAddressListAction_Metacode>() {
                    @Override
                    public DeleteRecentAddressListAction_Metacode get() {
                        return new DeleteRecentAddressListAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(GetRecentAddressListAction.class, new Context(
                GetRecentAddressListAction.class,
                new Provider<GetRecentAddressListAction_Metacode>() {
                    @Override
                    public GetRecentAddressListAction_Metacode get() {
                        return new GetRecentAddressListAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(DeleteFavouriteAddressListAction.class, new Context(
                DeleteFavouriteAddressListAction.class,
                new Provider<DeleteFavouriteAddressListAction_Metacode>() {
                    @Override
                    public DeleteFavouriteAddressListAction_Metacode get() {
                        return new DeleteFavouriteAddressListAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(CreateFavouriteAddressAction.class, new Context(
                CreateFavouriteAddressAction.class,
                new Provider<CreateFavouriteAddressAction_Metacode>() {
                    @Override
                    public CreateFavouriteAddressAction_Metacode get() {
                        return new CreateFavouriteAddressAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(GetAvailableAddressListAction.class, new Context(
                GetAvailableAddressListAction.class,
                new Provider<GetAvailableAddressListAction_Metacode>() {
                    @Override
                    public GetAvailableAddressListAction_Metacode get() {
                        return new GetAvailableAddressListAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(GetRecentAddressAction.class, new Context(
                GetRecentAddressAction.class,
                new Provider<GetRecentAddressAction_Metacode>() {
                    @Override
                    public GetRecentAddressAction_Metacode get() {
                        return new GetRecentAddressAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(LoadAllFavouriteAddressListAction.class, new Context(
                LoadAllFavouriteAddressListAction.class,
                new Provider<LoadAllFavouriteAddressListAction_Metacode>() {
                    @Override
                    public LoadAllFavouriteAddressListAction_Metacode get() {
                        return new LoadAllFavouriteAddressListAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(ReplaceFavouriteAddressAction.class, new Context(
                ReplaceFavouriteAddressAction.class,
                new Provider<ReplaceFavouriteAddressAction_Metacode>() {
                    @Override
                    public ReplaceFavouriteAddressAction_Metacode get() {
                        return new ReplaceFavouriteAddressAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(LoadRecentAddressListAction.class, new Context(
                LoadRecentAddressListAction.class,
                new Provider<LoadRecentAddressListAction_Metacode>() {
                    @Override
                    public LoadRecentAddressListAction_Metacode get() {
                        return new LoadRecentAddressListAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(LoadTrainStationHierarchyAction.class, new Context(
                LoadTrainStationHierarchyAction.class,
                new Provider<LoadTrainStationHierarchyAction_Metacode>() {
                    @Override
                    public LoadTrainStationHierarchyAction_Metacode get() {
                        return new LoadTrainStationHierarchyAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(LoadTrainStationMPsListAction.class, new Context(
                LoadTrainStationMPsListAction.class,
                new Provider<LoadTrainStationMPsListAction_Metacode>() {
                    @Override
                    public LoadTrainStationMPsListAction_Metacode get() {
                        return new LoadTrainStationMPsListAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(DeleteTrainStationHierarchyAction.class, new Context(
                DeleteTrainStationHierarchyAction.class,
                new Provider<DeleteTrainStationHierarchyAction_Metacode>() {
                    @Override
                    public DeleteTrainStationHierarchyAction_Metacode get() {
                        return new DeleteTrainStationHierarchyAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // This begins the file-descriptor and resource actions, each registered with Inject only.
        map.put(DeleteFileDescriptorAction.class, new Context(
                DeleteFileDescriptorAction.class,
                new Provider<DeleteFileDescriptorAction_Metacode>() {
                    @Override
                    public DeleteFileDescriptorAction_Metacode get() {
                        return new DeleteFileDescriptorAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(LoadDriverPhotoAction.class, new Context(
                LoadDriverPhotoAction.class,
                new Provider<LoadDriverPhotoAction_Metacode>() {
                    @Override
                    public LoadDriverPhotoAction_Metacode get() {
                        return new LoadDriverPhotoAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(LoadServiceImageAction.class, new Context(
                LoadServiceImageAction.class,
                new Provider<LoadServiceImageAction_Metacode>() {
                    @Override
                    public LoadServiceImageAction_Metacode get() {
                        return new LoadServiceImageAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(GetFileDescriptorListAction.class, new Context(
                GetFileDescriptorListAction.class,
                new Provider<GetFileDescriptorListAction_Metacode>() {
                    @Override
                    public GetFileDescriptorListAction_Metacode get() {
                        return new GetFileDescriptorListAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(GetFileDescriptorByEntityIdAction.class, new Context(
                GetFileDescriptorByEntityIdAction.class,
                new Provider<GetFileDescriptorByEntityIdAction_Metacode>() {
                    @Override
                    public GetFileDescriptorByEntityIdAction_Metacode get() {
                        return new GetFileDescriptorByEntityIdAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(DeleteNotUsedFileDescriptorAction.class, new Context(
                DeleteNotUsedFileDescriptorAction.class,
                new Provider<DeleteNotUsedFileDescriptorAction_Metacode>() {
                    @Override
                    public DeleteNotUsedFileDescriptorAction_Metacode get() {
                        return new DeleteNotUsedFileDescriptorAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // This begins the settings actions, Inject-only apart from LoadBookingSettingsAction.
        map.put(CheckShowPriceWithoutDestinationUnknownAction.class, new Context(
                CheckShowPriceWithoutDestinationUnknownAction.class,
                new Provider<CheckShowPriceWithoutDestinationUnknownAction_Metacode>() {
                    @Override
                    public CheckShowPriceWithoutDestinationUnknownAction_Metacode get() {
                        return new CheckShowPriceWithoutDestinationUnknownAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(GetCreditCardSettingsAction.class, new Context(
                GetCreditCardSettingsAction.class,
                new Provider<GetCreditCardSettingsAction_Metacode>() {
                    @Override
                    public GetCreditCardSettingsAction_Metacode get() {
                        return new GetCreditCardSettingsAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(GetSystemSettingsAction.class, new Context(
                GetSystemSettingsAction.class,
                new Provider<GetSystemSettingsAction_Metacode>() {
                    @Override
                    public GetSystemSettingsAction_Metacode get() {
                        return new GetSystemSettingsAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(GetBookingSettingsAction.class, new Context(
                GetBookingSettingsAction.class,
                new Provider<GetBookingSettingsAction_Metacode>() {
                    @Override
                    public GetBookingSettingsAction_Metacode get() {
                        return new GetBookingSettingsAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(LoadSystemSettingsAction.class, new Context(
                LoadSystemSettingsAction.class,
                new Provider<LoadSystemSettingsAction_Metacode>() {
                    @Override
                    public LoadSystemSettingsAction_Metacode get() {
                        return new LoadSystemSettingsAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(CheckShowPriceAction.class, new Context(
                CheckShowPriceAction.class,
                new Provider<CheckShowPriceAction_Metacode>() {
                    @Override
                    public CheckShowPriceAction_Metacode get() {
                        return new CheckShowPriceAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // LoadBookingSettingsAction lists Inject and Producer. LoadSystemSettingsAction lists
        // Inject only, and LoadSystemAndBookingSettingsAction, near the end, lists Producer only.
        map.put(LoadBookingSettingsAction.class, new Context(
                LoadBookingSettingsAction.class,
                new Provider<LoadBookingSettingsAction_Metacode>() {
                    @Override
                    public LoadBookingSettingsAction_Metacode get() {
                        return new LoadBookingSettingsAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        map.put(CheckShowPriceDestinationUnknownAction.class, new Context(
                CheckShowPriceDestinationUnknownAction.class,
                new Provider<CheckShowPriceDestinationUnknownAction_Metacode>() {
                    @Override
                    public CheckShowPriceDestinationUnknownAction_Metacode get() {
                        return new CheckShowPriceDestinationUnknownAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // The PayPal account actions that follow each list Inject only.
        map.put(LoadAvailablePayPalAccountListAction.class, new Context(
                LoadAvailablePayPalAccountListAction.class,
                new Provider<LoadAvailablePayPalAccountListAction_Metacode>() {
                    @Override
                    public LoadAvailablePayPalAccountListAction_Metacode get() {
                        return new LoadAvailablePayPalAccountListAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(DeletePayPalAccountAction.class, new Context(
                DeletePayPalAccountAction.class,
                new Provider<DeletePayPalAccountAction_Metacode>() {
                    @Override
                    public DeletePayPalAccountAction_Metacode get() {
                        return new DeletePayPalAccountAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(CompleteAccountCreationAction.class, new Context(
                CompleteAccountCreationAction.class,
                new Provider<CompleteAccountCreationAction_Metacode>() {
                    @Override
                    public CompleteAccountCreationAction_Metacode get() {
                        return new CompleteAccountCreationAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(GetAvailablePayPalAccountListAction.class, new Context(
                GetAvailablePayPalAccountListAction.class,
                new Provider<GetAvailablePayPalAccountListAction_Metacode>() {
                    @Override
                    public GetAvailablePayPalAccountListAction_Metacode get() {
                        return new GetAvailablePayPalAccountListAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // ConfirmSurveyAction lists Inject only.
        map.put(ConfirmSurveyAction.class, new Context(
                ConfirmSurveyAction.class,
                new Provider<ConfirmSurveyAction_Metacode>() {
                    @Override
                    public ConfirmSurveyAction_Metacode get() {
                        return new ConfirmSurveyAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // The job context actions follow, each Inject-only except
        // InitBookingDataForCustomerAction.
        map.put(CreateDestinationUnknownJobAction.class, new Context(
                CreateDestinationUnknownJobAction.class,
                new Provider<CreateDestinationUnknownJobAction_Metacode>() {
                    @Override
                    public CreateDestinationUnknownJobAction_Metacode get() {
                        return new CreateDestinationUnknownJobAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(SetDestinationUnknownDropoffStopAction.class, new Context(
                SetDestinationUnknownDropoffStopAction.class,
                new Provider<SetDestinationUnknownDropoffStopAction_Metacode>() {
                    @Override
                    public SetDestinationUnknownDropoffStopAction_Metacode get() {
                        return new SetDestinationUnknownDropoffStopAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(SetAsDirectedDropoffStopAction.class, new Context(
                SetAsDirectedDropoffStopAction.class,
                new Provider<SetAsDirectedDropoffStopAction_Metacode>() {
                    @Override
                    public SetAsDirectedDropoffStopAction_Metacode get() {
                        return new SetAsDirectedDropoffStopAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(GetBookingAvailableServiceAction.class, new Context(
                GetBookingAvailableServiceAction.class,
                new Provider<GetBookingAvailableServiceAction_Metacode>() {
                    @Override
                    public GetBookingAvailableServiceAction_Metacode get() {
                        return new GetBookingAvailableServiceAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(CreateAsDirectedJobAction.class, new Context(
                CreateAsDirectedJobAction.class,
                new Provider<CreateAsDirectedJobAction_Metacode>() {
                    @Override
                    public CreateAsDirectedJobAction_Metacode get() {
                        return new CreateAsDirectedJobAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // InitBookingDataForCustomerAction lists Inject and Producer.
        map.put(InitBookingDataForCustomerAction.class, new Context(
                InitBookingDataForCustomerAction.class,
                new Provider<InitBookingDataForCustomerAction_Metacode>() {
                    @Override
                    public InitBookingDataForCustomerAction_Metacode get() {
                        return new InitBookingDataForCustomerAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        map.put(CreateNewJobAction.class, new Context(
                CreateNewJobAction.class,
                new Provider<CreateNewJobAction_Metacode>() {
                    @Override
                    public CreateNewJobAction_Metacode get() {
                        return new CreateNewJobAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // ClientRestAction lists Inject only.
        map.put(ClientRestAction.class, new Context(
                ClientRestAction.class,
                new Provider<ClientRestAction_Metacode>() {
                    @Override
                    public ClientRestAction_Metacode get() {
                        return new ClientRestAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // GetDirectionDataAction lists Inject and Producer.
        map.put(GetDirectionDataAction.class, new Context(
                GetDirectionDataAction.class,
                new Provider<GetDirectionDataAction_Metacode>() {
                    @Override
                    public GetDirectionDataAction_Metacode get() {
                        return new GetDirectionDataAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class,
                        Producer.class
                }
        ));
        // SaveCreditCardAction lists Inject only.
        map.put(SaveCreditCardAction.class, new Context(
                SaveCreditCardAction.class,
                new Provider<SaveCreditCardAction_Metacode>() {
                    @Override
                    public SaveCreditCardAction_Metacode get() {
                        return new SaveCreditCardAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // The profile actions that follow each list Inject only.
        map.put(ChangeProfilePasswordAction.class, new Context(
                ChangeProfilePasswordAction.class,
                new Provider<ChangeProfilePasswordAction_Metacode>() {
                    @Override
                    public ChangeProfilePasswordAction_Metacode get() {
                        return new ChangeProfilePasswordAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(RemoveProfileRestAction.class, new Context(
                RemoveProfileRestAction.class,
                new Provider<RemoveProfileRestAction_Metacode>() {
                    @Override
                    public RemoveProfileRestAction_Metacode get() {
                        return new RemoveProfileRestAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(SaveProfileDetailsAction.class, new Context(
                SaveProfileDetailsAction.class,
                new Provider<SaveProfileDetailsAction_Metacode>() {
                    @Override
                    public SaveProfileDetailsAction_Metacode get() {
                        return new SaveProfileDetailsAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(LoadProfilePaymentTypeListAction.class, new Context(
                LoadProfilePaymentTypeListAction.class,
                new Provider<LoadProfilePaymentTypeListAction_Metacode>() {
                    @Override
                    public LoadProfilePaymentTypeListAction_Metacode get() {
                        return new LoadProfilePaymentTypeListAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(LoadPhoneCountryCodesAction.class, new Context(
                LoadPhoneCountryCodesAction.class,
                new Provider<LoadPhoneCountryCodesAction_Metacode>() {
                    @Override
                    public LoadPhoneCountryCodesAction_Metacode get() {
                        return new LoadPhoneCountryCodesAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // ChangeServerUrlAction lists Inject only.
        map.put(ChangeServerUrlAction.class, new Context(
                ChangeServerUrlAction.class,
                new Provider<ChangeServerUrlAction_Metacode>() {
                    @Override
                    public ChangeServerUrlAction_Metacode get() {
                        return new ChangeServerUrlAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // The booking history actions that follow each list Inject only.
        map.put(RemoveFavouriteBookingAction.class, new Context(
                RemoveFavouriteBookingAction.class,
                new Provider<RemoveFavouriteBookingAction_Metacode>() {
                    @Override
                    public RemoveFavouriteBookingAction_Metacode get() {
                        return new RemoveFavouriteBookingAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(SearchHistoryBookingAction.class, new Context(
                SearchHistoryBookingAction.class,
                new Provider<SearchHistoryBookingAction_Metacode>() {
                    @Override
                    public SearchHistoryBookingAction_Metacode get() {
                        return new SearchHistoryBookingAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(DeleteBookingDetailsListAction.class, new Context(
                DeleteBookingDetailsListAction.class,
                new Provider<DeleteBookingDetailsListAction_Metacode>() {
                    @Override
                    public DeleteBookingDetailsListAction_Metacode get() {
                        return new DeleteBookingDetailsListAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(GetBookingDetailsByIdAction.class, new Context(
                GetBookingDetailsByIdAction.class,
                new Provider<GetBookingDetailsByIdAction_Metacode>() {
                    @Override
                    public GetBookingDetailsByIdAction_Metacode get() {
                        return new GetBookingDetailsByIdAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(HideBookingAction.class, new Context(
                HideBookingAction.class,
                new Provider<HideBookingAction_Metacode>() {
                    @Override
                    public HideBookingAction_Metacode get() {
                        return new HideBookingAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(GetFavouriteBookingsAction.class, new Context(
                GetFavouriteBookingsAction.class,
                new Provider<GetFavouriteBookingsAction_Metacode>() {
                    @Override
                    public GetFavouriteBookingsAction_Metacode get() {
                        return new GetFavouriteBookingsAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(CreateFavouriteBookingAction.class, new Context(
                CreateFavouriteBookingAction.class,
                new Provider<CreateFavouriteBookingAction_Metacode>() {
                    @Override
                    public CreateFavouriteBookingAction_Metacode get() {
                        return new CreateFavouriteBookingAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // BaseBookingDetailsAction lists Inject only and is keyed apart from
        // GetBookingDetailsByIdAction and GetSmallBookingDetailsListAction.
        map.put(BaseBookingDetailsAction.class, new Context(
                BaseBookingDetailsAction.class,
                new Provider<BaseBookingDetailsAction_Metacode>() {
                    @Override
                    public BaseBookingDetailsAction_Metacode get() {
                        return new BaseBookingDetailsAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(GetSmallBookingDetailsListAction.class, new Context(
                GetSmallBookingDetailsListAction.class,
                new Provider<GetSmallBookingDetailsListAction_Metacode>() {
                    @Override
                    public GetSmallBookingDetailsListAction_Metacode get() {
                        return new GetSmallBookingDetailsListAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(LoadHistoryJobsAction.class, new Context(
                LoadHistoryJobsAction.class,
                new Provider<LoadHistoryJobsAction_Metacode>() {
                    @Override
                    public LoadHistoryJobsAction_Metacode get() {
                        return new LoadHistoryJobsAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(QuickBookingAction.class, new Context(
                QuickBookingAction.class,
                new Provider<QuickBookingAction_Metacode>() {
                    @Override
                    public QuickBookingAction_Metacode get() {
                        return new QuickBookingAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        map.put(GetBookingDetailsCustomerTypeAction.class, new Context(
                GetBookingDetailsCustomerTypeAction.class,
                new Provider<GetBookingDetailsCustomerTypeAction_Metacode>() {
                    @Override
                    public GetBookingDetailsCustomerTypeAction_Metacode get() {
                        return new GetBookingDetailsCustomerTypeAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Inject.class
                }
        ));
        // This begins the final block, in which each entry lists Producer alone. DataLoadingModel
        // is the first.
        map.put(DataLoadingModel.class, new Context(
                DataLoadingModel.class,
                new Provider<DataLoadingModel_Metacode>() {
                    @Override
                    public DataLoadingModel_Metacode get() {
                        return new DataLoadingModel_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // SherlockJsonManager lists Producer only, while the individual JSON adapters above list
        // Inject.
        map.put(SherlockJsonManager.class, new Context(
                SherlockJsonManager.class,
                new Provider<SherlockJsonManager_Metacode>() {
                    @Override
                    public SherlockJsonManager_Metacode get() {
                        return new SherlockJsonManager_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // TrainStationDetailsActivity lists Producer only. ShipTerminalDetailsActivity, above,
        // also lists FindView.
        map.put(TrainStationDetailsActivity.class, new Context(
                TrainStationDetailsActivity.class,
                new Provider<TrainStationDetailsActivity_Metacode>() {
                    @Override
                    public TrainStationDetailsActivity_Metacode get() {
                        return new TrainStationDetailsActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        map.put(LostPropertyListActivity.class, new Context(
                LostPropertyListActivity.class,
                new Provider<LostPropertyListActivity_Metacode>() {
                    @Override
                    public LostPropertyListActivity_Metacode get() {
                        return new LostPropertyListActivity_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // StripeCCProviderManager lists Producer only.
        map.put(StripeCCProviderManager.class, new Context(
                StripeCCProviderManager.class,
                new Provider<StripeCCProviderManager_Metacode>() {
                    @Override
                    public StripeCCProviderManager_Metacode get() {
                        return new StripeCCProviderManager_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // StorageBean lists Producer only.
        map.put(StorageBean.class, new Context(
                StorageBean.class,
                new Provider<StorageBean_Metacode>() {
                    @Override
                    public StorageBean_Metacode get() {
                        return new StorageBean_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // JobContext lists Producer only.
        map.put(JobContext.class, new Context(
                JobContext.class,
                new Provider<JobContext_Metacode>() {
                    @Override
                    public JobContext_Metacode get() {
                        return new JobContext_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // ClientGcmMessageType lists Producer only.
        map.put(ClientGcmMessageType.class, new Context(
                ClientGcmMessageType.class,
                new Provider<ClientGcmMessageType_Metacode>() {
                    @Override
                    public ClientGcmMessageType_Metacode get() {
                        return new ClientGcmMessageType_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // ClientDbManager lists Producer only. Its provider class, ClientDbManagerProvider, was
        // registered separately with Inject and Producer.
        map.put(ClientDbManager.class, new Context(
                ClientDbManager.class,
                new Provider<ClientDbManager_Metacode>() {
                    @Override
                    public ClientDbManager_Metacode get() {
                        return new ClientDbManager_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // The ORM entity entries, Address, BookingDetails, JobService, SystemSettings,
        // BookingSettings and PaymentType, each list Producer only.
        map.put(Address.class, new Context(
                Address.class,
                new Provider<Address_Metacode>() {
                    @Override
                    public Address_Metacode get() {
                        return new Address_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        map.put(BookingDetails.class, new Context(
                BookingDetails.class,
                new Provider<BookingDetails_Metacode>() {
                    @Override
                    public BookingDetails_Metacode get() {
                        return new BookingDetails_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        map.put(JobService.class, new Context(
                JobService.class,
                new Provider<JobService_Metacode>() {
                    @Override
                    public JobService_Metacode get() {
                        return new JobService_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        map.put(SystemSettings.class, new Context(
                SystemSettings.class,
                new Provider<SystemSettings_Metacode>() {
                    @Override
                    public SystemSettings_Metacode get() {
                        return new SystemSettings_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        map.put(BookingSettings.class, new Context(
                BookingSettings.class,
                new Provider<BookingSettings_Metacode>() {
                    @Override
                    public BookingSettings_Metacode get() {
                        return new BookingSettings_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        map.put(PaymentType.class, new Context(
                PaymentType.class,
                new Provider<PaymentType_Metacode>() {
                    @Override
                    public PaymentType_Metacode get() {
                        return new PaymentType_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // Three nested classes of ClientAppProviders follow, each with its own key and
        // Producer-only list. ClientAppProviders itself has no entry.
        map.put(ClientAppProviders.RestManagerProvider.class, new Context(
                ClientAppProviders.RestManagerProvider.class,
                new Provider<ClientAppProviders_RestManagerProvider_Metacode>() {
                    @Override
                    public ClientAppProviders_RestManagerProvider_Metacode get() {
                        return new ClientAppProviders_RestManagerProvider_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        map.put(ClientAppProviders.ClientProvider.class, new Context(
                ClientAppProviders.ClientProvider.class,
                new Provider<ClientAppProviders_ClientProvider_Metacode>() {
                    @Override
                    public ClientAppProviders_ClientProvider_Metacode get() {
                        return new ClientAppProviders_ClientProvider_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        map.put(ClientAppProviders.RequestInterceptorProvider.class, new Context(
                ClientAppProviders.RequestInterceptorProvider.class,
                new Provider<ClientAppProviders_RequestInterceptorProvider_Metacode>() {
                    @Override
                    public ClientAppProviders_RequestInterceptorProvider_Metacode get() {
                        return new ClientAppProviders_RequestInterceptorProvider_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // The DTO entries, NotificationSettingsDto, ProfileDto, BookingListDto and
        // InitialSettingsDto, each list Producer only.
        map.put(NotificationSettingsDto.class, new Context(
                NotificationSettingsDto.class,
                new Provider<NotificationSettingsDto_Metacode>() {
                    @Override
                    public NotificationSettingsDto_Metacode get() {
                        return new NotificationSettingsDto_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        map.put(ProfileDto.class, new Context(
                ProfileDto.class,
                new Provider<ProfileDto_Metacode>() {
                    @Override
                    public ProfileDto_Metacode get() {
                        return new ProfileDto_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        map.put(BookingListDto.class, new Context(
                BookingListDto.class,
                new Provider<BookingListDto_Metacode>() {
                    @Override
                    public BookingListDto_Metacode get() {
                        return new BookingListDto_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        map.put(InitialSettingsDto.class, new Context(
                InitialSettingsDto.class,
                new Provider<InitialSettingsDto_Metacode>() {
                    @Override
                    public InitialSettingsDto_Metacode get() {
                        return new InitialSettingsDto_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // CalculatePriceAction and the two delay-calculation actions list Producer only, unlike
        // the earlier Inject-only CalculateAvailableServiceDelayAction.
        map.put(CalculatePriceAction.class, new Context(
                CalculatePriceAction.class,
                new Provider<CalculatePriceAction_Metacode>() {
                    @Override
                    public CalculatePriceAction_Metacode get() {
                        return new CalculatePriceAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        map.put(CalculateArrivalDelayAction.class, new Context(
                CalculateArrivalDelayAction.class,
                new Provider<CalculateArrivalDelayAction_Metacode>() {
                    @Override
                    public CalculateArrivalDelayAction_Metacode get() {
                        return new CalculateArrivalDelayAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        map.put(CalculateDelayAction.class, new Context(
                CalculateDelayAction.class,
                new Provider<CalculateDelayAction_Metacode>() {
                    @Override
                    public CalculateDelayAction_Metacode get() {
                        return new CalculateDelayAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // ConfirmJobAction lists Producer only.
        map.put(ConfirmJobAction.class, new Context(
                ConfirmJobAction.class,
                new Provider<ConfirmJobAction_Metacode>() {
                    @Override
                    public ConfirmJobAction_Metacode get() {
                        return new ConfirmJobAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // LoadSystemAndBookingSettingsAction lists Producer only, though the separate
        // system-settings and booking-settings loaders list Inject.
        map.put(LoadSystemAndBookingSettingsAction.class, new Context(
                LoadSystemAndBookingSettingsAction.class,
                new Provider<LoadSystemAndBookingSettingsAction_Metacode>() {
                    @Override
                    public LoadSystemAndBookingSettingsAction_Metacode get() {
                        return new LoadSystemAndBookingSettingsAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // MakeOfferAction lists Producer only.
        map.put(MakeOfferAction.class, new Context(
                MakeOfferAction.class,
                new Provider<MakeOfferAction_Metacode>() {
                    @Override
                    public MakeOfferAction_Metacode get() {
                        return new MakeOfferAction_Metacode();
                    }
                },
                new Class<?>[]{
                        Producer.class
                }
        ));
        // The map goes to the caller without a copy. Because every call builds a new one, changes
        // a caller makes to it stay with that caller.
        return map;
    }
}
