package com.telsaria.sherlock.mobile.client.actions.context;

import android.content.SharedPreferences;

import com.telsaria.china.actions.Action;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.util.HashMap;

import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Fills the job with the defaults of the customer type it is booked for (when the booking screen
 * opens or the customer type is switched): what belongs to another customer type (caller,
 * service, voucher, loyalty card, payment type with its card or PayPal account) is dropped; the
 * caller then is the customer's own contact and the payment type the one chosen for this customer
 * type earlier in the booking (paymentTypeCodes), else the customer type's default one. Returns
 * the job.
 */
@Producer
public class InitBookingDataForCustomerAction extends Action<JobContext> {
    @Inject
    protected SharedPreferences prefs;

    private JobContext job;
    private CustomerType customerType;
    private HashMap<CustomerType, String> paymentTypeCodes;

    /**
     * @param paymentTypeCodes code of the payment type chosen for each customer type in this
     *                         booking so far; may be empty
     */
    public InitBookingDataForCustomerAction(JobContext job, CustomerType customerType,
                                            HashMap<CustomerType, String> paymentTypeCodes) {
        this.job = job;
        this.customerType = customerType;
        this.paymentTypeCodes = paymentTypeCodes;
    }

    @Override
    public JobContext execute() {
        if (job.contact == null || isOfOtherCustomer(job.contact.customerType)) {
            job.contact = ProfileUtils.getContactByCustomerType(customerType);
        }
        if (job.service != null && isOfOtherCustomer(job.service.customerType)) {
            job.service = null;
        }
        if (job.voucher != null && isOfOtherCustomer(job.voucher.customerType)) {
            job.voucher = null;
        }
        if (job.loyaltyCard != null && isOfOtherCustomer(job.loyaltyCard.customerType)) {
            job.loyaltyCard = null;
        }

        String chosenCode = paymentTypeCodes != null ? paymentTypeCodes.get(customerType) : null;
        if (job.paymentType == null || isOfOtherCustomer(job.paymentType.customerType)
                || (StringUtils.isNotBlank(chosenCode) && !chosenCode.equalsIgnoreCase(job.paymentType.code))) {
            String code = StringUtils.isNotBlank(chosenCode)
                    ? chosenCode
                    : prefs.getString(ProfileUtils.getPrefsDefaultPaymentType(customerType), null);
            // A card or PayPal account belongs to the payment type it was chosen with.
            job.paymentType = ProfileUtils.getPaymentTypeByCode(customerType, code);
            job.creditCard = null;
            job.payPalAccount = null;
        }
        return job;
    }

    /**
     * An entity without a customer type (e.g. copied from a booking) is kept.
     */
    private boolean isOfOtherCustomer(CustomerType entityCustomerType) {
        return entityCustomerType != null && entityCustomerType != customerType;
    }
}
