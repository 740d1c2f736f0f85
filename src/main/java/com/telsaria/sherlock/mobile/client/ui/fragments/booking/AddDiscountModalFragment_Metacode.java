/*
 * Jeta metacode that wires AddDiscountModalFragment through four hooks. injectStatic sets the
 * static provider from a ClientAppScope, and inject sets the action executor from a ChinaAppScope.
 * The retain pair saves and restores the job and discount type in a Bundle, and the find-view pair
 * binds the code field by id. Each hook only assigns fields; when the hooks run is decided by the
 * library and the fragment's lifecycle, not here.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.orm.entity.enums.DiscountType;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

/**
 * Wires AddDiscountModalFragment: the static provider, the action executor, the retained job and
 * discount type, and the code field.
 */
public class AddDiscountModalFragment_Metacode implements Metacode<AddDiscountModalFragment>,
        InjectMetacode<AddDiscountModalFragment>, RetainMetacode<AddDiscountModalFragment>,
        FindViewMetacode<AddDiscountModalFragment> {

    @Override
    public void injectStatic(MetaScope<?> metaScope) {
        // Only a ClientAppScope replaces the provider; any other scope leaves it unchanged.
        if (metaScope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl scope = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
            AddDiscountModalFragment.provider = new Provider<AddDiscountModalFragment>() {
                public AddDiscountModalFragment get() {
                    // The captured scope is asked on every get(), so each newInstance goes back to
                    // its producer.
                    return scope.com_telsaria_sherlock_mobile_client_ui_fragments_booking_AddDiscountModalFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    @Override
    public void inject(MetaScope<?> metaScope, AddDiscountModalFragment master) {
        if (metaScope.isAssignable(ChinaAppScope.class)) {
            // The executor is set only for a ChinaAppScope. Otherwise the field keeps its current
            // value.
            master.actionExecutor = ((ChinaAppScope_Metacode.MetaScopeImpl) metaScope).com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void applySaveRetains(AddDiscountModalFragment master, Bundle state) {
        // Keys are prefixed with the class name, which keeps them distinct from other entries in
        // the same state bundle. putSerializable takes only Serializable values, so JobContext
        // must stay Serializable.
        state.putSerializable("AddDiscountModalFragment_job", master.job);
        state.putSerializable("AddDiscountModalFragment_discountType", master.discountType);
    }

    @Override
    public void applyRestoreRetains(AddDiscountModalFragment master, Bundle state) {
        // Reads back the same two keys. A bundle without them leaves both fields null.
        master.job = (JobContext) state.getSerializable("AddDiscountModalFragment_job");
        master.discountType = (DiscountType) state.getSerializable("AddDiscountModalFragment_discountType");
    }

    @Override
    public void applyFindViews(AddDiscountModalFragment master, Activity activity) {
        // The activity variant searches the whole window, starting from its decor view.
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(AddDiscountModalFragment master, View view) {
        // findViewById returns null when the id is absent under the given view, and then
        // onViewCreated would fail on editText. The add-discount layout must therefore contain
        // this id.
        master.editText = (CustomFontEditText) view.findViewById(R.id.addDiscountModalFragment_editText);
    }

    public Class<AddDiscountModalFragment> getMasterClass() {
        return AddDiscountModalFragment.class;
    }

    /**
     * Producer for ClientAppScope: a new fragment on every call, injected later by its lifecycle.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_booking_AddDiscountModalFragment_MetaProducer {
        /**
         * Kept from construction but not read by getInstance.
         */
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        public AddDiscountModalFragment getInstance() {
            return new AddDiscountModalFragment();
        }

        public Class<? extends AddDiscountModalFragment> getEntityClass() {
            return AddDiscountModalFragment.class;
        }

        public boolean isImplemented() {
            return true;
        }
    }
}
