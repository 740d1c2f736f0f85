/*
 * The adapter creates one ViewHolder per page in instantiateItem, binds it and records it in
 * holders by position, so setJob and setCurrentPrice can refresh the pages that are alive. A
 * holder's bind shows the adapter's shared currentPrice for the job's own service; for any other
 * service it starts a CalculatePriceTask and shows the result itself. destroyItem cancels that
 * task and forgets the holder. Every page reads the adapter's job and customerType, so changing
 * them only takes effect through setJob, which binds each live page again.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.graphics.Paint;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.PagerAdapter;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.os.ChinaAsyncTask;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.booking.calculation.CalculatePriceAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.CalculatePriceResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.ServiceImageView;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/**
 * The pages of the service pager on the booking screen, one service each: its image, its name and
 * the price of the job with it. The page of the job's own service shows the price the booking
 * screen calculated (setCurrentPrice); the other pages price the job for their service themselves,
 * so swiping to them shows a price at once. Tapping the price opens its details, tapping the
 * service the list of services.
 */
public class BookingServicesAdapter extends PagerAdapter {

    /**
     * Receives the page's service on a tap. Both methods are called with the service the tapped
     * page was created for.
     */
    public interface OnServiceClickListener {
        void onServiceClick(JobService service);

        void onPriceClick(JobService service);
    }

    protected CustomerType customerType;
    protected JobContext job;
    /**
     * The adapter keeps its own copy of the list, so later changes to the caller's list are not
     * seen. Page positions index into this copy.
     */
    protected final List<JobService> services = new ArrayList<>();
    protected OnServiceClickListener serviceClickListener;

    /**
     * The booking screen's price of the job's own service; null while it is calculated.
     */
    @Nullable
    protected CalculatePriceResponse currentPrice;
    /**
     * When currentPrice is null, this tells a failed calculation (true) from one still running
     * (false). showCurrentPrice relies on it.
     */
    protected boolean currentPriceFailed;

    /**
     * Holds only the pages currently instantiated, keyed by position. A destroyed page is removed,
     * so refreshes never touch views the pager has dropped.
     */
    protected final SparseArray<ViewHolder> holders = new SparseArray<>();

    public BookingServicesAdapter(CustomerType customerType, JobContext job, List<JobService> services,
                                  OnServiceClickListener serviceClickListener) {
        this.customerType = customerType;
        this.job = job;
        this.services.addAll(services);
        this.serviceClickListener = serviceClickListener;
    }

    /**
     * A changed job (or customer type) prices every page again.
     */
    public void setJob(JobContext job, CustomerType customerType) {
        this.job = job;
        this.customerType = customerType;
        // The old price belongs to the old job. Clearing it makes the job's service page show
        // loading until setCurrentPrice delivers the new price.
        currentPrice = null;
        currentPriceFailed = false;
        for (int i = 0; i < holders.size(); i++) {
            // bind cancels each page's running calculation and starts a fresh one for every page
            // except the job's service.
            holders.valueAt(i).bind();
        }
    }

    /**
     * @param price  the price of the job's service; null while it is calculated or when it failed
     * @param failed the calculation failed
     */
    public void setCurrentPrice(@Nullable CalculatePriceResponse price, boolean failed) {
        // Only the page of the job's service is refreshed, and other pages keep their own price.
        // Example: (null, false) shows the loading dots, (null, true) shows the name without a
        // price, and a non-null price goes through showPrice's checks.
        currentPrice = price;
        currentPriceFailed = failed;
        for (int i = 0; i < holders.size(); i++) {
            ViewHolder holder = holders.valueAt(i);
            if (isCurrentService(holder.service)) {
                holder.showCurrentPrice();
            }
        }
    }

    public JobService getService(int position) {
        return services.get(position);
    }

    /**
     * The page of the service (matched by server id), -1 when it has none.
     */
    public int getServicePosition(@Nullable JobService service) {
        // A service without a server id cannot be matched, so it has no page.
        if (service == null || service.serverEntityId == null) {
            return -1;
        }
        for (int i = 0; i < services.size(); i++) {
            // Compares by server id, not by object, and the first match wins.
            if (service.serverEntityId.equals(services.get(i).serverEntityId)) {
                return i;
            }
        }
        return -1;
    }

