/*
 * Connects SelectServiceModalFragment to two scopes and to saved state. For a ClientAppScope,
 * injectStatic sets the class-wide provider, and each of its get() calls asks the scope's producer
 * for a fragment. inject sets actionExecutor from a ChinaAppScope and a factory from a
 * ClientAppScope; on every call the factory passes its five arguments to the scope's
 * CalculatePriceAction producer. applyFindViews binds the service list layout and its scroll view,
 * and the retain pair saves and restores job and the distant region flag. MetaProducerImpl creates
 * plain new fragments.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.booking.calculation.CalculatePriceAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class SelectServiceModalFragment_Metacode implements Metacode<SelectServiceModalFragment>, InjectMetacode<SelectServiceModalFragment>, FindViewMetacode<SelectServiceModalFragment>, RetainMetacode<SelectServiceModalFragment> {
    public void injectStatic(MetaScope<?> __scope__) {
        // This sets a static field, so it affects every instance and must run before
        // SelectServiceModalFragment.provider is read.
        if (__scope__.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl)__scope__;
            // The anonymous provider captures s, so no fragment is made now; one is fetched from
            // the scope's producer on each get() call.
            SelectServiceModalFragment.provider = new org.brooth.jeta.Provider<SelectServiceModalFragment>() {
                public SelectServiceModalFragment get() {
                    return s.com_telsaria_sherlock_mobile_client_ui_fragments_booking_SelectServiceModalFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    public void inject(MetaScope<?> __scope__, SelectServiceModalFragment __master__) {
        // The two checks are independent, so a scope assignable to both ChinaAppScope and
        // ClientAppScope gets both actionExecutor and factory set.
        if (__scope__.isAssignable(ChinaAppScope.class)) {
            __master__.actionExecutor = ((ChinaAppScope_Metacode.MetaScopeImpl)__scope__).com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
        if (__scope__.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl)__scope__;
            // The factory keeps the scope. Each getCalculatePriceAction call asks the scope's
            // producer for a CalculatePriceAction, passing job, customer type, service, period
            // flag and date in the same order.
            __master__.factory = new SelectServiceModalFragment.MetaFactory() {
                public CalculatePriceAction getCalculatePriceAction(JobContext job, CustomerType customerType, JobService service, boolean needToSupportPeriod, java.util.Date onDate) {
                    return s.com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculatePriceAction_ClientAppScope_MetaProducer().getInstance(job, customerType, service, needToSupportPeriod, onDate);
                }
            };
        }
    }

    public void applyFindViews(SelectServiceModalFragment __master__, Activity element) {
        applyFindViews(__master__, element.getWindow().getDecorView());
    }

    public void applyFindViews(SelectServiceModalFragment __master__, View element) {
        __master__.serviceListLayout = (LinearLayout)element.findViewById(R.id.selectServiceModalFragment_serviceListLayout); 
        __master__.nestedScrollView = (NestedScrollView)element.findViewById(R.id.selectServiceModalFragment_nestedScrollView); 
    }

    public void applySaveRetains(SelectServiceModalFragment __master__, Bundle bundle) {
        bundle.putSerializable("SelectServiceModalFragment_job", __master__.job);
        bundle.putBoolean("SelectServiceModalFragment_distantRegionRestrictionsEnabled", __master__.distantRegionRestrictionsEnabled);
    }

    public void applyRestoreRetains(SelectServiceModalFragment __master__, Bundle bundle) {
        __master__.job = (com.telsaria.sherlock.mobile.client.app.JobContext)bundle.getSerializable("SelectServiceModalFragment_job");
        // The flag is a primitive boolean, so a missing key restores it as false, while a missing
        // job restores as null.
        __master__.distantRegionRestrictionsEnabled = bundle.getBoolean("SelectServiceModalFragment_distantRegionRestrictionsEnabled");
    }

    public Class<SelectServiceModalFragment> getMasterClass() {
        return SelectServiceModalFragment.class;
    }

    /**
     * Each getInstance call returns a new SelectServiceModalFragment with none of its injected or
     * view fields set yet.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_booking_SelectServiceModalFragment_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        public SelectServiceModalFragment getInstance() {
            return new SelectServiceModalFragment();
        }

        public Class<? extends SelectServiceModalFragment> getEntityClass() {
            return SelectServiceModalFragment.class;
        }

        /**
         * Tells the scope that this producer can supply instances.
         */
        public boolean isImplemented() {
            return true;
        }
    }
}
