/*
 * Performs the view binding, state retention and provider setup that
 * MeetingPointListModalFragment's annotations ask for. applyFindViews looks up the two place-row
 * views by id, so onViewCreated finds them null until this lookup has run. applySaveRetains writes
 * the three retained fields into a Bundle, and applyRestoreRetains reads them back under the same
 * keys. injectStatic and MetaProducerImpl together give newInstance a new fragment.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;

import java.util.ArrayList;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

/**
 * Binds the place row of MeetingPointListModalFragment, keeps the place, its meeting points and
 * whether one is required across recreation, and installs the static provider. No instance fields
 * are injected.
 */
public class MeetingPointListModalFragment_Metacode implements Metacode<MeetingPointListModalFragment>, RetainMetacode<MeetingPointListModalFragment>, FindViewMetacode<MeetingPointListModalFragment>, InjectMetacode<MeetingPointListModalFragment> {


    /**
     * The Activity form searches the whole window through its decor view.
     */
    public void applyFindViews(MeetingPointListModalFragment object, Activity view) {
        applyFindViews(object, view.getWindow().getDecorView());
    }

    /**
     * An id that is absent from the view tree leaves its field null.
     */
    public void applyFindViews(MeetingPointListModalFragment object, View view) {
        object.parentAddressLayout = (LinearLayout) view.findViewById(R.id.meetingPointListModalFragment_parentAddressLayout);
        object.parentAddressTextView = (TextView) view.findViewById(R.id.meetingPointListModalFragment_parentAddressTextView);
    }

    /**
     * Keys are prefixed with the class name; applyRestoreRetains reads the same keys.
     */
    public void applySaveRetains(MeetingPointListModalFragment object, Bundle bundle) {
        bundle.putSerializable("MeetingPointListModalFragment_parentAddress", object.parentAddress);
        bundle.putSerializable("MeetingPointListModalFragment_meetingPoints", object.meetingPoints);
        // The flag is stored as a primitive boolean, so it is never null.
        bundle.putBoolean("MeetingPointListModalFragment_meetingPointRequired", object.meetingPointRequired);
    }

    @SuppressWarnings("unchecked")
    public void applyRestoreRetains(MeetingPointListModalFragment object, Bundle bundle) {
        // A missing key gives null for the two objects and false for the flag, since Bundle
        // returns those defaults.
        object.parentAddress = (Address) bundle.getSerializable("MeetingPointListModalFragment_parentAddress");
        // The cast is not checked against the element type; the list holds whatever was saved
        // under this key.
        object.meetingPoints = (ArrayList<Address>) bundle.getSerializable("MeetingPointListModalFragment_meetingPoints");
        object.meetingPointRequired = bundle.getBoolean("MeetingPointListModalFragment_meetingPointRequired");
    }

    public void inject(MetaScope<?> metaScope, MeetingPointListModalFragment object) {
    }

    /**
     * Replaces the class-wide provider every time a ClientAppScope is passed. Other scopes leave
     * it unchanged.
     */
    public void injectStatic(MetaScope<?> metaScope) {
        if (metaScope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
            // Each get() on this provider asks the captured scope's producer, which returns a new
            // fragment every time.
            MeetingPointListModalFragment.provider = new Provider<MeetingPointListModalFragment>() {

                public MeetingPointListModalFragment get() {
                    return s.com_telsaria_sherlock_mobile_client_ui_fragments_address_MeetingPointListModalFragment_ClientAppScope_MetaProducer().getInstance();
                }

            };
        }
    }

    public Class<MeetingPointListModalFragment> getMasterClass() {
        return MeetingPointListModalFragment.class;
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_address_MeetingPointListModalFragment_MetaProducer {

        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }


        /**
         * A new fragment on every call, so instances are never shared between callers.
         */
        public MeetingPointListModalFragment getInstance() {
            return new MeetingPointListModalFragment();
        }

        public Class<? extends MeetingPointListModalFragment> getEntityClass() {
            return MeetingPointListModalFragment.class;
        }

        public boolean isImplemented() {
            return true;
        }
    }

}
