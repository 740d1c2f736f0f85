/*
 * Ambutax variant of the favourite-addresses list screen. It lets the parent fragment build its
 * view and empty-state placeholder, then changes the text colour, top margins and image scaling of
 * the placeholder toolbar parts. onCreateView restyles the toolbar title once the inherited layout
 * exists. The two prepare hooks work on the inherited emptyView and shift or rescale the
 * placeholder toolbar images.
 */
package com.telsaria.sherlock.mobile.client.ambutax.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.FavoriteAddressesListFragment;

import org.brooth.jeta.inject.Producer;

@Producer
public class AmbutaxFavouriteAddressesListFragment extends FavoriteAddressesListFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // super may return null; then there is nothing to restyle and null is passed on.
        if (root != null) {
            TextView toolbarTitle = root.findViewById(R.id.favouriteAddressesListFragment_emptyPlaceholder_addressList_toolbarTitle);
            toolbarTitle.setTextColor(ContextCompat.getColor(requireContext(), com.telsaria.sherlock.mobile.client.ambutax.R.color.primary_text));

            // The cast requires the title's parent to hand out MarginLayoutParams. The 10 is
            // converted from dp to pixels, and setLayoutParams is called again so the new margin
            // takes effect.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) toolbarTitle.getLayoutParams();
            layoutParams.topMargin = AppUtils.dpToPx(10);
            toolbarTitle.setLayoutParams(layoutParams);
        }
        return root;
    }

    @Override
    public void prepareEmptyHolderToolbarPressedImage() {
        AppCompatImageView toolbarPressedImage = emptyView.findViewById(R.id.favouriteAddressesListFragment_emptyPlaceholder_toolbarPressed);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) toolbarPressedImage.getLayoutParams();
        layoutParams.topMargin = AppUtils.dpToPx(6);
        toolbarPressedImage.setLayoutParams(layoutParams);

        // The margin is set before delegating, so the parent's own preparation works on the
        // already shifted image.
        super.prepareEmptyHolderToolbarPressedImage();
    }

    @Override
    public void prepareEmptyHolderAddressListToolbar() {
        // Overrides without calling super, so the FIT_START scaling set here is all that this step
        // does.
        AppCompatImageView addressListToolbar = emptyView.findViewById(R.id.favouriteAddressesListFragment_emptyPlaceholder_addressList_toolbar);
        addressListToolbar.setScaleType(ImageView.ScaleType.FIT_START);
    }
}
