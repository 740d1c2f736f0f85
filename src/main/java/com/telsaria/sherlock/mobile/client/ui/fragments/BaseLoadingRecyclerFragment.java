/*
 * Base for list fragments that get their data from an ActiveModel. The constructor gets the model
 * from the subclass. onCreate registers the fragment as the model's observer, and onDestroy
 * unregisters it, releasing the model only when the activity is finishing. When the view is
 * created with a null or empty adapter, performLoadData starts a load. The model's task callbacks
 * then hide the list while a task runs and show it again on success or failure.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

/**
 * Base class for fragments with {@link RecyclerView}.
 *
 * @param <A> - type of {@link RecyclerView.Adapter} for this fragment.
 */
public abstract class BaseLoadingRecyclerFragment<
        Item,
        AM extends ActiveModel,
        A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>>
        extends BaseRecyclerFragment<A> implements ActiveModel.Observer {

    public AM activeModel;

    protected OnListItemSelectedListener<Item> listItemSelectedListener;

    /**
     * Calls the abstract initActiveModel during construction, before any subclass field
     * initializers run, so implementations must not rely on subclass fields.
     */
    public BaseLoadingRecyclerFragment() {
        this.activeModel = initActiveModel();
    }

    /**
     * Initialize active model for this fragment.
     *
     * @return active model.
     */
    public abstract AM initActiveModel();

    /**
     * Perform loading data by active model.
     */
    public abstract void performLoadData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeModel.registerObserver(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null or empty adapter triggers a load, so a fragment whose adapter already holds items
        // does not fetch again when its view is rebuilt.
        if (adapter == null || adapter.getItemCount() == 0) {
            performLoadData();
        }
    }

    @Override
    public void onDestroy() {
        activeModel.unregisterObserver(this);
        // Releases the model only when the whole activity is going away; a destroy for any other
        // reason leaves the model usable after the observer is removed.
        if (getActivity().isFinishing()) {
            activeModel.release();
        }
        super.onDestroy();
    }

    @Override
    public A initAdapter() {
        return null;
    }

    @Override
    public void onTaskStarted(int taskId) {
        setListShown(false);
    }

    @Override
    public void onTaskSucceeded(RestActionResult data, int taskId) {
        showList();
    }

    /**
     * Success and failure both end by showing the list, so a failed load does not leave it hidden.
     */
    @Override
    public void onTaskFailed(RestActionResult data, int taskId) {
        showList();
    }

    public AM getActiveModel() {
        return this.activeModel;
    }

    public void setListItemSelectedListener(OnListItemSelectedListener<Item> listener) {
        this.listItemSelectedListener = listener;
    }
}
