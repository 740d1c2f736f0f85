/*
 * Collects the registration details and moves through two stages marked by phoneVerified. Before
 * verification, Continue starts the SMS check (request 39); after it, Continue only saves the
 * details (task 23). The result of request 39 sets phoneVerified and then starts either the policy
 * acceptance (task 101) or the save, and both outcomes of task 101 lead on to the save. A
 * successful save calls finishRegistration. phoneVerified and profilePhotoPath are kept in the
 * saved state, so a recreation returns to the same stage with the same photo.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.individual;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;
import com.telsaria.sherlock.mobile.client.ui.views.RoundedTransformation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Producer;

/**
 * Registration of a new phone (extra PHONE_NUMBER): name, email and, if wanted, a profile photo
 * (kept on the device and shown on the "account created" screen). Continue verifies the phone by
 * SMS code and sets the password (the recovery screen, request 39), which logs the new customer
 * in; then the terms are accepted when the initial settings asked for it and the name and email
 * are saved. The screen closes with RESULT_OK, SUCCESS_REGISTRATION, PROFILE_NAME and
 * PROFILE_PHOTO_PATH.
 */
@Producer
public class RegisterIndividualActivity extends BaseLoginIndividualActivity {

    // 42 - photo picker
    private static final int PICK_PHOTO_REQUEST_CODE = 42;
    /**
     * One fixed file name, so each new pick replaces the previous photo.
     */
    private static final String PROFILE_PHOTO_FILE_NAME = "profile_photo.jpg";

    @FindView
    protected CustomFontEditText nameEditText;
    @FindView
    protected ImageView circleImageView;
    @FindView
    protected CustomFontEditText emailEditText;
    @FindView
    protected FloatingActionButton profileAddFloatingActionButton;
    @FindView
    protected ImageView profileImageView;

    protected String phoneNumber;
    /**
     * Set once the SMS code was right and the password set: the customer is logged in.
     */
    protected boolean phoneVerified;
    /**
     * Null until a photo is stored. While it is null the placeholder is shown and
     * PROFILE_PHOTO_PATH is returned as null.
     */
    protected String profilePhotoPath;

    @Override
    public int getLayoutResId() {
        return R.layout.activity__register_individual;
    }

