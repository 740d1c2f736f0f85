/*
 * Saves and restores the three retained fields of CreditCardListModalFragment in a Bundle and
 * injects its ActionExecutor. applySaveRetains and applyRestoreRetains use the same three keys, so
 * renaming a key on one side must be mirrored on the other. A key missing from the bundle restores
 * its field as null.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.credit_card;

import android.os.Bundle;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.dto.booking.CreditCardDto;
import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.CreditCardSettings;

import java.util.ArrayList;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

@SuppressWarnings("unchecked")
public class CreditCardListModalFragment_Metacode implements Metacode<CreditCardListModalFragment>, RetainMetacode<CreditCardListModalFragment>, InjectMetacode<CreditCardListModalFragment> {

    @Override
    public void applySaveRetains(CreditCardListModalFragment source, Bundle bundle) {
        bundle.putSerializable("CreditCardListModalFragment_paymentType", source.paymentType);
        bundle.putSerializable("CreditCardListModalFragment_creditCardSettings", source.creditCardSettings);
        bundle.putSerializable("CreditCardListModalFragment_creditCards", source.creditCards);
    }

    @Override
    public void applyRestoreRetains(CreditCardListModalFragment source, Bundle bundle) {
        source.paymentType = (PaymentType)bundle.getSerializable("CreditCardListModalFragment_paymentType");
        source.creditCardSettings = (CreditCardSettings)bundle.getSerializable("CreditCardListModalFragment_creditCardSettings");
        // At runtime the cast checks only for ArrayList, not the element type. A list holding
        // other objects would fail later, when an element is read as CreditCardDto.
        source.creditCards = (ArrayList<CreditCardDto>)bundle.getSerializable("CreditCardListModalFragment_creditCards");
    }

    @Override
    public void inject(MetaScope<?> scope, CreditCardListModalFragment target) {
        // With a scope not assignable to ChinaAppScope, actionExecutor keeps its current value.
        if (scope.isAssignable(ChinaAppScope.class)) {
            target.actionExecutor = ((ChinaAppScope_Metacode.MetaScopeImpl<ChinaAppScope>)scope).com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    /**
     * Does nothing for any scope; no static field is filled here.
     */
    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public Class<CreditCardListModalFragment> getMasterClass() {
        return CreditCardListModalFragment.class;
    }
}
