/*
 * Fills the favourite-address form from its host activity and passes the user's actions back to
 * it. onViewCreated reads the customer type, the favourite and the address from the host. It tints
 * the icons for that type and, depending on isAddressEditable, wires the rows either to change and
 * delete actions or all to a call-support action. The host reads the entered values through
 * getName and getNote, shows validation errors through showNameError, and updates the shown
 * address through showAddress. Any edit to the name clears an error that is showing.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputLayout;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.TextChangedAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.ui.AddressSpannable;
import com.telsaria.sherlock.mobile.client.ui.activities.MyAddressDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The form of a favourite address: its name, note and address (a tap on the address changes it on
 * the map) and a delete row. A global address of the account cannot be changed here: the form is
 * read-only, a warning says so, and a tap offers to call customer service. The host must be a
 * MyAddressDetailsActivity.
 */
@Producer
public class MyAddressDetailsFragment extends ChinaFragment {

    /**
     * Filled by the static block; newInstance returns whatever this provider builds.
     */
    @Inject
    protected static Provider<MyAddressDetailsFragment> provider;

    @FindView
    protected RelativeLayout rootView;
    @FindView
    protected RelativeLayout contentLayout;
    @FindView
    protected RelativeLayout globalAddressWarningLayout;

    @FindView
    protected RelativeLayout nameLayout;
    @FindView
    protected AppCompatImageView nameImageView;
    @FindView
    protected TextInputLayout nameTextInputLayout;
    @FindView
    protected CustomFontEditText nameEditText;
    @FindView
    protected TextView nameErrorTextView;
    @FindView
    protected View nameDivider;

    @FindView
    protected RelativeLayout noteLayout;
    @FindView
    protected AppCompatImageView noteImageView;
    @FindView
    protected CustomFontEditText noteEditText;

    @FindView
    protected RelativeLayout captionLayout;
    @FindView
    protected AppCompatImageView captionImageView;
    @FindView
    protected TextView captionTextView;
    @FindView
    protected AppCompatImageView captionArrowImageView;

    @FindView
    protected RelativeLayout deleteLayout;

    static {
        MetaHelper.injectStatic(MyAddressDetailsFragment.class);
    }

    public static MyAddressDetailsFragment newInstance() {
        return provider.get();
    }

    /**
     * The cast fails with ClassCastException under any other host, and the result is null when the
     * fragment is detached.
     */
    public MyAddressDetailsActivity getDetailsActivity() {
        return (MyAddressDetailsActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment__my_address_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomerType customerType = getDetailsActivity().getCustomerType();
        // One color, chosen from the customer type, tints all four icons so the form matches the
        // account.
        int color = UiHelper.getCustomerTypeImageColor(customerType);
        nameImageView.setColorFilter(color);
        noteImageView.setColorFilter(color);
        captionImageView.setColorFilter(color);
        captionArrowImageView.setColorFilter(color);
        nameEditText.setCustomerType(customerType);
        noteEditText.setCustomerType(customerType);

        FavouriteAddress favouriteAddress = getDetailsActivity().getFavouriteAddress();
        // Texts are filled only on first creation, so text the user typed survives recreation and
        // is not overwritten. A new favourite (null) leaves both fields empty.
        if (savedInstanceState == null && favouriteAddress != null) {
            nameEditText.setText(favouriteAddress.favouriteName);
            noteEditText.setText(favouriteAddress.note);
        }
        showAddress(getDetailsActivity().getAddress());

        // Any edit to the name clears a shown error; hideNameError returns at once when no error
        // is visible.
        nameEditText.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                hideNameError();
            }
        });

        if (getDetailsActivity().isAddressEditable()) {
            globalAddressWarningLayout.setVisibility(View.GONE);
            // The delete row appears only for an existing favourite, not for one being created.
            deleteLayout.setVisibility(favouriteAddress != null ? View.VISIBLE : View.GONE);
            captionLayout.setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View v) {
                    Logger.INSTANCE.d("My address: change address click");
                    getDetailsActivity().onChangeAddressClick();
                }
            });
            deleteLayout.setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View v) {
                    Logger.INSTANCE.d("My address: delete click");
                    getDetailsActivity().onDeleteAddressClick();
                }
            });
        } else {
            // A global address: shown, not changed; a tap offers to call customer service.
            globalAddressWarningLayout.setVisibility(View.VISIBLE);
            deleteLayout.setVisibility(View.GONE);
            captionArrowImageView.setVisibility(View.GONE);
            nameEditText.setEnabled(false);
            noteEditText.setEnabled(false);
            // One listener is shared by the warning and all three rows, so a tap anywhere on the
            // form offers the call.
            OnOneClickAdapter callSupportListener = new OnOneClickAdapter() {
                @Override
                public void onOneClick(View v) {
                    Logger.INSTANCE.d("My address: global address click");
                    getDetailsActivity().showCallSupportCenter();
                }
            };
            globalAddressWarningLayout.setOnClickListener(callSupportListener);
            nameLayout.setOnClickListener(callSupportListener);
            noteLayout.setOnClickListener(callSupportListener);
            captionLayout.setOnClickListener(callSupportListener);
        }
    }

    /**
     * Shows the address of the favourite (the one chosen on the map once confirmed).
     */
    public void showAddress(@Nullable Address address) {
        // Returns quietly while the views are not bound, before the view is created.
        if (captionTextView == null) return;
        if (address != null) {
            captionTextView.setText(new AddressSpannable(getContext(), address));
        } else {
            // With no address yet, a prompt to choose one is shown instead.
            captionTextView.setText(R.string.myAddressDetailsFragment_chooseAddress);
        }
    }

    public String getName() {
        // Trimmed, with an empty string when there is no text; for example "  Home " gives "Home".
        return nameEditText.getText() == null ? "" : nameEditText.getText().toString().trim();
    }

    public String getNote() {
        return noteEditText.getText() == null ? "" : noteEditText.getText().toString().trim();
    }

    /**
     * The error shows in three places at once: the edit text's state, the input layout's error,
     * and the separate text view. The divider also turns red.
     */
    public void showNameError(String error) {
        UiHelper.startErrorEditTextAnimation(nameLayout, nameEditText);
        nameEditText.setError(true);
        nameTextInputLayout.setError(error);
        nameErrorTextView.setText(error);
        nameErrorTextView.setVisibility(View.VISIBLE);
        nameDivider.setBackgroundColor(getResources().getColor(R.color.primary_red_color));
    }

    private void hideNameError() {
        // Returns early unless an error is visible, so the call is cheap on every keystroke.
        if (nameErrorTextView.getVisibility() != View.VISIBLE) return;
        nameEditText.setError(false);
        nameTextInputLayout.setError(null);
        nameErrorTextView.setVisibility(View.GONE);
        nameDivider.setBackgroundColor(getResources().getColor(R.color.divider_color));
    }

    public void hideKeyboard() {
        // Guarded, because the view may not be bound when the host calls this.
        if (nameEditText != null) {
            UiHelper.hideKeyboard(nameEditText);
        }
    }
}
