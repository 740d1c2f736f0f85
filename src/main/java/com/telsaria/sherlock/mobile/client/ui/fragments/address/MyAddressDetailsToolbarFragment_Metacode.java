/*
 * Binds nine view fields of MyAddressDetailsToolbarFragment by id and installs the static provider
 * that makes new instances of that fragment. The View overload does all the lookups, and the
 * Activity overload passes the window's decor view to it. injectStatic sets the provider only when
 * the scope is assignable to ClientAppScope, and each get on that provider calls
 * MetaProducerImpl.getInstance for a new fragment.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public  class MyAddressDetailsToolbarFragment_Metacode 
    implements Metacode<MyAddressDetailsToolbarFragment>,
    FindViewMetacode<MyAddressDetailsToolbarFragment>,
    InjectMetacode<MyAddressDetailsToolbarFragment>
{

    /**
     * Resolves ids against the whole window rather than the fragment's own layout.
     */
    public void applyFindViews(MyAddressDetailsToolbarFragment fragment, Activity activity) {
        applyFindViews(fragment, activity.getWindow().getDecorView());
    }

    /**
     * Fields left null here are those whose ids are not in the tree; a view of the wrong class
     * under an id throws ClassCastException at its cast.
     */
    public void applyFindViews(MyAddressDetailsToolbarFragment fragment, View view) {
        fragment.rootView = (RelativeLayout) view.findViewById(R.id.myAddressDetailsToolbarFragment_rootView);
        fragment.addressBarImage = (AppCompatImageView) view.findViewById(R.id.myAddressDetailsToolbarFragment_addressBarImage);
        fragment.toolbarLeftButton = (AppCompatImageView) view.findViewById(R.id.myAddressDetailsToolbarFragment_toolbarLeftButton);
        // addressBarContainer is cast to the androidx CardView, so the layout must use that
        // CardView class at this id.
        fragment.addressBarContainer = (CardView) view.findViewById(R.id.myAddressDetailsToolbarFragment_addressBarContainer);
        fragment.toolbarTitle = (CustomFontTextView) view.findViewById(R.id.myAddressDetailsToolbarFragment_toolbarTitle);
        fragment.addressBarEditText = (CustomFontEditText) view.findViewById(R.id.myAddressDetailsToolbarFragment_addressBarEditText);
        fragment.toolbarTitleContainer = (RelativeLayout) view.findViewById(R.id.myAddressDetailsToolbarFragment_toolbarTitleContainer);
        fragment.toolbarSearchImage = (AppCompatImageView) view.findViewById(R.id.myAddressDetailsToolbarFragment_toolbarSearchImage);
        fragment.toolbarBg = (RelativeLayout) view.findViewById(R.id.myAddressDetailsToolbarFragment_toolbarBg);
    }

    /**
     * Empty: the fragment has no instance fields to inject.
     */
    public void inject(MetaScope<?> __scope__, MyAddressDetailsToolbarFragment fragment) {
    }

    /**
     * The provider is replaced only for a ClientAppScope scope; with any other scope the previous
     * value stays.
     */
    public void injectStatic(MetaScope<?> __scope__) {
        if (__scope__.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl _s = (ClientAppScope_Metacode.MetaScopeImpl) __scope__;
            // Each get goes back through the captured scope to its producer and then to
            // getInstance, so no two calls share a fragment.
            MyAddressDetailsToolbarFragment.provider = new Provider<MyAddressDetailsToolbarFragment>() {
                public MyAddressDetailsToolbarFragment get() {return _s.com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsToolbarFragment_ClientAppScope_MetaProducer().getInstance();}
            };
        }
    }

    public Class<MyAddressDetailsToolbarFragment> getMasterClass() {
        return MyAddressDetailsToolbarFragment.class;
    }

    /**
     * Producer for MyAddressDetailsToolbarFragment
     *
     */
    public static class MetaProducerImpl 
        implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsToolbarFragment_MetaProducer
    {

        /**
         * Holds the scope passed to the constructor; getInstance does not read it.
         */
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope __scope__) {
            this.__scope__ = __scope__;
        }

        @Override
        public MyAddressDetailsToolbarFragment getInstance() {
            // Returns a new fragment each time, with no views bound yet.
            return new MyAddressDetailsToolbarFragment();
        }

        @SuppressWarnings("unchecked")
        public Class<? extends MyAddressDetailsToolbarFragment> getEntityClass() {
            return MyAddressDetailsToolbarFragment.class;
        }

        /**
         * Tells the scope that this producer can supply MyAddressDetailsToolbarFragment instances.
         */
        public boolean isImplemented() {
            return true;
        }

    }

}
