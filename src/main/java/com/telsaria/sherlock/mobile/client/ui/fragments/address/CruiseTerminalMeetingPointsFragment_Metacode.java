/*
 * Injection support for CruiseTerminalMeetingPointsFragment. Static injection installs a provider
 * whose get asks the ClientAppScope producer for an instance. Instance injection stores the ship
 * terminal details activity class on the fragment. Both act only when the scope is assignable to
 * ClientAppScope and leave the fields untouched otherwise. MetaProducerImpl implements that
 * scope's producer interface for this fragment: each getInstance creates a new fragment, and
 * getEntityClass reports the fragment class.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

@SuppressWarnings("unchecked")
public class CruiseTerminalMeetingPointsFragment_Metacode implements
        org.brooth.jeta.Metacode<com.telsaria.sherlock.mobile.client.ui.fragments.address.CruiseTerminalMeetingPointsFragment>,
        org.brooth.jeta.inject.InjectMetacode<com.telsaria.sherlock.mobile.client.ui.fragments.address.CruiseTerminalMeetingPointsFragment> {
    public Class<com.telsaria.sherlock.mobile.client.ui.fragments.address.CruiseTerminalMeetingPointsFragment> getMasterClass() {
        return com.telsaria.sherlock.mobile.client.ui.fragments.address.CruiseTerminalMeetingPointsFragment.class;
    }

    @Override
    public void injectStatic(org.brooth.jeta.inject.MetaScope<?> scope) {
        if (scope.isAssignable(com.telsaria.sherlock.mobile.client.meta.ClientAppScope.class)) {
            final com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl scopeImpl = (com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl) scope;

            // The anonymous provider captures scopeImpl, so every later get call goes through the
            // scope passed to this injectStatic call.
            com.telsaria.sherlock.mobile.client.ui.fragments.address.CruiseTerminalMeetingPointsFragment.provider = new org.brooth.jeta.Provider<com.telsaria.sherlock.mobile.client.ui.fragments.address.CruiseTerminalMeetingPointsFragment>() {

                @Override
                public com.telsaria.sherlock.mobile.client.ui.fragments.address.CruiseTerminalMeetingPointsFragment get() {

                    return scopeImpl.com_telsaria_sherlock_mobile_client_ui_fragments_address_CruiseTerminalMeetingPointsFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    @Override
    public void inject(org.brooth.jeta.inject.MetaScope<?> scope, com.telsaria.sherlock.mobile.client.ui.fragments.address.CruiseTerminalMeetingPointsFragment target) {
        if (scope.isAssignable(com.telsaria.sherlock.mobile.client.meta.ClientAppScope.class)) {
            final com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl scopeImpl = (com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl) scope;

            // Only the activity's Class is taken through getEntityClass; no activity is created
            // here.
            target.shipTerminalDetailsActivityClass = scopeImpl.com_telsaria_sherlock_mobile_client_ui_activities_ShipTerminalDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
        }
    }

    public static class MetaProducerImpl implements
            com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_address_CruiseTerminalMeetingPointsFragment_MetaProducer {
        public com.telsaria.sherlock.mobile.client.meta.ClientAppScope __scope__;

        public MetaProducerImpl(com.telsaria.sherlock.mobile.client.meta.ClientAppScope scope) {
            __scope__ = scope;
        }

        public com.telsaria.sherlock.mobile.client.ui.fragments.address.CruiseTerminalMeetingPointsFragment getInstance() {
            // The new fragment comes back with no fields set; injecting its fields is the separate
            // inject step above.
            return new com.telsaria.sherlock.mobile.client.ui.fragments.address.CruiseTerminalMeetingPointsFragment();
        }

        public java.lang.Class<? extends com.telsaria.sherlock.mobile.client.ui.fragments.address.CruiseTerminalMeetingPointsFragment> getEntityClass() {
            // Returns exactly the fragment class, although the signature would also allow a
            // subclass.
            return com.telsaria.sherlock.mobile.client.ui.fragments.address.CruiseTerminalMeetingPointsFragment.class;
        }

        public boolean isImplemented() {
            return true;
        }
    }
}
