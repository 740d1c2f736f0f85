/*
 * Builds a job's price breakdown in onViewCreated as rows inside priceListLayout, from job.price
 * and job.extPrice. When extPrice is above price, the journey row shows extPrice and a discount
 * row shows the difference, while the total shows price. With showPrice false or no price value, a
 * single row says the price is hidden and the total is hidden. Closing goes through the activity's
 * back action, and onDestroy finishes the host activity once nothing is left on the back stack.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Price;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

/**
 * How the price of the job is made up: the journey price, the discount of the voucher or loyalty
 * card when one applies, the total, and the tariff's description. When the customer may not see
 * the price, only a note that the price is given later is shown.
 */
public class PriceInfoModalFragment extends ChinaFragment {

    @Retain
    protected CustomerType customerType;
    @Retain
    protected JobContext job;
    /**
     * When false, the amounts are hidden even if the job has a price.
     */
    @Retain
    protected boolean showPrice;

    @FindView
    protected ToolbarView toolbarView;
    @FindView
    protected LinearLayout priceBaseLayout;
    @FindView
    protected LinearLayout priceListLayout;
    @FindView
    protected LinearLayout totalPriceLayout;
    @FindView
    protected LinearLayout tariffDescriptionLayout;
    @FindView
    protected ImageView tariffDescriptionImageView;
    @FindView
    protected TextView tariffDescriptionTextView;

    public static PriceInfoModalFragment newInstance(CustomerType customerType, JobContext job, boolean showPrice) {
        PriceInfoModalFragment fragment = new PriceInfoModalFragment();
        fragment.customerType = customerType;
        fragment.job = job;
        fragment.showPrice = showPrice;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment__modal_price_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbarView.setTitleText(R.string.priceInfoModalFragment_title);
        toolbarView.addLeftButton(R.drawable.ic_navigation_close, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Toolbar: close");
                // Back is used so that the toolbar close takes the same popping path, and reaches
                // the same onDestroy check, as the system back.
                getActivity().onBackPressed();
            }
        });
        toolbarView.setLeftButtonColor(customerType == CustomerType.CORPORATE
                ? R.color.corporate_toolbar_button_color : R.color.individual_toolbar_button_color);

        Price price = job.price;
        Price extPrice = job.extPrice;
        priceListLayout.removeAllViews();
        TextView totalValueTextView = (TextView) totalPriceLayout.findViewById(R.id.priceInfoModalFragment_totalValueTextView);
        totalValueTextView.setTextColor(UiHelper.getCustomerTypePrimaryColor(customerType));

        if (showPrice && price != null && price.value != null) {
            // For example, price 20 and extPrice 25 give a journey row of 25, a discount row of 5
            // and a total of 20. When extPrice is missing or not above price, there is no discount
            // row and the journey row shows price.
            boolean discounted = extPrice != null && extPrice.value != null && extPrice.value > price.value;
            addPriceRow(getString(R.string.priceInfoModalFragment_journeyPrice),
                    PriceFormatter.format(discounted ? extPrice : price));
            if (discounted) {
                Price discount = new Price();
                discount.value = extPrice.value - price.value;
                // The discount takes price's currency; extPrice's currency is not read.
                discount.currency = price.currency;
                addPriceRow(getDiscountName(), getString(R.string.priceInfoModalFragment_discountValue,
                        PriceFormatter.format(discount)));
            }
            totalValueTextView.setText(PriceFormatter.format(price));
            totalPriceLayout.setVisibility(View.VISIBLE);
        } else {
            addPriceRow(getString(R.string.priceInfoModalFragment_priceHidden), null);
            totalPriceLayout.setVisibility(View.GONE);
        }

        // The tariff description is shown whenever the price has one, even when the amounts are
        // hidden.
        String tariffDescription = price != null ? price.tariffDescription : null;
        if (StringUtils.isNotBlank(tariffDescription)) {
            tariffDescriptionTextView.setText(tariffDescription);
            tariffDescriptionImageView.setColorFilter(UiHelper.getCustomerTypeImageColor(customerType));
            tariffDescriptionLayout.setVisibility(View.VISIBLE);
        } else {
            tariffDescriptionLayout.setVisibility(View.GONE);
        }
    }

    private String getDiscountName() {
        // A voucher's name comes first, then the loyalty card's name. When both are absent or
        // blank, a generic discount label is used.
        if (job.voucher != null && StringUtils.isNotBlank(job.voucher.name)) {
            return getString(R.string.priceInfoModalFragment_discountNamed, job.voucher.name);
        }
        if (job.loyaltyCard != null && StringUtils.isNotBlank(job.loyaltyCard.name)) {
            return getString(R.string.priceInfoModalFragment_discountNamed, job.loyaltyCard.name);
        }
        return getString(R.string.priceInfoModalFragment_discount);
    }

    /**
     * A row of the price list; a null value leaves only the name.
     */
    private void addPriceRow(String name, @Nullable String value) {
        View row = LayoutInflater.from(getContext()).inflate(R.layout.layout__item_price_info, priceListLayout, false);
        ((TextView) row.findViewById(R.id.priceInfoItem_nameTextView)).setText(name);
        TextView valueTextView = (TextView) row.findViewById(R.id.priceInfoItem_valueTextView);
        if (value != null) {
            valueTextView.setText(value);
        } else {
            // Hiding the value lets the name fill the row alone, as in the "price hidden" row.
            valueTextView.setVisibility(View.GONE);
        }
        priceListLayout.addView(row);
    }

    @Override
    public void onDestroy() {
        FragmentActivity activity = getActivity();
        FragmentManager fm = getFragmentManager();
        // This is computed before super.onDestroy. It holds only when this fragment is being
        // removed, the back stack is empty, and the activity is neither finishing nor being
        // recreated for a configuration change. A rotation or an activity that is already closing
        // therefore does not call finish again. Closing a modal with others still below it leaves
        // the activity open.
        boolean lastModal = isRemoving() && fm != null && fm.getBackStackEntryCount() == 0
                && !activity.isFinishing() && !activity.isChangingConfigurations();
        super.onDestroy();
        // Popped with back and nothing left in the host: the host closes too.
        if (lastModal) {
            activity.finish();
        }
    }
}
