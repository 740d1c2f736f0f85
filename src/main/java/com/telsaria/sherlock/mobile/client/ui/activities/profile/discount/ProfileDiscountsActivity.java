/*
 * Lists the customer's discounts as rows built in updateDiscountList from the counts stored now.
 * LoadDiscountsTask then refreshes them from the server and rebuilds the rows when it ends. The
 * single loadTask field is shared by onResume, onEnterCode and onDestroy. A plain refresh is
 * skipped while any load runs, a promo code cancels the running load and starts its own, and
 * closing the screen cancels whatever is left. Rows open ProfileDiscountListActivity or the
 * referral program screen through the injected activity classes.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.discount;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.os.ChinaAsyncTask;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.data.ActivatePromoCodeAction;
import com.telsaria.sherlock.mobile.client.actions.data.GetAvailableLoyaltyCardsAction;
import com.telsaria.sherlock.mobile.client.actions.data.GetAvailableVouchersAction;
import com.telsaria.sherlock.mobile.client.actions.data.LoadAvailableLoyaltyCardsAction;
import com.telsaria.sherlock.mobile.client.actions.data.LoadAvailableVouchersAction;
import com.telsaria.sherlock.mobile.client.actions.profile.LoadReferralProgramAction;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.views.CityProfileHeaderView2;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import java.util.List;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The customer's discounts: a row for the vouchers and one for the loyalty cards, each with the
 * number stored, opening ProfileDiscountListActivity on that list; and, when the customer has a
 * referral code (REFERRAL_CODE), a row for the referral program (ProfileReferralProgramActivity).
 * Each time the screen shows, the lists and the referral code are loaded from the server and the
 * rows rebuilt. A promo code typed in the entry (keyboard's done) is sent to the server, which adds
 * its voucher or loyalty card to the customer's; a refused code shows the server's message.
 */
@Producer
public class ProfileDiscountsActivity extends BaseFragmentActivity {

    @Inject
    protected ActionExecutor actionExecutor;
    @Inject
    protected SharedPreferences prefs;
    @Inject
    protected Class<? extends ProfileDiscountListActivity> profileDiscountListActivityClass;
    @Inject
    protected Class<? extends ProfileReferralProgramActivity> profileReferralProgramActivityClass;

    @FindView
    protected ToolbarView toolbarView;
    @FindView
    protected ConstraintLayout baseLayout;
    @FindView
    protected NestedScrollView scrollView;
    @FindView
    protected CityProfileHeaderView2 cityProfileHeaderView;
    @FindView
    protected LinearLayout enterCodeLayout;
    @FindView
    protected CustomFontEditText enterCodeEditText;
    @FindView
    protected View enterCodeEditTextDivider;
    @FindView
    protected CustomFontTextView enterCodeDescTextView;
    @FindView
    protected LinearLayout discountListLayout;

    /**
     * The running load, or null when none runs. It is set in loadDiscounts and reset in
     * onPostExecute and onDestroy.
     */
    protected LoadDiscountsTask loadTask;

