package com.telsaria.china;

/**
 * An enum whose constants carry an id, the value that is stored and exchanged instead of the
 * constant's name.
 */
public interface IdEnum<T> {
    T getId();
}
