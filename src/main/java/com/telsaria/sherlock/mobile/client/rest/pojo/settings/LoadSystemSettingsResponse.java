package com.telsaria.sherlock.mobile.client.rest.pojo.settings;

import com.telsaria.sherlock.mobile.client.orm.entity.settings.SystemSettings;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

/**
 * The server's settings for every customer. Null values leave the app's stored or default values.
 */
public class LoadSystemSettingsResponse extends BaseResponse {
    /**
     * Refresh periods of the booking screens.
     */
    public SystemSettings systemSettings;
    /**
     * Seconds a request may take (HTTP_TIMEOUT).
     */
    public Integer httpTimeout;
    /**
     * How many days ahead a booking can be made (MAX_PREBOOKING_DAYS).
     */
    public Integer maxPrebookingDays;
    /**
     * Whether the driver is shown on active bookings (SHOW_DRIVER_DETAILS).
     */
    public Boolean showDriverDetails;
    /**
     * Phone of the customer service (CUSTOMER_SERVICE_PHONE).
     */
    public String customerServicePhone;
    /**
     * Time zone of the service area, e.g. "Europe/London" (TIME_ZONE_ID).
     */
    public String timeZoneId;
    /**
     * The server's current time in ms, to correct the device clock (SERVER_TIME_OFFSET).
     */
    public Long serverTime;
    /**
     * Whether the app asks to be rated (IN_APP_RATING).
     */
    public Boolean inAppRating;
    /**
     * Minimum ms between two passenger position fixes (POSITION_SERVICE_MIN_TIME).
     */
    public Integer positionServiceMinTime;
    /**
     * Minimum metres between two passenger position fixes (POSITION_SERVICE_MIN_DISTANCE).
     */
    public Integer positionServiceMinDistance;
}
