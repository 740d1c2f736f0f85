/*
 * Jeta metacode that saves and restores the paymentType and accounts fields of
 * PayPalAccountListModalFragment in a Bundle. Each field has its own key, prefixed with the class
 * name. The restore step reads back exactly the keys that the save step writes.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.paypal;

import android.os.Bundle;

import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType;

import java.util.ArrayList;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;

public class PayPalAccountListModalFragment_Metacode implements Metacode<PayPalAccountListModalFragment>, RetainMetacode<PayPalAccountListModalFragment> {

	@Override
	public void applySaveRetains(PayPalAccountListModalFragment instance, Bundle savedInstanceState) {
		savedInstanceState.putSerializable("PayPalAccountListModalFragment_paymentType", instance.paymentType);
		savedInstanceState.putSerializable("PayPalAccountListModalFragment_accounts", instance.accounts);
	}

	@Override
	public void applyRestoreRetains(PayPalAccountListModalFragment instance, Bundle savedInstanceState) {
		instance.paymentType = (PaymentType) savedInstanceState.getSerializable("PayPalAccountListModalFragment_paymentType");
		// The raw ArrayList cast is unchecked, so element types are not verified on restore. A
		// missing key restores null.
		instance.accounts = (ArrayList) savedInstanceState.getSerializable("PayPalAccountListModalFragment_accounts");
	}

	public Class<PayPalAccountListModalFragment> getMasterClass() {
		return PayPalAccountListModalFragment.class;
	}

}
