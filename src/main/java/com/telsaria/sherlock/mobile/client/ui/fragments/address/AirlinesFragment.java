/*
 * Lists the stored airlines in a modal list for the customer to pick from. The airlines are read
 * from the database on the first initAdapter and kept in a retained field, so a recreated fragment
 * reuses them without a new query. A row click returns the airline in an intent, and the row above
 * the list returns an empty intent. Instances come from a class-wide provider that is set when the
 * class is first initialised.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.j256.ormlite.dao.Dao;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.orm.DbManager;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Airline;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.UUID;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The airlines the customer may arrive with (opened by the tag AIRLINES_FRAGMENT from the flight
 * details), read from the stored airlines. A chosen airline goes back as the extra AIRLINE; the
 * row above the list goes back without one, leaving the airline unnamed.
 */
@Producer
public class AirlinesFragment extends BaseAddressListModalFragment<AirlineAdapter> {

    /**
     * Static, so one provider serves every instance; it is set through the class's static
     * injection, not per object.
     */
    @Inject
    protected static Provider<AirlinesFragment> provider;

    /**
     * Comes from the application scope; only readAirlines uses it.
     */
    @Inject
    protected DbManager dbManager;

    /**
     * The stored airlines, read once.
     */
    @Retain
    protected ArrayList<Airline> airlines;

    @FindView
    protected CustomFontTextView noAirlineTextView;

    static {
        // Runs once, when the class is first initialised, and so before newInstance first runs. If
        // no provider is set by then, newInstance throws NullPointerException.
        MetaHelper.injectStatic(AirlinesFragment.class);
    }

    public static AirlinesFragment newInstance(CustomerType customerType) {
        // The fragment comes from the provider rather than from new, and only then gets the
        // customer type.
        AirlinesFragment fragment = provider.get();
        fragment.customerType = customerType;
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        // This layout holds the list as well as the row bound to noAirlineTextView.
        return R.layout.fragment__modal_airlines;
    }

    @Override
    public int getTitleResId() {
        return R.string.airlinesFragment_title;
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.airlinesFragment_emptyMessage);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set up after super.onViewCreated; the row must already be bound here or this line
        // throws.
        noAirlineTextView.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("No airline selected: back with result - OK");
                // This result differs from a selection only in lacking the AIRLINE extra.
                returnResult(new Intent());
            }
        });
    }

    @Override
    public AirlineAdapter initAdapter() {
        AirlineAdapter airlineAdapter = new AirlineAdapter(customerType, new OnListItemSelectedListener<WrappedEntity<Airline>>() {
            @Override
            public void onItemSelected(WrappedEntity<Airline> item) {
                Logger.INSTANCE.d("Airline selected: back with result - OK");
                Intent data = new Intent();
                data.putExtra("AIRLINE", item.entity);
                returnResult(data);
            }
        });
        // The list is null only before the first read, or after a restore that had nothing saved.
        // An empty table gives an empty list, which is kept and not read again.
        if (airlines == null) {
            airlines = readAirlines();
        }
        airlineAdapter.setData(airlines);
        return airlineAdapter;
    }

    private ArrayList<Airline> readAirlines() {
        try {
            Dao<Airline, UUID> dao = dbManager.getDao(Airline.class);
            // queryForAll loads every row at once, and the copy gives the ArrayList type that the
            // retained field needs.
            return new ArrayList<>(dao.queryForAll());
        } catch (SQLException e) {
            // Rethrown unchecked because initAdapter declares no exceptions, so a database failure
            // propagates out of initAdapter.
            throw new RuntimeException(e);
        }
    }
}
