/*
 * Wires FavoriteAddressesListFragment into ClientAppScope and saves its customerType in saved
 * state under "FavoriteAddressesListFragment_customerType". Instance injection sets
 * myAddressesActivity to the class reported by the MyAddressesActivity producer, not to an
 * instance. Static injection replaces the fragment's static provider with one that asks the
 * scope's producer on each call. Each get() therefore yields a new fragment from MetaProducerImpl.
 * Both injections do nothing unless the scope is a ClientAppScope.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.os.Bundle;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class FavoriteAddressesListFragment_Metacode implements Metacode<FavoriteAddressesListFragment>, RetainMetacode<FavoriteAddressesListFragment>, InjectMetacode<FavoriteAddressesListFragment> {
	@Override public void applySaveRetains(FavoriteAddressesListFragment master, Bundle out) {
		// customerType goes in as a Serializable, so restore must cast it back to CustomerType
		// under the same key.
		out.putSerializable("FavoriteAddressesListFragment_customerType", master.customerType);
	}
	@Override public void applyRestoreRetains(FavoriteAddressesListFragment master, Bundle in) {
		master.customerType = (CustomerType) in.getSerializable("FavoriteAddressesListFragment_customerType");
	}
	@Override public void inject(MetaScope<?> scope, FavoriteAddressesListFragment master) {
		if (scope.isAssignable(ClientAppScope.class)) {
			master.myAddressesActivity = ((ClientAppScope_Metacode.MetaScopeImpl) scope).com_telsaria_sherlock_mobile_client_ui_activities_MyAddressesActivity_ClientAppScope_MetaProducer().getEntityClass();
		}
	}
	@Override public void injectStatic(MetaScope<?> scope) {
		if (scope.isAssignable(ClientAppScope.class)) {
			// The cast scope is held in a final local so the anonymous provider can still reach it
			// after injectStatic returns.
			final ClientAppScope_Metacode.MetaScopeImpl sp = ((ClientAppScope_Metacode.MetaScopeImpl) scope);
			FavoriteAddressesListFragment.provider = new Provider<FavoriteAddressesListFragment>() {
				@Override public FavoriteAddressesListFragment get() {
					return sp.com_telsaria_sherlock_mobile_client_ui_fragments_main_FavoriteAddressesListFragment_ClientAppScope_MetaProducer().getInstance();
				}
			};
		}
	}
	public Class<FavoriteAddressesListFragment> getMasterClass() {
		return FavoriteAddressesListFragment.class;
	}
	/**
	 * Producer registered with the scope: it keeps the scope it was built with and returns a plain
	 * new fragment, with no arguments and no injection applied.
	 */
	public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_main_FavoriteAddressesListFragment_MetaProducer {
		public ClientAppScope 		__scope__;
		public MetaProducerImpl (ClientAppScope scope) {
			__scope__ = scope;
		}
		public FavoriteAddressesListFragment getInstance() {
			FavoriteAddressesListFragment master = new FavoriteAddressesListFragment();
			return master;
		}
		public Class<? extends FavoriteAddressesListFragment> getEntityClass() { return FavoriteAddressesListFragment.class; }
		/**
		 * Reporting true tells callers that this producer can supply instances.
		 */
		public boolean isImplemented() { return true; }
	}
}
