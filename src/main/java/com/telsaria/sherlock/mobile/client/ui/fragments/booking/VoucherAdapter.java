/*
 * Adapts saved vouchers to the shared discount row of DiscountAdapter. The title is the voucher's
 * name, the discount column shows the voucher's discount text unchanged, and a subtitle shows the
 * code only when there is one.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Application;

import androidx.annotation.LayoutRes;

import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Voucher;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import org.brooth.jeta.inject.Inject;

/**
 * Rows of vouchers: the voucher's name, its code and the discount it gives.
 */
public class VoucherAdapter extends DiscountAdapter<Voucher> {

    /**
     * Application context, injected after construction; the subtitle reads its string resource
     * from it, so it must be set before rows bind.
     */
    @Inject
    protected Application context;

    public VoucherAdapter(CustomerType customerType, @LayoutRes int itemLayoutResId,
                          OnListItemSelectedListener<Voucher> itemSelectedListener) {
        super(customerType, itemLayoutResId, itemSelectedListener);
    }

    @Override
    public String getTitle(Voucher voucher) {
        return voucher.name;
    }

    @Override
    public String getSubTitle(Voucher voucher) {
        // A blank or missing code gives null rather than a label with an empty code; any other
        // code is put into the voucherItem_code string.
        return StringUtils.isBlank(voucher.code) ? null : context.getString(R.string.voucherItem_code, voucher.code);
    }

    @Override
    public String getDiscountValue(Voucher voucher) {
        return voucher.discount;
    }

    @Override
    public int getIconResId() {
        return R.drawable.ic_discount_voucher;
    }
}
