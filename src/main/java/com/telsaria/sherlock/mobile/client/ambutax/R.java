package com.telsaria.sherlock.mobile.client.ambutax;

public final class R {
    private R() {
    }

    public static final class bool {
        public static int enableReadContactsFunction = 2131034115;
        public static int extensionAutocodePackage = 2131034116;
        public static int google_pay_enabled = 2131034117;
        public static int pickupLaterButtonAvailable = 2131034119;
        public static int productionEnv = 2131034120;

        private bool() {
        }
    }

    public static final class color {
        public static int booking_details_options_date_button_bg = 2131099718;
        public static int booking_details_select_service_road_corporate_color = 2131099735;
        public static int booking_details_select_service_road_individual_color = 2131099736;
        public static int bottom_button_bg = 2131099744;
        public static int call_driver_layout_bg = 2131099761;
        public static int confirm_job_button_corporate = 2131099785;
        public static int confirm_job_button_corporate_disabled = 2131099786;
        public static int confirm_job_button_corporate_placeholder = 2131099787;
        public static int confirm_job_button_corporate_pressed = 2131099788;
        public static int confirm_job_button_individual = 2131099789;
        public static int confirm_job_button_individual_disabled = 2131099790;
        public static int confirm_job_button_individual_placeholder = 2131099791;
        public static int confirm_job_button_individual_pressed = 2131099792;
        public static int confirm_pickup_later_button_color = 2131099804;
        public static int confirm_pickup_now_button_corporate_color = 2131099805;
        public static int confirm_pickup_now_button_individual_color = 2131099806;
        public static int corporate_city_background_color = 2131099816;
        public static int corporate_city_front_color = 2131099817;
        public static int corporate_city_middle_color = 2131099818;
        public static int corporate_city_profile_header_bottom_gradient_start_color = 2131099819;
        public static int corporate_city_profile_header_image_shadow_color = 2131099820;
        public static int corporate_city_sky_color = 2131099822;
        public static int corporate_pickup_circuit_lock_box_bg = 2131099840;
        public static int corporate_price_info_layout_color = 2131099843;
        public static int corporate_primary_color = 2131099844;
        public static int corporate_primary_color_pressed = 2131099845;
        public static int corporate_primary_navigation_menu_gradient_bottom_color = 2131099846;
        public static int corporate_primary_navigation_menu_gradient_start_color = 2131099847;
        public static int corporate_primary_shadow_color = 2131099848;
        public static int favorite_addresses_list_empty_holder_address_confirm = 2131099998;
        public static int favorite_addresses_list_empty_holder_sidebar_logo_bg_corporate = 2131100007;
        public static int favorite_addresses_list_empty_holder_sidebar_logo_bg_individual = 2131100008;
        public static int favorite_addresses_list_empty_holder_toolbar_pressed_corporate = 2131100011;
        public static int favorite_addresses_list_empty_holder_toolbar_pressed_individual = 2131100012;
        public static int favorite_addresses_list_empty_menu_color = 2131100013;
        public static int history_item_action_button_bg = 2131100050;
        public static int history_item_activity_action_button_icon_corporate_color = 2131100053;
        public static int history_item_activity_action_button_icon_individual_color = 2131100054;
        public static int ic_launcher_background = 2131100081;
        public static int individual_city_background_color = 2131100089;
        public static int individual_city_front_color = 2131100090;
        public static int individual_city_middle_color = 2131100091;
        public static int individual_city_profile_header_bottom_gradient_start_color = 2131100092;
        public static int individual_city_profile_header_image_shadow_color = 2131100093;
        public static int individual_city_sky_color = 2131100095;
        public static int individual_pickup_circuit_lock_box_bg = 2131100112;
        public static int individual_price_info_layout_color = 2131100115;
        public static int individual_primary_color = 2131100116;
        public static int individual_primary_color_pressed = 2131100117;
        public static int individual_primary_navigation_menu_gradient_bottom_color = 2131100118;
        public static int individual_primary_navigation_menu_gradient_start_color = 2131100119;
        public static int individual_primary_shadow_color = 2131100120;
        public static int map_pin_color = 2131100614;
        public static int navigation_menu_bg = 2131100844;
        public static int navigation_menu_switch_account_bg = 2131100852;
        public static int password_digit_bg = 2131100861;
        public static int pickup_now_button_subtext_color = 2131100873;
        public static int pickup_now_button_text_color = 2131100874;
        public static int primary_text = 2131100885;
        public static int search_address_edit_text_corporate_bg = 2131100937;
        public static int search_address_edit_text_individual_bg = 2131100939;
        public static int selected_booking_service = 2131100961;
        public static int service_carousel_corporate_bg = 2131100972;
        public static int service_carousel_individual_bg = 2131100976;
        public static int service_carousel_info_corporate_road_color = 2131100978;
        public static int service_carousel_info_individual_road_color = 2131100980;
        public static int service_carousel_item_delay_text_bg = 2131100982;
        public static int service_default_color = 2131100989;
        public static int submit_modal_dialog_negative_button_bg = 2131101104;
        public static int submit_modal_dialog_negative_button_corporate_icon = 2131101105;
        public static int submit_modal_dialog_negative_button_corporate_text = 2131101106;
        public static int submit_modal_dialog_negative_button_individual_icon = 2131101107;
        public static int submit_modal_dialog_negative_button_individual_text = 2131101108;
        public static int submit_modal_dialog_positive_button_corporate_bg = 2131101110;
        public static int submit_modal_dialog_positive_button_corporate_icon = 2131101111;
        public static int submit_modal_dialog_positive_button_corporate_text = 2131101113;
        public static int submit_modal_dialog_positive_button_individual_bg = 2131101114;
        public static int submit_modal_dialog_positive_button_individual_icon = 2131101115;
        public static int submit_modal_dialog_positive_button_individual_text = 2131101117;
        public static int submit_modal_dialog_positive_button_progress_color = 2131101118;
        public static int welcome_city_gradient_start_color = 2131101162;

