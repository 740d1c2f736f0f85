/*
 * Connects a GetLocationPermissionsActivity to the jeta framework. It carries the
 * isPermissionsAsked flag across a save and restore of the activity through a Bundle and binds
 * four layout views to its fields. It sets the prefs field only when the MetaScope matches
 * ChinaAppScope. The nested MetaProducerImpl lets ClientAppScope create the activity or report its
 * class.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.CircleImageWithCityBackgroundView;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class GetLocationPermissionsActivity_Metacode implements Metacode<GetLocationPermissionsActivity>, RetainMetacode<GetLocationPermissionsActivity>, FindViewMetacode<GetLocationPermissionsActivity>, InjectMetacode<GetLocationPermissionsActivity> {


    @Override
    public void applySaveRetains(GetLocationPermissionsActivity o, Bundle state) {
		// The flag is stored as a Serializable under an activity-prefixed key, which is why the
		// restore side casts it back to Boolean and must use the same key.
		state.putSerializable("GetLocationPermissionsActivity_isPermissionsAsked", o.isPermissionsAsked);
    }

    @Override
    public void applyRestoreRetains(GetLocationPermissionsActivity o, Bundle state) {
		// If the Bundle has no entry under this key, getSerializable returns null and that null is
		// what gets assigned.
		o.isPermissionsAsked = (Boolean) state.getSerializable("GetLocationPermissionsActivity_isPermissionsAsked");
    }

    @Override
    public void applyFindViews(GetLocationPermissionsActivity o, Activity activity) {
        // Searching from the decor view reaches every view in the activity's window.
        applyFindViews(o, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(GetLocationPermissionsActivity o, View view) {
		// A missing id leaves its field null, and a view of another class makes the cast throw
		// ClassCastException.
		o.accountTypeTextView = (TextView) view.findViewById(R.id.getLocationPermissionsActivity_accountTypeTextView);
		o.requestButton = (BottomButton) view.findViewById(R.id.getLocationPermissionsActivity_requestButton);
		o.header = (TextView) view.findViewById(R.id.getLocationPermissionsActivity_header);
		o.placeholderImageView = (CircleImageWithCityBackgroundView) view.findViewById(R.id.getLocationPermissionsActivity_placeholderImageView);

    }

    @Override
    public void injectStatic(MetaScope<?> metaScope) {

    }

    @Override
    public void inject(MetaScope<?> metaScope, GetLocationPermissionsActivity o) {
        // Only ChinaAppScope is checked here, so under a scope that is not assignable to it prefs
        // stays unset.
        if (metaScope.isAssignable(ChinaAppScope.class)) {
			ChinaAppScope_Metacode.MetaScopeImpl scope = (ChinaAppScope_Metacode.MetaScopeImpl) metaScope;
			// The cast throws ClassCastException if the scope passes the check but is not
			// ChinaAppScope_Metacode.MetaScopeImpl.
			o.prefs = scope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public java.lang.Class<GetLocationPermissionsActivity> getMasterClass() {
        return GetLocationPermissionsActivity.class;
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_GetLocationPermissionsActivity_MetaProducer {

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        @Override
        public GetLocationPermissionsActivity getInstance() {
                    // Each call builds a new activity without setting prefs or binding views.
                    return new GetLocationPermissionsActivity();
        }

        @Override
        public boolean isImplemented() {
            return true;
        }

        
        @Override
        public Class<? extends GetLocationPermissionsActivity> getEntityClass() {
            return GetLocationPermissionsActivity.class;
        }

        public ClientAppScope __scope__;
    }
}
