/*
 * Puts a one-row demo list into an empty-state view and animates it while that row is attached to
 * the window. The adapter colours the row by customer type on bind. Attaching posts the first of
 * two runnables that take turns every `STEP_DURATION`, each scheduling the other on the row's
 * view. Detaching removes both and stops the pulse and the corner fade. The adapter gets `app` and
 * `resources` by injection in its constructor, and the holder finds its views in its own
 * constructor.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.app.Application;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

/**
 * Fills the empty view of the favourite bookings list with a pictured history row whose star
 * keeps pulsing and being tapped, to show how a booking becomes a favourite.
 */
public class FavoriteBookingsEmptyListAnimator {

    /**
     * `STEP_DURATION` is the delay between the two steps, so an unmarked-then-marked cycle takes
     * 4000 ms. `FADE_DURATION` is only the corner's fade-in inside the marked step.
     */
    private static final long STEP_DURATION = 2000L;
    private static final long FADE_DURATION = 300L;

    private FavoriteBookingsEmptyListAnimator() {
    }

    /**
     * Puts the pictured row into the empty view's list; the animation runs while the row is on
     * screen.
     */
    public static void init(View emptyView, CustomerType customerType) {
        // The cast assumes the empty view holds this recycler view. A new layout manager and
        // adapter are set on each call.
        RecyclerView recyclerView = (RecyclerView) emptyView.findViewById(R.id.favoriteBookingsEmpty_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(emptyView.getContext()));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setAdapter(new FavoriteBookingsEmptyListAdapter(customerType));
    }

    public static class FavoriteBookingsEmptyListAdapter extends RecyclerView.Adapter<FavoriteBookingsEmptyListAdapter.ViewHolder> {

        @Inject
        protected Application app;

        @Inject
        protected Resources resources;

        private final CustomerType customerType;

        public FavoriteBookingsEmptyListAdapter(CustomerType customerType) {
            this.customerType = customerType;
            // Injection has to run here, before any bind, because `onBindViewHolder` and the star
            // colour in `markStep` read `app`.
            MetaHelper.inject(this);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout__item_favorite_bookings_empty, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.favoriteButton.setColor(UiHelper.getCustomerTypePrimaryColor(customerType));
            holder.favouriteTriangleImageView.setColorFilter(UiHelper.getCustomerTypePrimaryColor(customerType));
            // RETAIL gets the individual row shape; every other type gets the corporate one.
            holder.favoriteImageView.setImageDrawable(ContextCompat.getDrawable(app, customerType == CustomerType.RETAIL
                    ? R.drawable.shape__favorite_bookings_empty_row_individual
                    : R.drawable.shape__favorite_bookings_empty_row_corporate));
        }

        /**
         * The pictured list always holds one row.
         */
        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            // Because detach removes both runnables, each attach starts cleanly from the unmarked
            // step.
            holder.itemView.post(holder.markStep);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            // Without this the two runnables would keep rescheduling each other on the detached
            // row.
            holder.stop();
            super.onViewDetachedFromWindow(holder);
        }

        /**
         * An inner, non-static class, so the runnables can read the adapter's `app` and
         * `customerType`.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            @FindView
            ImageView favouriteTriangleImageView;

            @FindView
            PulsatorLayout favoriteButton;

            @FindView
            ImageView favouriteStarImageView;

            @FindView
            ImageView favoriteImageView;

            /**
             * The star pulses, not yet marked; then the next step runs.
             */
            final Runnable markStep = new Runnable() {
                @Override
                public void run() {
                    favouriteStarImageView.setImageResource(R.drawable.ic_favorite_bookings_empty_star);
                    favouriteStarImageView.setColorFilter(ContextCompat.getColor(app, R.color.favorite_bookings_empty_star_color));
                    // The corner is hidden and the filled star swapped back for the outline, so
                    // the marked step can show both again in each cycle.
                    favouriteTriangleImageView.setAlpha(0f);
                    favoriteButton.start();
                    // The two steps only schedule each other, so only `stop` ends the loop.
                    itemView.postDelayed(markedStep, STEP_DURATION);
                }
            };

            /**
             * The star is tapped: it fills in the customer type's colour and the row gets its
             * favourite corner; then the animation starts again.
             */
            final Runnable markedStep = new Runnable() {
                @Override
                public void run() {
                    favoriteButton.stop();
                    favouriteStarImageView.setImageResource(R.drawable.ic_favorite_bookings_empty_star_filled);
                    favouriteStarImageView.setColorFilter(UiHelper.getCustomerTypePrimaryColor(customerType));
                    // The fade takes 300 ms of the 2000 ms step. The corner then stays shown until
                    // the next `markStep` hides it.
                    favouriteTriangleImageView.animate().alpha(1f).setDuration(FADE_DURATION).start();
                    itemView.postDelayed(markStep, STEP_DURATION);
                }
            };

            public ViewHolder(View itemView) {
                super(itemView);
                MetaHelper.findViews(this, itemView);
            }

            void stop() {
                // Both are removed because either one may be pending, depending on which step ran
                // last.
                itemView.removeCallbacks(markStep);
                itemView.removeCallbacks(markedStep);
                favouriteTriangleImageView.animate().cancel();
                favoriteButton.stop();
            }
        }
    }
}
