package com.telsaria.sherlock.mobile.client.ui.fragments.adapters;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;
import com.telsaria.china.log.Logger;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/**
 * A list whose rows are daimajia SwipeLayouts (id viewHolder_swipeLayout) that slide open to show
 * their actions. mItemManger keeps one row open at a time and re-applies the open state when rows
 * are recycled. The first time such a list shows a row, the row slides open and closed once to
 * introduce the gesture (once per getIntroductionPrefsKey, remembered in the preferences).
 */
public abstract class BaseSwipeAdapter<T> extends BaseRecyclerAdapter<T> {

    private static final long INTRODUCTION_START_DELAY = 600;
    private static final long INTRODUCTION_OPENED_DURATION = 1000;

    @Inject
    protected SharedPreferences prefs;

    public RecyclerSwipeItemManger mItemManger = new RecyclerSwipeItemManger();

    /**
     * Set once the introduction has started for this adapter, so it plays on one row only.
     */
    protected boolean introductionStarted = false;

    public BaseSwipeAdapter(List<T> data, boolean hasHeader, boolean hasFooter) {
        super(data, hasHeader, hasFooter);
    }

    public BaseSwipeAdapter(List<T> data, boolean hasHeader, boolean hasFooter, OnListItemSelectedListener<T> listItemSelectedListener) {
        super(data, hasHeader, hasFooter, listItemSelectedListener);
    }

    @Override
    public abstract SwipeItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    /**
     * Binds the row's swipe layout to the item manager, then lets the subclass bind the row; the
     * first data row plays the introduction.
     */
    @Override
    public void onBindItemViewHolder(BaseItemViewHolder viewHolder, int dataPosition, int position) {
        SwipeItemViewHolder holder = (SwipeItemViewHolder) viewHolder;
        if (holder.swipeLayout != null) {
            mItemManger.bindView(holder.swipeLayout, position);
        }
        onBindItemViewHolder(holder, dataPosition, position);
        if (dataPosition == 0 && holder.swipeLayout != null) {
            animateIntroduction(holder);
        }
    }

    public abstract void onBindItemViewHolder(SwipeItemViewHolder holder, int dataPosition, int position);

    /**
     * Replaces the list (the given list is kept, not copied), closes every open row and redraws.
     */
    public void replaceData(List<T> data) {
        this.data = data;
        mItemManger.closeAllItems();
        notifyDataSetChanged();
    }

    /**
     * Preference key that records that this list's introduction was shown; null means the list
     * has no introduction.
     */
    @Nullable
    public String getIntroductionPrefsKey() {
        return null;
    }

    /**
     * Slides the row open and closed once, unless the introduction of this list was already shown
     * (here or in an earlier run).
     */
    public <VH extends SwipeItemViewHolder> void animateIntroduction(VH viewHolder) {
        final String prefsKey = getIntroductionPrefsKey();
        if (prefsKey == null || introductionStarted || prefs == null || prefs.getBoolean(prefsKey, false)) {
            return;
        }
        introductionStarted = true;
        prefs.edit().putBoolean(prefsKey, true).apply();

        Logger.INSTANCE.d("Swipe introduction (key = %s)", prefsKey);
        final SwipeLayout swipeLayout = viewHolder.swipeLayout;
        swipeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!swipeLayout.isSwipeEnabled()) return;
                swipeLayout.open(true);
                swipeLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeLayout.close(true);
                    }
                }, INTRODUCTION_OPENED_DURATION);
            }
        }, INTRODUCTION_START_DELAY);
    }

    /**
     * Row holder with a SwipeLayout (id viewHolder_swipeLayout).
     */
    public static class SwipeItemViewHolder extends BaseRecyclerAdapter.BaseItemViewHolder {
        @FindView
        public SwipeLayout swipeLayout;

        public SwipeItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Open-state keeper of the swipe rows of this RecyclerView adapter (the library's
     * SwipeItemRecyclerMangerImpl is bound to the old support RecyclerView): it remembers which
     * adapter positions are open, restores that state on bind, and in Single mode closes the other
     * rows when one opens.
     */
    public class RecyclerSwipeItemManger implements SwipeItemMangerInterface {
        private Attributes.Mode mode = Attributes.Mode.Single;
        private final Set<Integer> openPositions = new HashSet<>();
        private final Set<SwipeLayout> shownLayouts = new HashSet<>();
        private final Map<SwipeLayout, PositionSwipeListener> listeners = new WeakHashMap<>();

        public void bindView(SwipeLayout swipeLayout, int position) {
            PositionSwipeListener listener = listeners.get(swipeLayout);
            if (listener == null) {
                listener = new PositionSwipeListener();
                listeners.put(swipeLayout, listener);
                swipeLayout.addSwipeListener(listener);
            }
            listener.position = position;
            shownLayouts.add(swipeLayout);

            if (openPositions.contains(position)) {
                swipeLayout.open(false, false);
            } else {
                swipeLayout.close(false, false);
            }
        }

        @Override
        public void openItem(int position) {
            if (mode == Attributes.Mode.Multiple) {
                openPositions.add(position);
            } else {
                openPositions.clear();
                openPositions.add(position);
            }
            notifyItemChanged(position);
        }

        @Override
        public void closeItem(int position) {
            openPositions.remove(position);
            notifyItemChanged(position);
        }

        @Override
        public void closeAllExcept(SwipeLayout layout) {
            for (SwipeLayout shown : new ArrayList<>(shownLayouts)) {
                if (shown != layout) {
                    shown.close();
                }
            }
        }

        @Override
        public void closeAllItems() {
            openPositions.clear();
            for (SwipeLayout shown : new ArrayList<>(shownLayouts)) {
                shown.close();
            }
        }

        @Override
        public List<Integer> getOpenItems() {
            return new ArrayList<>(openPositions);
        }

        @Override
        public List<SwipeLayout> getOpenLayouts() {
            return new ArrayList<>(shownLayouts);
        }

        @Override
        public void removeShownLayouts(SwipeLayout layout) {
            shownLayouts.remove(layout);
        }

        @Override
        public boolean isOpen(int position) {
            return openPositions.contains(position);
        }

        @Override
        public Attributes.Mode getMode() {
            return mode;
        }

        @Override
        public void setMode(Attributes.Mode mode) {
            this.mode = mode;
            openPositions.clear();
            shownLayouts.clear();
        }

        private class PositionSwipeListener extends SimpleSwipeListener {
            int position;

            @Override
            public void onStartOpen(SwipeLayout layout) {
                if (mode == Attributes.Mode.Single) {
                    closeAllExcept(layout);
                }
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                if (mode == Attributes.Mode.Single) {
                    openPositions.clear();
                }
                openPositions.add(position);
                shownLayouts.add(layout);
            }

            @Override
            public void onClose(SwipeLayout layout) {
                openPositions.remove(position);
            }
        }
    }
}
