/*
 * Asks in a confirm modal whether the person met at a stop must sign. newInstance takes a fragment
 * from the static provider and sets the customer type and the Stop on it; the Stop is also kept
 * across recreation. The message names the sender for a pickup stop and the recipient for any
 * other stop, and the icon is tinted by customer type. Both buttons lead to finishWithSignature,
 * which writes the answer into the stop and ends the host activity.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.delivery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.orm.entity.enums.StopOperationType;
import com.telsaria.sherlock.mobile.client.ui.AddressSpannable;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseConfirmModalFragment;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Whether the person met at a delivery stop must sign for the parcel (BaseActionActivity tag
 * DELIVERY_SIGNATURE_MODAL_FRAGMENT, extra DELIVERY_STOP). Either answer goes back with the changed
 * stop (RESULT_OK, DELIVERY_STOP); closing the modal changes nothing.
 */
@Producer
public class DeliverySignatureModalFragment extends BaseConfirmModalFragment {

    /**
     * Set by the Metacode's injectStatic only when the scope is a ClientAppScope; newInstance
     * calls get() on it and needs it set.
     */
    @Inject
    protected static Provider<DeliverySignatureModalFragment> provider;

    static {
        // Runs when the class is first loaded, so the provider is set before newInstance can use
        // it.
        MetaHelper.injectStatic(DeliverySignatureModalFragment.class);
    }

    /**
     * The Metacode's retain methods write this to the saved-state Bundle and read it back, so it
     * outlives a recreation of the fragment.
     */
    @Retain
    protected Stop stop;

    @FindView
    protected ImageView signatureImageView;

    public static DeliverySignatureModalFragment newInstance(CustomerType customerType, Stop stop) {
        // The values are set as fields on the instance and not passed as arguments; after a
        // recreation, stop is restored through @Retain.
        DeliverySignatureModalFragment fragment = provider.get();
        fragment.customerType = customerType;
        fragment.stop = stop;
        return fragment;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.deliverySignatureModalFragment_title);
    }

    @Override
    public CharSequence getMessageText() {
        // Any operation type other than PICKUP, null included, selects the recipient text. The
        // address, turned into text by AddressSpannable, fills the string's format argument.
        return getString(stop.operationType == StopOperationType.PICKUP
                        ? R.string.deliverySignatureModalFragment_msg_sender
                        : R.string.deliverySignatureModalFragment_msg_recipient,
                new AddressSpannable(getContext(), stop.address).toString());
    }

    @Override
    public int getAdditionalContentLayoutResId() {
        return R.layout.layout__delivery_signature_content;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives the signature icon the colour of the customer type, the same helper the stop
        // contact form uses for its icons.
        signatureImageView.setColorFilter(UiHelper.getCustomerTypeImageColor(customerType));
        setPositiveButtonText(getString(R.string.deliverySignatureModalFragment_positive));
        setNegativeButtonText(getString(R.string.deliverySignatureModalFragment_negative));
    }

    @Override
    public void onPositiveButtonClick() {
        Logger.INSTANCE.d("Delivery signature: required");
        finishWithSignature(true);
    }

    @Override
    public void onNegativeButtonClick() {
        Logger.INSTANCE.d("Delivery signature: not required");
        finishWithSignature(false);
    }

    private void finishWithSignature(boolean required) {
        // The flag is written on the Stop this fragment holds. The whole host activity then
        // finishes with RESULT_OK, with true from the positive button and false from the negative
        // one.
        stop.signatureRequired = required;
        Intent intent = new Intent();
        intent.putExtra("DELIVERY_STOP", stop);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
