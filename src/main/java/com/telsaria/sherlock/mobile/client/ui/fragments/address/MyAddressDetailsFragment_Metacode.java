/*
 * Binds the view fields of MyAddressDetailsFragment by id and sets that fragment's static
 * provider. There are seventeen lookups, each searching the given view tree; the Activity overload
 * passes the window's decor view to the View overload. injectStatic does work only when the scope
 * is assignable to ClientAppScope: it casts the scope to ClientAppScope_Metacode.MetaScopeImpl and
 * wraps its producer in a Provider. That provider hands out a new fragment on each get through
 * MetaProducerImpl.getInstance.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputLayout;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public  class MyAddressDetailsFragment_Metacode 
    implements Metacode<MyAddressDetailsFragment>,
    FindViewMetacode<MyAddressDetailsFragment>,
    InjectMetacode<MyAddressDetailsFragment>
{

    /**
     * Decor-view lookup covers the whole activity window, so an id used twice anywhere in it binds
     * whichever view findViewById meets first.
     */
    public void applyFindViews(MyAddressDetailsFragment fragment, Activity activity) {
        applyFindViews(fragment, activity.getWindow().getDecorView());
    }

    /**
     * Each field is assigned independently; an id missing from the tree sets only that field to
     * null, and the others are still bound.
     */
    public void applyFindViews(MyAddressDetailsFragment fragment, View view) {
        fragment.nameErrorTextView = (TextView) view.findViewById(R.id.myAddressDetailsFragment_nameErrorTextView);
        fragment.noteLayout = (RelativeLayout) view.findViewById(R.id.myAddressDetailsFragment_noteLayout);
        fragment.noteImageView = (AppCompatImageView) view.findViewById(R.id.myAddressDetailsFragment_noteImageView);
        fragment.captionTextView = (TextView) view.findViewById(R.id.myAddressDetailsFragment_captionTextView);
        fragment.globalAddressWarningLayout = (RelativeLayout) view.findViewById(R.id.myAddressDetailsFragment_globalAddressWarningLayout);
        // nameDivider is a plain View, so this lookup has no cast and cannot fail on view type.
        fragment.nameDivider = view.findViewById(R.id.myAddressDetailsFragment_nameDivider);
        fragment.nameEditText = (CustomFontEditText) view.findViewById(R.id.myAddressDetailsFragment_nameEditText);
        fragment.captionLayout = (RelativeLayout) view.findViewById(R.id.myAddressDetailsFragment_captionLayout);
        fragment.contentLayout = (RelativeLayout) view.findViewById(R.id.myAddressDetailsFragment_contentLayout);
        fragment.captionImageView = (AppCompatImageView) view.findViewById(R.id.myAddressDetailsFragment_captionImageView);
        fragment.nameTextInputLayout = (TextInputLayout) view.findViewById(R.id.myAddressDetailsFragment_nameTextInputLayout);
        fragment.deleteLayout = (RelativeLayout) view.findViewById(R.id.myAddressDetailsFragment_deleteLayout);
        fragment.rootView = (RelativeLayout) view.findViewById(R.id.myAddressDetailsFragment_rootView);
        fragment.noteEditText = (CustomFontEditText) view.findViewById(R.id.myAddressDetailsFragment_noteEditText);
        fragment.nameLayout = (RelativeLayout) view.findViewById(R.id.myAddressDetailsFragment_nameLayout);
        fragment.nameImageView = (AppCompatImageView) view.findViewById(R.id.myAddressDetailsFragment_nameImageView);
        fragment.captionArrowImageView = (AppCompatImageView) view.findViewById(R.id.myAddressDetailsFragment_captionArrowImageView);
    }

    /**
     * No instance fields are injected, so this does nothing.
     */
    public void inject(MetaScope<?> __scope__, MyAddressDetailsFragment fragment) {
    }

    /**
     * The cast of the scope is reached only after the isAssignable check passes; other scopes
     * leave the provider as it was.
     */
    public void injectStatic(MetaScope<?> __scope__) {
        if (__scope__.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl _s = (ClientAppScope_Metacode.MetaScopeImpl) __scope__;
            // The anonymous provider keeps _s, so later calls to get use the scope that was active
            // when injectStatic ran.
            MyAddressDetailsFragment.provider = new Provider<MyAddressDetailsFragment>() {
                public MyAddressDetailsFragment get() {return _s.com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsFragment_ClientAppScope_MetaProducer().getInstance();}
            };
        }
    }

    public Class<MyAddressDetailsFragment> getMasterClass() {
        return MyAddressDetailsFragment.class;
    }

    /**
     * Producer for MyAddressDetailsFragment
     *
     */
    public static class MetaProducerImpl 
        implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsFragment_MetaProducer
    {

        /**
         * Receives the scope from the constructor; getInstance builds the fragment without reading
         * it.
         */
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope __scope__) {
            this.__scope__ = __scope__;
        }

        @Override
        public MyAddressDetailsFragment getInstance() {
            // No caching: repeated requests return different fragment objects.
            return new MyAddressDetailsFragment();
        }

        @SuppressWarnings("unchecked")
        public Class<? extends MyAddressDetailsFragment> getEntityClass() {
            return MyAddressDetailsFragment.class;
        }

        public boolean isImplemented() {
            // Reports to the scope that this producer can supply instances.
            return true;
        }

    }

}
