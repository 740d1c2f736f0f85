/*
 * Jeta metacode for TermsAndConditionsModalFragment. It saves and restores the fragment's
 * initialSettings field in a Bundle, binds the fragment's switch, button and message view by id,
 * and installs a static provider that builds the fragment through the ClientAppScope producer.
 * Save and restore must use the same key; if the key is missing on restore, the field becomes
 * null. Static injection sets the provider only when the scope is assignable to ClientAppScope,
 * and leaves it unchanged otherwise.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.InitialSettingsDto;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class TermsAndConditionsModalFragment_Metacode implements Metacode<TermsAndConditionsModalFragment>, RetainMetacode<TermsAndConditionsModalFragment>, FindViewMetacode<TermsAndConditionsModalFragment>, InjectMetacode<TermsAndConditionsModalFragment> {

	@Override
	public void applySaveRetains(TermsAndConditionsModalFragment instance, Bundle savedInstanceState) {
		// putSerializable only compiles because InitialSettingsDto is Serializable.
		savedInstanceState.putSerializable("TermsAndConditionsModalFragment_initialSettings", instance.initialSettings);
	}

	@Override
	public void applyRestoreRetains(TermsAndConditionsModalFragment instance, Bundle savedInstanceState) {
		// getSerializable returns null when the key is absent, and the field is then overwritten
		// with null.
		instance.initialSettings = (InitialSettingsDto) savedInstanceState.getSerializable("TermsAndConditionsModalFragment_initialSettings");
	}

	@Override
	public void applyFindViews(TermsAndConditionsModalFragment instance, Activity activity) {
		// The Activity overload searches from the window's decor view, so the ids must be
		// somewhere in the activity's whole view tree.
		applyFindViews(instance, activity.getWindow().getDecorView());
	}

	@Override
	public void applyFindViews(TermsAndConditionsModalFragment instance, View root) {
		// findViewById gives null for an id missing from root. A view of a different type makes
		// the cast throw ClassCastException.
		instance.agreeSwitcher = (SwitchCompat) root.findViewById(R.id.termsAndConditionsModalFragment_agreeSwitcher);
		instance.positiveButton = (BottomButton) root.findViewById(R.id.termsAndConditionsModalFragment_positiveButton);
		instance.messageTextView = (CustomFontTextView) root.findViewById(R.id.termsAndConditionsModalFragment_messageTextView);
	}

	@Override
	public void injectStatic(final MetaScope<?> metaScope) {
		if (metaScope.isAssignable(ClientAppScope.class)) {
			// The cast assumes the scope object is the generated MetaScopeImpl, not just any
			// ClientAppScope.
			final ClientAppScope_Metacode.MetaScopeImpl clientAppScope = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
			TermsAndConditionsModalFragment.provider = new Provider<TermsAndConditionsModalFragment>() {
				@Override
				public TermsAndConditionsModalFragment get() {
					// Each get() asks the scope's producer again. With MetaProducerImpl below,
					// that means a fresh fragment every call.
					return clientAppScope.com_telsaria_sherlock_mobile_client_ui_fragments_modal_TermsAndConditionsModalFragment_ClientAppScope_MetaProducer().getInstance();
				}
			};
		}
	}

	/**
	 * The fragment has no instance fields to inject, so this does nothing.
	 */
	@Override
	public void inject(MetaScope<?> metaScope, TermsAndConditionsModalFragment instance) {
	}

	public Class<TermsAndConditionsModalFragment> getMasterClass() {
		return TermsAndConditionsModalFragment.class;
	}

	/**
	 * Producer used by the scope. It keeps the scope but does not use it: getInstance returns a
	 * new fragment with no fields set, and isImplemented reports true.
	 */
	public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_modal_TermsAndConditionsModalFragment_MetaProducer {
		public ClientAppScope __scope__;

		public MetaProducerImpl(ClientAppScope scope) {
			this.__scope__ = scope;
		}

		@Override
		public TermsAndConditionsModalFragment getInstance() {
			TermsAndConditionsModalFragment instance = new TermsAndConditionsModalFragment();
			return instance;
		}

		@Override
		public Class<? extends TermsAndConditionsModalFragment> getEntityClass() {
			return TermsAndConditionsModalFragment.class;
		}

		@Override
		public boolean isImplemented() {
			return true;
		}
	}
}
