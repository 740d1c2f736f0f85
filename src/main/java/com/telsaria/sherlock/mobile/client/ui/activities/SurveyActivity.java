package com.telsaria.sherlock.mobile.client.ui.activities;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telsaria.china.log.Logger;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.StorageBean;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey.CommentQuestionModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey.SurveyModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey.TipsModalFragment;

import org.brooth.androjeta.retain.Retain;
import org.brooth.jeta.inject.Inject;

/**
 * The survey of a finished trip (extras BOOKING_HISTORY_ITEM and CUSTOMER_TYPE): the rating page
 * (SurveyModalFragment), the question pages of a low rating and the tip choice. The answers are
 * kept in the StorageBean under the SURVEY_* keys until the survey is sent. Leaving the survey
 * (back on the rating page, the close buttons) sends it as skipped, so it is not asked again; the
 * screen then closes. A sent survey returns RESULT_OK with the rated booking.
 */
public class SurveyActivity extends BaseFragmentActivity {

    public static final String SURVEY_RATE_KEY = "SURVEY_RATE";
    public static final String SURVEY_COMMENT_KEY = "SURVEY_COMMENT";
    public static final String SURVEY_TIP_KEY = "SURVEY_TIP";

    private static final String SURVEY_FRAGMENT_TAG = "SURVEY_FRAGMENT";

    @Inject
    protected StorageBean storageBean;

    /**
     * Set once the survey is being skipped, so it is skipped only once.
     */
    @Retain
    protected boolean canceling;

    protected BookingDetails bookingDetails;

    @Override
    public void initViews() {
        setContentView(R.layout.activity__survey);
        super.initViews();
        bookingDetails = (BookingDetails) getIntent().getSerializableExtra("BOOKING_HISTORY_ITEM");

        if (getSupportFragmentManager().findFragmentByTag(SURVEY_FRAGMENT_TAG) == null) {
            // A new survey starts without the answers of an earlier one.
            storageBean.store(SURVEY_RATE_KEY, null);
            storageBean.store(SURVEY_COMMENT_KEY, null);
            storageBean.store(SURVEY_TIP_KEY, null);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.surveyActivity_fragmentContainer,
                            SurveyModalFragment.newInstance(bookingDetails.customerType, bookingDetails),
                            SURVEY_FRAGMENT_TAG)
                    .commit();
        }
    }

    private SurveyModalFragment getSurveyFragment() {
        return (SurveyModalFragment) getSupportFragmentManager().findFragmentByTag(SURVEY_FRAGMENT_TAG);
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            cancelSurvey();
        }
    }

    /**
     * Leaves the survey: it is sent as skipped, then the screen closes.
     */
    public void cancelSurvey() {
        if (canceling) {
            return;
        }
        Logger.INSTANCE.i("Survey skipped");
        canceling = true;
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSurveyFragment().skipSurvey();
    }

    /**
     * Shows a question page of a low rating (the first one has number 1).
     */
    public void showQuestion(int questionNum) {
        showPage(CommentQuestionModalFragment.newInstance(bookingDetails.customerType, questionNum));
    }

    /**
     * Number of question pages asked after a low rating.
     */
    public int getQuestionCount() {
        return 1;
    }

    public void showTips() {
        showPage(TipsModalFragment.newInstance(bookingDetails.customerType, bookingDetails.price));
    }

    private void showPage(Fragment page) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.animation__slide_enter_rtl, R.anim.animation__slide_exit_rtl,
                R.anim.animation__slide_enter_ltr, R.anim.animation__slide_exit_ltr);
        ft.replace(R.id.surveyActivity_fragmentContainer, page);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Sends the answers kept so far (the last question page calls it).
     */
    public void sendSurvey() {
        getSurveyFragment().sendSurvey();
    }

    /**
     * The server has the survey (or its skip): back with the rated booking.
     */
    public void onSurveySent(BookingDetails ratedBooking) {
        Intent intent = new Intent();
        intent.putExtra("BOOKING_HISTORY_ITEM", ratedBooking);
        setResult(RESULT_OK, intent);
        finish();
    }
}
