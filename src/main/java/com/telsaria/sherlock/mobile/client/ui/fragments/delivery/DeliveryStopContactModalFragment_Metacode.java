/*
 * Connects DeliveryStopContactModalFragment to the Jeta framework. It saves and restores the
 * fragment's retainContext through a Bundle, and binds nine view fields by resource id. It fills
 * prefs and phoneCountryCodeListActivity from whichever scopes the given MetaScope matches, and
 * installs a static provider that builds fragment instances. Save and restore share one Bundle
 * key, so they must stay in step. The find-views methods need the fragment's layout already in
 * place, since each lookup that misses leaves its field null.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.delivery;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;
import com.telsaria.sherlock.mobile.client.ui.views.delivery.DeliveryPhoneEditText;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class DeliveryStopContactModalFragment_Metacode
    implements Metacode<DeliveryStopContactModalFragment>,
        RetainMetacode<DeliveryStopContactModalFragment>,
        FindViewMetacode<DeliveryStopContactModalFragment>,
        InjectMetacode<DeliveryStopContactModalFragment> {

    @Override
    public void applySaveRetains(DeliveryStopContactModalFragment master, Bundle state) {
        // The key string is all that pairs this call with the restore below, so renaming it on one
        // side only makes restore read null; putSerializable requires RetainContext to be
        // Serializable.
        state.putSerializable(
                    "DeliveryStopContactModalFragment_retainContext",
                    master.retainContext);
    }

    @Override
    public void applyRestoreRetains(DeliveryStopContactModalFragment master, Bundle savedInstanceState) {
        // A missing key yields null, and a value of another type under this key throws
        // ClassCastException; the Bundle itself is dereferenced directly, so callers must pass a
        // non-null one.
        master.retainContext = (DeliveryStopContactModalFragment.RetainContext) savedInstanceState.getSerializable(
                    "DeliveryStopContactModalFragment_retainContext");
    }

    @Override
    public void applyFindViews(DeliveryStopContactModalFragment master, Activity activity) {
        // Searches the activity's whole decor view, so the ids are found only if the fragment's
        // views are already attached to that activity's window.
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(DeliveryStopContactModalFragment master, View view) {
        // findViewById returns null for an id absent from this hierarchy, leaving the field null,
        // while a view of a different class than the cast throws ClassCastException.
        master.phoneEditText = (DeliveryPhoneEditText) view.findViewById(R.id.deliveryStopContactModalFragment_phoneEditText);
        master.nameEditText = (CustomFontEditText) view.findViewById(R.id.deliveryStopContactModalFragment_nameEditText);
        master.scrollRoot = (NestedScrollView) view.findViewById(R.id.deliveryStopContactModalFragment_scrollRoot);
        master.deliverySwitchContainer = (FrameLayout) view.findViewById(R.id.deliveryStopContactModalFragment_deliverySwitchContainer);
        master.nameImageView = (AppCompatImageView) view.findViewById(R.id.deliveryStopContactModalFragment_nameImageView);
        master.noteImageView = (AppCompatImageView) view.findViewById(R.id.deliveryStopContactModalFragment_noteImageView);
        master.contactBookImageView = (AppCompatImageView) view.findViewById(R.id.deliveryStopContactModalFragment_contactBookImageView);
        master.phoneImageView = (AppCompatImageView) view.findViewById(R.id.deliveryStopContactModalFragment_phoneImageView);
        master.noteEditText = (CustomFontEditText) view.findViewById(R.id.deliveryStopContactModalFragment_noteEditText);
    }

    @Override
    public void inject(MetaScope<?> metaScope, DeliveryStopContactModalFragment master) {
        // The two scope checks are independent: a scope matching both fills both fields, and one
        // matching neither leaves them untouched.
        if (metaScope.isAssignable(ChinaAppScope.class)) {
            // prefs receives an object from the producer, while phoneCountryCodeListActivity below
            // receives only a Class value.
            master.prefs = ((ChinaAppScope_Metacode.MetaScopeImpl) metaScope).android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
        if (metaScope.isAssignable(ClientAppScope.class)) {
            master.phoneCountryCodeListActivity = ((ClientAppScope_Metacode.MetaScopeImpl) metaScope).com_telsaria_sherlock_mobile_client_ui_activities_PhoneCountryCodeListActivity_ClientAppScope_MetaProducer().getEntityClass();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> metaScope) {
        // provider is replaced only when the scope is a ClientAppScope; otherwise the static field
        // keeps its earlier value.
        if (metaScope.isAssignable(ClientAppScope.class)) {
            // The scope is held in a final local so the anonymous provider can reach it on every
            // later get call.
            final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
            DeliveryStopContactModalFragment.provider = new Provider<DeliveryStopContactModalFragment>() {

                @Override
                public DeliveryStopContactModalFragment get() {
                    // The producer is looked up on each get rather than once, so every call goes
                    // through the scope; with MetaProducerImpl below, each call yields a new
                    // fragment.
                    return s.com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryStopContactModalFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    @Override
    public Class<DeliveryStopContactModalFragment> getMasterClass() {
        return DeliveryStopContactModalFragment.class;
    }

    /**
     * Producer through which ClientAppScope builds this fragment; it stores the scope it was
     * created with, but getInstance does not use it and calls the no-argument constructor.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryStopContactModalFragment_MetaProducer {

        public MetaProducerImpl(ClientAppScope metaScope) {
            __scope__ = metaScope;
        }

        public DeliveryStopContactModalFragment getInstance() {
            return new DeliveryStopContactModalFragment();
        }

        public Class<? extends DeliveryStopContactModalFragment> getEntityClass() {
            return DeliveryStopContactModalFragment.class;
        }

        /**
         * Always true, marking this producer as one that supplies instances.
         */
        public boolean isImplemented() {
            return true;
        }

        public ClientAppScope __scope__;
    }

}
