/*
 * Shows the carousel's items as full cards in a ViewPager, one ServiceInfoCardFragment per page,
 * starting at the given position, with the shown service's caption as the title. A tap on the
 * background, or a card click event from the bus, asks the activity to go back; onBackPressed then
 * stores the current page as the activity result and finishes after a fade. The items and the
 * start position are read from the arguments each time they are needed. The closing flag keeps the
 * result and the fade to a single run.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.fragments.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.ServiceCarouselItem;

import java.util.ArrayList;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.eventbus.Subscribe;

/**
 * The services of the main screen's carousel as large cards, one per page, opened at the tapped
 * service. Leaving (back, a tap beside the cards, or a tap on a card) returns the shown service's
 * position as SERVICE_CAROUSEL_POSITION, so the main screen selects it.
 */
public class ServiceInfoCarouselFragment extends ChinaFragment {

    private static final String ARG_ITEMS = "SERVICE_CAROUSEL_ITEMS";
    /**
     * Also the key of the position extra in the result Intent.
     */
    private static final String ARG_POSITION = "SERVICE_CAROUSEL_POSITION";
    private static final long DISAPPEAR_DURATION = 200L;

    @FindView
    protected ViewPager viewPager;

    @FindView
    protected RelativeLayout baseLayout;

    @FindView
    protected TextView titleTextView;

    /**
     * Set on the first close, so back presses during the fade do nothing.
     */
    private boolean closing = false;

    public static ServiceInfoCarouselFragment newInstance(ArrayList<ServiceCarouselItem> items, int position) {
        ServiceInfoCarouselFragment fragment = new ServiceInfoCarouselFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ITEMS, items);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment__service_info_carousel, container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final ArrayList<ServiceCarouselItem> items = getItems();
        final int startPosition = getArguments().getInt(ARG_POSITION, 0);

        // Only the page being shown is resumed; the pages beside it are created but held at a
        // lower lifecycle state.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Only the tapped card grows into place.
                return ServiceInfoCardFragment.newInstance(items.get(position), position == startPosition);
            }

            @Override
            public int getCount() {
                return items.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle(position);
            }
        });
        // A recreated pager restores its own page, so the start position is applied only on first
        // creation.
        if (savedInstanceState == null) {
            viewPager.setCurrentItem(startPosition, false);
        }
        // Needed because onPageSelected does not report the page that is shown at first.
        updateTitle(viewPager.getCurrentItem());

        // A tap beside the cards takes the same path as the back button.
        baseLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Service info carousel background click: back");
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * A tapped card chooses its service: the carousel closes on that card.
     */
    @Subscribe
    public void onServiceInfoCardClickEvent(ServiceInfoCardFragment.ServiceInfoCardClickEvent event) {
        // Switches without animation to the page with the tapped service's id, so the result
        // carries that position; if the id is not found, the current page stays.
        ArrayList<ServiceCarouselItem> items = getItems();
        for (int position = 0; position < items.size(); position++) {
            if (items.get(position).serviceItem.service.serverEntityId.equals(event.item.serviceItem.service.serverEntityId)) {
                viewPager.setCurrentItem(position, false);
                break;
            }
        }
        getActivity().onBackPressed();
    }

    /**
     * Returns the shown service's position and closes the screen after the cards fade out.
     */
    public void onBackPressed() {
        if (closing) {
            return;
        }
        closing = true;
        // The result is set before the fade starts; the activity finishes only if the fragment is
        // still attached when the fade ends.
        Intent result = new Intent();
        result.putExtra(ARG_POSITION, viewPager.getCurrentItem());
        getActivity().setResult(Activity.RESULT_OK, result);
        baseLayout.animate().alpha(0f).setDuration(DISAPPEAR_DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }).start();
    }

    @SuppressWarnings("unchecked")
    private ArrayList<ServiceCarouselItem> getItems() {
        // Missing arguments give an empty list, so the pager has no pages.
        ArrayList<ServiceCarouselItem> items = (ArrayList<ServiceCarouselItem>) getArguments().getSerializable(ARG_ITEMS);
        return items != null ? items : new ArrayList<ServiceCarouselItem>();
    }

    private void updateTitle(int position) {
        ArrayList<ServiceCarouselItem> items = getItems();
        // Out-of-range positions leave the title unchanged.
        if (position >= 0 && position < items.size()) {
            titleTextView.setText(items.get(position).serviceItem.service.caption);
        }
    }
}
