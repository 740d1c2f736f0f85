/*
 * Shows the credit cards passed to newInstance in a modal list and reports the user's choice to
 * the hosting activity. performLoadData hands the retained card list to the adapter built by
 * initAdapter. Picking a row ends in selectCreditCard, which sets RESULT_OK with the payment type
 * and the chosen card and then finishes the activity. Pressing add does the same without a card
 * when isEppNewProvider or isCaymanProvider is true; otherwise it swaps in
 * AddCreditCardModalFragment on the back stack.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.credit_card;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.log.Logger;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.booking.CreditCardDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.CreditCardSettings;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BaseListWithAddButtonModalFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.ArrayList;

import org.brooth.androjeta.retain.Retain;
import org.brooth.jeta.inject.Inject;

public class CreditCardListModalFragment extends BaseListWithAddButtonModalFragment {
    @Inject
    protected ActionExecutor actionExecutor;

    @Retain
    protected PaymentType paymentType;
    @Retain
    protected CreditCardSettings creditCardSettings;
    @Retain
    protected ArrayList<CreditCardDto> creditCards;


    /**
     * Values are assigned on the new object rather than stored as fragment arguments. After
     * recreation, paymentType, creditCardSettings and creditCards come back only through the
     * retained bundle state.
     */
    public static CreditCardListModalFragment newInstance(CustomerType customerType, PaymentType paymentType,
                                                          ArrayList<CreditCardDto> data, CreditCardSettings creditCardSettings) {
        CreditCardListModalFragment creditCardListModalFragment = new CreditCardListModalFragment();
        creditCardListModalFragment.customerType = customerType;
        creditCardListModalFragment.paymentType = paymentType;
        creditCardListModalFragment.creditCards = data;
        creditCardListModalFragment.creditCardSettings = creditCardSettings;
        return creditCardListModalFragment;
    }

    @Override
    public int getAddButtonTextResId() {
        return R.string.creditCardListFragment_addCreditCardButton;
    }

    @Override
    public int getTitleResId() {
        return R.string.creditCardListFragment_title;
    }

    /**
     * The cast relies on initAdapter returning a CreditCardListAdapter. The creditCards list is
     * handed over as it is, including when it is null.
     */
    @Override
    public void performLoadData() {
        ((CreditCardListAdapter) adapter).setData(creditCards);
    }

    @Override
    public void onAddButtonClick() {
        // Both provider flags must be false to open the add form. If either is true, no form is
        // shown and the activity finishes with a result carrying only PAYMENT_METHOD.
        if (!creditCardSettings.isEppNewProvider() && !creditCardSettings.isCaymanProvider()) {
            Logger.INSTANCE.d("Add credit card button click");
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_exit_rtl, R.anim.animation__slide_enter_ltr, R.anim.animation__slide_out_bottom);
            // The third argument comes from paymentType.cvcRequiredForNewCreditCards, so
            // paymentType must be non-null here or this line throws.
            ft.replace(R.id.baseActionActivity_fragmentContainer, AddCreditCardModalFragment.newInstance(customerType, paymentType, paymentType.cvcRequiredForNewCreditCards, false));
            // Adding to the back stack lets Back return to this list instead of leaving the
            // activity.
            ft.addToBackStack(null);
            ft.commit();
        } else {
            Logger.INSTANCE.d("Add credit card button click: back with result OK");
            selectCreditCard(null);
        }
    }

    @Override
    public BaseRecyclerAdapter initAdapter() {
        return new CreditCardListAdapter(new OnListItemSelectedListener<CreditCardDto>() {
            @Override
            public void onItemSelected(CreditCardDto item) {
                Logger.INSTANCE.d("Credit card selected: back with result - OK");
                selectCreditCard(item);
            }
        });
    }

    private void selectCreditCard(@Nullable CreditCardDto creditCard) {
        Logger.INSTANCE.i("selectCreditCard: back with result - OK");
        Intent intent = new Intent();
        intent.putExtra("PAYMENT_METHOD", paymentType);
        // CREDIT_CARD is written only for a selected card. A result with PAYMENT_METHOD but no
        // CREDIT_CARD therefore comes from the add-button path.
        if (creditCard != null) {
            intent.putExtra("CREDIT_CARD", creditCard);
        }
        // setResult must come before finish so the result is delivered when the activity closes.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
