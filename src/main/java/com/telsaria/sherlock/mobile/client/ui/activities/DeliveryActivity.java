/*
 * Lets the customer review and edit the stops of a delivery job before it goes back to the caller.
 * The job is read from the intent once, normalised by initStops and kept in the retained
 * RetainContext; showStops and showPayer rebuild the views from it after every change. Stop edits
 * go to modal screens hosted by baseActionActivityClass and come back through onActivityResult,
 * which replaces the stop by index. The payer is chosen in a DeliveryPayersListFragment slid over
 * the screen, which reports through onPayerSelected, and onConfirmClick checks the whole list
 * before returning the job.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.BooleanUtils;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.orm.entity.enums.StopOperationType;
import com.telsaria.sherlock.mobile.client.ui.AddressSpannable;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.delivery.DeliveryPayersListFragment;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.CityImageView;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.ServiceImageView;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The delivery part of a booking with a delivery service (extras JOB_CONTEXT and CUSTOMER_TYPE,
 * opened for a result by the booking details): every stop with the parcel's way there (picked up
 * or delivered), the person to meet with their phone, a note, and whether a signature is asked;
 * and who pays. A stop opens its contact form (DELIVERY_STOP_CONTACT_FRAGMENT), its signature line
 * the signature question (DELIVERY_SIGNATURE_MODAL_FRAGMENT), the payer line the list of possible
 * payers. Confirm needs a name and a phone at every stop and a payer; the job then goes back
 * (RESULT_OK, JOB_CONTEXT).
 */
@Producer
public class DeliveryActivity extends BaseFragmentActivity {

    /**
     * Request codes that onActivityResult accepts; results under any other code are ignored.
     */
    public static final int STOP_CONTACT_REQUEST_CODE = 51;
    public static final int STOP_SIGNATURE_REQUEST_CODE = 52;

    /**
     * Used as the fragment tag and as the back stack entry name, so one value finds, adds and pops
     * the payers panel.
     */
    private static final String PAYERS_FRAGMENT_TAG = "DELIVERY_PAYERS";

    /**
     * Host activity for the contact and signature modals; the fragment it shows is picked by
     * FRAGMENT_CONTENT_TAG.
     */
    @Inject
    protected Class<? extends BaseActionActivity> baseActionActivityClass;

    /**
     * Survives recreation, so a non-null value means the job was already read and normalised and
     * edits made so far are kept.
     */
    @Retain
    protected RetainContext retainContext;

    @FindView
    protected ToolbarView toolbar;

    @FindView
    protected ServiceImageView serviceImageView;
    @FindView
    protected LinearLayout deliveryItemsContainer;
    @FindView
    protected CustomFontTextView payerNameSupportTextView;
    @FindView
    protected BottomButton confirmDeliveryButton;
    @FindView
    protected NestedScrollView contentScrollView;
    @FindView
    protected ConstraintLayout payerLayout;
    @FindView
    protected CustomFontTextView payerNameMainTextView;
    @FindView
    protected View payerLayoutShadow;
    @FindView
    protected AppCompatImageView payerArrowsImageView;
    @FindView
    protected CityImageView cityImageView;
    @FindView
    protected FrameLayout payerNameLayout;
    @FindView
    protected AppCompatImageView payerIconImageView;

