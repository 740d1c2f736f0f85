/*
 * Shows one modal or list screen inside a single container, picked by a string tag the launching
 * intent carries under FRAGMENT_CONTENT_TAG. onCreate reads the tag and passes a new transaction
 * to getFragmentByTag. For the large modal group, getFragmentByTag hands off to
 * getDialogFragmentFromTransaction. These set animations and back stack entries on the
 * transaction, build the fragment from further intent extras, and return it for onCreate to
 * commit. Back presses are filtered per tag, list screens hand the picked item back through
 * setResult, and message and network error modals are pushed into the same container.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.enums.CreditCardNumberType;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.app.utils.StorageBean;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.InitialSettingsDto;
import com.telsaria.sherlock.mobile.client.dto.LoginField;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.BookingOperationType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType;
import com.telsaria.sherlock.mobile.client.orm.entity.Price;
import com.telsaria.sherlock.mobile.client.orm.entity.RecentAddress;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.orm.entity.enums.DiscountType;
import com.telsaria.sherlock.mobile.client.ui.fragments.RootDetectedModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.AddressContactBookModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.AirlinesFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.AirportsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.CreateFavoriteAddressModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.CruiseTerminalMeetingPointsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.CruiseTerminalsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MeetingPointListModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.RemoveFavoriteAddressConfirmModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SelectFavoriteAddressFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SpecialPlaceTypesModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.TerminalsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.TrainStationsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.AddDiscountModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.AddProfilePaymentMethodModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.AsDirectedModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BookingPaymentMethodModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ConfirmBookingOfferModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.DiscountsModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.EnterCvcModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.JobDateTimePickerModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.OptionsModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.PriceInfoModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ReadContactsAgreementConfirmModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ReferencesModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.RemoveDiscountModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.SelectCustomerTypeFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.SelectServiceModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ServiceCapacityModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ServiceUnavailableMessageModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.TimeNumberPickerModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.credit_card.AddCreditCardModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.delivery.DeliverySignatureModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.delivery.DeliveryStopContactModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.HistoryItemActionsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.item.HistoryOptionsModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.BookingFeedbackModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.CancelBookingModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.HideBookingModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.SuccessConfirmBookingModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property.LostPropertyModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.ActiveBookingsListFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.AddManualAddressModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.FavoriteAddressesListFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.FavoriteBookingsListFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.ServiceInfoCarouselFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.AppSettingsTransferFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.ApplicationOutdatedModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.ApplicationRatingModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.ApplicationTermsUpdatedModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.LocationPermissionRequiredModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.MessageModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.NoPermissionsModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.TermsAndConditionsModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.ChangeIndividualPasswordModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.EditIndividualAccountModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.IdentityVerificationModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.LogoutAccountConfirmModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.RemovePaymentConfirmModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate.LoginCorporateOptionsModalFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.brooth.androjeta.retain.Retain;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Both factory methods and getChangePasswordModalFragment are public and non-final, so a subclass
 * can change which fragment a tag produces. The inherited customerType is passed to most of the
 * fragments built here.
 */
@Producer
public class BaseActionActivity extends BaseFragmentActivity {
    /**
     * Intent extra key holding the screen tag. onBackPressed reads the tag from the intent again
     * through this key rather than from fragmentTag.
     */
    public static final String FRAGMENT_CONTENT_TAG = "FRAGMENT_CONTENT_TAG";

    /**
     * Read once in onCreate to fetch a bitmap stored under "BLURRED_MAIN_SCREEN_IMAGE", which
     * becomes the container background.
     */
    @Inject protected StorageBean storageBean;
    /**
     * Null until the first onCreate fills it from the intent. Because it is retained, a non-null
     * value at the start of onCreate is the only sign this code uses to tell a recreation apart.
     */
    @Retain protected String fragmentTag = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every transaction in this class targets baseActionActivity_fragmentContainer, so this
        // layout must provide that id.
        setContentView(R.layout.activity__base_action_menu);
        UiHelper.setSystemBarTheme(this, true);

        // @Retain carries fragmentTag over when the activity is recreated, so a non-null value
        // here marks a recreation. The fragment manager restores the shown fragment on its own,
        // so no fragment is built then, which keeps it from being added a second time. The
        // background and the container click handling are applied on every creation.
        boolean recreated = fragmentTag != null;
        if (!recreated)
            fragmentTag = getIntent().getStringExtra(FRAGMENT_CONTENT_TAG);
        Logger.INSTANCE.i("onCreate (fragmentTag = %s)", fragmentTag);

        FragmentManager fm = getSupportFragmentManager();
        // The transaction is begun before the fragment is chosen because getFragmentByTag sets
        // animations and back stack entries on it as a side effect. On recreation it is begun but
        // never committed.
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = recreated ? null : getFragmentByTag(fragmentTag, ft);
        // Unknown tags return null, so nothing is added. The container still gets the background
        // and a click listener below. add is enough here because the container is empty on a first
        // creation.
        if(fragment != null)
            ft.add(R.id.baseActionActivity_fragmentContainer, fragment).commit();

