/*
 * Reads every FileDescriptor row in one query, returning an empty list when none are stored.
 */
package com.telsaria.sherlock.mobile.client.actions.resources;

import com.j256.ormlite.dao.Dao;
import com.telsaria.china.actions.Action;
import com.telsaria.china.orm.DbManager;
import com.telsaria.sherlock.mobile.client.orm.entity.FileDescriptor;

import java.sql.SQLException;
import java.util.List;
import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * Every stored file descriptor.
 */
public class GetFileDescriptorListAction extends Action<List<FileDescriptor>> {

    @Inject
    protected DbManager dbManager;

    @Override
    public List<FileDescriptor> execute() {
        try {
            Dao<FileDescriptor, UUID> dao = dbManager.getDao(FileDescriptor.class);
            return dao.queryForAll();
        } catch (SQLException e) {
            // SQLException is wrapped in a RuntimeException because execute declares no checked
            // exceptions.
            throw new RuntimeException(e);
        }
    }
}