        private color() {
        }
    }

    public static final class drawable {
        public static int company_logo = 2131230973;
        public static int ic_fav_addresses_empty_list = 2131231186;
        public static int ic_fav_addresses_empty_list_row_inserted = 2131231188;
        public static int ic_fav_addresses_empty_list_rows_moved = 2131231189;
        public static int ic_fav_addresses_empty_list_toolbar = 2131231190;
        public static int ic_notification_app_icon = 2131231274;
        public static int menu_company_logo = 2131231478;

        private drawable() {
        }
    }

    public static final class integer {
        public static int pickupLaterButtonWeight = 2131492936;
        public static int pickupNowButtonWeight = 2131492937;
        public static int welcomeScreenBackgroundMode = 2131492949;

        private integer() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131820544;
        public static int ic_launcher_foreground = 2131820545;
        public static int ic_launcher_round = 2131820546;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2132082796;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2132082924;
        public static int defaultCountryCode = 2132083006;
        public static int default_map_location_latitude = 2132083008;
        public static int default_map_location_longitude = 2132083009;
        public static int default_web_client_id = 2132083012;
        public static int gcm_defaultSenderId = 2132083074;
        public static int google_api_key = 2132083083;
        public static int google_app_id = 2132083084;
        public static int google_crash_reporting_api_key = 2132083085;
        public static int google_maps_key = 2132083086;
        public static int google_storage_bucket = 2132083087;
        public static int mainActivity_pickMeUp = 2132083296;
        public static int mainActivity_pickMeUpLater = 2132083297;
        public static int mainActivity_pickMeUpLaterTitle = 2132083298;
        public static int mainActivity_pickMeUpNow = 2132083299;
        public static int project_id = 2132083513;
        public static int serverUri = 2132083596;

        private string() {
        }
    }
}
