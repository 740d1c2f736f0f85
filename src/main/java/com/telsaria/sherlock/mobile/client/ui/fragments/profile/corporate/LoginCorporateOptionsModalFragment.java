/*
 * Lets the user pick a value for one login field from a searchable modal list and hands it back to
 * the host activity as an Intent result. When the field key is CALLER the list holds contacts;
 * otherwise it holds string options. Every keystroke re-filters the adapter. Item taps, the
 * keyboard Done action and the "create new" row all set the activity result and then press back.
 * Because onDestroy finishes the host activity, closing this fragment by any path closes the whole
 * modal.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.TextChangedAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.LoginField;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.enums.LoginFieldType;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseFilterAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.SearchToolbarView;
import com.pnikosis.materialishprogress.ProgressWheel;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

public class LoginCorporateOptionsModalFragment extends BaseRecyclerFragment implements SearchToolbarView.OnQueryTextListener {

    /**
     * Set by newInstance and restored through the retain metacode. It must be non-null before
     * onCreateView, which reads it straight away.
     */
    @Retain
    protected LoginField loginField;
    @FindView
    protected CustomFontTextView cancelButton;
    @FindView
    protected LinearLayout baseLayout;
    @FindView
    protected CustomFontEditText searchEditText;

    /**
     * Milliseconds that onResume waits before focusing the search box and showing the keyboard.
     */
    private final long KEYBOARD_DELAY = 300;

    /**
     * Always CORPORATE here; it sets the tint of the edit text, the progress wheel and the empty
     * image.
     */
    private CustomerType customerType = CustomerType.CORPORATE;


    /**
     * The field is assigned directly instead of through fragment arguments, so it survives
     * recreation only via the retain save and restore.
     */
    public static LoginCorporateOptionsModalFragment newInstance(LoginField loginField) {
        LoginCorporateOptionsModalFragment fragment = new LoginCorporateOptionsModalFragment();
        fragment.loginField = loginField;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment__modal_login_corporate_options, container, false);

        // Only fields that must come from the list get the empty-state view; free-entry fields
        // show the create-new row instead.
        if (loginField.mustBeInList) {
            setEmptyView(inflater, view);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchEditText.setHint(loginField.label);

        // Pre-fills the current value and moves the cursor to its end so typing appends to it.
        if (StringUtils.isNotEmpty(loginField.currentValue)) {
            searchEditText.setText(loginField.currentValue);
            searchEditText.setSelection(loginField.currentValue.length());
        }

        searchEditText.setCustomerType(customerType);
        // Restricted fields get a Search key that only filters. Free fields get Done, which
        // returns whatever was typed.
        if (loginField.mustBeInList) {
            searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        } else {
            searchEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search with blank or whitespace-only text does nothing, yet still returns true
                // so the keyboard event is consumed.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    CharSequence query = searchEditText.getText();
                    if (query != null && TextUtils.getTrimmedLength(query) > 0) {
                        onQueryTextSubmit(query.toString());
                    }
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Done returns the raw text as an option without a blank check, so an empty
                    // string can be returned.
                    selectOption(searchEditText.getText().toString());
                    return true;
                }
                return false;
            }
        });


        searchEditText.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onQueryTextChange(s.toString());
            }
        });


        cancelButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View view) {
                Logger.INSTANCE.d("Cancel button click: back");
                UiHelper.hideKeyboard(searchEditText);
                // Back press removes the fragment, and onDestroy then finishes the activity
                // without setting a result.
                getActivity().onBackPressed();
            }
        });

        ProgressWheel progress = (ProgressWheel) view.findViewById(R.id.baseRecyclerFragment_listProgressBar);
        progress.setBarColor(UiHelper.getCustomerTypePrimaryColor(customerType));


        // The data type must match the adapter built in initAdapter: contacts for CALLER, strings
        // otherwise. Both are cast to BaseFilterAdapter.
        if (loginField.key == LoginFieldType.CALLER) {
            ((BaseFilterAdapter)adapter).setData(loginField.contacts);
        } else {
            ((BaseFilterAdapter)adapter).setData(loginField.options);
        }

        // The initial filter for the pre-filled text is run here because the text listener was not
        // yet attached when the text was set.
        if (StringUtils.isNotEmpty(loginField.currentValue)) {
            searchByText(loginField.currentValue);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Pan mode moves the window content above the keyboard instead of resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onResume() {
        super.onResume();

        // show keyboard with delay
        searchEditText.postDelayed(() -> {
            // first field focus
            searchEditText.setFocusableInTouchMode(true);
            // Enabling focusable-in-touch-mode lets requestFocus succeed in touch mode; it is
            // turned off again right after focus is taken.
            searchEditText.requestFocus();
            searchEditText.setFocusableInTouchMode(false);
            UiHelper.showKeyboard(searchEditText);
        }, KEYBOARD_DELAY);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // close parent activity
        getActivity().finish();
    }

    @Override
    public BaseRecyclerAdapter initAdapter() {
        // The adapter class and its selection callback follow the field key, matching the data set
        // in onViewCreated.
        if (loginField.key == LoginFieldType.CALLER) {
            return new CorporateLoginCallerOptionsAdapter(new OnListItemSelectedListener<WrappedEntity<Contact>>() {
                @Override
                public void onItemSelected(WrappedEntity<Contact> item) {
                    Logger.INSTANCE.d("Contact selected: back with result - OK");
                    selectContact(item.entity);
                }
            });
        } else {
            return new CorporateLoginOptionsAdapter(new OnListItemSelectedListener<WrappedEntity<String>>() {
                @Override
                public void onItemSelected(WrappedEntity<String> item) {
                    Logger.INSTANCE.d("Option selected: back with result - OK");
                    selectOption(item.entity);
                }
            });
        }
    }

    private void selectContact(Contact contact) {
        Logger.INSTANCE.i("selectContact: back with result - OK");

        // The result goes under "LOGIN_CONTACT", while options use "LOGIN_OPTION". setResult comes
        // before onBackPressed so the result is in place when the activity finishes.
        Intent data = new Intent();
        data.putExtra("LOGIN_CONTACT", contact);
        getActivity().setResult(Activity.RESULT_OK, data);

        getActivity().onBackPressed();
    }

    private void selectOption(String option) {
        Logger.INSTANCE.i("selectOption: back with result - OK");

        Intent data = new Intent();
        data.putExtra("LOGIN_OPTION", option);
        getActivity().setResult(Activity.RESULT_OK, data);

        getActivity().onBackPressed();
    }

    @Override
    public String getEmptyText() {
        // CALLER fields get a contact-search message; every other key shares one generic message.
        if (loginField.key == LoginFieldType.CALLER) {
            return getString(R.string.loginCorporateActivity_callerSearchEmptyMessage);
        } else {
            return getString(R.string.baseAddressFragment_emptyMessage);
        }
    }

    @Override
    public void setEmptyImage(View customEmptyContainerView) {
        super.setEmptyImage(customEmptyContainerView);
        ImageView imageView = (ImageView) customEmptyContainerView.findViewById(R.id.baseRecyclerFragment_emptyContainerImageView);
        // Tints the base class's empty image with the customer-type colour after the base setup
        // runs.
        imageView.setColorFilter(UiHelper.getCustomerTypeImageColor(customerType));
    }

    @Override
    public int getEmptyImageResId() {
        return R.drawable.ic_empty_placeholder_search;
    }

    // search box listener

    @Override
    public void onQueryTextSubmit(String query) {
        // keyboard 'search' action
        searchByText(query);
    }

    /**
     * Filtering runs before the create-new row is updated, so the row's item-count check sees the
     * new filter result.
     */
    @Override
    public void onQueryTextChange(String newText) {
        // on each text char
        searchByText(newText);

        if (loginField.mustBeInList) {
            // do not allow to create new corporate type option if it must be in the list
            return;
        }

        manageNewOptionCreatedLayout(newText);
    }

    /**
     * Filters the adapter, refreshes the list and scrolls to the top so the best matches are
     * visible.
     */
    private void searchByText(String text) {
        ((BaseFilterAdapter)adapter).filter(text);

        adapter.notifyDataSetChanged();

        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Relies on baseLayout having three children when the row is absent and four when it sits at
     * index 2. For example, typing "A" with 3 children inserts the row at index 2 (count 4). The
     * next character reuses child 2, and clearing the text removes index 2 (count 3 again).
     */
    private void manageNewOptionCreatedLayout(final String text) {
        if (StringUtils.isNotBlank(text)) {

            LinearLayout newOptionCreatedLay;

            if (baseLayout.getChildCount() == 3) {
                // need to create layout
                newOptionCreatedLay = (LinearLayout)View.inflate(getContext(), R.layout.layout__create_new_corporate_login_option, null);
                baseLayout.addView(newOptionCreatedLay, 2);
            } else {
                // layout already exists
                newOptionCreatedLay = (LinearLayout)baseLayout.getChildAt(2);
            }

            TextView nameTextView = (TextView)newOptionCreatedLay.findViewById(R.id.optionItem_nameTextView);
            // With matches still listed, the "or choose" wording is used; otherwise the plain
            // create wording. Both take the lowercased label and the typed text.
            String fullText = getString(adapter.getItemCount() > 0 ? R.string.loginCorporateActivity_tapToCreateNewOptionOrChoose : R.string.loginCorporateActivity_tapToCreateNewOption, loginField.label.toLowerCase(), text);
            nameTextView.setText(fullText);

            // The listener is replaced on each keystroke, so it always captures the latest text.
            newOptionCreatedLay.setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View view) {
                    Logger.INSTANCE.d("New option layout click: back with result - OK");

                    // The typed text becomes a new Contact with two empty strings, returned
                    // through the contact path whatever the field key.
                    Contact contact = new Contact(text, "", "");
                    selectContact(contact);
                }
            });

        } else {
            // hide 'create new option' layout

            if (baseLayout.getChildCount() == 4) {
                // need to remove layout
                baseLayout.removeViewAt(2);
            }
        }
    }


}
