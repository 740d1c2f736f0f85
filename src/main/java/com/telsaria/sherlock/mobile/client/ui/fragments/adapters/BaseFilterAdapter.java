/*
 * Shows a list that stays sorted and can be filtered by text. Raw items are wrapped together with
 * a lowercased search string from collectDataToFilter. The wrapped items go into a SortedList
 * ordered by this adapter's compare, and its callback forwards each insert, remove, move and
 * change to the matching RecyclerView notify call. unfilteredData keeps the full set. filter()
 * rebuilds the visible SortedList from that full set by substring match, while setData replaces
 * both lists and updateData merges new items into both.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.SortedList;

import com.google.common.collect.Lists;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public abstract class BaseFilterAdapter<T> extends BaseRecyclerAdapter<WrappedEntity<T>> implements Comparator<WrappedEntity<T>>, FilterAdapter {
    /**
     * Master copy that filter() draws from; the visible SortedList may hold only a subset of it.
     */
    protected List<WrappedEntity<T>> unfilteredData = Lists.newArrayList();
    /**
     * Holds the last query given to filter() or setFilterQuery; setting it through setFilterQuery
     * alone does not re-filter the list.
     */
    protected String filterQuery = "";

    /**
     * Visible items; this field hides the base class's List data.
     */
    protected SortedList<WrappedEntity<T>> data;

    public BaseFilterAdapter(boolean hasHeader, boolean hasFooter, OnListItemSelectedListener<WrappedEntity<T>> listItemSelectedListener) {
        // The base list is passed as null. getDataItem, getItemCount and setData are overridden
        // here, so the base versions that read that list are not reached.
        super(null, hasHeader, hasFooter, listItemSelectedListener);
        MetaHelper.inject(this);
        new WrappedEntity<T>(null, "");
        // Sort order and item identity are delegated to the subclass's compare, areItemsTheSame
        // and areContentsTheSame, so SortedList can tell an update from a new item.
        data = new SortedList(WrappedEntity.class, new SortedList.Callback<WrappedEntity<T>>() {
            @Override
            public int compare(WrappedEntity<T> o1, WrappedEntity<T> o2) {
                return BaseFilterAdapter.this.compare(o1, o2);
            }

            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onChanged(int position, int count) {
                notifyItemRangeChanged(position, count);
            }

            @Override
            public boolean areContentsTheSame(WrappedEntity<T> oldItem, WrappedEntity<T> newItem) {
                return BaseFilterAdapter.this.areContentsTheSame(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(WrappedEntity<T> item1, WrappedEntity<T> item2) {
                return BaseFilterAdapter.this.areItemsTheSame(item1, item2);
            }
        });
    }

    public BaseFilterAdapter(boolean hasHeader, boolean hasFooter) {
        this(hasHeader, hasFooter, null);
        MetaHelper.inject(this);
    }

    public abstract boolean areItemsTheSame(WrappedEntity<T> item1, WrappedEntity<T> item2);

    public abstract boolean areContentsTheSame(WrappedEntity<T> oldItem, WrappedEntity<T> newItem);

    @Override
    public WrappedEntity<T> getDataItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        // Guards a null SortedList. The base getItemCount(int) then adds the header and footer
        // slots, or returns 0 when there are no items.
        return getItemCount(data == null ? 0 : data.size());
    }

    public abstract String collectDataToFilter(T dataItem);

    public String getFilterQuery() {
        return filterQuery;
    }

    public void setFilterQuery(String filterQuery) {
        this.filterQuery = filterQuery;
    }

    public void add(WrappedEntity<T> item) {
        data.add(item);
    }

    public void remove(WrappedEntity<T> item) {
        data.remove(item);
    }

    /**
     * SortedList.addAll sorts the batch and places each item by compare, so the input list need
     * not be ordered.
     */
    public void add(List<WrappedEntity<T>> data) {
        this.data.addAll(data);
    }

    /**
     * Batching merges the removals into fewer notify callbacks instead of one per item.
     */
    public void remove(List<WrappedEntity<T>> data) {
        this.data.beginBatchedUpdates();
        for (WrappedEntity<T> wE : data) {
            this.data.remove(wE);
        }
        this.data.endBatchedUpdates();
    }

    public void replaceAll(List<WrappedEntity<T>> data) {
        this.data.beginBatchedUpdates();
        // Walks backwards so that removing an entry never shifts the indices still to be visited.
        for (int i = this.data.size() - 1; i >= 0; i--) {
            final WrappedEntity<T> item = this.data.get(i);
            // Membership uses WrappedEntity equality. Items in both lists stay, and the addAll
            // below updates them instead of removing and re-inserting them.
            if (!data.contains(item)) {
                this.data.remove(item);
            }
        }
        this.data.addAll(data);
        this.data.endBatchedUpdates();
    }

    @Override
    public void setData(List data) {
        // The visible list becomes all new items, whatever filterQuery holds, and unfilteredData
        // is replaced to match.
        List<WrappedEntity<T>> newData = wrapData(data);
        replaceAll(newData);
        unfilteredData.clear();
        unfilteredData.addAll(newData);
    }

    public void updateData(List<T> data) {
        List<WrappedEntity<T>> newData = wrapData(data);
        // New items are added without removing any visible ones; updateUnfilteredData then keeps
        // one copy of each in the master list.
        add(newData);
        updateUnfilteredData(newData);
    }

    private void updateUnfilteredData(List<WrappedEntity<T>> newData) {
        // Drops any old entry equal to a new one before appending, so updated entries move to the
        // end instead of being duplicated.
        Iterator<WrappedEntity<T>> iterator = unfilteredData.iterator();
        while (iterator.hasNext()) {
            WrappedEntity<T> tmp = iterator.next();
            if (newData.contains(tmp)) {
                iterator.remove();
            }
        }
        unfilteredData.addAll(newData);
    }

    @Override
    public void filter(String query) {
        filterQuery = query;
        // An empty query restores the whole master list.
        if (StringUtils.isEmpty(query)) {
            replaceAll(unfilteredData);
            return;
        }
        // Both sides are lowercase, since dataToFilter is lowercased in wrapData, so matching
        // ignores case. For example, "Lon" becomes "lon" and matches "london".
        query = query.toLowerCase();
        List<WrappedEntity<T>> filteredProducts = Lists.newArrayList();
        for (WrappedEntity<T> de : unfilteredData) {
            if (de.dataToFilter.contains(query)) {
                filteredProducts.add(de);
            }
        }
        replaceAll(filteredProducts);
    }

    @NonNull
    private List<WrappedEntity<T>> wrapData(List<T> data) {
        List<WrappedEntity<T>> wrappedData = Lists.newArrayList();
        for (T dataItem : data) {
            // collectDataToFilter must not return null, because toLowerCase would then throw.
            String dataToFilter = collectDataToFilter(dataItem).toLowerCase();
            wrappedData.add(new WrappedEntity<T>(dataItem, dataToFilter));
        }
        return wrappedData;
    }
}
