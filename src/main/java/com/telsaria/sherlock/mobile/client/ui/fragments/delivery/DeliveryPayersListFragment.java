/*
 * Lists the delivery's stops as possible payers in a full-screen overlay and reports the user's
 * choice to DeliveryActivity. Each stop becomes one row with its contact name, a sender or
 * recipient role and a check on the current payer. A tapped row reports its index in the stops
 * list; a tap on the background reports null. Rows whose stop has no named contact are greyed and
 * disabled. The host activity must be a DeliveryActivity.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.delivery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.china.utils.BooleanUtils;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.orm.entity.enums.StopOperationType;
import com.telsaria.sherlock.mobile.client.ui.activities.DeliveryActivity;

import java.util.ArrayList;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Who pays for a delivery, picked from the people met at the stops (the sender at a pickup, the
 * recipient at a delivery); stops without a contact yet cannot be picked. Shown over the delivery
 * screen; a tap on a payer, or beside the list, goes back to it (DeliveryActivity.onPayerSelected).
 */
@Producer
public class DeliveryPayersListFragment extends ChinaFragment {

    @Inject
    protected static Provider<DeliveryPayersListFragment> provider;

    static {
        // Injects the static provider when the class loads, before newInstance uses it.
        MetaHelper.injectStatic(DeliveryPayersListFragment.class);
    }

    /**
     * Retained with the fragment, so the list can be rebuilt after a configuration change without
     * newInstance.
     */
    @Retain
    protected CustomerType customerType;
    @Retain
    protected ArrayList<Stop> stops;

    @FindView
    protected FrameLayout rootLayout;
    @FindView
    protected LinearLayout payersLayout;

    /**
     * The list is stored as given; row indexes reported later refer to positions in this same
     * list.
     */
    public static DeliveryPayersListFragment newInstance(CustomerType customerType, ArrayList<Stop> stops) {
        DeliveryPayersListFragment fragment = provider.get();
        fragment.customerType = customerType;
        fragment.stops = stops;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment__delivery_payers_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootLayout covers the screen, so a tap outside the rows closes the list with no payer
        // (null).
        rootLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Payers list: outside click");
                ((DeliveryActivity) getActivity()).onPayerSelected(null);
            }
        });

        LayoutInflater inflater = LayoutInflater.from(getContext());
        int checkColor = UiHelper.getCustomerTypeImageColor(customerType);
        // Clears the rows first, so rebuilding the view never adds a second set.
        payersLayout.removeAllViews();
        for (int i = 0; i < stops.size(); i++) {
            // A final copy of the loop index for the click listener.
            final int stopIndex = i;
            Stop stop = stops.get(i);
            View item = inflater.inflate(R.layout.layout__item_delivery_payer, payersLayout, false);
            // A stop counts as having a contact only if the contact exists and its name is not
            // blank; the same test drives the label, the enabled state and the dimming.
            boolean hasContact = stop.contact != null && StringUtils.isNotBlank(stop.contact.name);
            ((TextView) item.findViewById(R.id.deliveryPayerItem_nameTextView)).setText(hasContact
                    ? stop.contact.name : getString(R.string.deliveryPayersListFragment_noContact));
            ((TextView) item.findViewById(R.id.deliveryPayerItem_roleTextView)).setText(
                    stop.operationType == StopOperationType.PICKUP
                            ? R.string.deliveryActivity_payer_sender : R.string.deliveryActivity_payer_recipient);
            ImageView checkImageView = (ImageView) item.findViewById(R.id.deliveryPayerItem_checkImageView);
            checkImageView.setColorFilter(checkColor);
            // A null payer flag counts as false. INVISIBLE keeps the check's space, so all rows
            // stay aligned.
            checkImageView.setVisibility(BooleanUtils.isTrue(stop.payer) ? View.VISIBLE : View.INVISIBLE);
            // A disabled row does not run its click listener, so stops without a contact cannot be
            // chosen.
            item.setEnabled(hasContact);
            item.setAlpha(hasContact ? 1f : 0.4f);
            item.setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View v) {
                    // Reports the stop's position in the stops list; DeliveryActivity maps it back
                    // to the stop.
                    Logger.INSTANCE.d("Payer %d selected", stopIndex);
                    ((DeliveryActivity) getActivity()).onPayerSelected(stopIndex);
                }
            });
            payersLayout.addView(item);
        }
    }
}
