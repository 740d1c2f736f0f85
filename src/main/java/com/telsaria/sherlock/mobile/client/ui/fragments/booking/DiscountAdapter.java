/*
 * The base adapter stores and selects the rows, and this class turns each item into a row through
 * the abstract getters. The row layout is chosen by the subclass through the constructor, but
 * every layout must contain the four view ids that DiscountItemViewHolder looks up. Icons are the
 * same on every row and are tinted by customer type.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerAdapter;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.ArrayList;

import org.brooth.androjeta.ui.FindView;

/**
 * Rows of discounts (vouchers, loyalty cards) in the row layout given: an icon tinted for the
 * customer type, a title, a subtitle and the discount value. Subclasses say what each row shows
 * for their kind of discount. A blank subtitle or value is hidden.
 */
public abstract class DiscountAdapter<T> extends BaseRecyclerAdapter<T> {

    protected CustomerType customerType;
    @LayoutRes
    protected int itemLayoutResId;

    public DiscountAdapter(CustomerType customerType, @LayoutRes int itemLayoutResId,
                           OnListItemSelectedListener<T> itemSelectedListener) {
        // Starts with an empty list, so rows appear only once data is given to the base adapter.
        super(new ArrayList<T>(), false, false, itemSelectedListener);
        this.customerType = customerType;
        this.itemLayoutResId = itemLayoutResId;
    }

    /**
     * Always shown, unlike the subtitle and the value, which are hidden when blank.
     */
    public abstract String getTitle(T item);

    public abstract String getSubTitle(T item);

    public abstract String getDiscountValue(T item);

    /**
     * A single icon for the whole adapter. It is not chosen per item.
     */
    @DrawableRes
    public abstract int getIconResId();

    @Override
    public BaseItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutResId, parent, false);
        return new DiscountItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(BaseItemViewHolder baseHolder, int dataPosition, int position) {
        DiscountItemViewHolder holder = (DiscountItemViewHolder) baseHolder;
        T item = getDataItem(dataPosition);

        // The icon and its tint are set again on every bind, because row views are reused.
        holder.iconImageView.setImageResource(getIconResId());
        holder.iconImageView.setColorFilter(UiHelper.getCustomerTypeImageColor(customerType));
        holder.titleTextView.setText(getTitle(item));
        setTextOrHide(holder.subTitleTextView, getSubTitle(item));
        setTextOrHide(holder.discountValueTextView, getDiscountValue(item));
    }

    /**
     * Blank or null text hides the view. Otherwise the text is set and the view is made visible
     * again, which a reused row needs when it was hidden for an earlier item.
     */
    private void setTextOrHide(TextView textView, String text) {
        if (StringUtils.isBlank(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Its fields are found by id in whatever layout the subclass passes, so those ids must exist
     * there.
     */
    public static class DiscountItemViewHolder extends BaseItemViewHolder {
        @FindView
        protected ImageView iconImageView;
        @FindView
        protected TextView titleTextView;
        @FindView
        protected TextView subTitleTextView;
        @FindView
        protected TextView discountValueTextView;

        public DiscountItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
