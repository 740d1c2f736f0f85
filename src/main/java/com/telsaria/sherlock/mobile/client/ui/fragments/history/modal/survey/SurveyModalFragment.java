/*
 * Rating page of the trip survey that shows the trip and sends the answers. A star rating is
 * stored in the StorageBean and sets shown, after which showForm reveals the filled stars, the
 * rating text, the tip and the button. The button opens question 1 for a rating at or below
 * LOW_RATE, and otherwise calls sendSurvey. sendSurvey and skipSurvey both go through
 * confirmSurvey, which runs ConfirmSurveyAction on a background task, drops a second call while
 * one runs and reports success to SurveyActivity. The route picture is a snapshot of a child map
 * fragment, taken once the view is laid out.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.squareup.picasso.Picasso;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.os.ChinaAsyncTask;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.rate.ConfirmSurveyAction;
import com.telsaria.sherlock.mobile.client.actions.resources.LoadDriverPhotoAction;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.app.utils.StorageBean;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.activities.SurveyActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.item.HistoryDetailsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.list.BookingItemPreviewMapFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseModalFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.ActivityDialogProvider;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;
import com.telsaria.sherlock.mobile.client.ui.views.RoundedTransformation;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;
import com.willy.ratingbar.ScaleRatingBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The rating page of the trip survey: the trip (route map, date, price, driver) and "How was your
 * trip?". Once rated, the page shows the rating in words, the tip choice and the button that sends
 * the survey (a rating of 3 stars or less first asks what went wrong). Sending runs
 * ConfirmSurveyAction with the rating, the comment and the tip kept in the StorageBean; the close
 * button skips the survey.
 */
@Producer
public class SurveyModalFragment extends BaseModalFragment {

    /**
     * Ratings up to this one ask the question pages before sending.
     */
    public static final int LOW_RATE = 3;

    /**
     * Lets showMap find its child map fragment again instead of adding a second one.
     */
    private static final String PREVIEW_MAP_FRAGMENT_TAG = "SURVEY_PREVIEW_MAP";

    @Inject
    protected SharedPreferences prefs;
    @Inject
    protected ActionExecutor actionExecutor;
    @Inject
    protected ActionExecutor executor;
    @Inject
    protected StorageBean storageBean;

    /**
     * Filled by the static injection below, and newInstance builds every fragment through it.
     */
    @Inject
    protected static Provider<SurveyModalFragment> provider;

    static {
        // Runs once when the class loads, so provider is set before newInstance uses it.
        MetaHelper.injectStatic(SurveyModalFragment.class);
    }

    /**
     * Set once the trip is rated: the page then shows the whole form.
     */
    @Retain
    protected boolean shown;

    @FindView
    protected View dividerBox;
    @FindView
    protected TextView journeyRateTextView;
    @FindView
    protected View placeholderView;
    @FindView
    protected LinearLayout tipButton;
    @FindView
    protected CustomerTypeButton positiveButton;
    @FindView
    protected TextView tipMessageTextView;
    @FindView
    protected ScaleRatingBar journeyRateRatingBar;
    @FindView
    protected ImageView mapImageView;
    @FindView
    protected ImageView driverImageView;
    @FindView
    protected ToolbarView toolbarView;
    @FindView
    protected TextView dateTextView;
    @FindView
    protected ScaleRatingBar journeyRateRatingBarFilled;
    @FindView
    protected TextView driverNameTextView;
    @FindView
    protected TextView priceTextView;
    @FindView
    protected FrameLayout imageBox;

    /**
     * Set by newInstance. When the field is empty, onCreate reads it back from the arguments.
     */
    protected BookingDetails bookingDetails;
    /**
     * True while a confirm request runs. It is not retained.
     */
    private boolean sending;

