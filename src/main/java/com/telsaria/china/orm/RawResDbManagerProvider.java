package com.telsaria.china.orm;

import android.content.res.Resources;

import androidx.annotation.RawRes;

import com.telsaria.china.meta.MetaHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.brooth.jeta.inject.Inject;

/**
 * Creates the application's {@link DbManager} with the database name and version read from a raw
 * resource, a properties file with the keys "name" and "version".
 */
public abstract class RawResDbManagerProvider {

    public static final String NAME_KEY = "name";
    public static final String VERSION_KEY = "version";

    @Inject
    protected Resources resources;

    public RawResDbManagerProvider() {
        MetaHelper.inject(this);
    }

    public DbManager create() {
        Properties properties = new Properties();
        InputStream in = resources.openRawResource(getRawResId());
        try {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("can't read database properties", e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }

        String name = properties.getProperty(NAME_KEY);
        String version = properties.getProperty(VERSION_KEY);
        if (name == null || version == null) {
            throw new IllegalStateException("database properties need '" + NAME_KEY + "' and '" + VERSION_KEY + "'");
        }
        return create(name.trim(), Integer.parseInt(version.trim()));
    }

    /**
     * The raw resource with the database properties.
     */
    @RawRes
    protected abstract int getRawResId();

    protected abstract DbManager create(String databaseName, int databaseVersion);
}
