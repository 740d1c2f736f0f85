/*
 * Builds a search toolbar from an inflated vertical layout and routes the search field's events to
 * one OnQueryTextListener. A text watcher reports every change through onQueryTextChange and shows
 * the clear button only while there is text. The keyboard's search action hides the keyboard and
 * reports the current text through onQueryTextSubmit. The clear button empties the field, which
 * fires the watcher, so clearing also reports an empty query. setCustomerType tints the icons and
 * passes the type to the edit text.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.telsaria.china.ui.TextChangedAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/**
 * A toolbar with a left action button and a title above a search field. Every text change goes to
 * the query listener's onQueryTextChange; the keyboard's search action goes to onQueryTextSubmit.
 * The clear button empties the field.
 */
public class SearchToolbarView extends LinearLayout {

    /**
     * Both callbacks come from the field's listeners and are skipped while no listener is set.
     */
    public interface OnQueryTextListener {
        void onQueryTextSubmit(String query);

        void onQueryTextChange(String newText);
    }

    protected AppCompatImageView leftActionButton;
    protected CustomFontTextView titleTextView;
    protected CustomFontEditText searchEditText;
    protected AppCompatImageView searchImageView;
    protected AppCompatImageView clearButton;

    /**
     * May be null, and each callback checks it before use. Replacing it takes effect from the next
     * event.
     */
    protected OnQueryTextListener onQueryTextListener;

    public SearchToolbarView(Context context) {
        super(context);
        init(context);
    }

    public SearchToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.view__search_toolbar, this);
        leftActionButton = (AppCompatImageView) findViewById(R.id.searchToolbarView_leftActionButton);
        titleTextView = (CustomFontTextView) findViewById(R.id.searchToolbarView_titleTextView);
        searchEditText = (CustomFontEditText) findViewById(R.id.searchToolbarView_searchEditText);
        searchImageView = (AppCompatImageView) findViewById(R.id.searchToolbarView_searchImageView);
        clearButton = (AppCompatImageView) findViewById(R.id.searchToolbarView_clearButton);

        // In the layout editor preview no listeners are attached, and the clear button keeps its
        // layout visibility.
        if (isInEditMode()) return;

        clearButton.setVisibility(GONE);
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides this button and reports
                // "" to onQueryTextChange.
                searchEditText.setText("");
            }
        });

        searchEditText.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Tracks the text on every change, so the clear button shows exactly while the
                // field has content.
                clearButton.setVisibility(StringUtils.isEmpty(text) ? GONE : VISIBLE);
                if (onQueryTextListener != null) {
                    // Called for every change, including setText calls from code, not only for
                    // typing.
                    onQueryTextListener.onQueryTextChange(text);
                }
            }
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden before the listener runs, so the submit callback runs
                    // with the keyboard already closing.
                    UiHelper.hideKeyboard(searchEditText);
                    if (onQueryTextListener != null) {
                        onQueryTextListener.onQueryTextSubmit(getSearchText());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public void setTitle(@StringRes int titleResId) {
        titleTextView.setText(titleResId);
    }

    /**
     * Tints the buttons and the search cursor with the customer type's colour.
     */
    public void setCustomerType(CustomerType customerType) {
        int color = UiHelper.getCustomerTypeImageColor(customerType);
        leftActionButton.setColorFilter(color);
        searchImageView.setColorFilter(color);
        clearButton.setColorFilter(color);
        // The edit text applies the type itself; only the three icons are tinted here.
        searchEditText.setCustomerType(customerType);
    }

    public void setOnQueryTextListener(OnQueryTextListener onQueryTextListener) {
        this.onQueryTextListener = onQueryTextListener;
    }

    public void setLeftButtonImageResource(@DrawableRes int imageResId) {
        leftActionButton.setImageResource(imageResId);
    }

    public void setOnLeftActionButtonClickListener(OnClickListener onClickListener) {
        leftActionButton.setOnClickListener(onClickListener);
    }

    public String getSearchText() {
        // Returns "" instead of null when the field has no Editable.
        return searchEditText.getText() == null ? "" : searchEditText.getText().toString();
    }
}
