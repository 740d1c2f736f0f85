/*
 * Fragment that creates and holds the models used while a booking is being shown: job,
 * calculation, data loading, credit card and PayPal. Callers obtain it through newInstance, which
 * delegates to a statically injected provider, and then read the models through the getters. Three
 * of the models come from overridable factory methods, so a subclass can substitute its own model
 * types.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.ui.fragments.ChinaFragment;
import com.telsaria.sherlock.mobile.client.model.CalculateModel;
import com.telsaria.sherlock.mobile.client.model.CreditCardModel;
import com.telsaria.sherlock.mobile.client.model.DataLoadingModel;
import com.telsaria.sherlock.mobile.client.model.JobActiveModel;
import com.telsaria.sherlock.mobile.client.model.PayPalActiveModel;

import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

@Producer
public class BookingDetailsActiveModelFragment extends ChinaFragment {
    /**
     * Assigned only by static injection, started from the static block at the end of the class.
     */
    @Inject
    protected static Provider<BookingDetailsActiveModelFragment> provider;

    /**
     * Returns whatever the provider yields. If static injection never assigned the provider, this
     * throws NullPointerException.
     */
    public static BookingDetailsActiveModelFragment newInstance() {
        return provider.get();
    }

    /**
     * Field initializers call the factory methods during construction, before any subclass's own
     * field initializers run. An override must therefore not depend on subclass fields.
     */
    protected JobActiveModel jobActiveModel = createJobActiveModel();
    private CalculateModel calculateModel = createCalculateModel();
    private DataLoadingModel dataLoadingModel = createDataLoadingModel();
    /**
     * These two models have no factory hook, so subclasses cannot replace them.
     */
    private CreditCardModel creditCardModel = new CreditCardModel();
    private PayPalActiveModel payPalActiveModel = new PayPalActiveModel();

    /**
     * Android recreates fragments through a public no-argument constructor, so this constructor
     * must stay.
     */
    public BookingDetailsActiveModelFragment() {
        super();
    }

    public JobActiveModel createJobActiveModel() {
        return new JobActiveModel();
    }

    public CalculateModel createCalculateModel() {
        return new CalculateModel();
    }

    public DataLoadingModel createDataLoadingModel() {
        return new DataLoadingModel();
    }

    public CalculateModel getCalculateModel() {
        return calculateModel;
    }

    public CreditCardModel getCreditCardModel() {
        return creditCardModel;
    }

    public DataLoadingModel getDataLoadingModel() {
        return dataLoadingModel;
    }

    public JobActiveModel getJobActiveModel() {
        return jobActiveModel;
    }

    public PayPalActiveModel getPayPalActiveModel() {
        return payPalActiveModel;
    }

    static {
        // Runs when the class is initialised, so the provider is set before the first static call
        // to newInstance.
        MetaHelper.injectStatic(BookingDetailsActiveModelFragment.class);
    }
}
