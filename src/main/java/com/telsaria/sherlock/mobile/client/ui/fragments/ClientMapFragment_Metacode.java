/*
 * Injection binding for ClientMapFragment. inject fills delegator when the scope is assignable to
 * the activity scope and executor when it is assignable to the app scope. A scope that matches
 * both fills both, and a scope that matches neither leaves them unchanged. Static injection does
 * nothing.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ClientMapFragment_Metacode
		implements Metacode<ClientMapFragment>, InjectMetacode<ClientMapFragment>
{
	@Override
	public void injectStatic(MetaScope<?> scope)
	{
	}

	@Override
	public void inject(MetaScope<?> scope, ClientMapFragment master)
	{
		if( scope.isAssignable(com.telsaria.china.meta.ActivityScope.class) ) {
			// The activity-scope producer supplies the delegator that onAttach and onCreate attach
			// to the fragment.
			master.delegator = ((com.telsaria.china.meta.ActivityScope_Metacode.MetaScopeImpl) scope).com_telsaria_china_ui_fragments_ChinaFragmentDelegator_ActivityScope_MetaProducer().getInstance();
		}

		if( scope.isAssignable(com.telsaria.china.meta.ChinaAppScope.class) ) {
			// The app-scope producer supplies the executor that getRoute uses for route requests.
			master.executor = ((com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl) scope).com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
		}
	}

	@Override
	public Class<ClientMapFragment> getMasterClass()
	{
		return ClientMapFragment.class;
	}
}
