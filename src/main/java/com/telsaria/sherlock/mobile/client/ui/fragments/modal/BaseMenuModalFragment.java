/*
 * Base for modal menu screens. It inflates a layout and hands the menu container to the subclass's
 * addMenuItems. That method calls addMenuItem once per row. addMenuItem inflates a row, fills its
 * text and icon, dims it when it is not visible, and appends it. When the fragment is destroyed
 * and the back stack is empty, the host activity finishes.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindView;

public abstract class BaseMenuModalFragment extends ChinaFragment {
    /**
     * Filled from the menuModalFragment_toolbarView id by BaseMenuModalFragment_Metacode.
     */
    @FindView
    protected ToolbarView toolbarView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the fragment framework.
        // The cast requires the layout root to be a LinearLayout.
        LinearLayout view = (LinearLayout) inflater.inflate(getFragmentLayoutResId(), container, false);
        // Menu rows are added before the view is returned, so they exist when the fragment first
        // draws.
        addMenuItems((LinearLayout) view.findViewById(R.id.menuModalFragment_menuItemsLayout));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Close the host activity once no fragments remain in the back stack
        if (getFragmentManager().getBackStackEntryCount() == 0) {
            getActivity().finish();
        }
    }

    public abstract void addMenuItems(LinearLayout menuItemsLayout);

    /**
     * Subclasses may return another layout. It must keep a LinearLayout root and contain the
     * menuModalFragment_menuItemsLayout id.
     */
    public int getFragmentLayoutResId() {
        return R.layout.fragment__modal_menu;
    }

    public void addMenuItem(LinearLayout menuItemsLayout, @StringRes int textRes, @DrawableRes int drawableRes, @ColorRes int drawableColorRes, View.OnClickListener onClickListener) {
        // Resolves the string resource and always marks the item as visible.
        addMenuItem(menuItemsLayout, getString(textRes), drawableRes, drawableColorRes, true, onClickListener);
    }

    public void addMenuItem(LinearLayout menuItemsLayout, String text, @DrawableRes int drawableRes, @ColorRes int drawableColorRes, boolean visible, View.OnClickListener onClickListener) {
        // Inflated with no parent and added to menuItemsLayout further down.
        LinearLayout view = (LinearLayout) View.inflate(menuItemsLayout.getContext(), R.layout.layout__item_menu_modal, null);

        TextView menuItemNameTextView = (TextView) view.findViewById(R.id.menuModalItem_nameTextView);
        ImageView menuItemIconImageView = (ImageView) view.findViewById(R.id.menuModalItem_iconImageView);
        ImageView arrowImageView = (ImageView) view.findViewById(R.id.menuModalItem_arrowImageView);

        if (!isDisplayArrowImage()) {
            arrowImageView.setVisibility(View.GONE);
        }

        menuItemNameTextView.setText(text);
        menuItemIconImageView.setImageResource(drawableRes);
        // A value of 0 means no tint. Passing 0 to ContextCompat.getColor would throw
        // Resources.NotFoundException, so it is skipped.
        if (drawableColorRes != 0) {
            menuItemIconImageView.setColorFilter(ContextCompat.getColor(getContext(), drawableColorRes));
        }

        view.setOnClickListener(onClickListener);

        // An item that is not visible still shows and keeps its click listener. Its text, icon and
        // arrow are only dimmed to 20 percent opacity.
        if (!visible) {
            menuItemNameTextView.setAlpha(0.2f);
            menuItemIconImageView.setAlpha(0.2f);
            arrowImageView.setAlpha(0.2f);
        }
        setFontTextStyle(menuItemNameTextView);

        menuItemsLayout.addView(view);
    }

    /**
     * Hook for subclasses to style each item's text. The base version leaves it unchanged.
     */
    public void setFontTextStyle(TextView menuItemTextView) {
    }

    /**
     * Subclasses return false to hide the arrow on every row.
     */
    public boolean isDisplayArrowImage() {
        return true;
    }
}
