/*
 * Binds a single text view of ShipTerminalDetailsActivity from its window and provides a producer
 * for the client scope. There is no inject method, so no dependency fields are filled here. The
 * producer creates the activity or reports its class.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class ShipTerminalDetailsActivity_Metacode implements Metacode<ShipTerminalDetailsActivity>, FindViewMetacode<ShipTerminalDetailsActivity> {
    public void applyFindViews(ShipTerminalDetailsActivity o, Activity v) {
        // The search starts at the decor view so the lookup covers the full window hierarchy.
        applyFindViews(o, v.getWindow().getDecorView());
    }

    public void applyFindViews(ShipTerminalDetailsActivity o, View v) {
        // The lookup uses an id with the arrivalDetailsActivity prefix, so the window must contain
        // that id, or dateTitleTextView stays null.
        o.dateTitleTextView = (TextView)v.findViewById(R.id.arrivalDetailsActivity_dateTitleTextView);
    }

    public Class<ShipTerminalDetailsActivity> getMasterClass() {
        return ShipTerminalDetailsActivity.class;
    }

    /**
     * isImplemented always returns true, and getInstance returns a new activity per call with no
     * injection; the stored __scope__ is not read by these methods.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_ShipTerminalDetailsActivity_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        public boolean isImplemented() {
            return true;
        }

        public ShipTerminalDetailsActivity getInstance() {
            ShipTerminalDetailsActivity o = new ShipTerminalDetailsActivity();
            return o;
        }

        public Class<? extends ShipTerminalDetailsActivity> getEntityClass() {
            return ShipTerminalDetailsActivity.class;
        }
    }
}
