/*
 * Connects CreateFavoriteAddressModalFragment to view binding, state retention and injection. View
 * binding finds the four views by id under a root, and retention saves and restores
 * favouriteAddress under a Bundle key prefixed with the class name. Static injection installs the
 * provider that the fragment's newInstance uses, but only for a scope assignable to
 * ClientAppScope; instance injection does nothing. MetaProducerImpl implements the ClientAppScope
 * producer interface for this fragment and builds a new fragment on each getInstance call.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

@SuppressWarnings("unchecked")
public class CreateFavoriteAddressModalFragment_Metacode implements
        org.brooth.jeta.Metacode<com.telsaria.sherlock.mobile.client.ui.fragments.address.CreateFavoriteAddressModalFragment>,
        org.brooth.androjeta.retain.RetainMetacode<com.telsaria.sherlock.mobile.client.ui.fragments.address.CreateFavoriteAddressModalFragment>,
        org.brooth.androjeta.ui.FindViewMetacode<com.telsaria.sherlock.mobile.client.ui.fragments.address.CreateFavoriteAddressModalFragment>,
        org.brooth.jeta.inject.InjectMetacode<com.telsaria.sherlock.mobile.client.ui.fragments.address.CreateFavoriteAddressModalFragment> {
    public Class<com.telsaria.sherlock.mobile.client.ui.fragments.address.CreateFavoriteAddressModalFragment> getMasterClass() {
        return com.telsaria.sherlock.mobile.client.ui.fragments.address.CreateFavoriteAddressModalFragment.class;
    }

    @Override
    public void applyFindViews(com.telsaria.sherlock.mobile.client.ui.fragments.address.CreateFavoriteAddressModalFragment target, android.app.Activity activity) {
        // Starting from the decor view lets the lookup reach any view in the activity's window.
        applyFindViews(target, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(com.telsaria.sherlock.mobile.client.ui.fragments.address.CreateFavoriteAddressModalFragment target, android.view.View root) {
        // A missing id leaves its field null, and the fragment's onViewCreated dereferences all
        // four fields, so every one of these ids must resolve.
        target.notesEditText = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText) root.findViewById(com.telsaria.sherlock.mobile.client.R.id.createFavoriteAddressModalFragment_notesEditText);
        target.editLayout = (com.google.android.material.textfield.TextInputLayout) root.findViewById(com.telsaria.sherlock.mobile.client.R.id.createFavoriteAddressModalFragment_editLayout);
        target.iconImageView = (android.widget.ImageView) root.findViewById(com.telsaria.sherlock.mobile.client.R.id.createFavoriteAddressModalFragment_iconImageView);
        target.favoriteEditText = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText) root.findViewById(com.telsaria.sherlock.mobile.client.R.id.createFavoriteAddressModalFragment_favoriteEditText);
    }

    @Override
    public void applyRestoreRetains(com.telsaria.sherlock.mobile.client.ui.fragments.address.CreateFavoriteAddressModalFragment target, android.os.Bundle data) {
        // This key must match the one written in applySaveRetains; if the entry is missing, null
        // is restored.
        target.favouriteAddress = (com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress) data.getSerializable("CreateFavoriteAddressModalFragment_favouriteAddress");
    }

    @Override
    public void applySaveRetains(com.telsaria.sherlock.mobile.client.ui.fragments.address.CreateFavoriteAddressModalFragment target, android.os.Bundle data) {
        data.putSerializable("CreateFavoriteAddressModalFragment_favouriteAddress", target.favouriteAddress);
    }

    @Override
    public void injectStatic(org.brooth.jeta.inject.MetaScope<?> scope) {
        if (scope.isAssignable(com.telsaria.sherlock.mobile.client.meta.ClientAppScope.class)) {
            final com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl scopeImpl = (com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl) scope;

            // The provider asks the scope's producer for an instance on every get call, so nothing
            // is cached here. It also captures scopeImpl, tying later calls to this scope.
            com.telsaria.sherlock.mobile.client.ui.fragments.address.CreateFavoriteAddressModalFragment.provider = new org.brooth.jeta.Provider<com.telsaria.sherlock.mobile.client.ui.fragments.address.CreateFavoriteAddressModalFragment>() {

                @Override
                public com.telsaria.sherlock.mobile.client.ui.fragments.address.CreateFavoriteAddressModalFragment get() {

                    return scopeImpl.com_telsaria_sherlock_mobile_client_ui_fragments_address_CreateFavoriteAddressModalFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    /**
     * Nothing is injected per instance, because the fragment's only injected field is the static
     * provider.
     */
    @Override
    public void inject(org.brooth.jeta.inject.MetaScope<?> scope, com.telsaria.sherlock.mobile.client.ui.fragments.address.CreateFavoriteAddressModalFragment target) {
    }

    public static class MetaProducerImpl implements
            com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_address_CreateFavoriteAddressModalFragment_MetaProducer {
        public com.telsaria.sherlock.mobile.client.meta.ClientAppScope __scope__;

        public MetaProducerImpl(com.telsaria.sherlock.mobile.client.meta.ClientAppScope scope) {
            __scope__ = scope;
        }

        public com.telsaria.sherlock.mobile.client.ui.fragments.address.CreateFavoriteAddressModalFragment getInstance() {
            // Each call builds a new fragment; nothing is shared between calls.
            return new com.telsaria.sherlock.mobile.client.ui.fragments.address.CreateFavoriteAddressModalFragment();
        }

        public java.lang.Class<? extends com.telsaria.sherlock.mobile.client.ui.fragments.address.CreateFavoriteAddressModalFragment> getEntityClass() {
            return com.telsaria.sherlock.mobile.client.ui.fragments.address.CreateFavoriteAddressModalFragment.class;
        }

        public boolean isImplemented() {
            return true;
        }
    }
}
