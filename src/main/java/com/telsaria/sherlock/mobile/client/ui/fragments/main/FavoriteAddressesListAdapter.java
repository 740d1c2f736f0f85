/*
 * Shows a list of favourite addresses under a header that counts them. Each row shows the saved
 * name, the formatted address and a note that is shown only when it is not blank. The overridden
 * create and bind methods only inflate the two layouts and fill their views. The inherited `data`
 * list supplies both the count and the rows.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.ui.AddressSpannable;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerAdapter;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.List;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/**
 * The customer's favourite addresses under a count header. Each row shows the name the address was
 * saved under, the address and its note (hidden when there is none).
 */
public class FavoriteAddressesListAdapter extends BaseRecyclerAdapter<FavouriteAddress> {

    /**
     * Used only for the header's plural text. It is set by injection, not by the constructor, so
     * it stays null until that injection has run.
     */
    @Inject
    protected Resources resources;

    public FavoriteAddressesListAdapter(List<FavouriteAddress> addresses,
                                        OnListItemSelectedListener<FavouriteAddress> listItemSelectedListener) {
        super(addresses, true, false, listItemSelectedListener);
    }

    @Override
    public BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout__base_recycler_view_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public BaseItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout__item_favorite_address_list, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * The size is passed twice: once to pick the plural form and once as the format argument. So 1
     * and 3 addresses each get their own wording with their own number, and an empty list still
     * gets a text with 0.
     */
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder viewHolder) {
        ((HeaderViewHolder) viewHolder).headerTextView.setText(resources.getQuantityString(
                R.plurals.count_favourite_addresses, data.size(), data.size()));
    }

    @Override
    public void onBindItemViewHolder(BaseItemViewHolder viewHolder, int dataPosition, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // `dataPosition`, not `position`, indexes the address list, because the header row also
        // takes up an adapter position.
        FavouriteAddress address = data.get(dataPosition);

        holder.favoriteName.setText(address.favouriteName);
        holder.favoriteAddress.setText(new AddressSpannable(holder.favoriteAddress.getContext(), address));
        // Blank means null, empty or only spaces. The VISIBLE branch is needed as well as GONE,
        // because a recycled holder may still be hidden from an earlier row without a note.
        if (StringUtils.isNotBlank(address.note)) {
            holder.noteTextView.setVisibility(View.VISIBLE);
            holder.noteTextView.setText(address.note);
        } else {
            holder.noteTextView.setVisibility(View.GONE);
        }
    }

    public static class HeaderViewHolder extends BaseViewHolder {

        @FindView
        TextView headerTextView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends BaseItemViewHolder {

        @FindView
        TextView favoriteName;

        @FindView
        TextView favoriteAddress;

        @FindView
        TextView noteTextView;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
