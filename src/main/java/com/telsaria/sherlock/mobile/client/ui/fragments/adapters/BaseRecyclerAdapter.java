/*
 * Base RecyclerView adapter that places an optional header slot before the data items and an
 * optional footer slot after them. getItemCount(int) and getItemViewType turn a data count and an
 * adapter position into slots. onCreateViewHolder picks a holder by view type and falls back to an
 * item holder when no header or footer holder is supplied. onBindViewHolder sets a click listener
 * per slot, shifts adapter positions by the header slot to reach data indices, and reports clicks
 * to listItemSelectedListener.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.ArrayUtils;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes; getItemViewType returns one of these three, and the create and bind
     * switches dispatch on them.
     */
    public static final int HEADER_VIEW_TYPE = 0;
    public static final int ITEM_VIEW_TYPE = 1;
    public static final int FOOTER_VIEW_TYPE = 2;
    /**
     * The caller's list is kept as passed, and setData clears and refills that same object, so it
     * must be non-null and mutable.
     */
    protected List<T> data;
    protected boolean hasHeader;
    protected boolean hasFooter;
    /**
     * Set only when onCreateHeaderViewHolder returns a holder; it then refers to the most recently
     * created one.
     */
    protected BaseViewHolder headerViewHolder;
    protected BaseViewHolder footerViewHolder;
    protected OnListItemSelectedListener<T> listItemSelectedListener;

    public BaseRecyclerAdapter(List<T> data, boolean hasHeader, boolean hasFooter) {
        this.data = data;
        this.hasHeader = hasHeader;
        this.hasFooter = hasFooter;
        MetaHelper.inject(this);
    }

    public BaseRecyclerAdapter(List<T> data, boolean hasHeader, boolean hasFooter, OnListItemSelectedListener<T> listItemSelectedListener) {
        this(data, hasHeader, hasFooter);
        this.listItemSelectedListener = listItemSelectedListener;
    }

    public void setData(List<T> data) {
        this.data.clear();
        this.data.addAll(data);
        // Refreshes every row instead of reporting ranges.
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case HEADER_VIEW_TYPE:
                viewHolder = onCreateHeaderViewHolder(parent, viewType);
                if (viewHolder != null) {
                    headerViewHolder = (BaseViewHolder) viewHolder;
                    break;
                }
                // no header holder: fall back to an item holder
            default:
                // The default label sits above the footer case, but matching is by value, so
                // FOOTER_VIEW_TYPE still reaches its own case while ITEM_VIEW_TYPE and unknown
                // types land here.
                viewHolder = onCreateItemViewHolder(parent, viewType);
                break;
            case FOOTER_VIEW_TYPE:
                viewHolder = onCreateFooterViewHolder(parent, viewType);
                if (viewHolder != null) {
                    footerViewHolder = (BaseViewHolder) viewHolder;
                    break;
                } else {
                    viewHolder = onCreateItemViewHolder(parent, viewType);
                    break;
                }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // Each bind replaces the click listener, so a recycled holder never keeps the previous
        // row's listener.
        switch (viewHolder.getItemViewType()) {
            case HEADER_VIEW_TYPE:
                ((BaseViewHolder) viewHolder).itemView.setOnClickListener(new OnOneClickAdapter() {
                    @Override
                    public void onOneClick(View v) {
                        if (listItemSelectedListener != null) {
                            listItemSelectedListener.onHeaderSelected();
                        }
                    }
                });
                onBindHeaderViewHolder((BaseViewHolder) viewHolder);
                break;
            case ITEM_VIEW_TYPE:
                ((BaseItemViewHolder) viewHolder).itemView.setOnClickListener(new OnOneClickAdapter() {
                    @Override
                    public void onOneClick(View v) {
                        // The position is read at click time because the row may have moved since
                        // it was bound; during removal or layout it is NO_POSITION, and the click
                        // is ignored.
                        int position = viewHolder.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) return;
                        Logger.INSTANCE.d("Item click");
                        // Removes the header slot: with a header, adapter position 3 becomes data
                        // index 2.
                        position = hasHeader ? position - 1 : position;
                        T wrappedEntity = getDataItem(position);
                        if (listItemSelectedListener != null) {
                            listItemSelectedListener.onItemSelected(wrappedEntity);
                        }
                    }
                });
                // Passes both the data index and the raw adapter position, so subclasses can
                // choose which to use.
                onBindItemViewHolder((BaseItemViewHolder) viewHolder, hasHeader ? position - 1 : position, position);
                break;
            case FOOTER_VIEW_TYPE:
                ((BaseViewHolder) viewHolder).itemView.setOnClickListener(new OnOneClickAdapter() {
                    @Override
                    public void onOneClick(View v) {
                        if (listItemSelectedListener != null) {
                            listItemSelectedListener.onFooterSelected();
                        }
                    }
                });
                onBindFooterViewHolder((BaseViewHolder) viewHolder);
                break;
        }
    }

    public T getDataItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return getItemCount(ArrayUtils.isEmpty(data) ? 0 : data.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader && position == 0) return HEADER_VIEW_TYPE;
        // The footer is always the last slot, computed from the full count including the header.
        // For example, 3 items with a header and a footer give 5 slots, and the footer is at
        // position 4.
        if (hasFooter && position == getItemCount() - 1) return FOOTER_VIEW_TYPE;
        return ITEM_VIEW_TYPE;
    }

    public int getItemCount(int itemCount) {
        // No data means no header or footer either; otherwise each enabled extra adds one slot, so
        // 3 items with both give 5.
        if (itemCount == 0) return 0;
        itemCount = hasHeader ? itemCount + 1 : itemCount;
        itemCount = hasFooter ? itemCount + 1 : itemCount;
        return itemCount;
    }

    /**
     * Returning null makes header-type positions fall back to an item holder, which is also a
     * BaseViewHolder, so the header bind cast still works.
     */
    public BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public abstract BaseItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    public BaseViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public void onBindHeaderViewHolder(BaseViewHolder viewHolder) {
    }

    public abstract void onBindItemViewHolder(BaseItemViewHolder viewHolder, int dataPosition, int position);

    public void onBindFooterViewHolder(BaseViewHolder viewHolder) {
    }

    public void setListItemSelectedListener(OnListItemSelectedListener<T> listItemSelectedListener) {
        this.listItemSelectedListener = listItemSelectedListener;
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
            // Hands the new itemView to MetaHelper.findViews so the holder's views are bound as
            // soon as it is constructed.
            MetaHelper.findViews(this, itemView);
        }
    }

    public static class BaseItemViewHolder extends BaseViewHolder {

        public BaseItemViewHolder(View itemView) {
            super(itemView);
        }

        public int getDataPosition(boolean hasHeader) {
            // Shifts the adapter position by the header slot; NO_POSITION is shifted as well, so
            // callers should check for it first.
            int position = hasHeader ? getAdapterPosition() - 1 : getAdapterPosition();
            return position;
        }
    }
}