    @Override
    public void initViews() {
        setContentView(R.layout.activity__delivery);
        super.initViews();
        // Only on first creation is the job read from the intent; the intent must carry
        // JOB_CONTEXT with a stops list, or the following lines fail.
        if (retainContext == null) {
            retainContext = new RetainContext();
            retainContext.job = (JobContext) getIntent().getSerializableExtra("JOB_CONTEXT");
            initStops(retainContext.job.stops);
        }

        toolbar.setTitleText(R.string.deliveryActivity_title);
        toolbar.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Toolbar back button click");
                finish();
            }
        });
        // Back arrow, city image, icons and confirm button all take the colour of the current
        // customer type.
        toolbar.setLeftButtonColor(getCustomerTypeColorRes());
        cityImageView.setCustomerType(customerType);
        serviceImageView.setServiceImageResource(retainContext.job.service);
        payerIconImageView.setColorFilter(UiHelper.getCustomerTypeImageColor(customerType));
        payerArrowsImageView.setColorFilter(UiHelper.getCustomerTypeImageColor(customerType));

        payerLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Payer click");
                showPayers();
            }
        });
        confirmDeliveryButton.setCustomerType(customerType);
        confirmDeliveryButton.setText(R.string.deliveryActivity_confirm);
        confirmDeliveryButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Confirm delivery click");
                onConfirmClick();
            }
        });

        showStops();
        showPayer();
    }

    private int getCustomerTypeColorRes() {
        return customerType == CustomerType.CORPORATE
                ? R.color.corporate_primary_color : R.color.individual_primary_color;
    }

    /**
     * The parcel is picked up at the first stop and delivered at the last one; the stops between
     * deliver unless set otherwise. The first stop's contact pays unless another payer is set.
     */
    private static void initStops(List<Stop> stops) {
        // Each stop's operation type is set by position. For example, three stops typed [null,
        // PICKUP, null] become [PICKUP, PICKUP, DROP], because a middle stop keeps any type it
        // already has. A single stop becomes PICKUP, since the first-stop branch is tested first.
        boolean payerSet = false;
        for (int i = 0; i < stops.size(); i++) {
            Stop stop = stops.get(i);
            if (i == 0) {
                stop.operationType = StopOperationType.PICKUP;
            } else if (i == stops.size() - 1 || stop.operationType == null) {
                stop.operationType = StopOperationType.DROP;
            }
            // Several stops can carry the payer flag at once; getPayerStop then picks the first.
            // An empty list gets no payer.
            payerSet |= BooleanUtils.isTrue(stop.payer);
        }
        if (!payerSet && !stops.isEmpty()) {
            stops.get(0).payer = true;
        }
    }

    /**
     * One row per stop in deliveryItemsContainer.
     */
    private void showStops() {
        // Views are cleared first, so rebuilding after each change does not duplicate rows; row i
        // always belongs to stop i, which onConfirmClick relies on when scrolling.
        deliveryItemsContainer.removeAllViews();
        List<Stop> stops = retainContext.job.stops;
        LayoutInflater inflater = LayoutInflater.from(this);
        int iconColor = UiHelper.getCustomerTypeImageColor(customerType);
        for (int i = 0; i < stops.size(); i++) {
            final int stopIndex = i;
            final Stop stop = stops.get(i);
            View item = inflater.inflate(R.layout.layout__item_delivery_stop, deliveryItemsContainer, false);

            ImageView typeImageView = (ImageView) item.findViewById(R.id.deliveryStopItem_typeImageView);
            // The icon follows the stop's position, while the label below follows its operation
            // type, so a middle stop shows the intermediate icon with a pickup or drop label.
            typeImageView.setImageResource(i == 0 ? R.drawable.ic_map_pickup
                    : (i == stops.size() - 1 ? R.drawable.ic_map_dropoff : R.drawable.ic_map_intermediate));
            ((TextView) item.findViewById(R.id.deliveryStopItem_operationTextView)).setText(
                    stop.operationType == StopOperationType.PICKUP
                            ? R.string.deliveryActivity_stop_pickup : R.string.deliveryActivity_stop_drop);
            ((TextView) item.findViewById(R.id.deliveryStopItem_addressTextView))
                    .setText(new AddressSpannable(this, stop.address));

            TextView contactTextView = (TextView) item.findViewById(R.id.deliveryStopItem_contactTextView);
            // A contact counts only with both a name and a phone; otherwise the row shows the
            // add-contact prompt in the action colour.
            if (hasContact(stop)) {
                contactTextView.setText(getString(R.string.deliveryActivity_stop_contact, stop.contact.name, stop.contact.phone));
                contactTextView.setTextColor(ContextCompat.getColor(this, R.color.primary_text));
            } else {
                contactTextView.setText(R.string.deliveryActivity_stop_addContact);
                contactTextView.setTextColor(UiHelper.getCustomerTypeActionTextColor(customerType));
            }
            TextView noteTextView = (TextView) item.findViewById(R.id.deliveryStopItem_noteTextView);
            String note = stop.address != null ? stop.address.note : null;
            noteTextView.setText(note);
            noteTextView.setVisibility(StringUtils.isBlank(note) ? View.GONE : View.VISIBLE);

            TextView signatureTextView = (TextView) item.findViewById(R.id.deliveryStopItem_signatureTextView);
            signatureTextView.setText(BooleanUtils.isTrue(stop.signatureRequired)
                    ? R.string.deliveryActivity_stop_signatureRequired : R.string.deliveryActivity_stop_noSignature);
            ((ImageView) item.findViewById(R.id.deliveryStopItem_signatureImageView)).setColorFilter(iconColor);
            item.findViewById(R.id.deliveryStopItem_signatureLayout).setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View v) {
                    Logger.INSTANCE.d("Stop %d signature click", stopIndex);
                    // The index is stored before launching so the result can be matched to this
                    // stop. Unlike the contact modal, this intent does not carry
                    // DELIVERY_STOP_VARIANT, so its result normally falls back to
                    // pendingStopIndex.
                    retainContext.pendingStopIndex = stopIndex;
                    Intent intent = createActionIntent("DELIVERY_SIGNATURE_MODAL_FRAGMENT", stop);
                    startActivityForResult(intent, STOP_SIGNATURE_REQUEST_CODE);
                }
            });

            item.findViewById(R.id.deliveryStopItem_contactLayout).setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View v) {
                    Logger.INSTANCE.d("Stop %d contact click", stopIndex);
                    retainContext.pendingStopIndex = stopIndex;
                    Intent intent = createActionIntent("DELIVERY_STOP_CONTACT_FRAGMENT", stop);
                    // The contact modal gets the stop's index as DELIVERY_STOP_VARIANT, which
                    // onActivityResult reads back in preference to pendingStopIndex.
                    intent.putExtra("DELIVERY_STOP_VARIANT", stopIndex);
                    startActivityForResult(intent, STOP_CONTACT_REQUEST_CODE);
                }
            });
            deliveryItemsContainer.addView(item);
        }
    }

    private Intent createActionIntent(String fragmentTag, Stop stop) {
        Intent intent = new Intent(this, baseActionActivityClass);
        intent.putExtra("FRAGMENT_CONTENT_TAG", fragmentTag);
        intent.putExtra("CUSTOMER_TYPE", customerType);
        intent.putExtra("DELIVERY_STOP", stop);
        return intent;
    }

    private static boolean hasContact(Stop stop) {
        return stop.contact != null && StringUtils.isNotBlank(stop.contact.name) && StringUtils.isNotBlank(stop.contact.phone);
    }

    /**
     * The payer line: the paying stop's contact, or the invitation to choose one.
     */
    private void showPayer() {
        // A payer whose contact is incomplete still shows the choose prompt. The secondary text
        // says sender for a pickup stop and recipient for any other.
        Stop payer = getPayerStop();
        if (payer != null && hasContact(payer)) {
            payerNameMainTextView.setText(payer.contact.name);
            payerNameSupportTextView.setText(payer.operationType == StopOperationType.PICKUP
                    ? R.string.deliveryActivity_payer_sender : R.string.deliveryActivity_payer_recipient);
            payerNameSupportTextView.setVisibility(View.VISIBLE);
        } else {
            payerNameMainTextView.setText(R.string.deliveryActivity_payer_choose);
            payerNameSupportTextView.setVisibility(View.GONE);
        }
    }

    @Nullable
    private Stop getPayerStop() {
        for (Stop stop : retainContext.job.stops) {
            if (BooleanUtils.isTrue(stop.payer)) {
                return stop;
            }
        }
        return null;
    }

    private void showPayers() {
        // A second tap while the panel is open is ignored, so the panel is never added twice.
        if (getSupportFragmentManager().findFragmentByTag(PAYERS_FRAGMENT_TAG) != null) {
            return;
        }
        payerLayoutShadow.setVisibility(View.VISIBLE);
        // The fragment gets a new list of the same stops, and the shadow behind the panel stays
        // visible until onPayerSelected hides it.
        Fragment fragment = DeliveryPayersListFragment.newInstance(customerType, new ArrayList<>(retainContext.job.stops));
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom,
                        R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom)
                .add(R.id.deliveryActivity_payersContainer, fragment, PAYERS_FRAGMENT_TAG)
                .addToBackStack(PAYERS_FRAGMENT_TAG)
                .commit();
    }

    /**
     * The payer list was closed, with the stop whose contact pays or null when none was chosen.
     */
    public void onPayerSelected(@Nullable Integer stopIndex) {
        // The panel is always closed. With an index, exactly that stop becomes the payer; for
        // example, index 2 of four stops gives flags [false, false, true, false]. An index outside
        // the list clears every flag, and null leaves the flags as they were.
        payerLayoutShadow.setVisibility(View.GONE);
        getSupportFragmentManager().popBackStack(PAYERS_FRAGMENT_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        if (stopIndex != null) {
            List<Stop> stops = retainContext.job.stops;
            for (int i = 0; i < stops.size(); i++) {
                stops.get(i).payer = i == stopIndex;
            }
            showPayer();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open payers panel as if nothing was chosen, instead of leaving the
        // screen.
        if (getSupportFragmentManager().findFragmentByTag(PAYERS_FRAGMENT_TAG) != null) {
            onPayerSelected(null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null
                || (requestCode != STOP_CONTACT_REQUEST_CODE && requestCode != STOP_SIGNATURE_REQUEST_CODE)) {
            return;
        }
        Stop stop = (Stop) data.getSerializableExtra("DELIVERY_STOP");
        // The stop's index comes from the returned extra when present, else from pendingStopIndex;
        // an index still at -1 or beyond the list drops the result.
        int stopIndex = data.getIntExtra("DELIVERY_STOP_VARIANT", retainContext.pendingStopIndex);
        if (stop == null || stopIndex < 0 || stopIndex >= retainContext.job.stops.size()) {
            return;
        }
        Logger.INSTANCE.i("Delivery stop %d changed", stopIndex);
        retainContext.job.stops.set(stopIndex, stop);
        // The returned stop can change its type or payer flag, so the position rules and the
        // default payer are applied again before the rows and the payer line are rebuilt.
        initStops(retainContext.job.stops);
        showStops();
        showPayer();
    }

    private void onConfirmClick() {
        List<Stop> stops = retainContext.job.stops;
        for (int i = 0; i < stops.size(); i++) {
            if (!hasContact(stops.get(i))) {
                Logger.INSTANCE.d("Stop %d has no contact", i);
                // The view scrolls to the first stop without a full contact; its row is child i
                // because showStops adds rows in stop order.
                contentScrollView.smoothScrollTo(0, deliveryItemsContainer.getChildAt(i).getTop());
                showMessageFragment(R.string.deliveryActivity_error_noContact);
                return;
            }
        }
        // The payer is checked only after every stop has a contact, so a payer found here always
        // has a name to show.
        Stop payer = getPayerStop();
        if (payer == null) {
            showMessageFragment(R.string.deliveryActivity_error_noPayer);
            return;
        }
        Logger.INSTANCE.i("Delivery confirmed: back with result - OK");
        Intent intent = new Intent();
        intent.putExtra("JOB_CONTEXT", retainContext.job);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The job being edited, and the stop whose modal is open.
     */
    public static class RetainContext implements Serializable {
        public JobContext job;
        /**
         * -1 means no stop modal has been opened yet; the field is overwritten by each stop click.
         */
        public int pendingStopIndex = -1;
    }
}
