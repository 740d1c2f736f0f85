/*
 * Shows a horizontal, snapping strip of items as a RecyclerView. The items in the middle are drawn
 * full size, and items further out shrink and fade. Two scroll listeners are added once inflation
 * finishes. One recomputes scale and alpha for every visible child on each scroll step. The other
 * reports the adapter position of the snapped child once scrolling stops. Visibility changes are
 * faded in or out and remembered in currentVisible, while isPagingEnabled decides whether touches
 * reach the RecyclerView's own handling.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main.views;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ServiceCarouselView extends RecyclerView {

    public interface OnServiceChangeListener {
        void onSelected(final int position);
    }

    private boolean currentVisible = false;
    private boolean isPagingEnabled = true;
    private OnServiceChangeListener onServiceChangeListener = null;

    public ServiceCarouselView(Context context) {
        super(context);
    }

    public ServiceCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Set up here rather than in the constructors, so the layout manager and snap helper exist
        // only after the view is inflated from XML.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        final LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(this);

        // Scale down and fade items by their distance from the center
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                final int parentCenter = recyclerView.getWidth() / 2;
                float alphaModifier;
                final float coefficient = 0.2f;
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    final View child = recyclerView.getChildAt(i);
                    final int childCenter = (child.getLeft() + child.getRight()) / 2;
                    final int distance = Math.abs(parentCenter - childCenter);
                    // Example: width 1000 gives parentCenter 500; a child centered at 750 is 250
                    // away, giving 1 - 250/500*0.2 = 0.9 for both scale and alpha.
                    alphaModifier = 1.f - (float) distance / parentCenter * coefficient;
                    // Scale is clamped at 0.8 but alpha is not: a child 750 away (width 1000) gets
                    // alpha 0.7 and scale 0.8.
                    child.setScaleX(Math.max(alphaModifier, 1.f - coefficient));
                    child.setScaleY(Math.max(alphaModifier, 1.f - coefficient));
                    child.setAlpha(alphaModifier);
                }
            }
        });

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Reports only once scrolling settles, so intermediate positions during a
                        // fling are never sent.
                        View view = snapHelper.findSnapView(layoutManager);
                        // findSnapView can return null, for example when no children are laid out;
                        // then nothing is reported.
                        if (view == null) break;
                        if (onServiceChangeListener != null)
                            onServiceChangeListener.onSelected(layoutManager.getPosition(view));
                        break;
                }
            }
        });
    }

    public void setVisibleCarousel(boolean visible, int duration, Animator.AnimatorListener listener) {
        // Calls that repeat the stored state start no animation and never reach the listener.
        // Because currentVisible starts false, a first call with false does nothing, whatever the
        // view's real alpha.
        if (this.currentVisible != visible) {
            this.currentVisible = visible;
            if (visible) {
                this
                        .animate()
                        .alpha(1)
                        .setDuration(duration)
                        .setListener(listener)
                        .setInterpolator(new AccelerateInterpolator());
            } else {
                this
                        .animate()
                        .setDuration(duration)
                        .alpha(0)
                        .setListener(listener)
                        .setInterpolator(new AccelerateInterpolator());
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // With paging off, && stops before super runs, so the event is not consumed and drag
        // scrolling never starts.
        return this.isPagingEnabled && super.onTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Returning false here when disabled also lets child views keep receiving their own
        // touches.
        return this.isPagingEnabled && super.onInterceptTouchEvent(e);
    }

    public boolean getVisibleCarousel() {
        // Returns the last requested state, which may differ from the on-screen alpha while a fade
        // is still running.
        return this.currentVisible;
    }

    public void setOnServiceChangeListener(OnServiceChangeListener onServiceChangeListener) {
        this.onServiceChangeListener = onServiceChangeListener;
    }

    public void setPagingEnabled(boolean enabled) {
        // Only touch input is gated; scrolling started from code is unaffected.
        this.isPagingEnabled = enabled;
    }
}
