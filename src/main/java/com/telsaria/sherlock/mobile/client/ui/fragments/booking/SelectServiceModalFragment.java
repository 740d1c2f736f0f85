/*
 * Lists the services for a job and prices each one that can take it. The static block injects the
 * provider, and newInstance takes an injected instance from it and sets the customer type, job and
 * restrictions flag. onViewCreated fetches the service list, and showServices builds one
 * ServiceRow per service. Each row that passes the local checks in getUnavailableReason starts a
 * CalculateServicePriceTask, which is tracked in priceTasks until it posts its result back to the
 * row. A row may still be disabled then. Tapping an enabled row sets the service on the shared job
 * and finishes the host with it. onDestroyView cancels the tasks still pending.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.os.ChinaAsyncTask;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.BooleanUtils;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.booking.calculation.CalculatePriceAction;
import com.telsaria.sherlock.mobile.client.actions.data.GetAvailableServiceListAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.CalculatePriceResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseModalFragment;
import com.telsaria.sherlock.mobile.client.ui.views.ServiceImageView;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The services (car classes) the job can be booked with, each with its seats and its price for
 * this job (priced one by one in the background). Services that cannot take the job (ASAP-only for
 * a booking for later, too few seats) cannot be picked; with distant region restrictions enabled,
 * neither can services the server does not offer for this route and time. Picking one sets it on
 * the job and returns the job to the booking screen under "JOB_CONTEXT".
 */
@Producer
public class SelectServiceModalFragment extends BaseModalFragment {

    /**
     * Filled by MetaHelper.injectStatic in the static block below, which runs when the class loads
     * and so before any newInstance call.
     */
    @Inject
    protected static Provider<SelectServiceModalFragment> provider;

    /**
     * Runs both the service list action, inside onViewCreated, and each price action, inside
     * doInBackground.
     */
    @Inject
    protected ActionExecutor actionExecutor;
    /**
     * Builds one CalculatePriceAction per priced row.
     */
    @Inject
    protected MetaFactory factory;

    /**
     * Shared by every row and task. Selection writes job.service into it and returns this same
     * object.
     */
    @Retain
    protected JobContext job;
    /**
     * Only when true is the period check requested from the price action, and only then does an
     * OPERATION_UNAVAILABLE reply disable a row.
     */
    @Retain
    protected boolean distantRegionRestrictionsEnabled;

    @FindView
    protected NestedScrollView nestedScrollView;
    @FindView
    protected LinearLayout serviceListLayout;

    /**
     * Price tasks not yet finished. Tasks are added in showServices, removed in onPostExecute, and
     * cancelled and cleared in onDestroyView.
     */
    protected final List<CalculateServicePriceTask> priceTasks = new ArrayList<>();

    static {
        MetaHelper.injectStatic(SelectServiceModalFragment.class);
    }

