/*
 * Fetches the system settings with the device info and, on an OK response, writes them to two
 * places: the database row, by deleting all rows and creating one, and single preference keys
 * through one editor. The preference writes happen even when systemSettings is null, and the time
 * zone is applied after the editor so the process matches what was saved. A null or non-OK
 * response changes nothing and is returned.
 */
package com.telsaria.sherlock.mobile.client.actions.settings;

import android.content.SharedPreferences;

import com.j256.ormlite.dao.Dao;
import com.telsaria.china.app.TimeProvider;
import com.telsaria.china.orm.DbManager;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.SystemSettings;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.SettingsRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.LoadSystemSettingsRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.LoadSystemSettingsResponse;

import java.sql.SQLException;
import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * Loads the settings the server gives every customer. The refresh periods replace the stored
 * SystemSettings row; the other values go to the preferences the app reads them from
 * (HTTP_TIMEOUT, MAX_PREBOOKING_DAYS, SHOW_DRIVER_DETAILS, CUSTOMER_SERVICE_PHONE, TIME_ZONE_ID,
 * SERVER_TIME_OFFSET, IN_APP_RATING, POSITION_SERVICE_MIN_TIME, POSITION_SERVICE_MIN_DISTANCE); a
 * value the server leaves out keeps the stored one. A new time zone applies to the process at once.
 */
public class LoadSystemSettingsAction extends ClientRestAction<LoadSystemSettingsResponse> {

    @Inject
    protected SharedPreferences prefs;
    @Inject
    protected DbManager dbManager;

    @Override
    public LoadSystemSettingsResponse execute(ClientRestManager restManager) throws RestError {
        LoadSystemSettingsRequest request = new LoadSystemSettingsRequest();
        request.device = AppUtils.getDeviceInfo();

        LoadSystemSettingsResponse response = restManager.getService(SettingsRestService.class).loadSystemSettings(request);
        if (response != null && response.status == ResponseStatus.OK) {
            if (response.systemSettings != null) {
                try {
                    Dao<SystemSettings, UUID> dao = dbManager.getDao(SystemSettings.class);
                    // Deleting every row before creating keeps the table at one row, which
                    // GetSystemSettingsAction reads without a filter.
                    dao.deleteBuilder().delete();
                    // A new local id replaces any id sent by the server before the row is created.
                    response.systemSettings.genarateId();
                    dao.create(response.systemSettings);
                } catch (SQLException e) {
                    throw new RuntimeException(e);
                }
            }

            SharedPreferences.Editor editor = prefs.edit();
            // Each key is written only when the server sent its value; an absent field keeps the
            // preference value stored before.
            if (response.httpTimeout != null) editor.putInt("HTTP_TIMEOUT", response.httpTimeout);
            if (response.maxPrebookingDays != null) editor.putInt("MAX_PREBOOKING_DAYS", response.maxPrebookingDays);
            if (response.showDriverDetails != null) editor.putBoolean("SHOW_DRIVER_DETAILS", response.showDriverDetails);
            if (response.customerServicePhone != null) editor.putString("CUSTOMER_SERVICE_PHONE", response.customerServicePhone);
            if (response.timeZoneId != null) editor.putString(TimeProvider.TIME_ZONE_ID, response.timeZoneId);
            if (response.serverTime != null) {
                // Stores server clock minus device clock in milliseconds: a server time of
                // 1,000,500 against a local 1,000,000 gives 500, positive when the device clock is
                // behind. The device clock is read when the response is handled, so network delay
                // shifts the offset.
                editor.putLong(TimeProvider.SERVER_TIME_OFFSET, response.serverTime - System.currentTimeMillis());
            }
            if (response.inAppRating != null) editor.putBoolean("IN_APP_RATING", response.inAppRating);
            if (response.positionServiceMinTime != null) editor.putInt("POSITION_SERVICE_MIN_TIME", response.positionServiceMinTime);
            if (response.positionServiceMinDistance != null) editor.putInt("POSITION_SERVICE_MIN_DISTANCE", response.positionServiceMinDistance);
            // apply() updates the in-memory preferences at once and writes to disk asynchronously,
            // so readers in the process see the new values right away.
            editor.apply();

            if (response.timeZoneId != null) {
                // Setting the process default time zone here lets the new zone take effect without
                // a restart.
                AppUtils.setDefaultTimeZone(response.timeZoneId);
            }
        }
        return response;
    }
}
