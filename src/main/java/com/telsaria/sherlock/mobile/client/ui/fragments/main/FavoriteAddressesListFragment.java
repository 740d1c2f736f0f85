/*
 * Shows the customer's favourite pickup addresses as a centred, see-through list over the host
 * screen, with a selection listener passed on to the adapter. The addresses are read through an
 * action executor whose result comes back directly. This happens once when the adapter is built
 * and again on every resume, so changes made on the addresses screen appear on return. An empty
 * list shows a placeholder that loops an animation between resume and pause; tapping it opens the
 * addresses screen for the same customer type. Taps beside the list act as Back, and removing the
 * fragment with an empty back stack finishes the host.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.address.GetFavouriteAddressesAction;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.GetFavouriteAddressesResponse;
import com.telsaria.sherlock.mobile.client.ui.activities.MyAddressesActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.BaseRecyclerFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

import org.brooth.androjeta.retain.Retain;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Quick pick of a pickup among the customer's favourite addresses (global ones first), over the
 * main screen. An empty list shows a picture of the "My addresses" screen; tapping it opens that
 * screen, and the list is read again when this one comes back.
 */
@Producer
public class FavoriteAddressesListFragment extends BaseRecyclerFragment<FavoriteAddressesListAdapter> {

    /**
     * One cycle: the add button fades in over half the duration (300 ms), then fades out over the
     * other half while the rows slide and the new row fades in over the full 600 ms. The 1200 ms
     * pause then follows before the next cycle, so each loop lasts about 300 + 600 + 1200 = 2100
     * ms.
     */
    private static final long EMPTY_HOLDER_ANIMATION_DURATION = 600L;
    private static final long EMPTY_HOLDER_ANIMATION_PAUSE = 1200L;

    /**
     * Static, so the class-level injection in the static block fills it once, before `newInstance`
     * asks it for a fragment.
     */
    @Inject
    protected static Provider<FavoriteAddressesListFragment> provider;

    @Inject
    protected Class<? extends MyAddressesActivity> myAddressesActivity;

    @Retain
    protected CustomerType customerType;

    protected OnListItemSelectedListener<FavouriteAddress> listItemSelectedListener;

    /**
     * The running loop of the empty placeholder's animation, null while it is stopped.
     */
    private Runnable emptyHolderAnimation;

    static {
        MetaHelper.injectStatic(FavoriteAddressesListFragment.class);
    }

    /**
     * Built by the scope's producer, so a flavour can put its own subclass in.
     */
    public static FavoriteAddressesListFragment newInstance(CustomerType customerType,
                                                            OnListItemSelectedListener<FavouriteAddress> listItemSelectedListener) {
        // The provider builds the instance. The customer type and listener are then written
        // straight into its fields rather than passed as arguments.
        FavoriteAddressesListFragment fragment = provider.get();
        fragment.customerType = customerType;
        fragment.listItemSelectedListener = listItemSelectedListener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // When the base view is null, nothing is styled and null is returned as it came.
        if (rootView != null) {
            RecyclerView list = (RecyclerView) rootView.findViewById(R.id.baseRecyclerFragment_list);
            // The cast assumes the base layout holds the list in a RelativeLayout. Centring only
            // has an effect together with WRAP_CONTENT, because a list as tall as its parent has
            // nothing to centre.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) list.getLayoutParams();
            // A short list stays in the middle of the screen instead of filling it.
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            list.setLayoutParams(lp);
            // The transparent background and the missing overscroll glow let the host show through
            // around the list.
            list.setBackgroundColor(Color.TRANSPARENT);
            list.setOverScrollMode(View.OVER_SCROLL_NEVER);

            // Without an empty view there is nothing to colour or click. The animation start and
            // stop methods also return early in that case.
            if (emptyView != null) {
                prepareEmptyHolderToolbarPressedImage();
                prepareEmptyHolderAddressListToolbar();
                emptyView.setOnClickListener(new OnOneClickAdapter() {
                    @Override
                    public void onOneClick(View v) {
                        Logger.INSTANCE.d("Empty favourite addresses click: open my addresses");
                        Intent intent = new Intent(getActivity(), myAddressesActivity);
                        // The customer type is sent under the same "CUSTOMER_TYPE" key the drawer
                        // uses, so the addresses screen opens for the account this list was loaded
                        // for.
                        intent.putExtra("CUSTOMER_TYPE", customerType);
                        startActivity(intent);
                    }
                });
            }
        }
        return rootView;
    }

