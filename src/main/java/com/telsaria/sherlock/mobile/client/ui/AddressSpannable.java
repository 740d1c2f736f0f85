package com.telsaria.sherlock.mobile.client.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSource;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;

/**
 * An address as display text: its caption (or its data when there is no caption). A what3words
 * address ("///word.word.word") shows its "///" prefix in the what3words colour.
 */
public class AddressSpannable extends SpannableString {

    public static final String W3W_PREFIX = "///";

    public AddressSpannable(Context context, @Nullable String address) {
        super(address == null ? "" : address);
        highlightW3WPrefix(context);
    }

    public AddressSpannable(Context context, @Nullable Address address) {
        this(context, getDisplayText(address));
    }

    private void highlightW3WPrefix(Context context) {
        if (toString().startsWith(W3W_PREFIX)) {
            setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.w3w_prefix_color)),
                    0, W3W_PREFIX.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static String getDisplayText(@Nullable Address address) {
        if (address == null) return "";
        String caption = address.getCaption();
        return caption != null ? caption : (address.data != null ? address.data : "");
    }

    /**
     * True for an address found through what3words (its source, or a "///" caption).
     */
    public static boolean isW3WAddress(@Nullable Address address) {
        if (address == null) return false;
        if (address.source == AddressSource.W3W) return true;
        String caption = address.getCaption();
        return caption != null && caption.startsWith(W3W_PREFIX);
    }
}
