package com.telsaria.china.orm;

/**
 * An entity whose server copy has a version, raised on every change.
 */
public interface VersionedEntity {
    int getVersion();
}
