/*
 * Common frame of a survey question page. The subclass supplies the question text, the answer
 * layout and how its answer is saved; this class inflates that layout into the shared one and
 * wires the counter and buttons to SurveyActivity. Comparing questionNum with the activity's
 * question count decides whether the page is last, which swaps the next button for the send
 * button. Back, next and send call saveAnswer first, so the StorageBean holds the answer when a
 * page is shown again or the survey is sent. Cancel does not save.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.StorageBean;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.ui.activities.SurveyActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseModalFragment;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/**
 * A question page of the trip survey: "n / count", the question, the answer (the subclass's
 * content) and the way on. Back returns to the previous page, next goes to the following question
 * and, on the last page, continue sends the survey; the answer is kept in the StorageBean first.
 * The cancel button skips the whole survey.
 */
public abstract class BaseQuestionModalFragment extends BaseModalFragment {

    /**
     * Shared store of survey answers, where each subclass reads and writes its own key.
     */
    @Inject
    protected StorageBean storageBean;

    /**
     * Number of this question, from 1.
     */
    @Retain
    protected int questionNum;

    @FindView
    protected ImageView cancelButtonImageView;
    @FindView
    protected TextView counterTextView;
    @FindView
    protected FrameLayout questionContent;
    @FindView
    protected CustomerTypeButton continueButton;
    @FindView
    protected TextView nextButton;
    @FindView
    protected ImageView backButton;
    @FindView
    protected TextView questionTextView;

    /**
     * Text shown above the answer views.
     */
    public abstract String getQuestionText();

    /**
     * The answer views, inflated into questionContent.
     */
    @LayoutRes
    public abstract int getQuestionContentLayoutResId();

    /**
     * Keeps the answer given on this page in the StorageBean.
     */
    public abstract void saveAnswer();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment__modal_base_question;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base builds the common layout from getLayoutResId, and the answer layout is then
        // attached to its content frame. This happens before onViewCreated, so subclasses can find
        // their answer views there.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        inflater.inflate(getQuestionContentLayoutResId(),
                (ViewGroup) view.findViewById(R.id.baseQuestionModalFragment_questionContent), true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the message of a survey that could not be sent: it can be sent again.
        continueButton.stopProgress();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final SurveyActivity activity = (SurveyActivity) getActivity();
        final int questionCount = activity.getQuestionCount();
        // The page is last once questionNum reaches the count. With 2 questions, page 2 shows send
        // and page 1 shows next, and any number above the count also counts as last.
        final boolean last = questionNum >= questionCount;

        counterTextView.setText(getString(R.string.baseQuestionModalFragment_counter, questionNum, questionCount));
        questionTextView.setText(getQuestionText());

        // Icons and texts take the colours of the customer type held by the base modal.
        int iconColor = UiHelper.getCustomerTypeImageColor(customerType);
        cancelButtonImageView.setColorFilter(iconColor);
        backButton.setColorFilter(iconColor);
        nextButton.setTextColor(UiHelper.getCustomerTypeActionTextColor(customerType));
        nextButton.setVisibility(last ? View.GONE : View.VISIBLE);
        continueButton.setVisibility(last ? View.VISIBLE : View.GONE);
        continueButton.setCustomerType(customerType);
        continueButton.setText(getString(R.string.surveyModalFragment_send));

        cancelButtonImageView.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Survey question: cancel click");
                // Cancel skips the whole survey, so this page's answer is not saved.
                activity.cancelSurvey();
            }
        });
        backButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Survey question: back click");
                // The answer is saved before closing, so it is still there when this page is shown
                // again.
                saveAnswer();
                closeModal();
            }
        });
        nextButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Survey question: next click");
                saveAnswer();
                // The answer is saved before the activity moves on, so the following pages and the
                // final send see it.
                activity.showQuestion(questionNum + 1);
            }
        });
        continueButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Survey question: send click");
                saveAnswer();
                // Progress starts before sending. onResume stops it when this page comes back
                // after a failed send.
                continueButton.startProgress();
                activity.sendSurvey();
            }
        });
    }
}
