/*
 * Draws the welcome screen's background: a retail city skyline, with a service image driving
 * across it once at a constant speed. The drive is started after layout, once the widths are
 * known, and it is cancelled when the view is destroyed.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.ui.fragments.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.views.CityImageView;
import com.telsaria.sherlock.mobile.client.ui.views.ServiceImageView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Background of the welcome screen: the city skyline with a car driving across it when the screen
 * shows.
 */
@Producer
public class WelcomeCityFragment extends ChinaFragment {

    /**
     * Time in milliseconds for one crossing.
     */
    private static final long DRIVE_DURATION = 6000L;

    @Inject
    protected static Provider<WelcomeCityFragment> provider;

    static {
        MetaHelper.injectStatic(WelcomeCityFragment.class);
    }

    @FindView
    protected ServiceImageView serviceImageView;
    @FindView
    protected CityImageView cityImageView;

    /**
     * Held so onDestroyView can stop it; null until the posted runnable runs.
     */
    private ObjectAnimator driveAnimator;

    public static WelcomeCityFragment newInstance() {
        return provider.get();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment__welcome_city, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cityImageView.setCustomerType(CustomerType.RETAIL);
        // Passes null rather than a service, so the image view picks its own picture.
        serviceImageView.setServiceImageResource(null);

        // The car enters at the left edge and leaves at the right one, once the sizes are known.
        view.post(new Runnable() {
            @Override
            public void run() {
                // Skips the drive if the view was destroyed before the runnable ran.
                if (serviceImageView == null || getView() == null) return;
                int width = getView().getWidth();
                // Example: a 200 px car on a 1080 px screen moves from -200 to 1080, that is 1280
                // px in 6 s, about 213 px per second.
                driveAnimator = ObjectAnimator.ofFloat(serviceImageView, View.TRANSLATION_X,
                        -serviceImageView.getWidth(), width);
                driveAnimator.setDuration(DRIVE_DURATION);
                driveAnimator.setInterpolator(new LinearInterpolator());
                driveAnimator.start();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Stops the animator so it no longer moves a view that has been destroyed.
        if (driveAnimator != null) {
            driveAnimator.cancel();
            driveAnimator = null;
        }
        super.onDestroyView();
    }
}
