/*
 * Connects MyAddressSearchByNameFragment to the jeta scopes. applyFindViews binds the result list,
 * progress wheel and empty text by id. inject fills actionExecutor only when the scope is
 * assignable to ChinaAppScope, while injectStatic installs a provider backed by ClientAppScope.
 * Instance and static injection are therefore keyed to different scopes, and a scope not
 * assignable to ChinaAppScope leaves actionExecutor unset. MetaProducerImpl builds a new fragment
 * on every getInstance call.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

/**
 * Binds the result list, progress wheel and empty text of MyAddressSearchByNameFragment, injects
 * the action executor from ChinaAppScope, and installs the static provider.
 */
public class MyAddressSearchByNameFragment_Metacode implements Metacode<MyAddressSearchByNameFragment>, FindViewMetacode<MyAddressSearchByNameFragment>, InjectMetacode<MyAddressSearchByNameFragment> {


    /**
     * The Activity form searches the whole window's decor view rather than the fragment's own
     * view.
     */
    public void applyFindViews(MyAddressSearchByNameFragment object, Activity view) {
        applyFindViews(object, view.getWindow().getDecorView());
    }

    /**
     * Any of the three fields stays null if its id is missing from the given view.
     */
    public void applyFindViews(MyAddressSearchByNameFragment object, View view) {
        object.recyclerView = (RecyclerView) view.findViewById(R.id.myAddressSearchByNameFragment_recyclerView);
        object.progressBar = (ProgressWheel) view.findViewById(R.id.myAddressSearchByNameFragment_progressBar);
        object.emptyTextView = (TextView) view.findViewById(R.id.myAddressSearchByNameFragment_emptyTextView);
    }

    public void inject(MetaScope<?> metaScope, MyAddressSearchByNameFragment object) {
        if (metaScope.isAssignable(ChinaAppScope.class)) {
            // The executor comes from the ChinaAppScope producer; inject must run before
            // runSearch, which calls execute on it.
            object.actionExecutor = ((ChinaAppScope_Metacode.MetaScopeImpl) metaScope).com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    /**
     * Replaces the class-wide provider every time a ClientAppScope is passed. Other scopes leave
     * it unchanged.
     */
    public void injectStatic(MetaScope<?> metaScope) {
        // Only a ClientAppScope replaces the provider; each such call overwrites the previous one
        // class-wide.
        if (metaScope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
            MyAddressSearchByNameFragment.provider = new Provider<MyAddressSearchByNameFragment>() {

                public MyAddressSearchByNameFragment get() {
                    // Every get() asks the captured scope's producer, so each newInstance call
                    // yields what that producer returns.
                    return s.com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressSearchByNameFragment_ClientAppScope_MetaProducer().getInstance();
                }

            };
        }
    }

    public Class<MyAddressSearchByNameFragment> getMasterClass() {
        return MyAddressSearchByNameFragment.class;
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressSearchByNameFragment_MetaProducer {

        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }


        public MyAddressSearchByNameFragment getInstance() {
            // A new fragment with no arguments on each call; its actionExecutor is set later by
            // inject.
            return new MyAddressSearchByNameFragment();
        }

        public Class<? extends MyAddressSearchByNameFragment> getEntityClass() {
            return MyAddressSearchByNameFragment.class;
        }

        public boolean isImplemented() {
            return true;
        }
    }

}
