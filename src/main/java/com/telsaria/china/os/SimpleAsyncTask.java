package com.telsaria.china.os;

/**
 * A background job without result or progress.
 */
public abstract class SimpleAsyncTask extends ChinaAsyncTask<Object, Void, Void> {
}
