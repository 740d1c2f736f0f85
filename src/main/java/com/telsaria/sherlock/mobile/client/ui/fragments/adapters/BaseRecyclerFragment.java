package com.telsaria.sherlock.mobile.client.ui.fragments.adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;

/**
 * A fragment that shows a list in a RecyclerView, a progress wheel while the list is hidden and an
 * empty view when the shown list has no rows.
 * <p>
 * The layout (fragment__base_recycler by default; subclasses may inflate their own in
 * onCreateView and call setEmptyView) holds the ids baseRecyclerFragment_listContainer (the area
 * around the list), baseRecyclerFragment_list (RecyclerView), baseRecyclerFragment_listProgressBar
 * (ProgressWheel) and baseRecyclerFragment_emptyContainer (a ViewGroup the empty view from
 * getEmptyViewLayoutId is inflated into).
 *
 * @param <A> the adapter type; initAdapter builds it once, setListAdapter replaces it.
 */
public abstract class BaseRecyclerFragment<A extends RecyclerView.Adapter> extends ChinaFragment {

    protected A adapter;
    protected RecyclerView recyclerView;
    protected View listContainer;
    protected View progressView;
    protected View emptyView;
    protected boolean listShown;
    private RecyclerView.Adapter observedAdapter;

    /**
     * Keeps the empty view in step with the adapter while the list is shown, whatever changes the
     * data (setData, filter, a removed row).
     */
    private final RecyclerView.AdapterDataObserver emptyViewObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    /**
     * Builds the adapter. Called once, when the view is first created and no adapter is set (a
     * retained fragment keeps its adapter). May return null when there is nothing to list yet.
     */
    public abstract A initAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment__base_recycler, container, false);
        setEmptyView(inflater, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listContainer = view.findViewById(R.id.baseRecyclerFragment_listContainer);
        progressView = view.findViewById(R.id.baseRecyclerFragment_listProgressBar);
        recyclerView = (RecyclerView) view.findViewById(R.id.baseRecyclerFragment_list);
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        onRecyclerViewInited();

        setListAdapter(adapter == null ? initAdapter() : adapter);

        showList();
    }

    @Override
    public void onDestroyView() {
        // The RecyclerView goes with the view; the adapter stays for a retained fragment.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        recyclerView = null;
        listContainer = null;
        progressView = null;
        emptyView = null;
        super.onDestroyView();
    }

    /**
     * Hook called once the RecyclerView is found and has its layout manager, before the adapter is
     * set.
     */
    public void onRecyclerViewInited() {
    }

    /**
     * Replaces the adapter of the list (null clears it) and updates the empty view.
     */
    @SuppressWarnings("unchecked")
    public void setListAdapter(A adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(emptyViewObserver);
            observedAdapter = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyViewObserver);
            observedAdapter = adapter;
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        updateEmptyView();
    }

    /**
     * Shows the list (and the empty view when the list has no rows) or, when shown is false, the
     * progress wheel in its place; then calls onListShown.
     */
    public void setListShown(boolean shown) {
        listShown = shown;
        if (progressView != null) {
            progressView.setVisibility(shown ? View.GONE : View.VISIBLE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        }
        updateEmptyView();
        onListShown(shown);
    }

    public void showList() {
        setListShown(true);
    }

    /**
     * Hook called after setListShown has set the list, progress and empty view visibilities.
     */
    public void onListShown(boolean shown) {
    }

    public boolean isListEmpty() {
        return adapter == null || adapter.getItemCount() == 0;
    }

    private void updateEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(listShown && isListEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Inflates the empty view (getEmptyViewLayoutId) into the baseRecyclerFragment_emptyContainer
     * of the given root and fills its image and text. The empty view starts hidden.
     */
    public void setEmptyView(LayoutInflater inflater, View root) {
        ViewGroup emptyContainer = (ViewGroup) root.findViewById(R.id.baseRecyclerFragment_emptyContainer);
        if (emptyContainer == null) {
            emptyView = null;
            return;
        }
        emptyContainer.removeAllViews();
        emptyView = inflater.inflate(getEmptyViewLayoutId(), emptyContainer, false);
        emptyContainer.addView(emptyView);

        setEmptyImage(emptyView);
        TextView emptyTextView = (TextView) emptyView.findViewById(R.id.baseRecyclerFragment_emptyContainerTextView);
        if (emptyTextView != null) {
            String emptyText = getEmptyText();
            emptyTextView.setText(emptyText);
            emptyTextView.setVisibility(StringUtils.isEmpty(emptyText) ? View.GONE : View.VISIBLE);
        }
        emptyView.setVisibility(View.GONE);
    }

    @LayoutRes
    public int getEmptyViewLayoutId() {
        return R.layout.layout__base_recycler_empty;
    }

    /**
     * Puts getEmptyImageResId into the baseRecyclerFragment_emptyContainerImageView of the empty
     * view; the image is hidden when the id is 0.
     */
    public void setEmptyImage(View emptyView) {
        ImageView imageView = (ImageView) emptyView.findViewById(R.id.baseRecyclerFragment_emptyContainerImageView);
        if (imageView != null) {
            int imageResId = getEmptyImageResId();
            if (imageResId != 0) {
                imageView.setImageResource(imageResId);
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    @DrawableRes
    public int getEmptyImageResId() {
        return 0;
    }

    public String getEmptyText() {
        return null;
    }
}
