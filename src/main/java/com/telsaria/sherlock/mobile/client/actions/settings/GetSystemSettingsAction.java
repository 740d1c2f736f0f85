/*
 * Returns the first SystemSettings row, read without any filter.
 */
package com.telsaria.sherlock.mobile.client.actions.settings;

import com.j256.ormlite.dao.Dao;
import com.telsaria.china.actions.Action;
import com.telsaria.china.orm.DbManager;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.SystemSettings;

import java.sql.SQLException;
import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * The stored system settings (LoadSystemSettingsAction keeps one row), or null when none are
 * stored yet.
 */
public class GetSystemSettingsAction extends Action<SystemSettings> {

    @Inject
    protected DbManager dbManager;

    @Override
    public SystemSettings execute() {
        try {
            Dao<SystemSettings, UUID> dao = dbManager.getDao(SystemSettings.class);
            // No where clause: any row qualifies, which relies on LoadSystemSettingsAction
            // deleting all rows before creating its single new one.
            return dao.queryBuilder().queryForFirst();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
