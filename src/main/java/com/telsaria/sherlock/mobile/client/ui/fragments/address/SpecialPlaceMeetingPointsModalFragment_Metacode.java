/*
 * Registers SpecialPlaceMeetingPointsModalFragment with Jeta. inject fills nothing. injectStatic
 * points the class's static provider at the ClientAppScope producer, which creates fragments with
 * the no-argument constructor.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class SpecialPlaceMeetingPointsModalFragment_Metacode implements Metacode<SpecialPlaceMeetingPointsModalFragment>, InjectMetacode<SpecialPlaceMeetingPointsModalFragment> {


    /**
     * No instance fields are injected, so this is a no-op for any scope.
     */
    public void inject(MetaScope<?> metaScope, SpecialPlaceMeetingPointsModalFragment object) {
    }

    public void injectStatic(MetaScope<?> metaScope) {
        // A scope that is not a ClientAppScope leaves the existing provider, possibly null,
        // untouched. Each ClientAppScope call replaces it.
        if (metaScope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
            SpecialPlaceMeetingPointsModalFragment.provider = new Provider<SpecialPlaceMeetingPointsModalFragment>() {

                // Each get resolves the producer from the captured scope and returns a new
                // fragment.
                public SpecialPlaceMeetingPointsModalFragment get() {
                    return s.com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlaceMeetingPointsModalFragment_ClientAppScope_MetaProducer().getInstance();
                }

            };
        }
    }

    public Class<SpecialPlaceMeetingPointsModalFragment> getMasterClass() {
        return SpecialPlaceMeetingPointsModalFragment.class;
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_address_SpecialPlaceMeetingPointsModalFragment_MetaProducer {

        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }


        /**
         * Returns a new fragment every call.
         */
        public SpecialPlaceMeetingPointsModalFragment getInstance() {
            return new SpecialPlaceMeetingPointsModalFragment();
        }

        public Class<? extends SpecialPlaceMeetingPointsModalFragment> getEntityClass() {
            return SpecialPlaceMeetingPointsModalFragment.class;
        }

        public boolean isImplemented() {
            return true;
        }
    }

}
