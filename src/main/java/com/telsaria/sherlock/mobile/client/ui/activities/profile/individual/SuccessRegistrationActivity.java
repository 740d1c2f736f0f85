/*
 * Ends a retail registration and hands a success result back to whichever screen started this
 * activity. initViews fills the account line from the PROFILE_NAME extra and prepares the
 * placeholder. It then passes the PROFILE_PHOTO_PATH extra to showAvatar, which switches between
 * progress wheel, avatar and placeholder as Picasso reports back. The continue button and the
 * system back both go through onBackPressed, so the result is set in one place.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.individual;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.CircleImageWithCityBackgroundView;
import com.telsaria.sherlock.mobile.client.ui.views.RoundedTransformation;

import java.io.File;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Producer;

/**
 * "Account created" after a registration: the profile photo picked at the registration (extra
 * PROFILE_PHOTO_PATH; a progress wheel while it loads) or the city placeholder, and the account's
 * name (extra PROFILE_NAME). Continue, or back, finishes with RESULT_OK.
 */
@Producer
public class SuccessRegistrationActivity extends BaseFragmentActivity {

    @FindView
    protected TextView accountTextView;
    @FindView
    protected CircleImageWithCityBackgroundView placeholderImageView;
    @FindView
    protected ImageView avatarImageView;
    @FindView
    protected BottomButton continueButton;
    @FindView
    protected ProgressBar progressBar;

    @Override
    public void initViews() {
        // Assigned before the layout is set and the base initViews runs, so anything those steps
        // read from customerType already sees RETAIL.
        customerType = CustomerType.RETAIL;
        setContentView(R.layout.activity__success_registration);
        // The annotated view fields are read only after this call returns.
        super.initViews();

        String name = getIntent().getStringExtra("PROFILE_NAME");
        // Without a usable name, the account text falls back to the no-name string instead of
        // formatting a missing value into the template.
        accountTextView.setText(StringUtils.isNotBlank(name)
                ? getString(R.string.successRegistrationActivity_account, name)
                : getString(R.string.successRegistrationActivity_accountWithoutName));

        // The placeholder is prepared before showAvatar because it is the view left visible both
        // when no path is given and when loading fails.
        placeholderImageView.setCustomerType(CustomerType.RETAIL);
        placeholderImageView.setImageResource(R.drawable.ic_profile_placeholder);
        placeholderImageView.setImageGravity(Gravity.CENTER, 0);
        showAvatar(getIntent().getStringExtra("PROFILE_PHOTO_PATH"));

        continueButton.setCustomerType(CustomerType.RETAIL);
        continueButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Continue button click");
                // Going through onBackPressed lets continue and the system back share the same
                // RESULT_OK path.
                onBackPressed();
            }
        });
    }

    private void showAvatar(String photoPath) {
        // An empty path means no photo was picked, so nothing is loaded and only the placeholder
        // stays visible.
        if (StringUtils.isEmpty(photoPath)) {
            progressBar.setVisibility(View.GONE);
            avatarImageView.setVisibility(View.GONE);
            placeholderImageView.setVisibility(View.VISIBLE);
            return;
        }
        // The wheel covers the asynchronous load, and the other two views keep their layout
        // visibility until a callback below picks one.
        progressBar.setVisibility(View.VISIBLE);
        // The image is resized to a square of this side, center-cropped and rounded with half the
        // side as radius; a 96 px side gives a 48 px radius, which turns the square into a full
        // circle.
        int size = getResources().getDimensionPixelSize(R.dimen.successRegistrationActivity_avatarSize);
        Picasso.get()
                .load(new File(photoPath))
                .resize(size, size)
                .centerCrop()
                .transform(new RoundedTransformation(size / 2))
                .into(avatarImageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBar.setVisibility(View.GONE);
                        placeholderImageView.setVisibility(View.GONE);
                        avatarImageView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Exception e) {
                        // A missing or unreadable file lands here and falls back to the
                        // placeholder, the same state as an empty path.
                        Logger.INSTANCE.w("Profile photo not loaded: %s", e.toString());
                        progressBar.setVisibility(View.GONE);
                        avatarImageView.setVisibility(View.GONE);
                        placeholderImageView.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        Logger.INSTANCE.i("Account created: back with result - OK");
        // The result is set before the base back handling so it is already in place when the
        // activity closes.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
