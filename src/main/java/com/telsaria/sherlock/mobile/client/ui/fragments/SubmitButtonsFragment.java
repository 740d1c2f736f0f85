/*
 * Hosts the positive/negative button row as a fragment. newInstance stores the customer type and
 * two optional string ids in the arguments. onViewCreated applies them to the
 * SubmitGroupButtonsContainer and wires both clicks to whichever of the parent fragment or the
 * activity implements OnSubmitButtonsClickListener. Once the view exists, the host can drive the
 * row through setPositiveButtonEnabled, startProgress and stopProgress.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.views.SubmitGroupButtonsContainer;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The positive / negative button row as a fragment, for screens that place it in a container. The
 * clicks go to the parent fragment, else the host activity, when it implements
 * OnSubmitButtonsClickListener.
 */
@Producer
public class SubmitButtonsFragment extends ChinaFragment {

    /**
     * Implemented by the host that wants the clicks; it is looked up on each click, so no
     * registration call is needed.
     */
    public interface OnSubmitButtonsClickListener {
        void onPositiveButtonClick();

        void onNegativeButtonClick();
    }

    static {
        // Fills the static provider when the class loads, before newInstance uses it.
        MetaHelper.injectStatic(SubmitButtonsFragment.class);
    }

    @Inject
    protected static Provider<SubmitButtonsFragment> provider;

    @FindView
    protected SubmitGroupButtonsContainer submitGroupButtonsContainer;

    /**
     * The texts are string resources; 0 keeps the default text.
     */
    public static SubmitButtonsFragment newInstance(CustomerType customerType, int positiveButtonTextId, int negativeButtonTextId) {
        SubmitButtonsFragment fragment = provider.get();
        Bundle args = new Bundle();
        // Kept in the arguments bundle so Android restores the values when it recreates the
        // fragment; onViewCreated reads them back.
        args.putSerializable("CUSTOMER_TYPE", customerType);
        args.putInt("POSITIVE_BUTTON_TEXT_ID", positiveButtonTextId);
        args.putInt("NEGATIVE_BUTTON_TEXT_ID", negativeButtonTextId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment__submit_buttons, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // A missing CUSTOMER_TYPE gives null, which is passed straight to the container.
            submitGroupButtonsContainer.setCustomerType((CustomerType) args.getSerializable("CUSTOMER_TYPE"));
            int positiveButtonTextId = args.getInt("POSITIVE_BUTTON_TEXT_ID");
            // A 0 id leaves the container's own text; for example, newInstance(type, someStringId,
            // 0) changes only the positive label.
            if (positiveButtonTextId != 0) {
                submitGroupButtonsContainer.setPositiveButtonText(getString(positiveButtonTextId));
            }
            int negativeButtonTextId = args.getInt("NEGATIVE_BUTTON_TEXT_ID");
            if (negativeButtonTextId != 0) {
                submitGroupButtonsContainer.setNegativeButtonText(getString(negativeButtonTextId));
            }
        }

        submitGroupButtonsContainer.setOnPositiveButtonClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Submit buttons: positive click");
                // The listener is resolved at click time, so a host re-attached after recreation
                // is found. With no implementing host, the click is only logged.
                OnSubmitButtonsClickListener listener = getClickListener();
                if (listener != null) listener.onPositiveButtonClick();
            }
        });
        submitGroupButtonsContainer.setOnNegativeButtonClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Submit buttons: negative click");
                OnSubmitButtonsClickListener listener = getClickListener();
                if (listener != null) listener.onNegativeButtonClick();
            }
        });
    }

    @Nullable
    private OnSubmitButtonsClickListener getClickListener() {
        // The parent fragment wins: if both a parent fragment and the activity implement the
        // interface, only the parent receives the click.
        Fragment parent = getParentFragment();
        if (parent instanceof OnSubmitButtonsClickListener) {
            return (OnSubmitButtonsClickListener) parent;
        }
        if (getActivity() instanceof OnSubmitButtonsClickListener) {
            return (OnSubmitButtonsClickListener) getActivity();
        }
        return null;
    }

    /**
     * This method and the two below use the container field directly, so call them only after the
     * view has been created.
     */
    public void setPositiveButtonEnabled(boolean enabled) {
        submitGroupButtonsContainer.setPositiveButtonEnabled(enabled);
    }

    public void startProgress() {
        submitGroupButtonsContainer.startProgress();
    }

    public void stopProgress() {
        submitGroupButtonsContainer.stopProgress();
    }
}
