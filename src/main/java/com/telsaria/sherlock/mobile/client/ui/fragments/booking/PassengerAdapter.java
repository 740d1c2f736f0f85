/*
 * Lists a job's passengers in a RecyclerView, one row each inflated from layout__item_passenger.
 * Each row shows the passenger's name, or the phone when the name is blank.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/**
 * The passengers of a job, one name a row (the phone number for a passenger without a name).
 */
public class PassengerAdapter extends BaseRecyclerAdapter<Contact> {

    @Inject
    protected Context context;

    public PassengerAdapter(List<Contact> passengers) {
        // The list is copied, so later changes to the job's passengers do not show here, and
        // OptionsModalFragment builds a new adapter to show them. The two false flags go to
        // BaseRecyclerAdapter unchanged.
        super(new ArrayList<Contact>(passengers), false, false);
    }

    @Override
    public BaseItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // The injected context is used to inflate the rows, not the parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.layout__item_passenger, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(BaseItemViewHolder baseHolder, int dataPosition, int position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        Contact passenger = getDataItem(dataPosition);
        // A blank name falls back to the phone, which may itself be empty.
        holder.nameTextView.setText(StringUtils.isNotBlank(passenger.name) ? passenger.name : passenger.phone);
    }

    public static class ViewHolder extends BaseItemViewHolder {
        /**
         * Bound by FindView from the row layout when the holder is built.
         */
        @FindView
        protected TextView nameTextView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
