/*
 * Modal dialog where the user names a favourite address and adds a note, then saves it through
 * AddressSearchModel. The model reports each task back through the ActiveModel.Observer callbacks.
 * On submit the name is validated first. Addresses from place autocomplete, or ones isW3WAddress
 * accepts, are then resolved to full details, and the resolved address from that task is what gets
 * created; any other address is created directly. Instances come from an injected static provider,
 * and the address being saved is retained across state saves.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.ui.TextChangedAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSource;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.AddressSearchModel;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.AddressResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.book.CreateFavouriteAddressResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.AddressSpannable;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.ActivityDialogProvider;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

@Producer
public class CreateFavoriteAddressModalFragment extends BaseSubmitModalFragment implements ActiveModel.Observer {

    /**
     * Assigned only when static injection runs with a scope assignable to ClientAppScope, as this
     * class's metacode shows. newInstance dereferences it, so it must be set before the first
     * call.
     */
    @Inject
    protected static Provider<CreateFavoriteAddressModalFragment> provider;

    @FindView
    protected CustomFontEditText favoriteEditText;

    @FindView
    protected CustomFontEditText notesEditText;

    @FindView
    protected TextInputLayout editLayout;

    @FindView
    protected ImageView iconImageView;

    /**
     * Owned by this fragment: the observer is registered in onCreate and unregistered in
     * onDestroy, and release is called only when the hosting activity is finishing.
     */
    private AddressSearchModel addressSearchModel = new AddressSearchModel();

    /**
     * Set by newInstance and carried across state saves through the retain metacode. onViewCreated
     * and onPositiveButtonClick both dereference it, so it must not be null.
     */
    @Retain
    protected FavouriteAddress favouriteAddress;

    // sets up the static provider
    static {
        // Runs once when the class is loaded, which happens before newInstance can execute, so the
        // provider assignment is attempted before its first use.
        MetaHelper.injectStatic(CreateFavoriteAddressModalFragment.class);
    }

    public static CreateFavoriteAddressModalFragment newInstance(CustomerType customerType, FavouriteAddress favouriteAddress) {
        // Obtains the fragment from the provider rather than the constructor; the fields set after
        // this call are not stored in the arguments bundle.
        CreateFavoriteAddressModalFragment fragment = provider.get();
        fragment.customerType = customerType;
        fragment.favouriteAddress = favouriteAddress;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addressSearchModel.registerObserver(this);
    }

    @Override
    public void onDestroy() {
        addressSearchModel.unregisterObserver(this);
        // While the activity is not finishing, the model is only unregistered and is not released.
        if (getActivity().isFinishing()) {
            addressSearchModel.release();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        iconImageView.setColorFilter(getIconColor());
        favoriteEditText.setCustomerType(customerType);
        favoriteEditText.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Clears the error left by a failed submit as soon as the user edits the name.
                editLayout.setError(null);
            }
        });
        notesEditText.setCustomerType(customerType);
        notesEditText.setText(favouriteAddress.note);
        notesEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Pressing Done in the notes field submits exactly as the positive button would.
                // Any other action returns false, leaving it to default handling.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    onPositiveButtonClick();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment__modal_create_favorite_address;
    }

    public int getIconColor() {
        return UiHelper.getCustomerTypeImageColor(customerType);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting defers focus and the keyboard until the queued work for the view has run, rather
        // than doing it inside onResume itself.
        favoriteEditText.post(new Runnable() {
            @Override
            public void run() {
                favoriteEditText.requestFocus();
                UiHelper.showKeyboard(favoriteEditText);
            }
        });
    }

    @Override
    public String getTitleText() {
        return getString(R.string.addressesFragment_createFavouriteAddressFragment_title);
    }

    @Override
    public void onPositiveButtonClick() {
        String favoriteName = favoriteEditText.getText().toString();
        // Validation stops on a blank name, or on a name longer than 127 characters. For example,
        // a 128-character name shows the too-long error, while a 127-character name passes on to
        // saving.
        if (StringUtils.isBlank(favoriteName)) {
            Logger.INSTANCE.d("Create favorite address click: error - name is blank");
            UiHelper.startErrorEditTextAnimation(editLayout, favoriteEditText);
            favoriteEditText.setError(true);
            editLayout.setError(getString(R.string.historyList_action_createFavorite_errorEmpty));
            return;
        } else if (favoriteName.length() > 127) {
            Logger.INSTANCE.d("Create favorite address click: error - name is too long");
            UiHelper.startErrorEditTextAnimation(editLayout, favoriteEditText);
            favoriteEditText.setError(true);
            editLayout.setError(getString(R.string.historyList_action_createFavorite_errorTooLong));
            return;
        }
        UiHelper.hideKeyboard(favoriteEditText);

        // Only one branch runs. The first two start a details lookup whose result arrives in
        // onTaskSucceeded and then goes to createFavouriteAddress; the last creates the address
        // immediately.
        Address address = favouriteAddress;
        if (address.source == AddressSource.PLACE_AUTOCOMPLETE) {
            addressSearchModel.loadAddressDetails(address, customerType);
        } else if (AddressSpannable.isW3WAddress(address)) {
            addressSearchModel.loadW3WAddressDetails(favouriteAddress, customerType);
        } else {
            createFavouriteAddress(favouriteAddress);
        }
    }

    private void createFavouriteAddress(Address address) {
        Logger.INSTANCE.d("create favourite address");
        // Name and note are read again at create time, so after a details lookup the current text
        // of both fields is what gets saved.
        String favoriteName = favoriteEditText.getText().toString();
        String note = notesEditText.getText().toString();
        addressSearchModel.createFavouriteAddress(favoriteName, note, address, customerType);
    }

    @Override
    public void onNegativeButtonClick() {
        UiHelper.hideKeyboard(favoriteEditText);
        super.onNegativeButtonClick();
    }

    @Override
    public void onTaskStarted(int code) {
        // Progress starts for every task, both the lookup and the create call. Each completion
        // path stops it, except a successful lookup, which keeps it running into the create task.
        startProgress();
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int code) {
        // 114: address details loaded
        if (code == 114) {
            // On success the resolved address from this response is saved, not the original
            // favouriteAddress.
            AddressResponse response = (AddressResponse) result.value;
            if (response.status == ResponseStatus.OK) {
                createFavouriteAddress(response.address);
            } else {
                stopProgress();
                ((ActivityDialogProvider) getActivity()).showMessageFragment(response.errorMessage);
            }
        } else {
            // Any code other than 114 is handled as the result of the create call.
            stopProgress();
            CreateFavouriteAddressResponse response = (CreateFavouriteAddressResponse) result.value;
            if (response.status == ResponseStatus.OK) {
                Logger.INSTANCE.i("On task result: back");
                // A result intent carrying the new address is set on the activity only when the
                // back stack holds exactly one entry. onBackPressed is called in both cases.
                if (getFragmentManager().getBackStackEntryCount() == 1) {
                    Intent data = new Intent();
                    data.putExtra("ADDRESS", response.address);
                    getActivity().setResult(Activity.RESULT_OK, data);
                }
                getActivity().onBackPressed();
            } else {
                ((ActivityDialogProvider) getActivity()).showMessageFragment(response.errorMessage);
            }
        }
    }

    @Override
    public void onTaskFailed(RestActionResult result, int code) {
        // A failure stops progress and passes the result to the base class's connection-problem
        // check, for the lookup and the create call alike.
        stopProgress();
        onCheckWsConnectionProblem(result);
    }
}
