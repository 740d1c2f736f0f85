/*
 * Wires an AddCreditCardModalFragment to its saved state, its layout views and its dependencies.
 * applySaveRetains and applyRestoreRetains move the retainContext field into and out of a Bundle
 * under one shared key. applyFindViews fills thirteen view fields from a view tree. inject fills
 * instance dependencies from whichever scopes match, and injectStatic installs a static provider
 * on the fragment class. The nested MetaProducerImpl lets a client scope build fresh fragments and
 * report their class.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.credit_card;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

@SuppressWarnings("unchecked")
public class AddCreditCardModalFragment_Metacode implements Metacode<AddCreditCardModalFragment>, RetainMetacode<AddCreditCardModalFragment>, FindViewMetacode<AddCreditCardModalFragment>, InjectMetacode<AddCreditCardModalFragment> {

    @Override
    public void applySaveRetains(AddCreditCardModalFragment source, Bundle bundle) {
        // The key must stay identical to the one read in applyRestoreRetains. Storing through
        // putSerializable relies on RetainContext being Serializable.
        bundle.putSerializable("AddCreditCardModalFragment_retainContext", source.retainContext);
    }

    @Override
    public void applyRestoreRetains(AddCreditCardModalFragment source, Bundle bundle) {
        // A bundle without this key yields null from getSerializable, so retainContext is reset to
        // null rather than left as it was.
        source.retainContext = (AddCreditCardModalFragment.RetainContext)bundle.getSerializable("AddCreditCardModalFragment_retainContext");
    }

    @Override
    public void applyFindViews(AddCreditCardModalFragment source, Activity activity) {
        // Searches from the window's decor view, so each id is looked up across the whole activity
        // window instead of only the fragment's own layout.
        applyFindViews(source, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(AddCreditCardModalFragment source, View view) {
        // Each lookup casts the findViewById result to the field's type. An id absent from the
        // tree gives null and the field becomes null, while a view of a different class throws
        // ClassCastException here.
        source.holderNameLayout = (TextInputLayout)view.findViewById(R.id.addCreditCardModalFragment_holderNameLayout);
        source.expiryDateImageView = (ImageView)view.findViewById(R.id.addCreditCardModalFragment_expiryDateImageView);
        source.securityCodeEditText = (CustomFontEditText)view.findViewById(R.id.addCreditCardModalFragment_securityCodeEditText);
        source.cardNumberLayout = (TextInputLayout)view.findViewById(R.id.addCreditCardModalFragment_cardNumberLayout);
        source.creditCardTypeImageView = (ImageView)view.findViewById(R.id.addCreditCardModalFragment_creditCardTypeImageView);
        source.cvcBaseLayout = (LinearLayout)view.findViewById(R.id.addCreditCardModalFragment_cvcBaseLayout);
        source.cardNumberEditText = (CustomFontEditText)view.findViewById(R.id.addCreditCardModalFragment_cardNumberEditText);
        source.securityCodeLayout = (TextInputLayout)view.findViewById(R.id.addCreditCardModalFragment_securityCodeLayout);
        source.securityCodeImageView = (ImageView)view.findViewById(R.id.addCreditCardModalFragment_securityCodeImageView);
        source.expiryDateEditText = (CustomFontEditText)view.findViewById(R.id.addCreditCardModalFragment_expiryDateEditText);
        source.expiryDateLayout = (TextInputLayout)view.findViewById(R.id.addCreditCardModalFragment_expiryDateLayout);
        source.holderImageView = (ImageView)view.findViewById(R.id.addCreditCardModalFragment_holderImageView);
        source.holderNameEditText = (CustomFontEditText)view.findViewById(R.id.addCreditCardModalFragment_holderNameEditText);
    }

    @Override
    public void inject(MetaScope<?> scope, AddCreditCardModalFragment target) {
        // Both checks run independently. A scope assignable to ChinaAppScope and to ClientAppScope
        // fills all three fields, and one assignable to neither leaves them untouched. Each cast
        // assumes the scope is the MetaScopeImpl for that scope type.
        if (scope.isAssignable(ChinaAppScope.class)) {
            target.actionExecutor = ((ChinaAppScope_Metacode.MetaScopeImpl<ChinaAppScope>)scope).com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
        if (scope.isAssignable(ClientAppScope.class)) {
            // redirectActivityClass receives a Class from getEntityClass, not an instance, while
            // stripeCCProviderManager takes whatever instance its producer returns.
            target.redirectActivityClass = ((ClientAppScope_Metacode.MetaScopeImpl<ClientAppScope>)scope).com_telsaria_sherlock_mobile_client_ui_activities_RedirectActivity_ClientAppScope_MetaProducer().getEntityClass();
            target.stripeCCProviderManager = ((ClientAppScope_Metacode.MetaScopeImpl<ClientAppScope>)scope).com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManager_ClientAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
        if (scope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl<ClientAppScope> __scope = (ClientAppScope_Metacode.MetaScopeImpl<ClientAppScope>)scope;
            // The provider captures the scope and asks its producer on every get() call, so
            // nothing is cached here. With a scope not assignable to ClientAppScope, the static
            // provider keeps its previous value.
            AddCreditCardModalFragment.provider = new Provider<AddCreditCardModalFragment>() {
                @Override
                public AddCreditCardModalFragment get() {
                    return __scope.com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_AddCreditCardModalFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    @Override
    public Class<AddCreditCardModalFragment> getMasterClass() {
        return AddCreditCardModalFragment.class;
    }

    /**
     * Producer for the client scope. The scope is kept in __scope__, but getInstance does not use
     * it. Each call builds a new fragment through the no-argument constructor and does not run
     * inject on it.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_AddCreditCardModalFragment_MetaProducer {
        public ClientAppScope __scope__;
        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }
        public AddCreditCardModalFragment getInstance() {
            return new AddCreditCardModalFragment();
        }
        public Class<? extends AddCreditCardModalFragment> getEntityClass() {
            return AddCreditCardModalFragment.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
