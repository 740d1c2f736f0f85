/*
 * Carries DeliverySignatureModalFragment's one retained field and one view. stop is written to a
 * saved-state Bundle under a single key and read back from it, and signatureImageView is bound by
 * id, either from a View or from an Activity's decor view. injectStatic gives the fragment's
 * static provider a body when the scope is a ClientAppScope, and that body fetches the scope's
 * producer on each get(). MetaProducerImpl is such a producer and answers with a fresh fragment
 * each time, which newInstance then fills in.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.delivery;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class DeliverySignatureModalFragment_Metacode
    implements Metacode<DeliverySignatureModalFragment>,
        RetainMetacode<DeliverySignatureModalFragment>,
        FindViewMetacode<DeliverySignatureModalFragment>,
        InjectMetacode<DeliverySignatureModalFragment> {

    @Override
    public void applySaveRetains(DeliverySignatureModalFragment master, Bundle state) {
        // applyRestoreRetains must read the same key string.
        state.putSerializable("DeliverySignatureModalFragment_stop", master.stop);
    }

    @Override
    public void applyRestoreRetains(DeliverySignatureModalFragment master, Bundle savedInstanceState) {
        // With no entry under the key, stop is set to null.
        master.stop = (Stop) savedInstanceState.getSerializable("DeliverySignatureModalFragment_stop");
    }

    @Override
    public void applyFindViews(DeliverySignatureModalFragment master, Activity activity) {
        // Looks the view up anywhere in the activity's window.
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(DeliverySignatureModalFragment master, View view) {
        // If the layout has no view with this id the field stays null; a view of another type
        // under it makes the cast throw.
        master.signatureImageView = (ImageView) view.findViewById(R.id.deliverySignatureModalFragment_signatureImageView);
    }

    @Override
    public void inject(MetaScope<?> metaScope, DeliverySignatureModalFragment master) {
    }

    @Override
    public void injectStatic(MetaScope<?> metaScope) {
        // Other scope types leave DeliverySignatureModalFragment.provider unchanged.
        if (metaScope.isAssignable(ClientAppScope.class)) {
            // Kept in a final local so the anonymous provider can use the scope on later calls.
            final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
            DeliverySignatureModalFragment.provider = new Provider<DeliverySignatureModalFragment>() {
                @Override
                public DeliverySignatureModalFragment get() {
                    // The scope is asked for its producer inside get(), so each call goes through
                    // it again.
                    return s.com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliverySignatureModalFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    @Override
    public Class<DeliverySignatureModalFragment> getMasterClass() {
        return DeliverySignatureModalFragment.class;
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliverySignatureModalFragment_MetaProducer {
        public MetaProducerImpl(ClientAppScope metaScope) {
            __scope__ = metaScope;
        }

        public DeliverySignatureModalFragment getInstance() {
            // A bare fragment; newInstance sets customerType and stop on it afterwards.
            return new DeliverySignatureModalFragment();
        }

        public Class<? extends DeliverySignatureModalFragment> getEntityClass() {
            return DeliverySignatureModalFragment.class;
        }

        public boolean isImplemented() {
            return true;
        }

        public ClientAppScope __scope__;
    }
}