    public static SurveyModalFragment newInstance(CustomerType customerType, BookingDetails bookingDetails) {
        SurveyModalFragment fragment = provider.get();
        fragment.customerType = customerType;
        fragment.bookingDetails = bookingDetails;
        Bundle args = new Bundle();
        // Also stored in the arguments, so a fragment created without newInstance's field can
        // still get the booking in onCreate.
        args.putSerializable("BOOKING_HISTORY_ITEM", bookingDetails);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment__modal_survey;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment from newInstance already has the field, so the arguments are read only when
        // it is null.
        if (bookingDetails == null) {
            bookingDetails = (BookingDetails) getArguments().getSerializable("BOOKING_HISTORY_ITEM");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbarView.setTitleText(R.string.surveyModalFragment_title);
        toolbarView.addLeftButton(R.drawable.ic_navigation_close, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Survey: close click");
                ((SurveyActivity) getActivity()).cancelSurvey();
            }
        });
        // Corporate customers get the corporate colour, and every other type gets the individual
        // one.
        toolbarView.setLeftButtonColor(customerType == CustomerType.CORPORATE
                ? R.color.corporate_primary_color : R.color.individual_primary_color);

        // With no date, the date text is left as the layout has it.
        if (bookingDetails.date != null) {
            dateTextView.setText(new SimpleDateFormat(getString(R.string.surveyModalFragment_date_format), Locale.getDefault())
                    .format(bookingDetails.date));
        }
        String price = HistoryDetailsFragment.formatPrice(bookingDetails.price);
        priceTextView.setText(price);
        // formatPrice may return null, and then the price field is hidden.
        priceTextView.setVisibility(price == null ? View.GONE : View.VISIBLE);
        showDriver();
        // Once the picture box has its size.
        view.post(new Runnable() {
            @Override
            public void run() {
                // The posted runnable may run after the view is gone, so the map is only drawn
                // while a view exists.
                if (getView() != null) {
                    showMap();
                }
            }
        });

