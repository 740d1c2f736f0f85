package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.app.TimeProvider;
import com.telsaria.china.log.Logger;
import com.telsaria.china.os.ChinaAsyncTask;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.app.utils.LocationUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSource;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.activities.FlightDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.TrainStationDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.FilterAdapter;
import com.telsaria.sherlock.mobile.client.ui.views.SearchToolbarView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/**
 * A list of places to choose an address from, shown in a BaseActionActivity: a search toolbar
 * (title, back button, a filter field) over the list. A chosen address goes back to the screen
 * that opened the list as the result extra ADDRESS. A list opened without waiting for a result
 * (no calling activity) starts the booking from the address instead: an airport or train station
 * pickup goes on to its arrival details screen.
 * <p>
 * A list that leads to a further list (an airport's terminals, a terminal's meeting points) opens
 * it in another BaseActionActivity with {@link #openNextList(Intent)}; the address chosen there
 * comes back here and is handled as if chosen in this list.
 *
 * @param <A> the adapter type of the list.
 */
public abstract class BaseAddressListModalFragment<A extends RecyclerView.Adapter> extends BaseRecyclerAddressFragment<A> {

    public static final int REQUEST_CODE_NEXT_LIST = 41;

    @Inject
    protected TimeProvider timeProvider;

    @Inject
    protected LocationUtils locationUtils;

    @Inject
    protected Class<? extends FlightDetailsActivity> flightDetailsActivityClass;

    @Inject
    protected Class<? extends TrainStationDetailsActivity> trainStationDetailsActivityClass;

    @FindView
    protected SearchToolbarView searchToolbarView;

    private ChinaAsyncTask<?, ?, ?> loadTask;

    /**
     * Title of the search toolbar.
     */
    @StringRes
    public abstract int getTitleResId();

