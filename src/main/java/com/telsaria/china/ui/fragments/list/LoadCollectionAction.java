/*
 * Abstract paged-load action. The no-argument execute passes the stored anchor item and page size
 * to the subclass's two-argument execute, so callers set both through the setters before running
 * it.
 */
package com.telsaria.china.ui.fragments.list;

import com.telsaria.china.actions.Action;

import java.io.Serializable;
import java.util.Collection;

public abstract class LoadCollectionAction<T extends Serializable> extends Action<Collection<T>> implements Serializable {

    protected int size;
    protected T loadAfter = null;

    @Override
    public final Collection<T> execute() {
       return execute(loadAfter, size);
    }

    public abstract Collection<T> execute(T loadAfter, int size);

    public void setLoadAfterItem(T loadItem) {
        this.loadAfter = loadItem;
    }

    public void setSize(int s) {
        this.size = s;
    }
}
