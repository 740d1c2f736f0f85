/*
 * Bottom panel of the address-details screen, holding a my-location button and a confirm button
 * for the address picked on the map. The host must be MyAddressDetailsActivity: clicks are
 * forwarded to it, and it drives the panel through setScreenState, which slides the confirm views
 * in or out and fades the location button. The panel starts off-screen by offsets that are
 * measured just before the first draw. Instances come from a static provider that MetaHelper fills
 * when the class loads.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.PermissionsUtils;
import com.telsaria.sherlock.mobile.client.core.utils.insets.InsetsExtensionsKt;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.activities.MyAddressDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import java.util.List;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

@Producer
public class MyAddressConfirmFragment extends ChinaFragment {

    /**
     * Assigned by MyAddressConfirmFragment_Metacode.applyFindViews from view ids; these fields
     * stay null until that binding has run on the inflated layout.
     */
    @FindView
    protected LinearLayout myLocationButton;

    @FindView
    protected LinearLayout confirmContainer;

    @FindView
    protected LinearLayout confirmAddressLayout;

    @FindView
    protected CustomFontTextView confirmTitle;

    /**
     * Filled by MyAddressConfirmFragment_Metacode.injectStatic only when the scope is a
     * ClientAppScope; otherwise it stays null and newInstance throws NullPointerException.
     */
    @Inject
    protected static Provider<MyAddressConfirmFragment> provider;

    static {
        // Runs once when the class loads, so the provider is in place before any call to
        // newInstance.
        MetaHelper.injectStatic(MyAddressConfirmFragment.class);
    }

    /**
     * Each call goes through the provider to MetaProducerImpl.getInstance, which builds a new
     * fragment; nothing is cached.
     */
    public static MyAddressConfirmFragment newInstance() {
        return provider.get();
    }

    public MyAddressConfirmFragment() {
    }

    /**
     * Throws ClassCastException if the fragment is hosted by another activity, and returns null
     * before attach or after detach.
     */
    public MyAddressDetailsActivity getDetailsActivity() {
        return (MyAddressDetailsActivity) getActivity();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment__my_address_confirm_container, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bottom inset becomes padding on confirmAddressLayout, and the hide offsets below
        // subtract that padding again.
        InsetsExtensionsKt.applyBottomInsetsAsPadding(confirmAddressLayout);
        // View heights are known only after layout, so the starting hidden offsets are set just
        // before the first draw.
        confirmContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Example: height 200 px with bottom padding 40 px moves confirmAddressLayout down
                // 200 and confirmContainer down 160, so both start below their final positions.
                confirmAddressLayout.setTranslationY(confirmAddressLayout.getHeight());
                confirmContainer.setTranslationY(confirmAddressLayout.getHeight() - confirmAddressLayout.getPaddingBottom());
                // Removing the listener makes it run once; returning false skips this frame, so
                // the first visible frame already has the offsets.
                confirmContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
        myLocationButton.setOnClickListener(new OnOneClickAdapter(1000) {
            @Override
            @SuppressLint("MissingPermission")
            public void onOneClick(View v) {
                // Clicks are ignored until the activity reports the map fragment as created.
                if (getDetailsActivity().isMapFragmentCreated()) {
                    final List<String> deniedLocationPermissions = PermissionsUtils.getDeniedLocationPermissions(getContext());
                    // With every location permission granted, the screen state changes to
                    // LOOKING_UP_FOR_ADDRESS before the map is moved, which also hides the confirm
                    // container through setScreenState.
                    if (deniedLocationPermissions.isEmpty()) {
                        Logger.INSTANCE.d("My location click");

                        getDetailsActivity().setScreenState(MyAddressDetailsActivity.ScreenState.LOOKING_UP_FOR_ADDRESS);
                        getDetailsActivity().gotoMyLocation();
                    } else {
                        Logger.INSTANCE.d("My location click: no permissions");
                        // The array is sized to the list, so toArray fills it in place; only the
                        // denied permissions are requested.
                        final String[] permissions = new String[deniedLocationPermissions.size()];
                        deniedLocationPermissions.toArray(permissions);
                        getDetailsActivity().askLocationPermissions(permissions);
                    }
                }
            }
        });
        confirmAddressLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                getDetailsActivity().onConfirmButtonClick();
            }
        });
        // With no favourite address the button is made fully opaque; otherwise it keeps the alpha
        // the layout gives it.
        if (getDetailsActivity().getFavouriteAddress() == null)
            myLocationButton.setAlpha(1f);
        prepareFragmentColors();
    }

    /**
     * RETAIL gets the individual selector; every other value, null included, falls to the
     * corporate selector.
     */
    public void prepareFragmentColors() {
        confirmAddressLayout.setBackgroundResource(
                getDetailsActivity().getCustomerType() == CustomerType.RETAIL ? R.drawable.selector__confirm_pickup_button_individual :
                        R.drawable.selector__confirm_pickup_button_corporate
        );
    }

    /**
     * Each state sets the visibility of both the button and the container; states not listed leave
     * the panel as it is, and a null state throws NullPointerException in the switch.
     */
    public void setScreenState(MyAddressDetailsActivity.ScreenState screenState) {
        switch (screenState) {
            case START_STATE:
                hideMyLocationButton();
                hideConfirmContainer();
                break;
            case START_STATE_TO_SEARCH_ON_MAP:
                showMyLocationButton();
                showConfirmContainer();
                break;
            case SEARCH_ON_MAP:
                showConfirmContainer();
                break;
            case LOOKING_UP_FOR_ADDRESS:
                hideConfirmContainer();
                break;
        }
    }

    public void onBackEventHandled() {
        switch (getDetailsActivity().getScreenState()) {

        }
    }

    public int getConfirmContainerHeight() {
        return confirmContainer.getHeight();
    }

    /**
     * Both views slide back to translationY 0 together over 400 ms, speeding up as they go.
     */
    public void showConfirmContainer() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(confirmContainer, "translationY", 0),
                ObjectAnimator.ofFloat(confirmAddressLayout, "translationY", 0)
        );
        set.setDuration(400);
        set.setInterpolator(new AccelerateInterpolator());
        set.start();
    }

    /**
     * Uses the same offsets as the pre-draw setup, read at call time so they follow the current
     * height and inset padding.
     */
    public void hideConfirmContainer() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(confirmContainer, "translationY", confirmAddressLayout.getHeight() - confirmAddressLayout.getPaddingBottom()),
                ObjectAnimator.ofFloat(confirmAddressLayout, "translationY", confirmAddressLayout.getHeight())
        );
        set.setDuration(400);
        set.setStartDelay(0);
        set.setInterpolator(new AccelerateInterpolator());
        set.start();
    }

    /**
     * The explicit start value of 0 makes an already visible button blink out and fade back in
     * over 200 ms.
     */
    public void showMyLocationButton() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(myLocationButton, "alpha", 0f, 1f));
        animatorSet.setStartDelay(0);
        animatorSet.setDuration(200);
        animatorSet.start();
    }

    /**
     * Starts from 1, so a hidden button reappears for a moment before fading out over 400 ms.
     */
    public void hideMyLocationButton() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(myLocationButton, "alpha", 1f, 0f));
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.setDuration(400);
        animatorSet.start();
    }
}
