/*
 * PIN-style input that mirrors a hidden EditText into a row of PasswordCellView cells, one per
 * character. addPasswordCells sets the length and creates the cells, and it must run before
 * typing. The text watcher then shows the newest digit and masks the previous one. Once the text
 * reaches full length, it disables input and reports the password to the listener after a short
 * delay. clearPassword blinks every cell, empties the cells and the text, and re-enables input
 * before running an optional callback.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.telsaria.china.ui.TextChangedAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;

public class PasswordView extends RelativeLayout {
    /**
     * Duration in milliseconds of each half of the clear blink: the forward transition, then the
     * reverse.
     */
    private static final int BLINK_ANIMATION_DURATION = 280;

    private LinearLayout passwordLayout;
    private EditText passwordEditText;
    /**
     * Number of cells, and the length at which input is treated as complete.
     */
    private int passwordLength;
    private OnPasswordInputCompleteListener inputCompleteListener;

    public PasswordView(Context context) {
        super(context);
        init();
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Runs from both constructors; onFinishInflate then binds the inflated children.
     */
    public void init() {
        View.inflate(getContext(), R.layout.view__password_layout, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        passwordLayout = (LinearLayout) findViewById(R.id.passwordView_passwordLayout);
        passwordEditText = (EditText) findViewById(R.id.passwordView_passwordEditText);
        passwordEditText.addTextChangedListener(new TextChangedAdapter() {
            String oldTextValue;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                oldTextValue = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();

                // Non-empty text updates one cell per change. Empty text falls to the last branch,
                // which clears cell 0 only when a single character was just deleted.
                if (StringUtils.isNotEmpty(text)) {
                    // On growth, the cell at the new last index shows the character and the cell
                    // before it masks its digit, so only the latest digit stays readable. On
                    // shrinking, the digit is removed from the cell at the new length, the
                    // position just deleted.
                    if (text.length() > oldTextValue.length()) {
                        PasswordCellView cellView = (PasswordCellView) passwordLayout.getChildAt(text.length() - 1);
                        cellView.addDigitView(String.valueOf(text.charAt(text.length() - 1)));

                        if (text.length() != 1) {
                            ((PasswordCellView) passwordLayout.getChildAt(text.length() - 2)).hideDigitText();
                        }
                    } else {
                        ((PasswordCellView) passwordLayout.getChildAt(text.length())).removeDigitView();
                    }

                    // The length filter caps the text at passwordLength, so this fires once per
                    // fill. Example with 4 cells: typing 1234 shows 4 in cell 3, masks cell 2 and
                    // disables input; 500 ms later cell 3 is masked and the listener receives
                    // 1234.
                    if (text.length() == passwordLength) {
                        final PasswordCellView passwordCellView = (PasswordCellView) passwordLayout.getChildAt(text.length() - 1);
                        setPasswordInputEnabled(false);

                        passwordEditText.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                passwordCellView.hideDigitText();
                                inputCompleteListener.onPasswordInputComplete(getPassword());
                            }
                        }, 500);
                    }
                } else if (oldTextValue.length() == 1) {
                    ((PasswordCellView) passwordLayout.getChildAt(text.length())).removeDigitView();
                }
            }
        });
    }

    public void addPasswordCells(int maxPasswordLength) {
        passwordLength = maxPasswordLength;
        // The length filter stops input beyond the cell count, which keeps the watcher's
        // getChildAt indexes in range.
        passwordEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxPasswordLength)});
        for (int counter = 0; counter < maxPasswordLength; counter++) {
            PasswordCellView passwordCellView = new PasswordCellView(getContext());
            // A weight of 1 on every cell gives each one an equal share of the row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            passwordLayout.addView(passwordCellView, layoutParams);
        }
    }

    public String getPassword() {
        return passwordEditText.getText().toString();
    }

    public void setPassword(String password) {
        passwordEditText.setText(password);
    }

    /**
     * Each cell's digit background is a TransitionDrawable. It runs forward for 280 ms, then
     * reverses while the digit is removed. The last cell waits another 280 ms before the text is
     * emptied, input is re-enabled and postPasswordClear runs, about 560 ms after the call.
     */
    public void clearPassword(@Nullable final Runnable postPasswordClear) {
        for (int i = 0; i < passwordLayout.getChildCount(); i++) {
            final PasswordCellView cellView = (PasswordCellView) passwordLayout.getChildAt(i);
            FrameLayout frameLayout = (FrameLayout) cellView.findViewById(R.id.passwordCellView_baseLayout);
            View digitLayout = frameLayout.findViewById(R.id.passwordCell_digitLayout);
            final TransitionDrawable transitionDrawable = ((TransitionDrawable) digitLayout.getBackground());

            final int index = i;
            transitionDrawable.startTransition(BLINK_ANIMATION_DURATION);
            digitLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    transitionDrawable.reverseTransition(BLINK_ANIMATION_DURATION);
                    cellView.removeDigitView();
                    if (index == passwordLayout.getChildCount() - 1) {
                        cellView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The cells are already empty here. When the text goes from more
                                // than one character to empty, the watcher changes no cell, since
                                // it clears one only after a one-character deletion.
                                setPassword("");
                                setPasswordInputEnabled(true);
                                if (postPasswordClear != null) {
                                    postPasswordClear.run();
                                }
                            }
                        }, 280);
                    }
                }
            }, BLINK_ANIMATION_DURATION);
        }
    }

    /**
     * Also used inside this view to block typing while a completed password is being reported or
     * cleared.
     */
    public void setPasswordInputEnabled(boolean enabled) {
        passwordEditText.setEnabled(enabled);
    }

    public EditText getEditText() {
        return passwordEditText;
    }

    public void setPasswordInputCompleteListener(OnPasswordInputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface OnPasswordInputCompleteListener {

        void onPasswordInputComplete(String password);
    }
}
