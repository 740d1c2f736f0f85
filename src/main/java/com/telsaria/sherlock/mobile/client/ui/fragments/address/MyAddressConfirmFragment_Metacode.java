/*
 * Binds the four view fields of MyAddressConfirmFragment by id and installs the static provider
 * that newInstance uses. Both applyFindViews overloads end in the same id lookups, the Activity
 * one searching the whole window. injectStatic acts only for a ClientAppScope scope: it wraps that
 * scope's producer in a Provider, and MetaProducerImpl.getInstance makes a new fragment on each
 * request.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public  class MyAddressConfirmFragment_Metacode 
    implements Metacode<MyAddressConfirmFragment>,
    FindViewMetacode<MyAddressConfirmFragment>,
    InjectMetacode<MyAddressConfirmFragment>
{

    /**
     * Searches the window's decor view, so the ids are matched across the whole activity window,
     * not just the fragment's views.
     */
    public void applyFindViews(MyAddressConfirmFragment fragment, Activity activity) {
        applyFindViews(fragment, activity.getWindow().getDecorView());
    }

    /**
     * findViewById returns null for an id that is not found, leaving that field null; a view of
     * another class under the id makes the cast throw ClassCastException.
     */
    public void applyFindViews(MyAddressConfirmFragment fragment, View view) {
        fragment.myLocationButton = (LinearLayout) view.findViewById(R.id.myAddressConfirmFragment_myLocationButton);
        fragment.confirmContainer = (LinearLayout) view.findViewById(R.id.myAddressConfirmFragment_confirmContainer);
        fragment.confirmAddressLayout = (LinearLayout) view.findViewById(R.id.myAddressConfirmFragment_confirmAddressLayout);
        fragment.confirmTitle = (CustomFontTextView) view.findViewById(R.id.myAddressConfirmFragment_confirmTitle);
    }

    /**
     * Empty because the fragment declares no instance fields to inject.
     */
    public void inject(MetaScope<?> __scope__, MyAddressConfirmFragment fragment) {
    }

    public void injectStatic(MetaScope<?> __scope__) {
        // Any other scope leaves MyAddressConfirmFragment.provider untouched.
        if (__scope__.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl _s = (ClientAppScope_Metacode.MetaScopeImpl) __scope__;
            // The provider keeps _s and asks the scope for its producer on every get, so each call
            // yields a new fragment.
            MyAddressConfirmFragment.provider = new Provider<MyAddressConfirmFragment>() {
                public MyAddressConfirmFragment get() {return _s.com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressConfirmFragment_ClientAppScope_MetaProducer().getInstance();}
            };
        }
    }

    public Class<MyAddressConfirmFragment> getMasterClass() {
        return MyAddressConfirmFragment.class;
    }

    /**
     * Producer for MyAddressConfirmFragment
     *
     */
    public static class MetaProducerImpl 
        implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressConfirmFragment_MetaProducer
    {

        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope __scope__) {
            this.__scope__ = __scope__;
        }

        @Override
        public MyAddressConfirmFragment getInstance() {
            // Plain constructor call: every request makes a new, unattached fragment.
            return new MyAddressConfirmFragment();
        }

        @SuppressWarnings("unchecked")
        public Class<? extends MyAddressConfirmFragment> getEntityClass() {
            return MyAddressConfirmFragment.class;
        }

        public boolean isImplemented() {
            return true;
        }

    }

}
