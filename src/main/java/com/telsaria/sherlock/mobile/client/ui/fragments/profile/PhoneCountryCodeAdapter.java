/*
 * Feeds BaseFilterAdapter through its hooks: compare sets the order, areItemsTheSame and
 * areContentsTheSame drive the list updates, collectDataToFilter gives the searchable text, and
 * the two view-holder methods build and fill the rows. Country names are computed on each use from
 * the two-letter code through Locale. Sorting, searching and the displayed names therefore all
 * follow the device's default language.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.PhoneCountryCode;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseFilterAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.text.Collator;
import java.util.Locale;

import org.brooth.androjeta.ui.FindView;

/**
 * Rows of the phone country picker: flag, country name and calling code, sorted by the country
 * name. The search matches the name, the two-letter code and the calling code.
 */
public class PhoneCountryCodeAdapter extends BaseFilterAdapter<PhoneCountryCode> {

    /**
     * Uses a Collator for the default locale, so names sort by that language's rules rather than
     * by raw character codes.
     */
    private final Collator collator = Collator.getInstance();

    public PhoneCountryCodeAdapter(OnListItemSelectedListener<WrappedEntity<PhoneCountryCode>> listItemSelectedListener) {
        super(false, false, listItemSelectedListener);
    }

    /**
     * The country's name in the app's language, e.g. "United Kingdom" for "GB".
     */
    public static String getCountryName(PhoneCountryCode phoneCountryCode) {
        // Builds a Locale with an empty language and only the country, so getDisplayCountry gives
        // the country name in the default locale.
        return new Locale("", phoneCountryCode.countryCode).getDisplayCountry();
    }

    @Override
    public int compare(WrappedEntity<PhoneCountryCode> o1, WrappedEntity<PhoneCountryCode> o2) {
        // Both names are recomputed on every comparison, so the order changes whenever the default
        // locale changes.
        return collator.compare(getCountryName(o1.entity), getCountryName(o2.entity));
    }

    @Override
    public boolean areItemsTheSame(WrappedEntity<PhoneCountryCode> item1, WrappedEntity<PhoneCountryCode> item2) {
        // A row's identity is the two-letter country code alone.
        return item1.entity.countryCode.equals(item2.entity.countryCode);
    }

    @Override
    public boolean areContentsTheSame(WrappedEntity<PhoneCountryCode> oldItem, WrappedEntity<PhoneCountryCode> newItem) {
        // The content check adds the calling code, so a country whose calling code changes is
        // updated in place rather than treated as a new row.
        return oldItem.entity.countryCode.equals(newItem.entity.countryCode)
                && oldItem.entity.phoneCode == newItem.entity.phoneCode;
    }

    @Override
    public String collectDataToFilter(PhoneCountryCode dataItem) {
        // For example, GB with calling code 44 gives "United Kingdom GB +44", so a search can
        // match the name, the code or the "+44".
        return getCountryName(dataItem) + " " + dataItem.countryCode + " +" + dataItem.phoneCode;
    }

    @Override
    public BaseItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item__phone_country_code, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(BaseItemViewHolder viewHolder, int dataPosition, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        PhoneCountryCode phoneCountryCode = getDataItem(dataPosition).entity;

        holder.countryImageView.setImageResource(UiHelper.getCountryFlagResId(phoneCountryCode.countryCode));
        // Only the name is highlighted with the query; the calling-code text is not.
        holder.countryNameTextView.setText(UiHelper.highlightText(getCountryName(phoneCountryCode), filterQuery));
        // The "+" is added here, while the calling code is stored without it.
        holder.countryCodeTextView.setText("+" + phoneCountryCode.phoneCode);
    }

    public static class ItemViewHolder extends BaseItemViewHolder {
        @FindView
        protected ImageView countryImageView;
        @FindView
        protected TextView countryCodeTextView;
        @FindView
        protected TextView countryNameTextView;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
