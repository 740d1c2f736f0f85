package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.orm.entity.Price;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * How the booking screens write a price: the amount in the price's currency, in the device's
 * locale (for example "£12.50").
 */
final class PriceFormatter {

    private PriceFormatter() {
    }

    /**
     * An empty text for a missing price or amount.
     */
    static String format(Price price) {
        if (price == null || price.value == null) {
            return "";
        }
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        if (StringUtils.isNotBlank(price.currency)) {
            try {
                format.setCurrency(Currency.getInstance(price.currency));
            } catch (IllegalArgumentException e) {
                // Not an ISO 4217 code: the amount is followed by the code as the server gave it.
                return String.format(Locale.getDefault(), "%.2f %s", price.value, price.currency);
            }
        }
        return format.format(price.value);
    }
}
