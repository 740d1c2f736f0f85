/*
 * Connects a DeliveryActivity to the jeta framework. It saves and restores the activity's
 * retainContext through a Bundle and binds thirteen layout views to its fields. It also sets the
 * baseActionActivityClass field when the MetaScope matches ClientAppScope. The nested
 * MetaProducerImpl lets ClientAppScope create the activity or report its class. Saving and
 * restoring share one key, and view binding only succeeds once the layout is attached to the
 * window.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.CityImageView;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.ServiceImageView;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class DeliveryActivity_Metacode implements Metacode<DeliveryActivity>, RetainMetacode<DeliveryActivity>, FindViewMetacode<DeliveryActivity>, InjectMetacode<DeliveryActivity> {


    @Override
    public void applySaveRetains(DeliveryActivity o, Bundle state) {
		// Keyed with the activity-name prefix; applyRestoreRetains reads this same key, so
		// renaming it on one side alone loses the retained context.
		state.putSerializable("DeliveryActivity_retainContext", o.retainContext);
    }

    @Override
    public void applyRestoreRetains(DeliveryActivity o, Bundle state) {
		// A Bundle without this key gives null, so retainContext becomes null; the cast throws
		// ClassCastException for an entry of another type.
		o.retainContext = (DeliveryActivity.RetainContext) state.getSerializable("DeliveryActivity_retainContext");
    }

    @Override
    public void applyFindViews(DeliveryActivity o, Activity activity) {
        // Starts from the decor view so the search covers the whole window hierarchy.
        applyFindViews(o, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(DeliveryActivity o, View view) {
		// Any id missing from the hierarchy leaves its field null, and a view whose class differs
		// from the cast throws ClassCastException.
		o.serviceImageView = (ServiceImageView) view.findViewById(R.id.deliveryActivity_serviceImageView);
		o.deliveryItemsContainer = (LinearLayout) view.findViewById(R.id.deliveryActivity_deliveryItemsContainer);
		o.payerNameSupportTextView = (CustomFontTextView) view.findViewById(R.id.deliveryActivity_payerNameSupportTextView);
		o.confirmDeliveryButton = (BottomButton) view.findViewById(R.id.deliveryActivity_confirmDeliveryButton);
		o.contentScrollView = (NestedScrollView) view.findViewById(R.id.deliveryActivity_contentScrollView);
		o.payerLayout = (ConstraintLayout) view.findViewById(R.id.deliveryActivity_payerLayout);
		o.payerNameMainTextView = (CustomFontTextView) view.findViewById(R.id.deliveryActivity_payerNameMainTextView);
		o.payerLayoutShadow = (View) view.findViewById(R.id.deliveryActivity_payerLayoutShadow);
		o.payerArrowsImageView = (AppCompatImageView) view.findViewById(R.id.deliveryActivity_payerArrowsImageView);
		o.cityImageView = (CityImageView) view.findViewById(R.id.deliveryActivity_cityImageView);
		o.payerNameLayout = (FrameLayout) view.findViewById(R.id.deliveryActivity_payerNameLayout);
		o.payerIconImageView = (AppCompatImageView) view.findViewById(R.id.deliveryActivity_payerIconImageView);
		// Unlike the other lookups, this one uses the shared toolbar id rather than one prefixed
		// with deliveryActivity, so it binds the first view found with that id.
		o.toolbar = (ToolbarView) view.findViewById(R.id.toolbar);

    }

    /**
     * The activity has no static members to inject, so the method does nothing.
     */
    @Override
    public void injectStatic(MetaScope<?> metaScope) {

    }

    @Override
    public void inject(MetaScope<?> metaScope, DeliveryActivity o) {
        if (metaScope.isAssignable(ClientAppScope.class)) {
			ClientAppScope_Metacode.MetaScopeImpl scope = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
			// Receives a Class object from getEntityClass, not an instance; a scope not assignable
			// to ClientAppScope leaves the field as it was.
			o.baseActionActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_ClientAppScope_MetaProducer().getEntityClass ();
        }
    }

    @Override
    public java.lang.Class<DeliveryActivity> getMasterClass() {
        return DeliveryActivity.class;
    }

    /**
     * Lets ClientAppScope create the activity or hand out its class, and keeps the scope it was
     * constructed with.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_DeliveryActivity_MetaProducer {

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        @Override
        public DeliveryActivity getInstance() {
                    // Each call builds a new activity; nothing here restores retains or binds
                    // views on it.
                    return new DeliveryActivity();
        }

        @Override
        public boolean isImplemented() {
            return true;
        }

        
        @Override
        public Class<? extends DeliveryActivity> getEntityClass() {
            return DeliveryActivity.class;
        }

        public ClientAppScope __scope__;
    }
}
