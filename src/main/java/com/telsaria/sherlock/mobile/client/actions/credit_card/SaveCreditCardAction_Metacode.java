/*
 * Fills the context field of a SaveCreditCardAction from a ChinaAppScope during Jeta injection.
 * There is nothing to inject statically, and getMasterClass binds this metacode to
 * SaveCreditCardAction.
 */
package com.telsaria.sherlock.mobile.client.actions.credit_card;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class SaveCreditCardAction_Metacode
        implements Metacode<SaveCreditCardAction>, InjectMetacode<SaveCreditCardAction> {
    @Override
    public void inject(MetaScope<?> scope, SaveCreditCardAction object) {
        // Any other scope leaves context as it was. A scope that passes this check must be a
        // ChinaAppScope_Metacode.MetaScopeImpl, or the cast throws ClassCastException.
        if (scope.isAssignable(ChinaAppScope.class)) {
            object.context = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).android_content_Context_ChinaAppScope_MetaProducer().getInstance();
        }
    }
    @Override
    public void injectStatic(MetaScope<?> scope) {}
    @Override
    public Class<SaveCreditCardAction> getMasterClass() { return SaveCreditCardAction.class; }
}
