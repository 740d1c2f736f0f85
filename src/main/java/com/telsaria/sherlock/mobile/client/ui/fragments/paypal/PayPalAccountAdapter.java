/*
 * Binds linked PayPal accounts into list rows. Each row shows a name, or a fallback string when
 * the name is blank, shows the email only when it is not blank, and marks the default account. An
 * account counts as the default when its server id, as a string, equals the id stored in prefs
 * under the key ProfileUtils gives for the customer type. Setting the customer type rebinds every
 * row, so the marker follows the new type.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.paypal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.PayPalAccount;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.ProfilePaymentsBaseAdapter;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.ArrayList;

import org.brooth.androjeta.ui.FindView;

/**
 * Rows of linked PayPal accounts: the account holder's name and email. With a customer type set
 * (the profile's payment methods), the customer type's default account is marked.
 */
public class PayPalAccountAdapter extends ProfilePaymentsBaseAdapter<PayPalAccount> {

    /**
     * While this is null, isDefault returns false, and no row is marked.
     */
    protected CustomerType customerType;

    public PayPalAccountAdapter(OnListItemSelectedListener<PayPalAccount> listItemSelectedListener) {
        // Starts with an empty list, and setCustomerType is what later triggers a rebind.
        super(new ArrayList<PayPalAccount>(), false, false, listItemSelectedListener);
    }

    /**
     * The customer type whose default account (ProfileUtils.getPrefsDefaultPayPalAccount) is
     * marked.
     */
    public void setCustomerType(CustomerType customerType) {
        this.customerType = customerType;
        notifyDataSetChanged();
    }

    @Override
    public BaseItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // The false flag means the parent only supplies layout params, and the row is not attached
        // to it here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout__item_pay_pal_account, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(BaseItemViewHolder baseHolder, int dataPosition, int position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        // The item is read by dataPosition, not by position, so position may differ from the index
        // into the data.
        PayPalAccount account = getDataItem(dataPosition);

        // For example, a name of "  " is blank, so the row shows the default-name string instead.
        holder.nameTextView.setText(StringUtils.isNotBlank(account.name)
                ? account.name : context.getString(R.string.payPalAccountItem_defaultName));
        holder.emailTextView.setText(account.email);
        // The email text is set before the visibility check, so a blank email is written but then
        // hidden.
        holder.emailTextView.setVisibility(StringUtils.isNotBlank(account.email) ? View.VISIBLE : View.GONE);

        // This view is looked up on each bind rather than held as a field of ViewHolder.
        View defaultImageView = holder.itemView.findViewById(R.id.payPalAccountItem_defaultImageView);
        defaultImageView.setVisibility(isDefault(account) ? View.VISIBLE : View.GONE);
    }

    private boolean isDefault(PayPalAccount account) {
        // An account with no server id, such as one that is not yet stored on the server, can
        // never match a stored default.
        if (customerType == null || account.serverEntityId == null) {
            return false;
        }
        // For example, serverEntityId 42 becomes "42" and is compared with the stored string. If
        // nothing is stored, the lookup gives null and the comparison is false.
        return account.serverEntityId.toString().equals(prefs.getString(ProfileUtils.getPrefsDefaultPayPalAccount(customerType), null));
    }

    public static class ViewHolder extends BaseItemViewHolder {
        @FindView
        protected TextView nameTextView;
        @FindView
        protected TextView emailTextView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
