/*
 * Adds tap-to-remove to swipeable list rows. A tap on a row's remove button shows a progress
 * wheel, disables the button and passes the item to an OnItemRemoveListener. The caller later
 * reports the outcome through onItemRemoved(success, animated, callback). Every result method
 * reads the row kept in removingItemViewHolder, so a result must follow a tap. On success the item
 * leaves data and the subclass hook runs; on failure the row is reset so the button can be tapped
 * again.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.List;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

public abstract class SwipeToRemoveAdapter<T> extends BaseSwipeAdapter<T> {
    /**
     * Set on each remove tap and read by all result methods; it holds one row, so a result applies
     * to the row tapped most recently.
     */
    protected ItemViewHolder removingItemViewHolder;
    protected OnItemRemoveListener<T> onItemRemoveListener;

    @Inject protected SharedPreferences prefs;

    public SwipeToRemoveAdapter(List<T> data, boolean hasHeader, boolean hasFooter) {
        super(data, hasHeader, hasFooter);
    }

    public SwipeToRemoveAdapter(List<T> data, boolean hasHeader, boolean hasFooter, OnListItemSelectedListener<T> onItemSelectedListener) {
        super(data, hasHeader, hasFooter, onItemSelectedListener);
    }

    @Override
    public void onBindItemViewHolder(final SwipeItemViewHolder holder, int position, int itemViewType) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // With no listener set, the remove button gets no click handler from this adapter.
        if (onItemRemoveListener == null) {
            return;
        }

        itemViewHolder.removeButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Item remove button click");
                // Remembered here so the later result call knows which row's views to reset and
                // which item to drop.
                removingItemViewHolder = itemViewHolder;

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(
                    ObjectAnimator.ofFloat(itemViewHolder.removeImageView, "alpha", 1, 0)
                )
                .with(ObjectAnimator.ofFloat(itemViewHolder.removeProgressWheel, "alpha", 0, 1));
                animatorSet.start();

                // Stays disabled until onItemRemoved(success, callback) re-enables it, which
                // blocks repeat taps while the removal is pending.
                itemViewHolder.removeButton.setEnabled(false);
                onItemRemoveListener.onRemove(data.get(itemViewHolder.getDataPosition(hasHeader)));
            }
        });
    }

    public void onItemRemoved(final boolean success, final boolean animated, @Nullable final Runnable animationFinishedCallback) {
        if (animated) {
            onItemRemovedAnimated(success, animationFinishedCallback);
        } else {
            onItemRemoved(success, animationFinishedCallback);
        }
    }

    /**
     * Requires a prior remove tap, because removingItemViewHolder is dereferenced at once. The
     * progress wheel fades out while the completion image (on success) or the original remove icon
     * (on failure) fades in.
     */
    public void onItemRemovedAnimated(final boolean success, @Nullable final Runnable animationFinishedCallback) {
        AnimatorSet animatorSet = new AnimatorSet();
        Animator imageViewAnim;
        if (success) {
            imageViewAnim = ObjectAnimator.ofFloat(removingItemViewHolder.removeCompleteImageView, "alpha", 0, 1);
        } else {
            imageViewAnim = ObjectAnimator.ofFloat(removingItemViewHolder.removeImageView, "alpha", 0, 1);
        }

        imageViewAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Registered before close so that its onClose sees this close; it unregisters
                // itself on the first call, so the non-animated finish runs once.
                removingItemViewHolder.swipeLayout.addSwipeListener(new SimpleSwipeListener() {
                    @Override
                    public void onClose(SwipeLayout layout) {
                        removingItemViewHolder.swipeLayout.removeSwipeListener(this);
                        removingItemViewHolder.removeCompleteImageView.setAlpha(0);
                        onItemRemoved(success, animationFinishedCallback);
                    }
                });
                removingItemViewHolder.swipeLayout.close(true, true);
                // Tells mItemManger that this layout is no longer shown open.
                mItemManger.removeShownLayouts(removingItemViewHolder.swipeLayout);
            }
        });

        animatorSet.play(
            ObjectAnimator.ofFloat(removingItemViewHolder.removeProgressWheel, "alpha", 1, 0)
        )
        .with(imageViewAnim);
        animatorSet.start();
    }

    public void onItemRemoved(boolean success, @Nullable Runnable animationFinishedCallback) {
        // Resets the row's icons and button whatever the outcome, since RecyclerView may reuse
        // this holder for another item.
        removingItemViewHolder.removeProgressWheel.setAlpha(0);
        removingItemViewHolder.removeImageView.setAlpha(1);
        removingItemViewHolder.removeButton.setEnabled(true);
        if (success) {
            // Both positions are read from the same holder, the data index before the list is
            // notified; on failure data is left untouched.
            data.remove(removingItemViewHolder.getDataPosition(hasHeader));
            notifyItemRemoved(removingItemViewHolder.getAdapterPosition());
            onItemRemoved();
        }

        // Closes every open swipe row; the optional callback then runs last, after data and views
        // are updated.
        mItemManger.closeAllItems();

        if (animationFinishedCallback != null) {
            animationFinishedCallback.run();
        }
    }

    /**
     * Subclass hook that runs only after a successful removal, once data has changed and the list
     * has been notified.
     */
    public abstract void onItemRemoved();

    public void setOnItemRemoveListener(OnItemRemoveListener<T> onItemRemoveListener) {
        this.onItemRemoveListener = onItemRemoveListener;
    }

    public interface OnItemRemoveListener<T> {
        void onRemove(T item);
    }

    /**
     * Row holder whose four remove views are filled in by lookup from the row layout.
     */
    public static class ItemViewHolder extends SwipeItemViewHolder {
        @FindView View removeButton;
        @FindView ImageView removeImageView;
        @FindView ProgressWheel removeProgressWheel;
        @FindView ImageView removeCompleteImageView;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
