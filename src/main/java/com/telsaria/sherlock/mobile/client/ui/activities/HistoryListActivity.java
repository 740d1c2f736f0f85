package com.telsaria.sherlock.mobile.client.ui.activities;

import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.list.HistoryListFragment;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.SearchToolbarView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Producer;

/**
 * The booking history: a search toolbar above the list of the customer's bookings
 * (HistoryListFragment). Typing in the search field narrows the list; the back button closes the
 * screen. While the list is empty and nothing is searched, the search field is hidden.
 */
@Producer
public class HistoryListActivity extends BaseFragmentActivity {

    protected static final String LIST_FRAGMENT_TAG = "HISTORY_LIST_FRAGMENT";

    @FindView
    protected SearchToolbarView searchToolbarView;
    @FindView
    protected CustomFontTextView toolbarTitleTextView;
    @FindView
    protected AppCompatImageView toolbarLeftButtonImageView;

    @Override
    public void initViews() {
        setContentView(R.layout.activity__history_list);
        super.initViews();

        toolbarTitleTextView.setText(getTitleResId());
        toolbarLeftButtonImageView.setColorFilter(UiHelper.getCustomerTypeImageColor(customerType));
        searchToolbarView.setCustomerType(customerType);
        searchToolbarView.setOnLeftActionButtonClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Toolbar back button click");
                finish();
            }
        });
        searchToolbarView.setOnQueryTextListener(new SearchToolbarView.OnQueryTextListener() {
            @Override
            public void onQueryTextSubmit(String query) {
                onSearchText(query);
            }

            @Override
            public void onQueryTextChange(String newText) {
                onSearchText(newText);
            }
        });

        if (getSupportFragmentManager().findFragmentByTag(LIST_FRAGMENT_TAG) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.historyListActivity_fragmentContainer, createListFragment(), LIST_FRAGMENT_TAG)
                    .commit();
        }
    }

    @StringRes
    protected int getTitleResId() {
        return R.string.historyListActivity_title;
    }

    protected Fragment createListFragment() {
        return new HistoryListFragment();
    }

    protected Fragment getListFragment() {
        return getSupportFragmentManager().findFragmentByTag(LIST_FRAGMENT_TAG);
    }

    /**
     * Passes the search text to the list.
     */
    protected void onSearchText(String text) {
        HistoryListFragment fragment = (HistoryListFragment) getListFragment();
        if (fragment != null) {
            fragment.searchHistoryByText(text);
        }
    }

    /**
     * Called by the list each time it is shown: an empty list with no search text has nothing to
     * search, so the search field goes; it comes back once the list has rows or a search is typed.
     */
    public void setAdapterEmptyState(boolean emptyState) {
        View searchField = (View) findViewById(R.id.searchToolbarView_searchEditText).getParent();
        boolean hideSearch = emptyState && StringUtils.isEmpty(searchToolbarView.getSearchText());
        searchField.setVisibility(hideSearch ? View.GONE : View.VISIBLE);
    }
}
