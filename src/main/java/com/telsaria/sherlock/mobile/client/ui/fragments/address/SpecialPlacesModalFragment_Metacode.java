/*
 * Carries SpecialPlacesModalFragment's specialPlaceType across state saves and wires its static
 * provider through Jeta. applySaveRetains writes the field into the outgoing Bundle under a fixed
 * key, and applyRestoreRetains reads it back under the same key. inject has nothing to fill.
 * injectStatic installs a provider that builds fragments through a ClientAppScope producer using
 * the no-argument constructor.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class SpecialPlacesModalFragment_Metacode implements Metacode<SpecialPlacesModalFragment>, RetainMetacode<SpecialPlacesModalFragment>, InjectMetacode<SpecialPlacesModalFragment> {


    public void applySaveRetains(SpecialPlacesModalFragment object, android.os.Bundle saveState) {
        // Save and restore must use this same key, or restore yields null. A null field is stored
        // as null, and the value must be Serializable for the Bundle.
        saveState.putSerializable("SpecialPlacesModalFragment_specialPlaceType", object.specialPlaceType);
    }

    public void applyRestoreRetains(SpecialPlacesModalFragment object, android.os.Bundle savedInstanceState) {
        // savedInstanceState must be non-null, or this throws NullPointerException. If the key is
        // absent, getSerializable returns null and the field is cleared. If another type was
        // stored under the key, the cast throws ClassCastException.
        object.specialPlaceType = (com.telsaria.sherlock.mobile.client.orm.entity.SpecialPlaceType) savedInstanceState.getSerializable("SpecialPlacesModalFragment_specialPlaceType");
    }

    /**
     * No instance fields are injected for any scope.
     */
    public void inject(MetaScope<?> metaScope, SpecialPlacesModalFragment object) {
    }

    public void injectStatic(MetaScope<?> metaScope) {
        // Each ClientAppScope call replaces the static provider. Other scopes keep the earlier
        // one, which may still be null.
        if (metaScope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
            SpecialPlacesModalFragment.provider = new Provider<SpecialPlacesModalFragment>() {

                public SpecialPlacesModalFragment get() {
                    return s.com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlacesModalFragment_ClientAppScope_MetaProducer().getInstance();
                }

            };
        }
    }

    public Class<SpecialPlacesModalFragment> getMasterClass() {
        return SpecialPlacesModalFragment.class;
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlacesModalFragment_MetaProducer {

        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }


        /**
         * Returns a new fragment each time; specialPlaceType is not set here.
         */
        public SpecialPlacesModalFragment getInstance() {
            return new SpecialPlacesModalFragment();
        }

        public Class<? extends SpecialPlacesModalFragment> getEntityClass() {
            return SpecialPlacesModalFragment.class;
        }

        public boolean isImplemented() {
            return true;
        }
    }

}
