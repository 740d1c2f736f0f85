/*
 * Shows favourite addresses as swipeable list rows and runs a two-step delete animation on them.
 * The base adapter holds the data and calls the hooks here: items match when their entities are
 * equal, the filter text is name plus caption, and the sort puts entries without an address id
 * first, then unnamed ones, then names compared ignoring case. Tapping a row's remove button fades
 * the remove icon into a progress wheel, and only when that fade ends is the address passed to the
 * remove listener. closeLastDeletedAddressView plays the fade in reverse and closes the swipe,
 * using the holder saved at the time of the tap.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.daimajia.swipe.SwipeLayout;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.ui.AddressSpannable;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseFilterSwipeAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.WrappedEntity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.List;

import org.brooth.androjeta.ui.FindView;

public class MyAddressesAdapter extends BaseFilterSwipeAdapter<FavouriteAddress> {

    private CustomerType customerType;
    /**
     * Picks the row icon in onBindItemViewHolder and turns off the introduction animation when
     * true.
     */
    private boolean isGlobalAddressesAdapter;
    private OnRemoveButtonClickListener onRemoveButtonClickListener;
    /**
     * Only the latest tap is kept; a second tap before closeLastDeletedAddressView replaces it.
     */
    private MyAddressViewHolder lastSelectedToDeleteHolder;

    public MyAddressesAdapter(CustomerType customerType, boolean isGlobalAddressesAdapter,
                              OnListItemSelectedListener<WrappedEntity<FavouriteAddress>> itemSelectedListener,
                              OnRemoveButtonClickListener onRemoveButtonClickListener) {
        super(false, false, itemSelectedListener);
        this.isGlobalAddressesAdapter = isGlobalAddressesAdapter;
        this.customerType = customerType;
        this.onRemoveButtonClickListener = onRemoveButtonClickListener;
    }

    @Override
    public boolean areItemsTheSame(WrappedEntity<FavouriteAddress> oldItem, WrappedEntity<FavouriteAddress> newItem) {
        // Rows are matched by FavouriteAddress.equals, not by position.
        return oldItem.entity.equals(newItem.entity);
    }

    @Override
    public boolean areContentsTheSame(WrappedEntity<FavouriteAddress> oldItem, WrappedEntity<FavouriteAddress> newItem) {
        // Matched items always count as unchanged, so an edited field on an equal entity does not
        // by itself report a content change.
        return true;
    }

    @Override
    public String collectDataToFilter(FavouriteAddress entity) {
        // Plain concatenation, so a null favouriteName becomes the text "null"; for example,
        // "Home" with caption "Main St 1" gives "HomeMain St 1".
        return entity.favouriteName + entity.getCaption();
    }

    @Override
    public SwipeItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout__item_my_address, parent, false);
        return new MyAddressViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(SwipeItemViewHolder baseHolder, int position, int viewType) {
        // A null entity returns early, which leaves the recycled row showing whatever it was last
        // bound to.
        final FavouriteAddress address = data.get(position).entity;
        if (address == null) {
            return;
        }

        final MyAddressViewHolder holder = (MyAddressViewHolder) baseHolder;
        // Hide item title if it's null
        if(address.favouriteName == null) {
            holder.title.setVisibility(View.GONE);
        } else {
            holder.title.setText(address.favouriteName);
            // Set back to visible because a recycled holder may have been hidden earlier for an
            // unnamed address.
            holder.title.setVisibility(View.VISIBLE);
        }
        Context context = holder.desc.getContext();
        holder.desc.setText(new AddressSpannable(context, address));

        // Visibility is set in both branches for the same recycling reason.
        if (StringUtils.isBlank(address.note)) {
            holder.noteLayout.setVisibility(View.GONE);
        } else {
            holder.noteTitle.setText(address.note);
            holder.noteLayout.setVisibility(View.VISIBLE);
        }

        // In the global list the icon depends on whether the customer is RETAIL; the favourites
        // list always uses one icon.
        if (isGlobalAddressesAdapter) {
            if (customerType == CustomerType.RETAIL) {
                holder.image.setImageResource(R.drawable.ic_my_addresses_global_individual);
            } else {
                holder.image.setImageResource(R.drawable.ic_my_addresses_global_corporate);
            }
        } else {
            holder.image.setImageResource(R.drawable.ic_my_addresses_favourite);
        }

        // Only non-global addresses can be removed; the three alphas are reset on every bind so
        // that a recycled row left mid-delete shows the plain remove icon again.
        if(!address.global) {
            holder.removeImageView.setAlpha(1.0f);
            holder.removeProgressWheel.setAlpha(0.0f);
            holder.removeCompleteImageView.setAlpha(0.0f);
            holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
            holder.swipeLayout.setSwipeEnabled(true);
            holder.removeButton.setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View v) {
                    // Saved so that closeLastDeletedAddressView knows which row to restore after
                    // the removal is handled.
                    lastSelectedToDeleteHolder = holder;
                    AnimatorSet set = new AnimatorSet();
                    ObjectAnimator animator = ObjectAnimator.ofFloat(holder.removeImageView, "alpha", 1.0f, 0.0f);
                    ObjectAnimator withAnimator = ObjectAnimator.ofFloat(holder.removeProgressWheel, "alpha", 0.0f, 1.0f);
                    // Both fades run together: the icon goes out while the progress wheel comes
                    // in.
                    set.play(animator).with(withAnimator);
                    set.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Called only after the fade has finished, so the wheel is fully
                            // visible before the removal starts.
                            onRemoveButtonClickListener.onRemoveButtonClick(address);
                        }
                    });
                    set.start();
                }
            });
        } else {
            // Global addresses can't be swiped open, so their remove button can't be reached.
            holder.swipeLayout.setSwipeEnabled(false);
        }
    }

    @Override
    public void setData(List data) {
        this.data.clear();
        super.setData(data);
    }

    public void closeLastDeletedAddressView() {
        // Does nothing if no remove button has been tapped yet.
        if (lastSelectedToDeleteHolder != null) {
            AnimatorSet set = new AnimatorSet();
            ObjectAnimator animator = ObjectAnimator.ofFloat(lastSelectedToDeleteHolder.removeImageView, "alpha", 0.0f, 1.0f);
            ObjectAnimator withAnimator = ObjectAnimator.ofFloat(lastSelectedToDeleteHolder.removeProgressWheel, "alpha", 1.0f, 0.0f);
            set.play(animator).with(withAnimator);
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The swipe closes only after the icon is back, and close(true) animates it
                    // shut.
                    lastSelectedToDeleteHolder.swipeLayout.close(true);
                }
            });
            set.start();
        }
    }

    @Override
    public int compare(WrappedEntity<FavouriteAddress> firstEntity, WrappedEntity<FavouriteAddress> secondEntity) {
        // Entries with a null addressId come before all others, and two null ids compare as 0
        // whatever the names; for example, null against 5 returns -1.
        if(firstEntity.entity.addressId == null) return secondEntity.entity.addressId == null ? 0 : -1;
        if(secondEntity.entity.addressId == null) return 1;
        // Among entries that have ids, a null name sorts first; otherwise "bob" against "Alice" is
        // positive, so Alice comes first.
        if(firstEntity.entity.favouriteName == null) return secondEntity.entity.favouriteName == null ? 0 : -1;
        if(secondEntity.entity.favouriteName == null) return 1;
        return firstEntity.entity.favouriteName.compareToIgnoreCase(secondEntity.entity.favouriteName);
    }

    @Override
    public <VH extends SwipeItemViewHolder> void animateIntroduction(VH viewHolder) {
        // The introduction animation plays only in the favourites list.
        if (!isGlobalAddressesAdapter) {
            super.animateIntroduction(viewHolder);
        }
    }

    @Nullable
    @Override
    public String getIntroductionPrefsKey() {
        return "MY_ADDRESSES_INTRODUCTION_OPENED";
    }

    /**
     * The fields are package-private so that MyAddressesAdapter_MyAddressViewHolder_Metacode in
     * this package can assign them.
     */
    public static class MyAddressViewHolder extends SwipeItemViewHolder {
        @FindView
        AppCompatImageView removeImageView;

        @FindView
        RelativeLayout noteLayout;
        @FindView
        CustomFontTextView title;
        @FindView
        TextView desc;
        @FindView
        TextView noteTitle;
        @FindView
        RelativeLayout removeButton;
        @FindView
        AppCompatImageView image;
        @FindView
        ProgressWheel removeProgressWheel;
        @FindView
        AppCompatImageView removeCompleteImageView;

        public MyAddressViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the address only after the remove fade has finished.
     */
    public interface OnRemoveButtonClickListener {
        void onRemoveButtonClick(FavouriteAddress address);
    }
}
