/*
 * Builds the top bar of the address details screen and passes its input to the host
 * MyAddressDetailsActivity: back clicks, search clicks and text typed in the address bar.
 * onViewCreated tints the icons by customer type and picks the title by whether the activity has a
 * favourite address. It then wires the listeners and applies the activity's current screen state.
 * Afterwards the activity drives the bar through setScreenState, setAddressText, setAddressHint,
 * focusAddressBar and hideKeyboard, and each of these does nothing while its view field is still
 * null. The settingAddressText flag is shared by setAddressText and the text watcher, so text the
 * screen puts in is never reported as a query.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.TextChangedAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.ui.activities.MyAddressDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The top of a favourite address's screen: the back button and title over the form; over the map
 * an address bar showing the address under the pin, in which the customer can type to search an
 * address by name. The host must be a MyAddressDetailsActivity.
 */
@Producer
public class MyAddressDetailsToolbarFragment extends ChinaFragment {

    /**
     * Static provider behind newInstance; it is set by the static block through
     * MetaHelper.injectStatic, not by any constructor.
     */
    @Inject
    protected static Provider<MyAddressDetailsToolbarFragment> provider;

    @FindView
    protected RelativeLayout rootView;
    @FindView
    protected RelativeLayout toolbarBg;
    @FindView
    protected AppCompatImageView toolbarLeftButton;
    @FindView
    protected RelativeLayout toolbarTitleContainer;
    @FindView
    protected CustomFontTextView toolbarTitle;
    @FindView
    protected AppCompatImageView toolbarSearchImage;
    @FindView
    protected CardView addressBarContainer;
    @FindView
    protected AppCompatImageView addressBarImage;
    @FindView
    protected CustomFontEditText addressBarEditText;

    /**
     * Set while the screen puts a text into the address bar, which is not a search.
     */
    private boolean settingAddressText;

    static {
        // Runs when the class loads, so the provider is requested before newInstance can first be
        // called.
        MetaHelper.injectStatic(MyAddressDetailsToolbarFragment.class);
    }

    public static MyAddressDetailsToolbarFragment newInstance() {
        return provider.get();
    }

    /**
     * Casts the host, so a host of any other type throws ClassCastException; once the fragment is
     * detached, getActivity() gives null and the callers below would fail on it.
     */
    public MyAddressDetailsActivity getDetailsActivity() {
        return (MyAddressDetailsActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment__my_address_details_toolbar, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One color is derived from the activity's customer type and reused for all three icons,
        // so they always match.
        int color = UiHelper.getCustomerTypeImageColor(getDetailsActivity().getCustomerType());
        toolbarLeftButton.setColorFilter(color);
        toolbarSearchImage.setColorFilter(color);
        addressBarImage.setColorFilter(color);
        addressBarEditText.setCustomerType(getDetailsActivity().getCustomerType());
        // A null favourite address means the screen creates a new address; otherwise it edits an
        // existing one.
        toolbarTitle.setText(getDetailsActivity().getFavouriteAddress() == null
                ? R.string.myAddressDetailsActivity_newAddressTitle : R.string.myAddressDetailsActivity_editAddressTitle);

        toolbarLeftButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("My address: back button click");
                // Delegates to the activity's back handling, so the activity decides whether back
                // leaves the screen or only leaves its current state.
                getDetailsActivity().onBackPressed();
            }
        });
        toolbarSearchImage.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("My address: search click");
                getDetailsActivity().onSearchAddressClick();
            }
        });
        // afterTextChanged also fires when setText is called from code, so the flag check is what
        // separates customer typing from text the screen sets.
        addressBarEditText.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!settingAddressText) {
                    getDetailsActivity().onAddressQueryChanged(s.toString());
                }
            }
        });
        // Applies the activity's state at creation, because any setScreenState call made before
        // the views existed returned early at its null check.
        setScreenState(getDetailsActivity().getScreenState());
    }

    /**
     * The address bar shows over the map and the search list; the search button over the form of
     * an address the customer may change.
     */
    public void setScreenState(MyAddressDetailsActivity.ScreenState screenState) {
        // A call made before the view exists is dropped; onViewCreated reapplies the state
        // afterwards.
        if (addressBarContainer == null) return;
        // In START_STATE the address bar is GONE and the search icon shows only if the address is
        // editable. In any other state the bar is VISIBLE and the search icon is GONE.
        boolean form = screenState == MyAddressDetailsActivity.ScreenState.START_STATE;
        addressBarContainer.setVisibility(form ? View.GONE : View.VISIBLE);
        toolbarSearchImage.setVisibility(form && getDetailsActivity().isAddressEditable() ? View.VISIBLE : View.GONE);
        // When the bar hides on returning to the form, the keyboard is closed and focus dropped so
        // the hidden field does not keep the input method open.
        if (form) {
            UiHelper.hideKeyboard(addressBarEditText);
            addressBarEditText.clearFocus();
        }
    }

    /**
     * Shows a text in the address bar without searching it.
     */
    public void setAddressText(@Nullable CharSequence text) {
        if (addressBarEditText == null) return;
        // TextWatcher callbacks run synchronously inside setText, so the flag must be raised
        // before the call and lowered after it.
        settingAddressText = true;
        addressBarEditText.setText(text);
        if (text != null) {
            // Puts the cursor at the end, e.g. for a 9-character text the selection goes to 9.
            // This is skipped for null, which leaves the field empty.
            addressBarEditText.setSelection(addressBarEditText.getText().length());
        }
        settingAddressText = false;
    }

    public void setAddressHint(@Nullable String hint) {
        if (addressBarEditText != null) {
            addressBarEditText.setHint(hint);
        }
    }

    /**
     * Puts the cursor into the address bar to type an address.
     */
    public void focusAddressBar() {
        if (addressBarEditText == null) return;
        // Focus is requested before showing the keyboard, so the keyboard opens for this field.
        addressBarEditText.requestFocus();
        UiHelper.showKeyboard(addressBarEditText);
    }

    public void hideKeyboard() {
        if (addressBarEditText != null) {
            UiHelper.hideKeyboard(addressBarEditText);
        }
    }
}
