/*
 * Binds a booking's lost property reports to list rows, each with a name, a date and a time, a
 * status label with its colour and, in in-progress mode, a remove button. The mode is set in the
 * constructor and again by each setData call. It decides whether row taps reach editListener,
 * through the base adapter's item selected listener, and whether the remove button is shown. A
 * remove click only hands the report to OnItemRemovingListener, and the adapter does not drop the
 * row itself.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.LostPropertyStatus;
import com.telsaria.sherlock.mobile.client.dto.lost_property.LostPropertyDto;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerAdapter;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.brooth.androjeta.ui.FindView;

/**
 * The lost property reports of a booking for one tab. In the in-progress tab a report can be
 * opened for editing (tap) and withdrawn (remove button); finished reports are only shown.
 */
public class LostPropertyAdapter extends BaseRecyclerAdapter<LostPropertyDto> {

    private final OnListItemSelectedListener<LostPropertyDto> editListener;
    private final OnItemRemovingListener onItemRemovingListener;
    private boolean inProgressMode;

    public LostPropertyAdapter(@Nullable List<LostPropertyDto> properties, boolean inProgressMode,
                               OnListItemSelectedListener<LostPropertyDto> editListener,
                               OnItemRemovingListener onItemRemovingListener) {
        // A null list becomes an empty one, and a given list is copied, so later changes to the
        // caller's list do not reach the adapter.
        super(properties == null ? new ArrayList<LostPropertyDto>() : new ArrayList<>(properties), false, false);
        this.editListener = editListener;
        this.onItemRemovingListener = onItemRemovingListener;
        setMode(inProgressMode);
    }

    /**
     * Shows the reports of the other tab.
     */
    public void setData(List<LostPropertyDto> properties, boolean inProgressMode) {
        // The mode is set before the data, so rows bound from the new data already see the new
        // mode and listener.
        setMode(inProgressMode);
        setData(properties);
    }

    private void setMode(boolean inProgressMode) {
        this.inProgressMode = inProgressMode;
        // Outside in-progress mode the listener is cleared, so taps on finished reports no longer
        // reach editListener.
        setListItemSelectedListener(inProgressMode ? editListener : null);
    }

    @Override
    public BaseItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout__item_lost_property, parent, false));
    }

    @Override
    public void onBindItemViewHolder(BaseItemViewHolder viewHolder, int dataPosition, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Context context = holder.itemView.getContext();
        final LostPropertyDto property = getDataItem(dataPosition);

        holder.propertyNameTextView.setText(property.property);
        // Date and time are two formats of the same timestamp, each pattern read from resources. A
        // null date clears both fields, because a reused holder would otherwise keep another
        // report's text.
        if (property.date != null) {
            holder.dateTextView.setText(new SimpleDateFormat(
                    context.getString(R.string.lostPropertyAdapter_date_format), Locale.getDefault()).format(property.date));
            holder.timeTextView.setText(new SimpleDateFormat(
                    context.getString(R.string.lostPropertyAdapter_time_format), Locale.getDefault()).format(property.date));
        } else {
            holder.dateTextView.setText(null);
            holder.timeTextView.setText(null);
        }

        int statusTextRes;
        int statusColorRes;
        // LOST and FOUND each get their own text and colour. Every other status, including null,
        // gets the closed look.
        if (property.status == LostPropertyStatus.LOST) {
            statusTextRes = R.string.lostPropertyAdapter_status_lost;
            statusColorRes = R.color.lost_property_status_lost_color;
        } else if (property.status == LostPropertyStatus.FOUND) {
            statusTextRes = R.string.lostPropertyAdapter_status_found;
            statusColorRes = R.color.lost_property_status_found_color;
        } else {
            statusTextRes = R.string.lostPropertyAdapter_status_closed;
            statusColorRes = R.color.lost_property_status_closed_color;
        }
        holder.statusTextView.setText(statusTextRes);
        holder.statusTextView.setTextColor(ContextCompat.getColor(context, statusColorRes));
        holder.statusIndicatorView.setBackgroundColor(ContextCompat.getColor(context, statusColorRes));

        // Only the last report has no divider. With 3 reports, dataPosition 2 hides it and
        // positions 0 and 1 show it.
        holder.divider.setVisibility(dataPosition == data.size() - 1 ? View.GONE : View.VISIBLE);

        // Visibility and listener are set in both branches because a recycled holder may still
        // carry the other mode's state. The final property is captured, so the click removes the
        // report this row was bound to.
        if (inProgressMode) {
            holder.removeButton.setVisibility(View.VISIBLE);
            holder.removeButton.setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View v) {
                    Logger.INSTANCE.d("Remove lost property click");
                    onItemRemovingListener.onItemRemoving(property);
                }
            });
        } else {
            holder.removeButton.setVisibility(View.GONE);
            holder.removeButton.setOnClickListener(null);
        }
    }

    /**
     * Receives the report whose remove button was clicked, and the caller decides how to confirm
     * and remove it.
     */
    public interface OnItemRemovingListener {
        void onItemRemoving(LostPropertyDto property);
    }

    public static class ViewHolder extends BaseItemViewHolder {
        @FindView
        protected TextView propertyNameTextView;
        @FindView
        protected TextView dateTextView;
        @FindView
        protected View removeButton;
        @FindView
        protected TextView timeTextView;
        @FindView
        protected TextView statusTextView;
        @FindView
        protected View divider;
        @FindView
        protected View statusIndicatorView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
