/*
 * RecyclerView decoration that adds vertical spacing around items and draws a horizontal divider
 * drawable below each visible child. getItemOffsets reserves topMargin above items and
 * bottomMargin below them, optionally leaving out the first and last adapter items. onDraw places
 * each divider topMargin below a child's bottom edge. Instances are configured through the nested
 * Builder, whose create call resolves the divider drawable from a resource or from the theme.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private int topMargin = 0;
    private int bottomMargin = 0;
    private boolean includeFirstItem = false;
    private boolean includeLastItem = false;
    private boolean enableFooterDivider = false;
    /**
     * -1 in these three fields means unset: onDraw then uses the drawable's intrinsic height and
     * adds no extra horizontal inset.
     */
    private int dividerHeight = -1;
    private int dividerLeftMargin = -1;
    private int dividerRightMargin = -1;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example with three items and the defaults: item 0 gets top 0 and bottom bottomMargin,
        // item 1 gets both margins, and item 2 gets topMargin and bottom 0.
        if (includeFirstItem || parent.getChildAdapterPosition(view) != 0) {
            outRect.top = topMargin;
        }

        if (includeLastItem || parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = bottomMargin;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Example: a width of 1080, padding of 16 on each side and a left margin of 32 give left
        // 48 and right 1064.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        if (dividerLeftMargin != -1) left += dividerLeftMargin;
        if (dividerRightMargin != -1) right -= dividerRightMargin;

        // Counts only attached children, so without the footer flag the last visible child gets no
        // divider, even when it is not the adapter's last item.
        int childCount = enableFooterDivider ? parent.getChildCount() : parent.getChildCount() - 1;

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider top sits topMargin below the child's bottom edge plus its layout margin,
            // inside the gap that getItemOffsets reserves.
            int top = child.getBottom() + params.bottomMargin + topMargin;
            int bottom = top + divider.getIntrinsicHeight();
            if (dividerHeight != -1) {
                bottom = top + dividerHeight;
            }

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }


    public static class Builder {
        private static final int[] ATTRS = {android.R.attr.listDivider};

        /**
         * -1 means no explicit drawable; setDividerDrawable must be called before create for the
         * resource to take effect.
         */
        @DrawableRes
        private int dividerResId = -1;
        private final DividerItemDecoration dividerItemDecoration;

        public Builder() {
            dividerItemDecoration = new DividerItemDecoration();
        }

        public Builder setTopMargin(int topMargin) {
            dividerItemDecoration.topMargin = topMargin;
            return this;
        }

        public Builder setBottomMargin(int bottomMargin) {
            dividerItemDecoration.bottomMargin = bottomMargin;
            return this;
        }

        public Builder includeFirstItem(boolean includeFirstItem) {
            dividerItemDecoration.includeFirstItem = includeFirstItem;
            return this;
        }

        public Builder includeLastItem(boolean includeLastItem) {
            dividerItemDecoration.includeLastItem = includeLastItem;
            return this;
        }

        public Builder enableFooterDivider(boolean useFooterDivider) {
            dividerItemDecoration.enableFooterDivider = useFooterDivider;
            return this;
        }

        public Builder setDividerHeight(int dividerHeight) {
            dividerItemDecoration.dividerHeight = dividerHeight;
            return this;
        }

        public Builder setDividerLeftMargin(int dividerLeftMargin) {
            dividerItemDecoration.dividerLeftMargin = dividerLeftMargin;
            return this;
        }

        public Builder setDividerRightMargin(int dividerRightMargin) {
            dividerItemDecoration.dividerRightMargin = dividerRightMargin;
            return this;
        }

        /**
         * Without setDividerDrawable, the theme's listDivider drawable is used. Each call sets the
         * divider and returns the same decoration instance.
         */
        public DividerItemDecoration create(Context context) {
            if (dividerResId == -1) {
                TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
                dividerItemDecoration.divider = styledAttributes.getDrawable(0);
                styledAttributes.recycle();
            } else {
                dividerItemDecoration.divider = ContextCompat.getDrawable(context, dividerResId);
            }

            return dividerItemDecoration;
        }

        public Builder setDividerDrawable(@DrawableRes int dividerResId) {
            this.dividerResId = dividerResId;
            return this;
        }
    }
}
