package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.orm.entity.RecentAddress;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.SystemSettings;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.AccountInfoActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnFavouriteAddressActionListener;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnSelectAddressOptionListener;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnSelectAddressOptionListener.AddressOption;

import java.util.List;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The list of the select-address screen: a header with the other ways of choosing the address
 * (favourites, airports, train stations, cruise terminals, special places, the phone's contacts,
 * the map and, for a drop-off or an intermediate stop, an address typed by hand; for a drop-off
 * also the car hired by the time and no destination), then the customer's favourite and recently
 * used addresses. The header is shown even without addresses.
 */
@Producer
public class SelectAddressAdapter extends RecentAddressAdapter {

    @Inject
    protected SharedPreferences prefs;

    /**
     * The settings and the service of the booking the address is chosen for.
     */
    protected SystemSettings systemSettings;
    protected JobService jobService;

    protected AddressSearchType addressSearchType;
    protected OnSelectAddressOptionListener selectAddressOptionListener;

    public SelectAddressAdapter(SystemSettings systemSettings,
                                JobService jobService,
                                AddressSearchType addressSearchType,
                                CustomerType customerType,
                                boolean canSaveRecentAddressesRoute,
                                OnListItemSelectedListener<WrappedEntity<RecentAddress>> addressSelectedListener,
                                OnFavouriteAddressActionListener favouriteAddressActionListener,
                                OnSelectAddressOptionListener selectAddressOptionListener) {
        super(true, customerType, canSaveRecentAddressesRoute, addressSelectedListener, favouriteAddressActionListener);
        this.systemSettings = systemSettings;
        this.jobService = jobService;
        this.addressSearchType = addressSearchType;
        this.selectAddressOptionListener = selectAddressOptionListener;
    }

    /**
     * The rows are redrawn as a whole: the sorted list reports its changes by address position,
     * which the header row shifts, and the header shows whether there are addresses.
     */
    @Override
    public void setData(List data) {
        super.setData(data);
        notifyDataSetChanged();
    }

    /**
     * The header row plus one row per address.
     */
    @Override
    public int getItemCount() {
        return (data == null ? 0 : data.size()) + 1;
    }

    @Override
    public BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout__select_address_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder viewHolder) {
        HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
        bindOption(holder.favouriteAddressesLayout, AddressOption.FAVOURITE_ADDRESSES, true);
        bindOption(holder.airportsLayout, AddressOption.AIRPORTS, true);
        bindOption(holder.trainStationsLayout, AddressOption.TRAIN_STATIONS, true);
        bindOption(holder.cruiseTerminalsLayout, AddressOption.CRUISE_TERMINALS, true);
        bindOption(holder.specialPlacesLayout, AddressOption.SPECIAL_PLACES, true);
        bindOption(holder.contactBookLayout, AddressOption.CONTACT_BOOK,
                AppUtils.readContactsFunctionEnabled(holder.itemView.getContext()));
        bindOption(holder.mapLayout, AddressOption.MAP, true);
        // A pickup needs a place the driver can find; an address typed by hand has no position.
        bindOption(holder.manualAddressLayout, AddressOption.MANUAL_ADDRESS, addressSearchType != AddressSearchType.PICKUP);
        // Instead of a drop-off: the car hired by the time, when the system allows it, or no
        // destination, unless the customer turned it off on the account screen.
        boolean dropoff = addressSearchType == AddressSearchType.DROPOFF;
        bindOption(holder.asDirectedLayout, AddressOption.AS_DIRECTED,
                dropoff && systemSettings != null && Boolean.TRUE.equals(systemSettings.asDirectedEnabled));
        bindOption(holder.destinationUnknownLayout, AddressOption.DESTINATION_UNKNOWN, dropoff
                && prefs.getBoolean(customerType.getId() + "_" + AccountInfoActivity.DESTINATION_UNKNOWN_ENABLED_KEY, true));
        holder.recentTitleTextView.setVisibility(data.size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void bindOption(LinearLayout optionLayout, final AddressOption option, boolean shown) {
        optionLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
        optionLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Select address option click: %s", option);
                if (selectAddressOptionListener != null) {
                    selectAddressOptionListener.onSelectAddressOption(option);
                }
            }
        });
    }

    public static class HeaderViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

        @FindView
        public LinearLayout favouriteAddressesLayout;

        @FindView
        public LinearLayout airportsLayout;

        @FindView
        public LinearLayout trainStationsLayout;

        @FindView
        public LinearLayout cruiseTerminalsLayout;

        @FindView
        public LinearLayout specialPlacesLayout;

        @FindView
        public LinearLayout contactBookLayout;

        @FindView
        public LinearLayout mapLayout;

        @FindView
        public LinearLayout manualAddressLayout;

        @FindView
        public LinearLayout asDirectedLayout;

        @FindView
        public LinearLayout destinationUnknownLayout;

        @FindView
        public TextView recentTitleTextView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
