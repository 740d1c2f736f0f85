/*
 * Free-text survey question whose answer is kept under the survey comment key in the StorageBean.
 * When the page is built, the text box is filled from the stored comment. saveAnswer writes the
 * comment back trimmed, or null when it is blank.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.activities.SurveyActivity;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

/**
 * The survey question of a low rating: what went wrong, answered in free text (the survey's
 * comment).
 */
public class CommentQuestionModalFragment extends BaseQuestionModalFragment {

    protected CustomFontEditText commentEditText;

    public static CommentQuestionModalFragment newInstance(CustomerType customerType, int questionNum) {
        CommentQuestionModalFragment fragment = new CommentQuestionModalFragment();
        fragment.customerType = customerType;
        fragment.questionNum = questionNum;
        return fragment;
    }

    @Override
    public String getQuestionText() {
        return getString(R.string.commentQuestionModalFragment_question);
    }

    @Override
    public int getQuestionContentLayoutResId() {
        return R.layout.layout__survey_comment_question;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up by id in the answer layout that the base inflated in onCreateView.
        commentEditText = (CustomFontEditText) view.findViewById(R.id.commentQuestionModalFragment_commentEditText);
        commentEditText.setCustomerType(customerType);
        String comment = (String) storageBean.retrieve(SurveyActivity.SURVEY_COMMENT_KEY);
        // The stored comment is copied in only when the box is empty, so text already in the box
        // is not overwritten.
        if (comment != null && StringUtils.isEmpty(commentEditText.getText())) {
            commentEditText.setText(comment);
        }
    }

    @Override
    public void saveAnswer() {
        // Trimmed, and empty or whitespace-only text is stored as null. For example "  " is stored
        // as null and " late " as "late".
        String comment = commentEditText.getText() == null ? null : commentEditText.getText().toString().trim();
        storageBean.store(SurveyActivity.SURVEY_COMMENT_KEY, StringUtils.isEmpty(comment) ? null : comment);
    }
}