        ScaleRatingBar.OnRatingChangeListener rateListener = new ScaleRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(ScaleRatingBar ratingBar, float rating) {
                // The float rating is cut to an int, so a rating of 4.5 would be stored as 4.
                Logger.INSTANCE.d("Survey: trip rated %d", (int) rating);
                storageBean.store(SurveyActivity.SURVEY_RATE_KEY, (int) rating);
                // shown is retained, so the form stays open after recreation; the rating itself
                // lives in the StorageBean.
                shown = true;
                showForm();
            }
        };
        // Both bars share one listener: the big bar before rating and the filled bar in the form,
        // so the rating can still be changed after the form is shown.
        journeyRateRatingBar.setOnRatingChangeListener(rateListener);
        journeyRateRatingBarFilled.setOnRatingChangeListener(rateListener);

        tipButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Survey: tip click");
                ((SurveyActivity) getActivity()).showTips();
            }
        });
        ((ImageView) view.findViewById(R.id.surveyModalFragment_tipImageView))
                .setColorFilter(UiHelper.getCustomerTypeImageColor(customerType));

        positiveButton.setCustomerType(customerType);
        positiveButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                // A rate of 3 opens question 1, while a rate of 4 or 5, or no stored rate, sends
                // at once.
                Integer rate = getRate();
                if (rate != null && rate <= LOW_RATE) {
                    Logger.INSTANCE.d("Survey: low rating, ask what went wrong");
                    ((SurveyActivity) getActivity()).showQuestion(1);
                } else {
                    Logger.INSTANCE.d("Survey: send click");
                    sendSurvey();
                }
            }
        });

        // Called here too, so a retained shown flag and a stored rate restore the full form right
        // away.
        showForm();
    }

    @Nullable
    private Integer getRate() {
        return (Integer) storageBean.retrieve(SurveyActivity.SURVEY_RATE_KEY);
    }

    /**
     * Before rating only the question and the big stars; after, the rating in words, the tip and
     * the send button.
     */
    private void showForm() {
        Integer rate = getRate();
        int formVisibility = shown ? View.VISIBLE : View.GONE;
        journeyRateRatingBar.setVisibility(shown ? View.GONE : View.VISIBLE);
        journeyRateRatingBarFilled.setVisibility(formVisibility);
        dividerBox.setVisibility(formVisibility);
        tipButton.setVisibility(formVisibility);
        positiveButton.setVisibility(formVisibility);
        // With no rating yet, or none stored, only the question text is shown.
        if (!shown || rate == null) {
            journeyRateTextView.setText(R.string.surveyModalFragment_question);
            return;
        }
        journeyRateRatingBarFilled.setRating(rate);
        String[] rateTexts = getResources().getStringArray(R.array.surveyModalFragment_rateTexts);
        // The rate picks its text from the array, clamped into range. With five texts, rate 1
        // gives index 0 and rate 5 index 4, while 0 or 7 would be held to 0 and 4.
        journeyRateTextView.setText(rateTexts[Math.max(0, Math.min(rateTexts.length - 1, rate - 1))]);
        // The button text follows the click rule above: continue up to LOW_RATE, send above it.
        positiveButton.setText(getString(rate <= LOW_RATE
                ? R.string.surveyModalFragment_continue : R.string.surveyModalFragment_send));

        Double tip = (Double) storageBean.retrieve(SurveyActivity.SURVEY_TIP_KEY);
        // A missing tip and a tip of 0 both read as no tip. Any other tip is formatted against the
        // trip price.
        tipMessageTextView.setText(tip == null || tip == 0
                ? getString(R.string.surveyModalFragment_tip_none)
                : getString(R.string.surveyModalFragment_tip_selected, TipsModalFragment.formatTip(tip, bookingDetails.price)));
    }

    private void showDriver() {
        // The driver is hidden when there is none or when the SHOW_DRIVER_DETAILS preference is
        // false, and a missing preference counts as true.
        if (bookingDetails.driver == null || !prefs.getBoolean("SHOW_DRIVER_DETAILS", true)) {
            driverNameTextView.setVisibility(View.GONE);
            driverImageView.setVisibility(View.GONE);
            return;
        }
        driverNameTextView.setText(bookingDetails.driver.name);
        // The default picture stays unless a photo id exists and its photo loads.
        driverImageView.setImageResource(R.drawable.ic_driver_default);
        if (bookingDetails.driver.photoId != null) {
            loadDriverPhoto();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void loadDriverPhoto() {
        new ChinaAsyncTask<Void, Void, RestActionResult<File>>() {
            @Override
            protected RestActionResult<File> doInBackground(Void... params) {
                // Runs off the main thread, and the photo action yields a file.
                return executor.execute(new LoadDriverPhotoAction(bookingDetails.driver.photoId));
            }

            @Override
            protected void onPostExecute(RestActionResult<File> result) {
                // The view may be gone by the time loading ends. A failed or empty result keeps
                // the default picture.
                if (getView() == null || result == null || !result.isSuccessful() || result.value == null) {
                    return;
                }
                // Resized and cropped to a 56 dp square, and RoundedTransformation gets half that
                // side.
                int size = AppUtils.dpToPx(56);
                Picasso.get()
                        .load(result.value)
                        .resize(size, size)
                        .centerCrop()
                        .placeholder(R.drawable.ic_driver_default)
                        .transform(new RoundedTransformation(size / 2))
                        .into(driverImageView);
            }
        }.executeFromPool();
    }

    /**
     * The route picture comes from a small map drawn behind the picture box.
     */
    private void showMap() {
        // The placeholder stays until a snapshot replaces it, and with no stops it stays for good.
        placeholderView.setVisibility(View.VISIBLE);
        if (bookingDetails.stops == null || bookingDetails.stops.isEmpty()) {
            return;
        }
        // Reuses a map fragment already added under the tag instead of adding another.
        BookingItemPreviewMapFragment mapFragment = (BookingItemPreviewMapFragment)
                getChildFragmentManager().findFragmentByTag(PREVIEW_MAP_FRAGMENT_TAG);
        if (mapFragment == null) {
            mapFragment = BookingItemPreviewMapFragment.newInstance(new GoogleMapOptions());
            // commitNowAllowingStateLoss adds the fragment at once, so getMap can be called next.
            // It also does not throw if the state was already saved.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.surveyModalFragment_previewMapContainer, mapFragment, PREVIEW_MAP_FRAGMENT_TAG)
                    .commitNowAllowingStateLoss();
        }
        final BookingItemPreviewMapFragment previewMap = mapFragment;
        previewMap.getMap(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final GoogleMap googleMap) {
                if (getView() == null) {
                    return;
                }
                // The route is fitted to the picture box's size, which is why showMap waits for
                // layout.
                previewMap.updateRoute(bookingDetails, imageBox.getWidth(), imageBox.getHeight(), new GoogleMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        // The snapshot is taken only after the camera move finishes, so it shows
                        // the fitted route.
                        googleMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
                            @Override
                            public void onSnapshotReady(Bitmap snapshot) {
                                // A null snapshot, or a view that is already gone, leaves the
                                // placeholder in place.
                                if (getView() != null && snapshot != null) {
                                    mapImageView.setImageBitmap(snapshot);
                                    placeholderView.setVisibility(View.GONE);
                                }
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        // A cancelled move takes no snapshot, and the placeholder remains.
                        Logger.INSTANCE.d("Survey: no route picture");
                    }
                });
            }
        });
    }

    /**
     * Sends the rating, the comment and the tip kept so far.
     */
    public void sendSurvey() {
        // Answers that were never stored are sent as null.
        confirmSurvey(getRate(), (String) storageBean.retrieve(SurveyActivity.SURVEY_COMMENT_KEY),
                (Double) storageBean.retrieve(SurveyActivity.SURVEY_TIP_KEY));
    }

    /**
     * Tells the server the survey was skipped.
     */
    public void skipSurvey() {
        // All nulls mark a skip, and the result handling below uses rate == null to tell a skip
        // from a send.
        confirmSurvey(null, null, null);
    }

    @SuppressLint("StaticFieldLeak")
    private void confirmSurvey(final Integer rate, final String comment, final Double tip) {
        // A call made while a request runs is dropped, so a double tap, or a send during a skip,
        // sends once.
        if (sending) {
            return;
        }
        sending = true;
        // Skip can run without a view, so the button is touched only while the view exists.
        if (positiveButton != null && getView() != null) {
            positiveButton.startProgress();
        }
        // A tip of 0 is sent as null, the same as no tip.
        final Double sentTip = tip == null || tip == 0 ? null : tip;
        new ChinaAsyncTask<Void, Void, RestActionResult<BaseResponse>>() {
            @Override
            protected RestActionResult<BaseResponse> doInBackground(Void... params) {
                return actionExecutor.execute(new ConfirmSurveyAction(bookingDetails, rate, comment, sentTip));
            }

            @Override
            protected void onPostExecute(RestActionResult<BaseResponse> result) {
                // Cleared before anything else, so a new attempt is possible even if the fragment
                // has left its activity.
                sending = false;
                if (getActivity() == null) {
                    return;
                }
                if (positiveButton != null && getView() != null) {
                    positiveButton.stopProgress();
                }
                SurveyActivity activity = (SurveyActivity) getActivity();
                if (result != null && result.isSuccessful() && result.value != null && result.value.status == ResponseStatus.OK) {
                    Logger.INSTANCE.i("Survey sent (rate = %s)", rate);
                    activity.onSurveySent(bookingDetails);
                    // Only a rating of exactly 5 asks for an app rating.
                    if (rate != null && rate == 5) {
                        // A very good trip is the moment to ask for a rating of the app.
                        AppUtils.createApplicationRatingDialog(activity, customerType);
                    }
                } else if (rate == null) {
                    // A skip that did not reach the server still leaves: the trip is asked about
                    // again later.
                    activity.finish();
                } else {
                    // A server answer whose status is not OK shows its message, and no usable
                    // answer goes to the connection check.
                    if (result != null && result.isSuccessful() && result.value != null) {
                        ((ActivityDialogProvider) activity).showMessageFragment(result.value.errorMessage);
                    } else {
                        onCheckWsConnectionProblem(result);
                    }
                }
            }
        }.executeFromPool();
    }
}
