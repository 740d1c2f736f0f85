/*
 * Lists PayPal accounts in a modal. Picking an account, or pressing the add button, finishes the
 * hosting activity with RESULT_OK and an intent that carries the payment type and the chosen
 * account. A null account means "add a new one". The payment type and the account list are
 * retained across state saves by the matching metacode. performLoadData hands the stored list to
 * the adapter.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.paypal;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.telsaria.china.log.Logger;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.PayPalAccount;
import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BaseListWithAddButtonModalFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

import org.brooth.androjeta.retain.Retain;

public class PayPalAccountListModalFragment extends BaseListWithAddButtonModalFragment {

  @Retain
  protected PaymentType paymentType;
  @Retain
  protected ArrayList<PayPalAccount> accounts;

  public static PayPalAccountListModalFragment newInstance(CustomerType customerType, PaymentType paymentType, List<PayPalAccount> accounts) {
    PayPalAccountListModalFragment fragment = new PayPalAccountListModalFragment();
    fragment.customerType = customerType;
    fragment.paymentType = paymentType;
    // Copied into an ArrayList so the retained field can be stored as Serializable. A null
    // accounts argument throws NullPointerException here.
    fragment.accounts = new ArrayList<>(accounts);

    return fragment;
  }

  /**
   * The cast holds because initAdapter always builds a PayPalAccountAdapter.
   */
  @Override
  public void performLoadData() {
    ((PayPalAccountAdapter) adapter).setData(accounts);
  }

  @Override
  public void onAddButtonClick() {
    Logger.INSTANCE.d("Add PayPal account button click: back with result OK");
    // Passing null tells the caller to add an account rather than use an existing one.
    selectPayPalAccount(null);
  }

  @Override
  public BaseRecyclerAdapter initAdapter() {
    return new PayPalAccountAdapter(new OnListItemSelectedListener<PayPalAccount>() {
      @Override
      public void onItemSelected(PayPalAccount account) {
        Logger.INSTANCE.d("PayPal account selected");
        selectPayPalAccount(account);
      }
    });
  }

  private void selectPayPalAccount(@Nullable PayPalAccount account) {
    Logger.INSTANCE.i("selectPayPalAccount: back with result - OK");

    Intent intent = new Intent();
    // The caller tells an add from a pick by whether PAYPAL_ACCOUNT is null.
    intent.putExtra("PAYMENT_METHOD", paymentType);
    intent.putExtra("PAYPAL_ACCOUNT", account);
    getActivity().setResult(Activity.RESULT_OK, intent);
    // This finishes the whole hosting activity, not just this fragment.
    getActivity().finish();
  }

  @Override
  public int getAddButtonTextResId() {
    return R.string.payPalAccountListFragment_addAccountButton;
  }

  @Override
  public int getTitleResId() {
    return R.string.payPalAccountListFragment_title;
  }
}
