package com.telsaria.sherlock.mobile.client.ui.fragments.history;

import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.app.utils.StorageBean;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;

import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The actions sheet of a booking (BaseActionActivity tag HISTORY_ITEM_ACTIONS_FRAGMENT, opened from
 * a history row or the booking screen): the actions of HistoryActionMenuFragment, with the booking
 * kept across recreation. A tap beside the sheet closes it (BaseActionActivity).
 */
@Producer
public class HistoryItemActionsFragment extends HistoryActionMenuFragment {

    @Inject
    protected StorageBean storageBean;

    @Inject
    protected static Provider<HistoryItemActionsFragment> provider;

    static {
        MetaHelper.injectStatic(HistoryItemActionsFragment.class);
    }

    public static HistoryItemActionsFragment newInstance(BookingDetails bookingDetails) {
        HistoryItemActionsFragment fragment = provider.get();
        fragment.bookingDetails = bookingDetails;
        return fragment;
    }
}
