/*
 * Wires AirlinesFragment from outside by writing directly to its non-private fields. It sets the
 * views by id, passes the retained airline list through a Bundle, takes the DbManager from
 * ChinaAppScope and the static provider from ClientAppScope. The provider set by injectStatic asks
 * the scope's airline-fragment producer on each get. MetaProducerImpl is a producer of that type
 * and makes a new fragment on each getInstance call.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.orm.entity.Airline;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import java.util.ArrayList;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

/**
 * Binds the "no airline" row of AirlinesFragment, keeps the airlines read across recreation,
 * injects the DbManager from ChinaAppScope and installs the static provider.
 */
public class AirlinesFragment_Metacode implements Metacode<AirlinesFragment>, RetainMetacode<AirlinesFragment>, FindViewMetacode<AirlinesFragment>, InjectMetacode<AirlinesFragment> {


    public void applyFindViews(AirlinesFragment object, Activity view) {
        // An activity is searched through its window's decor view, the root of all its views.
        applyFindViews(object, view.getWindow().getDecorView());
    }

    public void applyFindViews(AirlinesFragment object, View view) {
        // findViewById returns null if the layout lacks this id, which leaves the field null.
        object.noAirlineTextView = (CustomFontTextView) view.findViewById(R.id.airlinesFragment_noAirlineTextView);
    }

    /**
     * The key must match applyRestoreRetains. A null list is stored and restored as null.
     */
    public void applySaveRetains(AirlinesFragment object, Bundle bundle) {
        bundle.putSerializable("AirlinesFragment_airlines", object.airlines);
    }

    @SuppressWarnings("unchecked")
    public void applyRestoreRetains(AirlinesFragment object, Bundle bundle) {
        // A bundle without the key yields null, and initAdapter then reads the airlines again.
        object.airlines = (ArrayList<Airline>) bundle.getSerializable("AirlinesFragment_airlines");
    }

    public void inject(MetaScope<?> metaScope, AirlinesFragment object) {
        // Any other scope leaves dbManager as it was.
        if (metaScope.isAssignable(ChinaAppScope.class)) {
            // The cast relies on a ChinaAppScope-assignable scope being this MetaScopeImpl.
            object.dbManager = ((ChinaAppScope_Metacode.MetaScopeImpl) metaScope).com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    /**
     * Replaces the class-wide provider every time a ClientAppScope is passed. Other scopes leave
     * it unchanged.
     */
    public void injectStatic(MetaScope<?> metaScope) {
        if (metaScope.isAssignable(ClientAppScope.class)) {
            // Captured as final so the provider keeps asking this scope after injectStatic
            // returns.
            final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
            AirlinesFragment.provider = new Provider<AirlinesFragment>() {

                public AirlinesFragment get() {
                    // Each get asks the scope again, so whether it returns a new fragment depends
                    // on the scope's producer.
                    return s.com_telsaria_sherlock_mobile_client_ui_fragments_address_AirlinesFragment_ClientAppScope_MetaProducer().getInstance();
                }

            };
        }
    }

    public Class<AirlinesFragment> getMasterClass() {
        return AirlinesFragment.class;
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_address_AirlinesFragment_MetaProducer {

        /**
         * Kept from the constructor; getInstance below does not read it.
         */
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }


        public AirlinesFragment getInstance() {
            // Makes a new fragment on every call, with none of its fields set.
            return new AirlinesFragment();
        }

        public Class<? extends AirlinesFragment> getEntityClass() {
            return AirlinesFragment.class;
        }

        public boolean isImplemented() {
            return true;
        }
    }

}