    public static SelectServiceModalFragment newInstance(CustomerType customerType, JobContext job,
                                                         boolean distantRegionRestrictionsEnabled) {
        // Taken from the provider rather than built with new, so the instance comes with
        // actionExecutor and factory injected.
        SelectServiceModalFragment fragment = provider.get();
        fragment.customerType = customerType;
        fragment.job = job;
        fragment.distantRegionRestrictionsEnabled = distantRegionRestrictionsEnabled;
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment__modal_select_service;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ToolbarView toolbarView = (ToolbarView) view.findViewById(R.id.selectServiceModalFragment_toolbarView);
        toolbarView.setTitleText(R.string.selectServiceModalFragment_title);
        toolbarView.addLeftButton(R.drawable.ic_navigation_close, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Toolbar: close");
                closeModal();
            }
        });
        toolbarView.setLeftButtonColor(customerType == CustomerType.CORPORATE
                ? R.color.corporate_toolbar_button_color : R.color.individual_toolbar_button_color);

        // The list action runs within this call, and its result goes straight to showServices
        // before the view is shown.
        showServices(actionExecutor.execute(new GetAvailableServiceListAction(customerType)));
    }

    /**
     * Clears the container first, so rows are not duplicated if it is called again. An empty list
     * shows no rows and starts no tasks.
     */
    public void showServices(List<JobService> services) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        serviceListLayout.removeAllViews();
        for (JobService service : services) {
            View row = inflater.inflate(R.layout.layout__item_select_service, serviceListLayout, false);
            ServiceRow serviceRow = new ServiceRow(row, service);
            serviceRow.bind();
            serviceListLayout.addView(row);
            // Only rows that passed the local checks are priced. Disabled rows never call the
            // server.
            if (serviceRow.enabled) {
                CalculateServicePriceTask task = new CalculateServicePriceTask(serviceRow);
                priceTasks.add(task);
                task.executeFromPool();
            }
        }
    }

    /**
     * The reason the service cannot take the job, null when it can.
     */
    @Nullable
    private String getUnavailableReason(JobService service) {
        // A job with a date is booked for later, so asap-only services are excluded. A null
        // asapOnly counts as false.
        if (job.date != null && BooleanUtils.isTrue(service.asapOnly)) {
            return getString(R.string.selectServiceModalFragment_asapOnly);
        }
        // A set numberOfPassengers wins over the size of the passenger list. Example:
        // numberOfPassengers is null, 3 passengers are listed and the service seats 2, so 3 > 2
        // and the row is disabled. A service with no passengerCount has no seat limit.
        int passengers = job.numberOfPassengers != null ? job.numberOfPassengers : job.passengers.size();
        if (service.passengerCount != null && passengers > service.passengerCount) {
            return getString(R.string.selectServiceModalFragment_tooManyPassengers);
        }
        // The asap check comes first, so its reason is the one shown when both apply.
        return null;
    }

    public void selectService(JobService service) {
        Logger.INSTANCE.d("Service selected: back with result - OK");
        // Mutates the retained job and then sends that same object back to the caller.
        job.service = service;
        Intent data = new Intent();
        data.putExtra("JOB_CONTEXT", job);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        // Each pending task is cancelled and the list emptied before the views go. onPostExecute
        // also checks isAdded before touching a row.
        for (CalculateServicePriceTask task : priceTasks) {
            task.cancel(true);
        }
        priceTasks.clear();
        super.onDestroyView();
    }

    /**
     * One row of the list and what it shows.
     */
    protected class ServiceRow {
        /**
         * Holds the row view, its service and the views that the price result changes later.
         */
        final View row;
        final JobService service;
        final TextView priceTextView;
        final TextView infoTextView;
        final DilatingDotsProgressBar priceProgressBar;
        /**
         * Set only by setEnabled. showServices reads it right after bind to decide whether to
         * price the row, and a server reply can turn it false later.
         */
        boolean enabled;

        ServiceRow(View row, JobService service) {
            this.row = row;
            this.service = service;
            priceTextView = (TextView) row.findViewById(R.id.selectServiceItem_priceTextView);
            infoTextView = (TextView) row.findViewById(R.id.selectServiceItem_infoTextView);
            priceProgressBar = (DilatingDotsProgressBar) row.findViewById(R.id.selectServiceItem_priceProgressBar);
        }

        void bind() {
            ((ServiceImageView) row.findViewById(R.id.selectServiceItem_serviceImageView)).setServiceImageResource(service);
            ((TextView) row.findViewById(R.id.selectServiceItem_nameTextView)).setText(service.caption);
            TextView capacityTextView = (TextView) row.findViewById(R.id.selectServiceItem_capacityTextView);
            if (service.passengerCount != null) {
                capacityTextView.setText(getString(R.string.selectServiceModalFragment_capacity, service.passengerCount));
            } else {
                capacityTextView.setVisibility(View.GONE);
            }
            ImageView checkImageView = (ImageView) row.findViewById(R.id.selectServiceItem_checkImageView);
            // The match is by serverEntityId, not object identity. A job service with a null id
            // matches no row.
            boolean selected = job.service != null && job.service.serverEntityId != null
                    && job.service.serverEntityId.equals(service.serverEntityId);
            checkImageView.setColorFilter(UiHelper.getCustomerTypeImageColor(customerType));
            checkImageView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            priceProgressBar.setDotColor(UiHelper.getCustomerTypePrimaryColor(customerType));

            String reason = getUnavailableReason(service);
            // A null reason enables the row. Any reason disables it and shows the reason under the
            // name.
            setEnabled(reason == null, reason);
            // The progress dots appear only on rows that will get a price task.
            if (enabled) {
                priceProgressBar.showNow();
            }
        }

        void setEnabled(boolean enabled, @Nullable String reason) {
            this.enabled = enabled;
            // Disabled rows are dimmed to 40% opacity but stay visible.
            row.setAlpha(enabled ? 1f : 0.4f);
            infoTextView.setText(reason);
            // A blank reason hides the info line. Enabled rows pass null, so theirs is hidden.
            infoTextView.setVisibility(StringUtils.isBlank(reason) ? View.GONE : View.VISIBLE);
            if (enabled) {
                row.setOnClickListener(new OnOneClickAdapter() {
                    @Override
                    public void onOneClick(View v) {
                        selectService(service);
                    }
                });
            } else {
                // A disabled row drops its click handler and hides both the progress dots and the
                // price. This also runs from showPrice, so a row priced as available can still be
                // closed off afterwards.
                row.setOnClickListener(null);
                row.setClickable(false);
                priceProgressBar.hideNow();
                priceTextView.setVisibility(View.GONE);
            }
        }

        void showPrice(@Nullable RestActionResult<CalculatePriceResponse> result) {
            priceProgressBar.hideNow();
            // With no result, a failed call or an empty value, only the price is hidden. The row
            // stays enabled and can still be picked.
            if (result == null || !result.isSuccessful() || result.value == null) {
                priceTextView.setVisibility(View.GONE);
                return;
            }
            CalculatePriceResponse response = result.value;
            if (response.status == ResponseStatus.OK) {
                // With showPrice false, the price is replaced by the hidden-price text and is not
                // formatted.
                priceTextView.setText(response.showPrice
                        ? PriceFormatter.format(response.price)
                        : getString(R.string.selectServiceModalFragment_priceHidden));
                priceTextView.setVisibility(View.VISIBLE);
            } else if (distantRegionRestrictionsEnabled && response.status == ResponseStatus.OPERATION_UNAVAILABLE) {
                setEnabled(false, StringUtils.isNotBlank(response.errorMessage) ? response.errorMessage
                        : getString(R.string.selectServiceModalFragment_unavailable));
            } else {
                priceTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Prices the job for one service; with restrictions enabled the server also checks the
     * service is offered for the job's time.
     */
    protected class CalculateServicePriceTask extends ChinaAsyncTask<Void, Void, RestActionResult<CalculatePriceResponse>> {
        private final ServiceRow serviceRow;
        private final CalculatePriceAction action;

        CalculateServicePriceTask(ServiceRow serviceRow) {
            this.serviceRow = serviceRow;
            // The action is built now, from the job as it is at this moment. The restrictions flag
            // becomes needToSupportPeriod, and job.date is passed as the date to check.
            this.action = factory.getCalculatePriceAction(job, customerType, serviceRow.service,
                    distantRegionRestrictionsEnabled, job.date);
        }

        @Override
        protected RestActionResult<CalculatePriceResponse> doInBackground(Void... params) {
            // Runs the price request off the main thread. The result, possibly null, goes to
            // onPostExecute.
            return actionExecutor.execute(action);
        }

        @Override
        protected void onPostExecute(RestActionResult<CalculatePriceResponse> result) {
            // The task is removed from the list whether or not the fragment is still attached.
            priceTasks.remove(this);
            // Without this check a late reply would update rows of a fragment no longer attached.
            if (isAdded()) {
                serviceRow.showPrice(result);
            }
        }
    }

    /**
     * Injected factory for price actions. needToSupportPeriod carries the restrictions flag and
     * onDate carries the job's date.
     */
    public interface MetaFactory {
        CalculatePriceAction getCalculatePriceAction(JobContext job, CustomerType customerType, JobService service,
                                                     boolean needToSupportPeriod, Date onDate);
    }
}