    @Override
    public void initViews() {
        super.initViews();
        phoneNumber = getIntent().getStringExtra("PHONE_NUMBER");

        toolbarView.setTitleText(R.string.registerIndividualActivity_title);
        continueButton.setCustomerType(CustomerType.RETAIL);
        circleImageView.setColorFilter(UiHelper.getCustomerTypePrimaryColor(CustomerType.RETAIL));
        nameEditText.setCustomerType(CustomerType.RETAIL);
        emailEditText.setCustomerType(CustomerType.RETAIL);

        profileAddFloatingActionButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Add profile photo click");
                pickProfilePhoto();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // The initial settings are loaded only on first creation, not again after a
            // recreation.
            loadInitialSettings(getPackageName());
        } else {
            phoneVerified = savedInstanceState.getBoolean("RegisterIndividualActivity_phoneVerified");
            profilePhotoPath = savedInstanceState.getString("RegisterIndividualActivity_profilePhotoPath");
        }
        // Runs after the restore above, so a photo picked before a recreation shows again.
        showProfilePhoto();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("RegisterIndividualActivity_phoneVerified", phoneVerified);
        outState.putString("RegisterIndividualActivity_profilePhotoPath", profilePhotoPath);
    }

    @Override
    public void onContinueButtonClick() {
        if (!validateInformation()) {
            return;
        }
        UiHelper.hideKeyboard(continueButton);
        // Once verified, for example after an earlier save failed, Continue retries only the save
        // and does not verify the phone again.
        if (phoneVerified) {
            saveProfileDetails();
        } else {
            Logger.INSTANCE.i("Verify phone of the registration");
            Intent intent = new Intent(this, recoveryPasswordActivityClass);
            intent.putExtra("PHONE_NUMBER", phoneNumber);
            intent.putExtra("REGISTRATION", true);
            intent.putExtra("CUSTOMER_TYPE", CustomerType.RETAIL);
            // REGISTRATION gives the verification screen its registration title; the answer comes
            // back in onActivityResult under 39.
            startActivityForResult(intent, 39);
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one field is marked at a time.
     */
    private boolean validateInformation() {
        if (StringUtils.isBlank(nameEditText.getText())) {
            nameEditText.setError(true);
            UiHelper.startErrorEditTextAnimation(nameEditText, nameEditText);
            return false;
        }
        String email = emailEditText.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailEditText.setError(true, true);
            UiHelper.startErrorEditTextAnimation(emailEditText, emailEditText);
            return false;
        }
        return true;
    }

    private void saveProfileDetails() {
        profileModel.saveProfileDetails(CustomerType.RETAIL,
                nameEditText.getText().toString().trim(),
                emailEditText.getText().toString().trim(),
                null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 39:
                // The phone is verified and the password set: the customer is logged in now.
                if (resultCode == RESULT_OK) {
                    Logger.INSTANCE.i("Registration phone verified");
                    phoneVerified = true;
                    // Both the success and the failure of task 101 go on to saveProfileDetails.
                    if (requirePolicyAgreement) {
                        loginModel.acceptAgreementPolicy();
                    } else {
                        saveProfileDetails();
                    }
                }
                break;
            case 73:
                // Without the terms accepted there is no registration.
                if (resultCode == RESULT_OK) {
                    super.onActivityResult(requestCode, resultCode, data);
                } else {
                    Logger.INSTANCE.i("Terms not accepted: registration closed");
                    // No result is set here, so the caller receives RESULT_CANCELED.
                    finish();
                }
                break;
            case PICK_PHOTO_REQUEST_CODE:
                // A cancelled pick, or a picker that returns no URI, is ignored.
                if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                    storeProfilePhoto(data.getData());
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    private void pickProfilePhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // When nothing can take the request, a message is shown in place of the picker.
        if (AppUtils.isIntentHandleable(intent)) {
            startActivityForResult(intent, PICK_PHOTO_REQUEST_CODE);
        } else {
            showMessageFragment(R.string.registerIndividualActivity_noPhotoApp);
        }
    }

    /**
     * Copies the picked picture into the app's files, so it stays readable after this screen.
     */
    private void storeProfilePhoto(Uri uri) {
        File file = new File(getFilesDir(), PROFILE_PHOTO_FILE_NAME);
        // The copy goes to a temporary file first, so a copy that fails midway never replaces a
        // photo already stored.
        File tmpFile = new File(getFilesDir(), PROFILE_PHOTO_FILE_NAME + ".tmp");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(tmpFile)) {
            // openInputStream may return null; that case is treated like any other read failure.
            if (in == null) {
                throw new IOException("no content at " + uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // The stream is closed before the rename so every byte is written out; the later
            // automatic close of the same stream does nothing more.
            out.close();
            if (!tmpFile.renameTo(file)) {
                throw new IOException("photo not moved to " + file);
            }
            // Set only on success. On a failure the previous path stays, and that photo is shown
            // again below.
            profilePhotoPath = file.getAbsolutePath();
        } catch (IOException e) {
            Logger.INSTANCE.e("Profile photo not stored", e);
            showMessageFragment(R.string.registerIndividualActivity_photoNotLoaded);
        }
        showProfilePhoto();
    }

    private void showProfilePhoto() {
        if (profilePhotoPath != null) {
            int size = getResources().getDimensionPixelSize(R.dimen.registerIndividualActivity_profileImageSize);
            // The memory cache is skipped because every photo uses the same path, so a cached
            // picture of an earlier pick would otherwise appear. The image is cropped to a square
            // of the given side, and the transformation gets half that side, e.g. 120 px gives 60.
            Picasso.get()
                    .load(new File(profilePhotoPath))
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .resize(size, size)
                    .centerCrop()
                    .transform(new RoundedTransformation(size / 2))
                    .into(profileImageView);
        } else {
            profileImageView.setImageResource(R.drawable.ic_profile_placeholder);
        }
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int taskId) {
        switch (taskId) {
            // 101 - policy acceptance, then the details
            case 101:
                dismissProgressDialog();
                // The details are saved only after the acceptance has ended.
                saveProfileDetails();
                break;
            // 23 - profile details saved
            case 23: {
                dismissProgressDialog();
                BaseResponse response = (BaseResponse) result.value;
                if (response.status == ResponseStatus.OK) {
                    finishRegistration();
                } else {
                    // phoneVerified stays true, so the next Continue retries just the save.
                    showMessageFragment(response.errorMessage);
                }
                break;
            }
            default:
                super.onTaskSucceeded(result, taskId);
                break;
        }
    }

    @Override
    public void onTaskFailed(RestActionResult result, int taskId) {
        if (taskId == 101) {
            // The server asks again for the acceptance on the next start.
            Logger.INSTANCE.w("Policy acceptance failed");
            dismissProgressDialog();
            // Takes the same next step as on success, so a failed acceptance does not stop the
            // registration.
            saveProfileDetails();
        } else {
            super.onTaskFailed(result, taskId);
        }
    }

    /**
     * The account exists once the phone is verified, so leaving the screen then ends the
     * registration as well (without the details not saved yet).
     */
    @Override
    public void onBackPressed() {
        if (phoneVerified) {
            finishRegistration();
        } else {
            super.onBackPressed();
        }
    }

    private void finishRegistration() {
        Logger.INSTANCE.i("Registration finished: back with result - OK");
        // Records retail as the last active customer type before returning.
        prefs.edit().putString("LOGGED_IN_LAST_ACTIVE", CustomerType.RETAIL.getId()).apply();
        Intent data = new Intent();
        data.putExtra("CUSTOMER_TYPE", CustomerType.RETAIL);
        data.putExtra("SUCCESS_REGISTRATION", true);
        // The name is trimmed as when saving; the photo path is null if no photo was stored.
        data.putExtra("PROFILE_NAME", nameEditText.getText().toString().trim());
        data.putExtra("PROFILE_PHOTO_PATH", profilePhotoPath);
        setResult(RESULT_OK, data);
        finish();
    }
}