    @Override
    public void initViews() {
        setContentView(R.layout.activity__profile_discounts);
        super.initViews();

        toolbarView.setTitleText(getString(R.string.profileDiscountsActivity_title));
        toolbarView.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Toolbar back button click");
                finish();
            }
        });
        cityProfileHeaderView.setCustomerType(customerType);
        cityProfileHeaderView.setImageResource(R.drawable.ic_discount_voucher);
        enterCodeEditText.setCustomerType(customerType);
        enterCodeEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event comes from the keyboard's action button. For a key event, only the
                // press sends the code, so one Enter sends once. Returning true on the release too
                // keeps the editor from handling it.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                onEnterCode();
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The rows are first built from the stored counts, so the screen is filled before the
        // server answers.
        updateDiscountList();
        loadDiscounts(null);
    }

    public void onEnterCode() {
        String code = enterCodeEditText.getText().toString().trim();
        Logger.INSTANCE.d("Promo code entered");
        // A blank code, spaces included after trim, only marks the entry with an error, and
        // nothing is sent.
        if (StringUtils.isBlank(code)) {
            UiHelper.startErrorEditTextAnimation(enterCodeEditText, enterCodeEditText);
            enterCodeEditText.setError(true);
            return;
        }
        // The running load is cancelled because the new task with the code also reloads every list
        // after sending it.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        UiHelper.hideKeyboard(enterCodeEditText);
        showProgressDialog();
        loadDiscounts(code);
    }

    /**
     * Sends the promo code first when one is given, then loads the lists and the referral code.
     */
    private void loadDiscounts(String code) {
        // A refresh without a code is dropped while a load runs. Example: resuming again before
        // the first load ends starts no second one.
        if (loadTask != null && code == null) {
            return;
        }
        loadTask = new LoadDiscountsTask(code);
        loadTask.executeFromPool();
    }

    @Override
    protected void onDestroy() {
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        super.onDestroy();
    }

    /**
     * Rebuilds the rows with the numbers stored now.
     */
    public void updateDiscountList() {
        // The old rows are removed first, so each rebuild replaces them instead of adding a second
        // set.
        discountListLayout.removeAllViews();

        // A null list is shown as a count of 0.
        List<?> vouchers = actionExecutor.execute(new GetAvailableVouchersAction(customerType));
        addDiscountRow(R.drawable.ic_discount_voucher, getString(R.string.profileDiscountsActivity_vouchers),
                getString(R.string.profileDiscountsActivity_count, vouchers != null ? vouchers.size() : 0),
                new OnOneClickAdapter() {
                    @Override
                    public void onOneClick(View v) {
                        Logger.INSTANCE.d("Vouchers click");
                        openDiscountList(ProfileDiscountListActivity.VOUCHERS);
                    }
                });

        List<?> loyaltyCards = actionExecutor.execute(new GetAvailableLoyaltyCardsAction(customerType));
        addDiscountRow(R.drawable.ic_discount_loyalty_card, getString(R.string.profileDiscountsActivity_loyaltyCards),
                getString(R.string.profileDiscountsActivity_count, loyaltyCards != null ? loyaltyCards.size() : 0),
                new OnOneClickAdapter() {
                    @Override
                    public void onOneClick(View v) {
                        Logger.INSTANCE.d("Loyalty cards click");
                        openDiscountList(ProfileDiscountListActivity.LOYALTY_CARDS);
                    }
                });

        // The referral row is added only when a non-blank referral code is stored; it has no
        // count.
        if (StringUtils.isNotBlank(prefs.getString("REFERRAL_CODE", null))) {
            addDiscountRow(R.drawable.ic_discount_referral, getString(R.string.profileDiscountsActivity_referralProgram), null,
                    new OnOneClickAdapter() {
                        @Override
                        public void onOneClick(View v) {
                            Logger.INSTANCE.d("Referral program click");
                            Intent intent = new Intent(ProfileDiscountsActivity.this, profileReferralProgramActivityClass);
                            intent.putExtra("CUSTOMER_TYPE", customerType);
                            startActivity(intent);
                        }
                    });
        }
    }

    private void addDiscountRow(int iconResId, String title, String count, View.OnClickListener onClickListener) {
        // Inflating with the parent but without attaching gives the row its layout parameters; it
        // is added to discountListLayout at the end.
        View row = LayoutInflater.from(this).inflate(R.layout.layout__item_profile_discount, discountListLayout, false);
        ImageView iconImageView = (ImageView) row.findViewById(R.id.profileDiscountItem_iconImageView);
        iconImageView.setImageResource(iconResId);
        iconImageView.setColorFilter(UiHelper.getCustomerTypeImageColor(customerType));
        ((TextView) row.findViewById(R.id.profileDiscountItem_titleTextView)).setText(title);
        TextView countTextView = (TextView) row.findViewById(R.id.profileDiscountItem_countTextView);
        countTextView.setText(count);
        // A null count hides the count view, as in the referral row.
        countTextView.setVisibility(count != null ? View.VISIBLE : View.GONE);
        row.setOnClickListener(onClickListener);
        discountListLayout.addView(row);
    }

    private void openDiscountList(String listType) {
        Intent intent = new Intent(this, profileDiscountListActivityClass);
        intent.putExtra("CUSTOMER_TYPE", customerType);
        intent.putExtra(ProfileDiscountListActivity.DISCOUNT_LIST_TYPE, listType);
        startActivity(intent);
    }

    /**
     * Runs the calls in the background, one after the other while they succeed; the rows, a
     * refusal or a failure are shown on the main thread.
     */
    protected class LoadDiscountsTask extends ChinaAsyncTask<Void, Void, RestActionResult<? extends BaseResponse>> {
        private final String code;

        LoadDiscountsTask(String code) {
            this.code = code;
        }

        @Override
        protected RestActionResult<? extends BaseResponse> doInBackground(Void... params) {
            // A null result means no call has run yet, and succeeded treats that as success, so
            // without a code the chain starts with the vouchers.
            RestActionResult<? extends BaseResponse> result = null;
            if (code != null) {
                result = actionExecutor.execute(new ActivatePromoCodeAction(customerType, code));
            }
            // Each call runs only if the one before succeeded. Example: a refused promo code skips
            // all three loads and is the result returned. Otherwise the last call that ran is
            // returned.
            if (succeeded(result)) {
                result = actionExecutor.execute(new LoadAvailableVouchersAction(customerType));
            }
            if (succeeded(result)) {
                result = actionExecutor.execute(new LoadAvailableLoyaltyCardsAction(customerType));
            }
            if (succeeded(result)) {
                result = actionExecutor.execute(new LoadReferralProgramAction(customerType));
            }
            return result;
        }

        private boolean succeeded(RestActionResult<? extends BaseResponse> result) {
            // Success needs both a successful request and an OK status in its answer.
            return result == null || (result.isSuccessful() && result.value.status == ResponseStatus.OK);
        }

        @Override
        protected void onPostExecute(RestActionResult<? extends BaseResponse> result) {
            // The field is cleared first, so a later refresh in loadDiscounts can start.
            loadTask = null;
            if (isFinishing()) {
                return;
            }
            // The progress dialog is shown only by onEnterCode, so only a load with a code closes
            // it.
            if (code != null) {
                dismissProgressDialog();
            }
            // The rows are rebuilt even after a failure, showing whatever was stored before the
            // call that failed.
            updateDiscountList();
            // A failed request goes to the connection check. A refused answer shows the server's
            // message and, for a code, marks the entry.
            if (!result.isSuccessful()) {
                Logger.INSTANCE.w("Discounts not loaded");
                onCheckWsConnectionProblem(result);
            } else if (result.value.status != ResponseStatus.OK) {
                if (code != null) {
                    enterCodeEditText.setError(true);
                }
                showMessageFragment(result.value.errorMessage);
            } else if (code != null) {
                Logger.INSTANCE.d("Promo code added");
                // Only an accepted code clears the entry; a refused one stays for correction.
                enterCodeEditText.setText(null);
            }
        }
    }
}