    @LayoutRes
    public int getLayoutResId() {
        return R.layout.fragment__modal_base_address_list;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        setEmptyView(inflater, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchToolbarView.setCustomerType(customerType);
        searchToolbarView.setTitle(getTitleResId());
        searchToolbarView.setLeftButtonImageResource(R.drawable.ic_navigation_back);
        searchToolbarView.setOnLeftActionButtonClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Address list: back button click");
                getActivity().onBackPressed();
            }
        });
        searchToolbarView.setOnQueryTextListener(new SearchToolbarView.OnQueryTextListener() {
            @Override
            public void onQueryTextSubmit(String query) {
                filter(query);
            }

            @Override
            public void onQueryTextChange(String newText) {
                filter(newText);
            }
        });

        // A list recreated with its adapter still filled keeps its rows.
        if (isListEmpty()) {
            performLoadData();
        }
    }

    /**
     * Replaces the toolbar title with a text (e.g. the name of the place whose list is shown).
     */
    protected void setTitleText(@Nullable CharSequence title) {
        if (title == null) return;
        TextView titleTextView = (TextView) searchToolbarView.findViewById(R.id.searchToolbarView_titleTextView);
        titleTextView.setText(title);
    }

    private void filter(String query) {
        if (adapter instanceof FilterAdapter) {
            ((FilterAdapter) adapter).filter(query);
        }
    }

    /**
     * Loads the rows of the list. Lists whose rows are given when the fragment is created have
     * nothing to load.
     */
    public void performLoadData() {
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.baseAddressFragment_emptyMessage);
    }

    @Override
    public int getEmptyImageResId() {
        return R.drawable.ic_empty_placeholder_search;
    }

    /**
     * Runs a load in the background with the progress wheel shown instead of the list. Only one
     * load runs at a time; a new one cancels the running one.
     */
    protected <R extends BaseResponse> void load(final LoadCallback<R> callback) {
        cancelLoad();
        setListShown(false);
        ChinaAsyncTask<Void, Void, RestActionResult<R>> task = new ChinaAsyncTask<Void, Void, RestActionResult<R>>() {
            @Override
            protected RestActionResult<R> doInBackground(Void... params) {
                return callback.load();
            }

            @Override
            protected void onPostExecute(RestActionResult<R> result) {
                loadTask = null;
                if (!isAdded()) return;
                showList();
                if (result == null || !result.isSuccessful() || result.value == null) {
                    Logger.INSTANCE.w("Address list: load failed");
                    onCheckWsConnectionProblem(result);
                } else if (result.value.status != ResponseStatus.OK) {
                    Logger.INSTANCE.w("Address list: load answered %s", result.value.status);
                    showMessage(result.value.errorMessage);
                } else {
                    callback.onLoaded(result.value);
                }
            }
        };
        loadTask = task;
        task.executeFromPool();
    }

    protected void cancelLoad() {
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    @Override
    public void onDestroyView() {
        cancelLoad();
        super.onDestroyView();
    }

    /**
     * Reports a failed web-service result through the host activity (network or server problem).
     */
    public void onCheckWsConnectionProblem(@Nullable RestActionResult result) {
        Activity activity = getActivity();
        AppUtils.onCheckWsConnectionProblem(activity, result, customerType);
    }

    protected void showMessage(String message) {
        if (message != null) {
            AppUtils.showMessageFragment(getActivity(), message, customerType);
        }
    }

    /**
     * The user chose the address: it goes back to the screen waiting for it or, when none waits,
     * starts the booking from it.
     */
    public void onAddressSelected(Address address) {
        Activity activity = getActivity();
        if (activity == null) return;
        if (activity.getCallingActivity() != null) {
            Logger.INSTANCE.d("Address selected: back with result - OK");
            Intent data = new Intent();
            data.putExtra("ADDRESS", address);
            returnResult(data);
        } else {
            Logger.INSTANCE.d("Address selected: start booking");
            startBooking(address);
        }
    }

    /**
     * Ends the host activity with the result for the screen that opened it.
     */
    protected void returnResult(Intent data) {
        Activity activity = getActivity();
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    /**
     * Starts a booking picking up at the address on the screen its place needs (the arrival
     * details of an airport or a train station); other addresses have no screen of their own and
     * just close the list.
     */
    protected void startBooking(Address address) {
        Class<? extends Activity> detailsActivityClass = getDetailsActivityClass(address);
        if (detailsActivityClass != null) {
            JobContext job = new JobContext();
            Stop pickup = new Stop();
            pickup.address = address;
            pickup.order = 0;
            job.stops.add(pickup);

            Intent intent = new Intent(getActivity(), detailsActivityClass);
            intent.putExtra("CUSTOMER_TYPE", customerType);
            intent.putExtra("JOB_CONTEXT", job);
            onPrepareDetailsIntent(intent);
            startActivity(intent);
        }
        getActivity().finish();
    }

    /**
     * The arrival details screen of the address's place, or null when it has none.
     */
    @Nullable
    protected Class<? extends Activity> getDetailsActivityClass(Address address) {
        if (address.source == AddressSource.AIRPORT || address.source == AddressSource.AIRPORT_TERMINAL
                || address.source == AddressSource.AIRPORT_MEETING_POINT) {
            return flightDetailsActivityClass;
        }
        if (address.source == AddressSource.TRAIN || address.source == AddressSource.TRAIN_MEETING_POINT) {
            return trainStationDetailsActivityClass;
        }
        return null;
    }

    /**
     * Hook to add extras to the intent of the arrival details screen.
     */
    protected void onPrepareDetailsIntent(Intent intent) {
    }

    /**
     * An intent of a BaseActionActivity showing the given list for this customer type and stop.
     */
    protected Intent createListIntent(String fragmentTag) {
        Intent intent = new Intent(getActivity(), BaseActionActivity.class);
        intent.putExtra(BaseActionActivity.FRAGMENT_CONTENT_TAG, fragmentTag);
        intent.putExtra("CUSTOMER_TYPE", customerType);
        intent.putExtra("ADDRESS_TYPE", addressSearchType);
        return intent;
    }

    /**
     * Opens a further list; the address chosen there is handled by {@link #onAddressSelected}.
     */
    protected void openNextList(Intent intent) {
        startActivityForResult(intent, REQUEST_CODE_NEXT_LIST);
    }

    /**
     * Shows a further list inside the same activity, over this one; back returns here.
     */
    protected void showNextFragment(Fragment fragment) {
        FragmentManager fm = getFragmentManager();
        if (fm == null) return;
        fm.beginTransaction()
                .setCustomAnimations(R.anim.animation__slide_enter_rtl, R.anim.animation__slide_exit_rtl,
                        R.anim.animation__slide_enter_ltr, R.anim.animation__slide_exit_ltr)
                .replace(getId(), fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_NEXT_LIST && resultCode == Activity.RESULT_OK && data != null) {
            Address address = (Address) data.getSerializableExtra("ADDRESS");
            if (address == null) return;
            // The account type the customer switched to on the way comes back with the address
            // (CUSTOMER_TYPE) and is passed on with it.
            CustomerType switchedCustomerType = (CustomerType) data.getSerializableExtra("CUSTOMER_TYPE");
            if (switchedCustomerType != null) {
                customerType = switchedCustomerType;
            }
            if (getActivity().getCallingActivity() != null) {
                Logger.INSTANCE.d("Address selected in the next list: back with result - OK");
                returnResult(data);
            } else {
                startBooking(address);
            }
        }
    }

    @Override
    public void onDestroy() {
        FragmentActivity activity = getActivity();
        FragmentManager fm = getFragmentManager();
        // The last list popped from a BaseActionActivity leaves nothing to show: close the host.
        boolean finishHost = activity instanceof BaseActionActivity && fm != null && isRemoving()
                && !activity.isFinishing() && !activity.isChangingConfigurations()
                && fm.getBackStackEntryCount() == 0;
        if (finishHost) {
            Fragment shown = fm.findFragmentById(getId());
            finishHost = shown == null || shown == this;
        }
        super.onDestroy();
        if (finishHost) {
            Logger.INSTANCE.d("Last address list closed: finish host activity");
            activity.finish();
        }
    }

    /**
     * A load of the list: run in the background, its OK answer handled on the main thread.
     */
    protected interface LoadCallback<R extends BaseResponse> {
        RestActionResult<R> load();

        void onLoaded(R response);
    }
}
