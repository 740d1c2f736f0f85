/*
 * Filters and sorts the rows of a swipe list, where each item travels wrapped with its lowercased
 * match text. setData, replaceData and updateData rewrite unfilteredData and then call filter.
 * filter picks the matching rows and hands them to replaceAll, which brings the SortedList to that
 * set inside one batch. The SortedList callback turns list changes into RecyclerView notifications
 * shifted past the header, and getDataItem and getItemCount read only the SortedList. add and
 * remove change both lists directly without filtering again.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.SortedList;

import com.google.common.collect.Lists;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * The swipe-row counterpart of BaseFilterAdapter: every wrapped item stays in unfilteredData and
 * only the subset matching the filter query is shown, kept sorted in the SortedList data.
 * Subclasses supply the sort order (compare), the row identity (areItemsTheSame,
 * areContentsTheSame) and the match text (collectDataToFilter).
 */
public abstract class BaseFilterSwipeAdapter<T> extends BaseSwipeAdapter<WrappedEntity<T>>
        implements Comparator<WrappedEntity<T>>, FilterAdapter {

    /**
     * Holds every row the adapter knows, matching or not; filter always starts from this list.
     */
    protected List<WrappedEntity<T>> unfilteredData = Lists.newArrayList();
    protected String filterQuery = "";

    /**
     * Holds only the rows currently shown, ordered by compare.
     */
    protected SortedList<WrappedEntity<T>> data;

    public BaseFilterSwipeAdapter(boolean hasHeader, boolean hasFooter, OnListItemSelectedListener<WrappedEntity<T>> listItemSelectedListener) {
        // The base list stays null: rows live in the SortedList field, which getDataItem and
        // getItemCount read.
        super(null, hasHeader, hasFooter, listItemSelectedListener);
        // The callback forwards ordering and identity to the subclass methods and shifts each
        // reported position past the header before notifying.
        data = new SortedList<WrappedEntity<T>>(wrappedEntityClass(), new SortedList.Callback<WrappedEntity<T>>() {
            @Override
            public int compare(WrappedEntity<T> o1, WrappedEntity<T> o2) {
                return BaseFilterSwipeAdapter.this.compare(o1, o2);
            }

            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(toAdapterPosition(position), count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(toAdapterPosition(position), count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(toAdapterPosition(fromPosition), toAdapterPosition(toPosition));
            }

            @Override
            public void onChanged(int position, int count) {
                notifyItemRangeChanged(toAdapterPosition(position), count);
            }

            @Override
            public boolean areContentsTheSame(WrappedEntity<T> oldItem, WrappedEntity<T> newItem) {
                return BaseFilterSwipeAdapter.this.areContentsTheSame(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(WrappedEntity<T> item1, WrappedEntity<T> item2) {
                return BaseFilterSwipeAdapter.this.areItemsTheSame(item1, item2);
            }
        });
    }

    public BaseFilterSwipeAdapter(boolean hasHeader, boolean hasFooter) {
        this(hasHeader, hasFooter, null);
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<WrappedEntity<T>> wrappedEntityClass() {
        // A class literal cannot carry the type argument, so the raw WrappedEntity class is cast;
        // SortedList needs it to create its backing array.
        return (Class<WrappedEntity<T>>) (Class<?>) WrappedEntity.class;
    }

    private int toAdapterPosition(int dataPosition) {
        // With a header, data row 0 is adapter row 1 and data row 4 is adapter row 5; without one
        // the positions match.
        return hasHeader ? dataPosition + 1 : dataPosition;
    }

    public abstract boolean areItemsTheSame(WrappedEntity<T> item1, WrappedEntity<T> item2);

    public abstract boolean areContentsTheSame(WrappedEntity<T> oldItem, WrappedEntity<T> newItem);

    /**
     * Called once per item when it is wrapped. The result is lowercased there, and null becomes an
     * empty text that no non-empty query matches.
     */
    public abstract String collectDataToFilter(T dataItem);

    @Override
    public WrappedEntity<T> getDataItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        // The base constructor runs before data is assigned, so a count asked for during it sees
        // null and uses 0.
        return getItemCount(data == null ? 0 : data.size());
    }

    public String getFilterQuery() {
        return filterQuery;
    }

    public void setFilterQuery(String filterQuery) {
        // Only stores the query; the shown rows change at the next filter, setData, replaceData or
        // updateData call.
        this.filterQuery = filterQuery;
    }

    public void add(WrappedEntity<T> item) {
        // The item enters the shown list even if it does not match the current query; the query
        // applies again at the next filter call.
        data.add(item);
        unfilteredData.add(item);
    }

    public void remove(WrappedEntity<T> item) {
        data.remove(item);
        unfilteredData.remove(item);
    }

    public void replaceAll(List<WrappedEntity<T>> newData) {
        // Batching merges the removals and additions below into fewer notifications, sent at
        // endBatchedUpdates.
        data.beginBatchedUpdates();
        // From the end, so a removal never shifts a row still to be visited.
        for (int i = data.size() - 1; i >= 0; i--) {
            final WrappedEntity<T> item = data.get(i);
            // contains uses WrappedEntity equality. The later addAll lets SortedList match kept
            // rows through areItemsTheSame and update them instead of adding a copy.
            if (!newData.contains(item)) {
                data.remove(item);
            }
        }
        data.addAll(newData);
        data.endBatchedUpdates();
    }

    /**
     * Every element must be a T. The shown rows follow the current filter query.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setData(List newData) {
        List<WrappedEntity<T>> wrapped = wrapData((List<T>) newData);
        unfilteredData.clear();
        unfilteredData.addAll(wrapped);
        // Open swipe rows are closed before the shown rows change.
        mItemManger.closeAllItems();
        filter(filterQuery);
    }

    /**
     * Takes already wrapped rows as the whole list.
     */
    @Override
    public void replaceData(List<WrappedEntity<T>> newData) {
        unfilteredData.clear();
        unfilteredData.addAll(newData);
        mItemManger.closeAllItems();
        filter(filterQuery);
    }

    /**
     * Adds or updates the given items without dropping the others.
     */
    public void updateData(List<T> newData) {
        // Stored items equal to a new one are dropped, and the new ones are appended. With A and B
        // stored and B2 (equal to B) and C given, the list becomes A, B2, C.
        List<WrappedEntity<T>> wrapped = wrapData(newData);
        Iterator<WrappedEntity<T>> iterator = unfilteredData.iterator();
        while (iterator.hasNext()) {
            if (wrapped.contains(iterator.next())) {
                iterator.remove();
            }
        }
        unfilteredData.addAll(wrapped);
        filter(filterQuery);
    }

    /**
     * Case-insensitive substring match of the query against each row's collected text; an empty
     * query shows every row.
     */
    @Override
    public void filter(String query) {
        // A null query is stored as empty, so it shows every row.
        filterQuery = query == null ? "" : query;
        if (StringUtils.isEmpty(filterQuery)) {
            replaceAll(unfilteredData);
            return;
        }
        // The query is lowercased to meet the already lowercased text. For example, query "Ann"
        // against the text "joanna smith" finds "ann" and keeps the row.
        String lowerQuery = filterQuery.toLowerCase();
        List<WrappedEntity<T>> filtered = Lists.newArrayList();
        for (WrappedEntity<T> wrappedEntity : unfilteredData) {
            if (wrappedEntity.dataToFilter.contains(lowerQuery)) {
                filtered.add(wrappedEntity);
            }
        }
        replaceAll(filtered);
    }

    @NonNull
    private List<WrappedEntity<T>> wrapData(List<T> items) {
        List<WrappedEntity<T>> wrapped = Lists.newArrayList();
        for (T item : items) {
            String dataToFilter = collectDataToFilter(item);
            wrapped.add(new WrappedEntity<T>(item, dataToFilter == null ? "" : dataToFilter.toLowerCase()));
        }
        return wrapped;
    }
}