    protected boolean isCurrentService(JobService service) {
        // When the job has no service or no service id, no page counts as current, so every page
        // prices itself.
        return job.service != null && job.service.serverEntityId != null
                && job.service.serverEntityId.equals(service.serverEntityId);
    }

    @Override
    public int getCount() {
        return services.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout__item_booking_service, container, false);
        ViewHolder holder = new ViewHolder(view, services.get(position));
        // A holder already at this position is replaced by the new one.
        holders.put(position, holder);
        // Binding happens before the view is attached. The holder's views come from its own
        // itemView, so they are ready.
        holder.bind();
        container.addView(view);
        // The holder is the page's key object. isViewFromObject and destroyItem both expect a
        // ViewHolder here.
        return holder;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ViewHolder holder = (ViewHolder) object;
        // Stops the page's price calculation before its holder and view are dropped.
        holder.cancelPriceTask();
        holders.remove(position);
        container.removeView(holder.itemView);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((ViewHolder) object).itemView == view;
    }

    /**
     * An inner class so it can read the adapter's job, customerType, currentPrice and click
     * listener.
     */
    public class ViewHolder {
        @Inject
        protected ActionExecutor actionExecutor;

        @FindView
        protected ConstraintLayout serviceImageLayout;
        @FindView
        protected ImageView serviceCircleImageView;
        @FindView
        protected ServiceImageView serviceImageView;
        @FindView
        protected TextView serviceNameTextView;
        @FindView
        protected TextView serviceNameWithoutPriceTextView;
        @FindView
        protected Guideline priceStartGuideline;
        @FindView
        protected TextView pricePrefixTextView;
        @FindView
        protected CustomFontTextView priceTextView;
        @FindView
        protected TextView extPriceTextView;
        @FindView
        protected ImageView priceArrowRightImageView;
        @FindView
        protected DilatingDotsProgressBar priceProgressBar;

        protected final View itemView;
        protected final JobService service;
        protected CalculatePriceTask priceTask;

        public ViewHolder(View itemView, JobService service) {
            this.itemView = itemView;
            this.service = service;
            // Must run before bind: inject supplies actionExecutor for the price task, and
            // findViews fills the @FindView fields from itemView.
            MetaHelper.inject(this);
            MetaHelper.findViews(this, itemView);
        }

        /**
         * Called when the page is created and again on each setJob. Colours, texts and click
         * listeners are set anew each time, and each new listener replaces the one set before.
         */
        void bind() {
            int color = UiHelper.getCustomerTypePrimaryColor(customerType);
            serviceImageView.setServiceImageResource(service);
            serviceCircleImageView.setColorFilter(color);
            serviceNameTextView.setText(service.caption);
            serviceNameWithoutPriceTextView.setText(service.caption);
            priceTextView.setTextColor(color);
            priceArrowRightImageView.setColorFilter(color);
            priceProgressBar.setDotColor(color);
            // ORs in the strike-through flag and keeps the existing paint flags, so the price
            // before discounts is drawn crossed out.
            extPriceTextView.setPaintFlags(extPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Taps on the image go to the adapter's listener with this page's service.
            serviceImageLayout.setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View v) {
                    Logger.INSTANCE.d("Service page: service click");
                    serviceClickListener.onServiceClick(service);
                }
            });
            // One listener serves both the price text and its arrow, so tapping either one reports
            // onPriceClick.
            View.OnClickListener priceClickListener = new OnOneClickAdapter() {
                @Override
                public void onOneClick(View v) {
                    Logger.INSTANCE.d("Service page: price click");
                    serviceClickListener.onPriceClick(service);
                }
            };
            priceTextView.setOnClickListener(priceClickListener);
            priceArrowRightImageView.setOnClickListener(priceClickListener);

            // Cancels first, so each holder runs at most one calculation at a time.
            cancelPriceTask();
            if (isCurrentService(service)) {
                showCurrentPrice();
            } else {
                showLoading();
                priceTask = new CalculatePriceTask();
                priceTask.executeFromPool();
            }
        }

        void cancelPriceTask() {
            if (priceTask != null) {
                priceTask.cancel(true);
                priceTask = null;
            }
        }

        /**
         * Chooses one of three states: a price is known, the calculation failed, or the
         * calculation is still running.
         */
        void showCurrentPrice() {
            if (currentPrice != null) {
                showPrice(currentPrice);
            } else if (currentPriceFailed) {
                showWithoutPrice();
            } else {
                showLoading();
            }
        }

        /**
         * While loading, only the name and the dots are visible, and every price view is gone.
         */
        void showLoading() {
            priceProgressBar.showNow();
            serviceNameTextView.setVisibility(View.VISIBLE);
            serviceNameWithoutPriceTextView.setVisibility(View.GONE);
            pricePrefixTextView.setVisibility(View.GONE);
            priceTextView.setVisibility(View.GONE);
            extPriceTextView.setVisibility(View.GONE);
            priceArrowRightImageView.setVisibility(View.GONE);
        }

        /**
         * A price the customer may not see, or none at all, leaves the service name alone.
         */
        void showWithoutPrice() {
            priceProgressBar.hideNow();
            serviceNameTextView.setVisibility(View.GONE);
            serviceNameWithoutPriceTextView.setVisibility(View.VISIBLE);
            pricePrefixTextView.setVisibility(View.GONE);
            priceTextView.setVisibility(View.GONE);
            extPriceTextView.setVisibility(View.GONE);
            priceArrowRightImageView.setVisibility(View.GONE);
            // Moves the price guideline to the far edge, because no price is shown. showPrice
            // moves it back to the middle.
            priceStartGuideline.setGuidelinePercent(1f);
        }

        void showPrice(CalculatePriceResponse response) {
            String priceText = PriceFormatter.format(response.price);
            // Hides the price when the status is not OK, when the response says not to show it, or
            // when the formatter gives empty text.
            if (response.status != ResponseStatus.OK || !response.showPrice || priceText.isEmpty()) {
                showWithoutPrice();
                return;
            }
            priceProgressBar.hideNow();
            // Restores the middle guideline, which showWithoutPrice may have moved to the edge.
            priceStartGuideline.setGuidelinePercent(0.5f);
            serviceNameTextView.setVisibility(View.VISIBLE);
            serviceNameWithoutPriceTextView.setVisibility(View.GONE);
            pricePrefixTextView.setVisibility(View.VISIBLE);
            priceTextView.setText(priceText);
            priceTextView.setVisibility(View.VISIBLE);
            String extPriceText = PriceFormatter.format(response.extPrice);
            extPriceTextView.setText(extPriceText);
            // The crossed-out price appears only when the formatter gives text for extPrice.
            extPriceTextView.setVisibility(extPriceText.isEmpty() ? View.GONE : View.VISIBLE);
            priceArrowRightImageView.setVisibility(View.VISIBLE);
        }

        /**
         * Prices the job for this page's service, at the job's time.
         */
        protected class CalculatePriceTask extends ChinaAsyncTask<Void, Void, RestActionResult<CalculatePriceResponse>> {
            /**
             * The action is built when the task is created, so it uses the job, the customer type
             * and job.date as they are at that moment.
             */
            private final CalculatePriceAction action = new CalculatePriceAction(job, customerType, service, false, job.date);

            @Override
            protected RestActionResult<CalculatePriceResponse> doInBackground(Void... params) {
                // Runs on a background thread. actionExecutor comes from MetaHelper.inject in the
                // holder's constructor.
                return actionExecutor.execute(action);
            }

            @Override
            protected void onPostExecute(RestActionResult<CalculatePriceResponse> result) {
                // Clearing the reference means the next cancelPriceTask will not cancel a task
                // that has already finished.
                priceTask = null;
                // A null result, a failure or an empty value all end in the name without a price,
                // never in endless loading dots.
                if (result != null && result.isSuccessful() && result.value != null) {
                    showPrice(result.value);
                } else {
                    showWithoutPrice();
                }
            }
        }
    }
}