    /**
     * Leaving this list (back, or a chosen item) leaves nothing else in the host: it closes too.
     */
    @Override
    public void onDestroy() {
        FragmentActivity activity = getActivity();
        FragmentManager fm = getFragmentManager();
        // All conditions are read before `super.onDestroy` runs, so the decision uses the state on
        // entry. The host finishes only if all of these hold: this fragment is being removed, the
        // activity is neither already finishing nor being recreated for a configuration change,
        // and the back stack is empty. A rotation, for example, destroys the fragment but leaves
        // the host open.
        boolean finishHost = activity != null && fm != null && isRemoving()
                && !activity.isFinishing() && !activity.isChangingConfigurations()
                && fm.getBackStackEntryCount() == 0;
        super.onDestroy();
        if (finishHost) {
            Logger.INSTANCE.d("List closed: finish host activity");
            activity.finish();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tapping the area around the list behaves like Back.
        listContainer.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Container click: back");
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Addresses added on the "My addresses" screen show up when the user comes back.
        if (adapter != null) {
            adapter.setData(loadAddresses());
        }
        // Calling this on every resume does no harm: the start returns when a loop is already
        // running.
        startEmptyHolderAnimation();
    }

    @Override
    public void onPause() {
        // Stopping on pause pairs with the start in `onResume`. No posted cycle or view animation
        // keeps running on the placeholder while the fragment is paused, and the next resume
        // starts a fresh loop.
        stopEmptyHolderAnimation();
        super.onPause();
    }

    @Override
    public FavoriteAddressesListAdapter initAdapter() {
        return new FavoriteAddressesListAdapter(loadAddresses(), listItemSelectedListener);
    }

    @Override
    public int getEmptyViewLayoutId() {
        return R.layout.layout__favorite_addresses_empty;
    }

    /**
     * The stored favourites allowed as a pickup for the customer type: the account's global ones,
     * then the customer's own.
     */
    private List<FavouriteAddress> loadAddresses() {
        // A failed call or a null value gives an empty list rather than null, so callers always
        // receive a list. Global addresses are added before the customer's own, which fixes their
        // order on screen.
        List<FavouriteAddress> addresses = new ArrayList<>();
        RestActionResult<GetFavouriteAddressesResponse> result =
                new ActionExecutor().execute(new GetFavouriteAddressesAction(customerType, AddressSearchType.PICKUP));
        if (result.isSuccessful() && result.value != null) {
            addresses.addAll(result.value.globalAddresses);
            addresses.addAll(result.value.myAddresses);
        }
        return addresses;
    }

    /**
     * The pressed "add" button of the pictured toolbar, in the customer type's pressed colour.
     */
    public void prepareEmptyHolderToolbarPressedImage() {
        AppCompatImageView toolbarPressedImage = emptyView.findViewById(R.id.favouriteAddressesListFragment_emptyPlaceholder_toolbarPressed);
        // RETAIL gets the individual pressed colour. Every other type, corporate included, gets
        // the corporate one.
        toolbarPressedImage.setColorFilter(ContextCompat.getColor(requireContext(), customerType == CustomerType.RETAIL
                ? R.color.favorite_addresses_list_empty_holder_toolbar_pressed_individual
                : R.color.favorite_addresses_list_empty_holder_toolbar_pressed_corporate));
    }

    /**
     * The pictured toolbar of the address list, in the customer type's colour.
     */
    public void prepareEmptyHolderAddressListToolbar() {
        AppCompatImageView addressListToolbar = emptyView.findViewById(R.id.favouriteAddressesListFragment_emptyPlaceholder_addressList_toolbar);
        addressListToolbar.setColorFilter(UiHelper.getCustomerTypePrimaryColor(customerType));
    }

    /**
     * The pictured list shows an address being added again and again: the add button flashes, the
     * rows move down and the new row fades in.
     */
    private void startEmptyHolderAnimation() {
        // The check on the field means a second start without a stop in between posts no second
        // loop.
        if (emptyView == null || emptyHolderAnimation != null) {
            return;
        }
        // The three views are looked up once here and captured by the runnables for every cycle.
        final View toolbarPressed = emptyView.findViewById(R.id.favouriteAddressesListFragment_emptyPlaceholder_toolbarPressed);
        final View rowsMoved = emptyView.findViewById(R.id.favouriteAddressesListFragment_emptyPlaceholder_rowsMoved);
        final View rowInserted = emptyView.findViewById(R.id.favouriteAddressesListFragment_emptyPlaceholder_rowInserted);
        emptyHolderAnimation = new Runnable() {
            @Override
            public void run() {
                // Each cycle first resets the three views, so it starts from the same picture.
                // Without this the rows would stay slid down and the new row fully shown after the
                // first pass.
                toolbarPressed.setAlpha(0f);
                rowsMoved.setTranslationY(0f);
                rowInserted.setAlpha(0f);
                toolbarPressed.animate().alpha(1f).setDuration(EMPTY_HOLDER_ANIMATION_DURATION / 2)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                toolbarPressed.animate().alpha(0f).setDuration(EMPTY_HOLDER_ANIMATION_DURATION / 2).start();
                                // The rows slide by the inserted row's height, read when this step
                                // runs. A 48-pixel row, for example, moves them 48 pixels.
                                rowsMoved.animate().translationY(rowInserted.getHeight())
                                        .setDuration(EMPTY_HOLDER_ANIMATION_DURATION).start();
                                rowInserted.animate().alpha(1f).setDuration(EMPTY_HOLDER_ANIMATION_DURATION)
                                        .withEndAction(new Runnable() {
                                            @Override
                                            public void run() {
                                                // If a stop has cleared the field in the meantime,
                                                // the loop is not posted again.
                                                if (emptyHolderAnimation != null) {
                                                    emptyView.postDelayed(emptyHolderAnimation, EMPTY_HOLDER_ANIMATION_PAUSE);
                                                }
                                            }
                                        }).start();
                            }
                        }).start();
            }
        };
        // `post` runs the first cycle later on the UI thread instead of inside `onResume`.
        emptyView.post(emptyHolderAnimation);
    }

    private void stopEmptyHolderAnimation() {
        if (emptyView == null || emptyHolderAnimation == null) {
            return;
        }
        // The removal needs the same Runnable object that was posted, so it has to happen before
        // the field is cleared. The three cancels then halt any running fade or slide, leaving the
        // views where they are until the next start resets them.
        emptyView.removeCallbacks(emptyHolderAnimation);
        emptyHolderAnimation = null;
        emptyView.findViewById(R.id.favouriteAddressesListFragment_emptyPlaceholder_toolbarPressed).animate().cancel();
        emptyView.findViewById(R.id.favouriteAddressesListFragment_emptyPlaceholder_rowsMoved).animate().cancel();
        emptyView.findViewById(R.id.favouriteAddressesListFragment_emptyPlaceholder_rowInserted).animate().cancel();
    }
}