        // apply background
        Bitmap image = (Bitmap)storageBean.retrieve("BLURRED_MAIN_SCREEN_IMAGE");
        // Looked up only after setContentView, which creates the container view.
        View fragmentContainer = findViewById(R.id.baseActionActivity_fragmentContainer);
        // Without a stored image the container keeps the layout's own background and is shown at
        // once, with no fade.
        if (image != null) {
            Drawable d = new BitmapDrawable(getResources(), image);
            fragmentContainer.setBackground(d);
            // Alpha is set to 0 first so the whole container, fragment included, fades from
            // invisible to opaque over 300 ms.
            fragmentContainer.setAlpha(0.0f);
            fragmentContainer.animate()
                    .alpha(1.0f)
                    .setDuration(300L)
                    .start();
        }

        // For the customer type screen, any tap that reaches the container goes back, whatever the
        // back stack holds. Taps that the fragment's own views consume never reach this listener.
        if (fragmentTag.equals("SELECT_CUSTOMER_TYPE_FRAGMENT")){
            fragmentContainer.setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View v) {
                    Logger.INSTANCE.d("Fragment container click");
                    BaseActionActivity.this.onBackPressed();
                }
            });
            // The return matters because setOnClickListener replaces any earlier listener, so the
            // general listener below would otherwise override this one.
            return;
        }

        // This listener is set for every other tag. A tap on the container closes the screen only when the actions sheet is the
        // single back stack entry. Taps over any other content are ignored.
        fragmentContainer.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Fragment container click");
                FragmentManager fm = getSupportFragmentManager();
                int backStackEntryCount = fm.getBackStackEntryCount();
                // findFragmentById returns the fragment most recently added to the container,
                // which is the one on top.
                Fragment f = getSupportFragmentManager().findFragmentById(R.id.baseActionActivity_fragmentContainer);
                if (backStackEntryCount == 1 && f instanceof HistoryItemActionsFragment)
                    BaseActionActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Configures ft and builds the fragment for tag from the activity's intent extras, then
     * returns it without committing. The caller must commit. Returns null for a tag no case
     * matches. In most cases ft also receives an unnamed back stack entry, so the first back press
     * pops the fragment instead of finishing the activity.
     */
    public Fragment getFragmentByTag(String tag, FragmentTransaction ft) {
        Fragment fragment = null;

        switch (tag) {
            case "SELECT_CUSTOMER_TYPE_FRAGMENT":
                // The four resource arguments are enter, exit, pop-enter and pop-exit. A 0 means
                // no animation, so here whatever reappears on pop appears without one.
                ft.setCustomAnimations(R.anim.animation__select_customer_type_fragment_in,
                        R.anim.animation__select_customer_type_fragment_out,
                        0, R.anim.animation__select_customer_type_fragment_out);
                ft.addToBackStack(null);
                fragment = SelectCustomerTypeFragment.newInstance(customerType);
                break;

            case "SERVICE_INFO_CAROUSEL_FRAGMENT":
                // Raw cast of the serialized list. If the extra is absent, null is passed on.
                // getIntExtra falls back to 0, so the carousel then opens at its first item.
                ArrayList itemList =
                        (ArrayList)getIntent().getSerializableExtra("SERVICE_CAROUSEL_ITEMS");
                int itemPosition = getIntent().getIntExtra("SERVICE_CAROUSEL_POSITION", 0);

                // Uses the platform's standard open transition instead of custom animations.
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft.addToBackStack(null);
                fragment = ServiceInfoCarouselFragment.newInstance(itemList, itemPosition);
                break;

            // History Item modal fragments
            case "HISTORY_ITEM_FEEDBACK_FRAGMENT":
            case "LOST_PROPERTY_MODAL_FRAGMENT":
            case "HISTORY_ITEM_CANCEL_RIDE_FRAGMENT":
            case "HISTORY_ITEM_HIDE_FRAGMENT":
            case "HISTORY_ITEM_ACTIONS_FRAGMENT":
                // The enter animation slides up and the pop-exit animation slides out to the
                // bottom. Exit and pop-enter get no animation.
                ft.setCustomAnimations(R.anim.animation__slide_in_up, 0, 0, R.anim.animation__slide_out_bottom);
                ft.addToBackStack(null);
                // Switches on the same tag a second time. Each of the five outer labels has a
                // matching inner case, so a new history tag must be added in both places or
                // fragment stays null.
                switch (tag) {
                    case "HISTORY_ITEM_CANCEL_RIDE_FRAGMENT":
                        BookingDetails bookingDetails = (BookingDetails) getIntent().getSerializableExtra("BOOKING_HISTORY_ITEM");
                        // getIntExtra falls back to -1 when MESSAGE_ID is absent. The fragment
                        // receives that -1 as is.
                        int messageId = getIntent().getIntExtra("MESSAGE_ID", -1);
                        // Read through getSerializableExtra and cast because String is
                        // Serializable. It yields null when the extra is absent.
                        String errorMessage = (String) getIntent().getSerializableExtra("ERROR_MESSAGE");
                        fragment = CancelBookingModalFragment.newInstance(bookingDetails, messageId, errorMessage);
                        break;
                    case "HISTORY_ITEM_HIDE_FRAGMENT":
                        BookingDetails historyItem = (BookingDetails) getIntent().getSerializableExtra("BOOKING_HISTORY_ITEM");
                        fragment = HideBookingModalFragment.newInstance(historyItem);
                        break;
                    case "HISTORY_ITEM_FEEDBACK_FRAGMENT":
                        BookingDetails bookingDetailsFeedback = (BookingDetails) getIntent().getSerializableExtra("BOOKING_HISTORY_ITEM");
                        fragment = BookingFeedbackModalFragment.newInstance(bookingDetailsFeedback);
                        break;
                    case "LOST_PROPERTY_MODAL_FRAGMENT":
                        BookingDetails itemDetails = (BookingDetails) getIntent().getSerializableExtra("BOOKING_HISTORY_ITEM");
                        fragment = LostPropertyModalFragment.newInstance(itemDetails);
                        break;
                    case "HISTORY_ITEM_ACTIONS_FRAGMENT":
                        BookingDetails bookingDetailsActions = (BookingDetails) getIntent().getSerializableExtra("BOOKING_HISTORY_ITEM");
                        fragment = HistoryItemActionsFragment.newInstance(bookingDetailsActions);
                        break;
                }
                break;

            // Address search fragments
            case "ADDRESS_CONTACT_BOOK_FRAGMENT":
            case "SPECIAL_PLACE_TYPES_FRAGMENT":
            case "TERMINALS_FRAGMENT":
            case "CRUISE_TERMINAL_MEETING_POINTS_FRAGMENT":
            case "CRUISE_TERMINALS_FRAGMENT":
            case "AIRPORTS_FRAGMENT":
            case "TRAIN_STATIONS_FRAGMENT":
            case "SELECT_FAVOURITE_ADDRESSES_FRAGMENT":
                // Unlike the history group, this group also sets an exit animation, the same slide
                // to the bottom used for pop-exit.
                ft.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom,
                        0, R.anim.animation__slide_out_bottom);
                ft.addToBackStack(null);
                // Like the history group, each of the eight outer labels has its own inner case
                // here, and both lists must change together.
                switch (tag) {
                    case "ADDRESS_CONTACT_BOOK_FRAGMENT":
                        fragment = AddressContactBookModalFragment.newInstance(customerType);
                        break;
                    case "SPECIAL_PLACE_TYPES_FRAGMENT":
                        // Cast from the serialized extra. It yields null when ADDRESS_TYPE is
                        // absent, and that null is passed to the fragment.
                        AddressSearchType addresstypeParam = (AddressSearchType)getIntent().getSerializableExtra("ADDRESS_TYPE");
                        fragment = SpecialPlaceTypesModalFragment.newInstance(customerType, addresstypeParam);
                        break;
                    case "AIRPORTS_FRAGMENT":
                        fragment = AirportsFragment.newInstance(
                                customerType,
                                (AddressSearchType)getIntent().getSerializableExtra("ADDRESS_TYPE"),
                                (Boolean) getIntent().getBooleanExtra("IS_ASAP_ONLY_SERVICE", false)
                        );
                        break;
                    case "TERMINALS_FRAGMENT":
                        fragment = TerminalsFragment.newInstance(
                                customerType,
                                (AddressSearchType)getIntent().getSerializableExtra("ADDRESS_TYPE"),
                                (List)getIntent().getSerializableExtra("TERMINALS"),
                                getIntent().getStringExtra("PARENT_ADDRESS_NAME")
                        );
                        break;
                    case "CRUISE_TERMINALS_FRAGMENT":
                        fragment = CruiseTerminalsFragment.newInstance(
                                customerType,
                                (AddressSearchType)getIntent().getSerializableExtra("ADDRESS_TYPE")
                        );
                        break;
                    case "TRAIN_STATIONS_FRAGMENT":
                        fragment = TrainStationsFragment.newInstance(
                                customerType,
                                (AddressSearchType) getIntent().getSerializableExtra("ADDRESS_TYPE"),
                                (Boolean) getIntent().getBooleanExtra("IS_ASAP_ONLY_SERVICE", false)
                        );
                        break;
                    case "CRUISE_TERMINAL_MEETING_POINTS_FRAGMENT":
                        fragment = CruiseTerminalMeetingPointsFragment.newInstance(
                                customerType,
                                (AddressSearchType)getIntent().getSerializableExtra("ADDRESS_TYPE"),
                                (List)getIntent().getSerializableExtra("TERMINALS"),
                                getIntent().getStringExtra("PARENT_ADDRESS_NAME")
                        );
                        break;
                    case "SELECT_FAVOURITE_ADDRESSES_FRAGMENT":
                        fragment = SelectFavoriteAddressFragment.newInstance(
                                customerType,
                                (AddressSearchType)getIntent().getSerializableExtra("ADDRESS_TYPE"));
                        break;
                }
                break;

            // Message Modal Fragments
            case "OPTIONS_FRAGMENT":
            case "MESSAGE_DIALOG_FRAGMENT":
            case "ADD_PROFILE_PAYMENT_METHOD_FRAGMENT":
            case "PRICE_INFO_FRAGMENT":
            case "MEETING_POINTS_FRAGMENT":
            case "AS_DIRECTED_FRAGMENT":
            case "DELIVERY_SIGNATURE_MODAL_FRAGMENT":
            case "SERVICE_UNAVAILABLE_FRAGMENT":
            case "PERMISSIONS_SETTINGS_TRANSFER_FRAGMENT":
            case "APPLICATION_OUTDATED_FRAGMENT":
            case "EDIT_INDIVIDUAL_ACCOUNT_FRAGMENT":
            case "SELECT_PAYMENT_FRAGMENT":
            case "CONFIRM_FIND_PARTNERS_DRIVER_FRAGMENT":
            case "REMOVE_DISCOUNT_FRAGMENT":
            case "CREATE_FAVOURITE_ADDRESS_FRAGMENT":
            case "ADD_DISCOUNT_FRAGMENT":
            case "JOB_TIME_FRAGMENT":
            case "IDENTITY_VERIFICATION_MODAL_FRAGMENT":
            case "LOCATION_PERMISSION_REQUIRED_FRAGMENT":
            case "APPLICATION_RATING_FRAGMENT":
            case "DISCOUNTS_FRAGMENT":
            case "LOGIN_CORPORATE_OPTIONS_FRAGMENT":
            case "SUCCESS_CONFIRM_BOOKING_FRAGMENT":
            case "CHANGE_PASSWORD_FRAGMENT":
            case "REMOVE_PAYMENT_METHOD_FRAGMENT":
            case "AIRLINES_FRAGMENT":
            case "REFERENCES_FRAGMENT":
            case "REMOVE_FAVOURITE_ADDRESS_FRAGMENT":
            case "PAYMENT_TYPE_NOT_SUPPORTED_MESSAGE_DIALOG_FRAGMENT":
            case "ROOT_DETECTED_FRAGMENT":
            case "GET_CONTACTS_LIST_AGREEMENT_FRAGMENT":
            case "NO_PERMISSIONS_FRAGMENT":
            case "TIME_NUMBER_PICKER_FRAGMENT":
            case "ADD_MANUAL_ADDRESS_FRAGMENT":
            case "LOGOUT_FRAGMENT":
            case "APPLICATION_TERMS_UPDATED_FRAGMENT":
            case "SERVICE_CAPACITY_FRAGMENT":
            case "HISTORY_ITEM_OPTIONS_FRAGMENT":
            case "TERMS_AND_CONDITIONS_FRAGMENT":
            case "SELECT_SERVICE_FRAGMENT":
            case "ADD_CREDIT_CARD_FRAGMENT":
            case "ENTER_CVC_FRAGMENT":
            case "DELIVERY_STOP_CONTACT_FRAGMENT":
                // For this group, the helper sets animations and the back stack entry itself. The
                // helper has a case for each of the 43 labels above, so a new modal tag needs a
                // label here and a case there.
                fragment = getDialogFragmentFromTransaction(tag, ft);
                break;

            case "ACTIVE_BOOKINGS_FRAGMENT":
                ArrayList activeBookingList =
                        (ArrayList)getIntent().getSerializableExtra("ACTIVE_BOOKINGS_LIST");
                // The picked active booking comes back in the result intent under
                // "ACTIVE_BOOKING". No connection check is made, because the second argument is
                // false.
                ActionListItemSelectedListener activeBookingsListener = getListItemSelectedListener(
                        "ACTIVE_BOOKING",
                        false);
                ft.addToBackStack(null);
                fragment = ActiveBookingsListFragment.newInstance(activeBookingList, customerType, activeBookingsListener);
                break;

            case "FAVORITE_BOOKINGS_FRAGMENT":
                // This is the only list case that checks connectivity before returning an item. It
                // also adds no back stack entry, so a back press here finishes the activity
                // directly instead of popping the fragment.
                ActionListItemSelectedListener favouriteBookingsListener = getListItemSelectedListener(
                        "FAVOURITE_BOOKING",
                        true);
                fragment = FavoriteBookingsListFragment.newInstance(customerType, favouriteBookingsListener);
                break;

            case "MAIN_FAVORITE_ADDRESSES_FRAGMENT":
                // The picked address returns under "FAVOURITE_ADDRESS", with no connection check.
                ActionListItemSelectedListener actionListItemSelectedListener = getListItemSelectedListener(
                        "FAVOURITE_ADDRESS",
                        false);
                ft.addToBackStack(null);
                fragment = FavoriteAddressesListFragment.newInstance(customerType, actionListItemSelectedListener);
                break;
        }

        return fragment;
    }

    /**
     * Called by the CHANGE_PASSWORD_FRAGMENT case. onBackPressed's special handling for that tag
     * applies only while the shown fragment is a ChangeIndividualPasswordModalFragment, so an
     * override returning another type loses that handling.
     */
    public Fragment getChangePasswordModalFragment() {
        return ChangeIndividualPasswordModalFragment.newInstance(customerType);
    }

    /**
     * The slide animations and an unnamed back stack entry are set before the switch, for every
     * tag, so they apply even when no case matches and null is returned. All fragment arguments
     * come from the intent, and absent extras fall back to the defaults written in each call.
     */
    private Fragment getDialogFragmentFromTransaction(String tag, FragmentTransaction ft) {
        Fragment fragment = null;
        ft.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom,
                0, R.anim.animation__slide_out_bottom);
        ft.addToBackStack(null);

        switch (tag) {
            case "MESSAGE_DIALOG_FRAGMENT":
                // With no extras, the icon id falls back to 0 and the title and message are null.
                final int dialogIconResId = getIntent().getIntExtra("DIALOG_ICON_RES_ID", 0);
                final String dialogTitle = getIntent().getStringExtra("DIALOG_TITLE");
                final String message = getIntent().getStringExtra("DIALOG_MESSAGE");
                fragment = MessageModalFragment.newInstance(dialogIconResId, dialogTitle, message, customerType);
                break;
            case "PAYMENT_TYPE_NOT_SUPPORTED_MESSAGE_DIALOG_FRAGMENT":
                final String textMessage = getIntent().getStringExtra("DIALOG_MESSAGE");
                // Uses MessageModalFragment's two-argument factory, which takes only the message
                // text and no icon or title.
                fragment = MessageModalFragment.newInstance(textMessage, customerType);
                break;
            case "JOB_TIME_FRAGMENT":
                // DIALOG_TITLE is read as an int resource id here but as a String in the message
                // case, so the sender must store the type that matches the tag. Otherwise
                // getIntExtra falls back to -1.
                final int userAsapTextResId = getIntent().getIntExtra("DIALOG_ASAP_BUTTON_TEXT_ID", -1);
                final int titleTextResId = getIntent().getIntExtra("DIALOG_TITLE", -1);
                final String messageMessage = getIntent().getStringExtra("DIALOG_MESSAGE");
                // Falls back to true, so the negative button is offered unless the sender passes
                // false.
                final boolean isNegativeButtonAvailable = getIntent().getBooleanExtra("IS_NEGATIVE_DIALOG_BUTTON_AVAILABLE", true);
                // Both dates are passed on as the sender stored them, and are null when absent.
                Date currentDate = (Date)getIntent().getSerializableExtra("DATE");
                Date minDate = (Date)getIntent().getSerializableExtra("MIN_DATE");
                fragment = JobDateTimePickerModalFragment.newInstance(customerType,
                        titleTextResId,
                        messageMessage,
                        userAsapTextResId,
                        currentDate,
                        minDate,
                        isNegativeButtonAvailable);
                break;
            case "DELIVERY_STOP_CONTACT_FRAGMENT":
                Stop stop = (Stop) getIntent().getSerializableExtra("DELIVERY_STOP");
                // The DELIVERY_STOP_VARIANT extra is passed on as the stop index, falling back to
                // -1.
                int stopIndex = getIntent().getIntExtra("DELIVERY_STOP_VARIANT", -1);
                fragment = DeliveryStopContactModalFragment.newInstance(customerType, stop, stopIndex);
                break;
            case "DELIVERY_SIGNATURE_MODAL_FRAGMENT":
                fragment = DeliverySignatureModalFragment.newInstance(customerType, (Stop) getIntent().getSerializableExtra("DELIVERY_STOP"));
                break;
            case "TIME_NUMBER_PICKER_FRAGMENT":
                final int dialogTitleText = getIntent().getIntExtra("DIALOG_TITLE", -1);
                final int userStartText = getIntent().getIntExtra("DIALOG_ASAP_BUTTON_TEXT_ID", -1);
                // All three values fall back to 0, so a sender that sets none passes current, min
                // and max all equal to 0.
                final int numberCurrentValue = getIntent().getIntExtra("DIALOG_NUMBER_CURRENT_VALUE", 0);
                final int numberMinValue = getIntent().getIntExtra("DIALOG_NUMBER_MIN_VALUE", 0);
                final int numberMaxValue = getIntent().getIntExtra("DIALOG_NUMBER_MAX_VALUE", 0);
                fragment = TimeNumberPickerModalFragment.newInstance(customerType,
                        dialogTitleText,
                        userStartText,
                        numberCurrentValue,
                        numberMinValue,
                        numberMaxValue);
                break;
            case "AS_DIRECTED_FRAGMENT":
                // Reads the same three number keys as the time picker case, with the same 0
                // defaults.
                final int asDirectedNumberCurrentValue = getIntent().getIntExtra("DIALOG_NUMBER_CURRENT_VALUE", 0);
                final int asDirectedMumberMinValue = getIntent().getIntExtra("DIALOG_NUMBER_MIN_VALUE", 0);
                final int asDirectedNumberMaxValue = getIntent().getIntExtra("DIALOG_NUMBER_MAX_VALUE", 0);
                fragment = AsDirectedModalFragment.newInstance(customerType,
                        asDirectedNumberCurrentValue,
                        asDirectedMumberMinValue,
                        asDirectedNumberMaxValue);
                break;
            case "SERVICE_UNAVAILABLE_FRAGMENT":
                final String serviceUnavailableMessage = getIntent().getStringExtra("DIALOG_MESSAGE");
                // Falls back to false when AVAILABLE_SERVICE_EXIST is absent.
                final boolean areAvailableServicesExist = getIntent().getBooleanExtra("AVAILABLE_SERVICE_EXIST", false);
                fragment = ServiceUnavailableMessageModalFragment.newInstance(customerType, serviceUnavailableMessage, areAvailableServicesExist);
                break;
            case "CONFIRM_FIND_PARTNERS_DRIVER_FRAGMENT":
                fragment = ConfirmBookingOfferModalFragment.newInstance(customerType,
                        (Price) getIntent().getSerializableExtra("OFFER_PRICE"),
                        (Price) getIntent().getSerializableExtra("OFFER_EXT_PRICE"),
                        getIntent().getBooleanExtra("SHOW_PRICE", true));
                break;
            case "SUCCESS_CONFIRM_BOOKING_FRAGMENT":
                final String bookingReference = getIntent().getStringExtra("BOOKING_NUMBER");
                final BookingOperationType bookingOperationType = (BookingOperationType)getIntent().getSerializableExtra("JOB_OPERATION_TYPE");
                // The SPECIAL_ROUTE extra is passed on as the distant region flag, falling back to
                // false.
                final boolean isDistantRegion = getIntent().getBooleanExtra("SPECIAL_ROUTE", false);
                fragment = SuccessConfirmBookingModalFragment.newInstance(customerType, bookingReference, bookingOperationType, isDistantRegion);
                break;
            case "ADD_DISCOUNT_FRAGMENT":
                JobContext jobContext = (JobContext)getIntent().getSerializableExtra("JOB_CONTEXT");
                DiscountType discountType = (DiscountType)getIntent().getSerializableExtra("DISCOUNT_TYPE");
                fragment = AddDiscountModalFragment.newInstance(customerType, jobContext, discountType);
                break;
            case "REMOVE_DISCOUNT_FRAGMENT":
                JobContext removeJobContext = (JobContext)getIntent().getSerializableExtra("JOB_CONTEXT");
                DiscountType removeDiscountType = (DiscountType)getIntent().getSerializableExtra("DISCOUNT_TYPE");
                fragment = RemoveDiscountModalFragment.newInstance(customerType, removeJobContext, removeDiscountType);
                break;
            case "LOCATION_PERMISSION_REQUIRED_FRAGMENT":
                fragment = LocationPermissionRequiredModalFragment.newInstance(customerType);
                break;
            case "NO_PERMISSIONS_FRAGMENT":
                fragment = NoPermissionsModalFragment.newInstance(customerType);
                break;
            case "PERMISSIONS_SETTINGS_TRANSFER_FRAGMENT":
                fragment = AppSettingsTransferFragment.newInstance(customerType);
                break;
            case "LOGIN_CORPORATE_OPTIONS_FRAGMENT":
                LoginField loginField = (LoginField)getIntent().getSerializableExtra("LOGIN_FIELD");
                fragment = LoginCorporateOptionsModalFragment.newInstance(loginField);
                break;
            case "ADD_MANUAL_ADDRESS_FRAGMENT":
                // The bundle under "data" is passed through as is, and is null when absent.
                Bundle bundle = getIntent().getBundleExtra("data");
                fragment = AddManualAddressModalFragment.newInstance(customerType, bundle);
                break;
            case "MEETING_POINTS_FRAGMENT":
                fragment = MeetingPointListModalFragment.newInstance(customerType,
                        (Address)getIntent().getSerializableExtra("ADDRESS"),
                        (ArrayList)getIntent().getSerializableExtra("MEETING_POINTS"),
                        getIntent().getBooleanExtra("MEETING_POINT_REQUIRED", false)
                        );
                break;
            case "OPTIONS_FRAGMENT":
                fragment = OptionsModalFragment.newInstance(customerType,
                        (JobContext)getIntent().getSerializableExtra("JOB_CONTEXT"),
                        (ArrayList)getIntent().getSerializableExtra("SPECIAL_INSTRUCTION_FIELDS"),
                        (ArrayList)getIntent().getSerializableExtra("USER_SELECTED_INSTRUCTIONS")
                );
                break;
            case "PRICE_INFO_FRAGMENT":
                fragment = PriceInfoModalFragment.newInstance(customerType,
                        (JobContext)getIntent().getSerializableExtra("JOB_CONTEXT"),
                        getIntent().getBooleanExtra("SHOW_PRICE", true)
                );
                break;
            case "ADD_PROFILE_PAYMENT_METHOD_FRAGMENT":
                fragment = AddProfilePaymentMethodModalFragment.newInstance(customerType);
                break;
            case "EDIT_INDIVIDUAL_ACCOUNT_FRAGMENT":
                fragment = EditIndividualAccountModalFragment.newInstance(customerType);
                break;
            case "APPLICATION_OUTDATED_FRAGMENT":
                // The URL extra is passed to the fragment as is, and is null when absent.
                ApplicationOutdatedModalFragment ApFragment = ApplicationOutdatedModalFragment.newInstance(customerType, getIntent().getStringExtra("APP_GOOGLE_PLAY_URL"));
                fragment = ApFragment;
                break;
            case "APPLICATION_TERMS_UPDATED_FRAGMENT":
                ApplicationTermsUpdatedModalFragment termsUpdatedFragment = ApplicationTermsUpdatedModalFragment.newInstance((InitialSettingsDto)getIntent().getSerializableExtra("INITIAL_SETTINGS"));
                fragment = termsUpdatedFragment;
                break;
            case "APPLICATION_RATING_FRAGMENT":
                ApplicationRatingModalFragment rateFragment = ApplicationRatingModalFragment.newInstance(customerType);
                fragment = rateFragment;
                break;
            case "IDENTITY_VERIFICATION_MODAL_FRAGMENT":
                // A second addToBackStack on the same transaction gives its one back stack entry
                // this name, so other code can pop back to it by name.
                ft.addToBackStack("IDENTITY_VERIFICATION_MODAL_FRAGMENT");
                fragment = IdentityVerificationModalFragment.newInstance(customerType);
                break;
            case "SELECT_PAYMENT_FRAGMENT":
                fragment = BookingPaymentMethodModalFragment.newInstance(customerType,
                        (JobContext)getIntent().getSerializableExtra("JOB_CONTEXT"),
                        (ArrayList)getIntent().getSerializableExtra("PAYMENT_TYPES"),
                        (ArrayList)getIntent().getSerializableExtra("CREDIT_CARDS"));
                break;
            case "SELECT_SERVICE_FRAGMENT":
                SelectServiceModalFragment selectServiceModalFragment =
                        SelectServiceModalFragment.newInstance(
                                customerType,
                                (JobContext) getIntent().getSerializableExtra("JOB_CONTEXT"),
                                getIntent().getBooleanExtra("DISTANT_REGION_RESTRICTIONS_ENABLED", false));
                fragment = selectServiceModalFragment;
                break;
            case "ENTER_CVC_FRAGMENT":
                fragment = EnterCvcModalFragment.newInstance(customerType, (CreditCardNumberType) getIntent().getSerializableExtra("CREDIT_CARD_TYPE"));
                break;
            case "ADD_CREDIT_CARD_FRAGMENT":
                fragment = AddCreditCardModalFragment.newInstance(customerType,
                        (PaymentType) getIntent().getSerializableExtra("PAYMENT_METHOD"),
                        getIntent().getBooleanExtra("CVC_REQUIRED", true),
                        getIntent().getBooleanExtra("CONFIRM_BOOKING_AFTER", false)
                        );
                break;
            case "SERVICE_CAPACITY_FRAGMENT":
                fragment = ServiceCapacityModalFragment.newInstance(customerType, (JobContext)getIntent().getSerializableExtra("JOB_CONTEXT"));
                break;
            case "DISCOUNTS_FRAGMENT":
                fragment = DiscountsModalFragment.newInstance(customerType, (JobContext)getIntent().getSerializableExtra("JOB_CONTEXT"));
                break;
            case "ROOT_DETECTED_FRAGMENT":
                fragment = RootDetectedModalFragment.newInstance();
                break;
            case "AIRLINES_FRAGMENT":
                fragment = AirlinesFragment.newInstance(customerType);
                break;
            case "CREATE_FAVOURITE_ADDRESS_FRAGMENT":
                // Chooses the factory overload by the extra's runtime type. Anything that is not a
                // RecentAddress, null included, is cast to FavouriteAddress. The remove case below
                // follows the same rule.
                if (getIntent().getSerializableExtra("ADDRESS") instanceof RecentAddress)
                    fragment = CreateFavoriteAddressModalFragment.newInstance(customerType, (RecentAddress)getIntent().getSerializableExtra("ADDRESS"));
                else
                    fragment = CreateFavoriteAddressModalFragment.newInstance(customerType, (FavouriteAddress)getIntent().getSerializableExtra("ADDRESS"));
                break;
            case "REMOVE_FAVOURITE_ADDRESS_FRAGMENT":
                if (getIntent().getSerializableExtra("ADDRESS") instanceof RecentAddress)
                    fragment = RemoveFavoriteAddressConfirmModalFragment.newInstance(customerType, (RecentAddress)getIntent().getSerializableExtra("ADDRESS"));
                else
                    fragment = RemoveFavoriteAddressConfirmModalFragment.newInstance(customerType, (FavouriteAddress)getIntent().getSerializableExtra("ADDRESS"));
                break;
            case "REFERENCES_FRAGMENT":
                fragment = ReferencesModalFragment.newInstance(customerType, (ArrayList)getIntent().getSerializableExtra("REFERENCES"));
                break;
            case "CHANGE_PASSWORD_FRAGMENT":
                // Names the back stack entry, the same way as the identity verification case.
                ft.addToBackStack("CHANGE_PASSWORD_FRAGMENT");
                fragment = getChangePasswordModalFragment();
                break;
            case "REMOVE_PAYMENT_METHOD_FRAGMENT":
                fragment = RemovePaymentConfirmModalFragment.newInstance(customerType);
                break;
            case "HISTORY_ITEM_OPTIONS_FRAGMENT":
                fragment = HistoryOptionsModalFragment.newInstance(customerType, (BookingDetails) getIntent().getSerializableExtra("BOOKING_HISTORY_ITEM"));
                break;
            case "TERMS_AND_CONDITIONS_FRAGMENT":
                InitialSettingsDto initialSettings = (InitialSettingsDto)getIntent().getSerializableExtra("INITIAL_SETTINGS");
                fragment = TermsAndConditionsModalFragment.newInstance(initialSettings);
                break;
            case "LOGOUT_FRAGMENT":
                fragment = LogoutAccountConfirmModalFragment.newInstance(customerType);
                break;
            case "GET_CONTACTS_LIST_AGREEMENT_FRAGMENT":
                fragment = ReadContactsAgreementConfirmModalFragment.newInstance(customerType);
                break;
        }
        return fragment;
    }

    /**
     * Back handling here is keyed on the tag from the intent. Tags not listed fall through to the
     * default behaviour, which pops the top back stack entry or finishes the activity.
     */
    @Override
    public void onBackPressed() {
        // The outdated application and updated terms modals cannot be closed with the back button

        switch (getIntent().getStringExtra(FRAGMENT_CONTENT_TAG)){
            case "APPLICATION_OUTDATED_FRAGMENT":
            case "APPLICATION_TERMS_UPDATED_FRAGMENT":
                return;
            // The back press is swallowed only while the shown change password fragment reports
            // its request-password-method layout as displayed. Otherwise the break leads to the
            // default behaviour.
            case "CHANGE_PASSWORD_FRAGMENT":
                Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.baseActionActivity_fragmentContainer);
                if (currentFragment instanceof ChangeIndividualPasswordModalFragment){
                    if (((ChangeIndividualPasswordModalFragment)currentFragment).isRequestPasswordMethodLayoutDisplay()){
                        Logger.INSTANCE.i("Ignore onBackPressed");
                        return;
                    }
                }
                break;
            case "SERVICE_INFO_CAROUSEL_FRAGMENT":
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.baseActionActivity_fragmentContainer);
                // RESULT_OK is set before the carousel fragment handles the back press itself. The
                // default behaviour is skipped, so closing the screen is up to that fragment.
                setResult(Activity.RESULT_OK);
                ((ServiceInfoCarouselFragment)fragment).onBackPressed();
                return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the window's exit transition is replaced by none, leaving
        // only the fragment animations visible.
        overridePendingTransition(0, 0);
    }

    /**
     * Base for the list screens' callbacks. Both header and footer selection act as a back press
     * on the stored activity, which for this activity passes through the tag filter in
     * onBackPressed.
     */
    public static class ActionListItemSelectedListener<T> extends OnListItemSelectedListener<T> {
        public Activity activity;

        public ActionListItemSelectedListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onHeaderSelected() {
            Logger.INSTANCE.d("Header selected: back");
            activity.onBackPressed();
        }

        @Override
        public void onFooterSelected() {
            Logger.INSTANCE.d("Footer selected: back");
            activity.onBackPressed();
        }
    }

    /**
     * T is bounded by Serializable so the picked item can go into the result intent. When
     * checkWsConnection is true and there is no connection, the problem is reported and the screen
     * stays open. Otherwise the item is returned with RESULT_OK under extraTag and the screen goes
     * back.
     */
    public <T extends Serializable> ActionListItemSelectedListener<T> getListItemSelectedListener(final String extraTag,
                                                                                               final boolean checkWsConnection) {
        return new ActionListItemSelectedListener<T>(this) {
            @Override
            public void onItemSelected(T data) {
                if (checkWsConnection && !AppUtils.checkInternetConnection()) {
                    Logger.INSTANCE.d("Item selected: no internet connection");
                    // Nothing is set as a result on this path, so the list stays visible for
                    // another try.
                    AppUtils.onCheckWsConnectionProblem(activity, null, BaseActionActivity.this.customerType);
                } else {
                    Logger.INSTANCE.d("Item selected: back with result - OK");
                    Intent intent = new Intent();
                    // Because T's bound is Serializable, this resolves to the Serializable
                    // overload of putExtra.
                    intent.putExtra(extraTag, data);
                    // The result is set before the back press so it is already in place if that
                    // press finishes the activity.
                    BaseActionActivity.this.setResult(Activity.RESULT_OK, intent);
                    BaseActionActivity.this.onBackPressed();
                }
            }
        };
    }

    @Override
    public void showMessageFragment(@StringRes int messageResId) {
        // Resolves the string resource and shows it with no icon and no title.
        showMessageFragment(getString(messageResId));
    }

    @Override
    public void showMessageFragment(String text) {
        // Icon id 0 and a null title mean the modal has text only.
        showMessageFragment(0, null, text);
    }

    public void showMessageFragment(String title, String text) {
        showMessageFragment(0, title, text);
    }

    public void showMessageFragment(int iconId, String title, String text) {
        // Blank or null text shows nothing and adds no back stack entry.
        if (StringUtils.isNotBlank(text)) {
            Logger.INSTANCE.i("Show message dialog (message = \"%s\"", text);

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // Slides up on entry and exits right to left when something replaces it. On pop, the
            // screen it covered slides back in left to right while the modal slides out to the
            // bottom.
            ft.setCustomAnimations(
                    R.anim.animation__slide_in_up,
                    R.anim.animation__slide_exit_rtl,
                    R.anim.animation__slide_enter_ltr,
                    R.anim.animation__slide_out_bottom);

            // replace removes whatever the container shows, and the back stack entry added next
            // brings it back on a back press.
            ft.replace(
                    R.id.baseActionActivity_fragmentContainer,
                    MessageModalFragment.newInstance(iconId, title, text, customerType));
            ft.addToBackStack(null);
            // Allowing state loss keeps this from throwing when called after the activity's state
            // is saved. In that case the transaction may be lost when the state is restored.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onCheckWsConnectionProblem(@Nullable RestActionResult result) {
        // No modal is shown while the activity is finishing.
        if (isFinishing())
            return;

        // A successful result shows nothing. A null result shows the network message. A failed
        // result with networkError null shows the server error message. A failed result carrying a
        // networkError shows the network message.
        if(result == null || !result.isSuccessful()) {
            int messageId;
            if (result != null && result.networkError == null)
                messageId = R.string.serverError;
            else
                messageId = R.string.networkProblems;
            // Shown with the network problem icon and no title, through the same path as every
            // other message modal here.
            showMessageFragment(R.drawable.ic_network_problem_modal, null, getString(messageId));
        }
    }
}
