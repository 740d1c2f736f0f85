/*
 * Connects HistoryOptionsModalFragment to the Jeta framework. bookingDetails is saved into a
 * Bundle and restored from it, applyFindViews binds view fields by id, and inject supplies the
 * action executor from a ChinaAppScope. The save and restore methods are a pair linked only by a
 * shared key string, and applyFindViews needs the fragment's layout to be present in the view it
 * searches. No static member is injected.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.item;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class HistoryOptionsModalFragment_Metacode implements Metacode<HistoryOptionsModalFragment>, RetainMetacode<HistoryOptionsModalFragment>,
        FindViewMetacode<HistoryOptionsModalFragment>, InjectMetacode<HistoryOptionsModalFragment> {

    public Class<HistoryOptionsModalFragment> getMasterClass() {
        return HistoryOptionsModalFragment.class;
    }

    /**
     * The key must match the one read in applyRestoreRetains exactly. putSerializable only accepts
     * a Serializable, so BookingDetails has to stay serializable for this line to compile.
     */
    public void applySaveRetains(HistoryOptionsModalFragment __o__, Bundle __b__) {
        __b__.putSerializable("HistoryOptionsModalFragment_bookingDetails", __o__.bookingDetails);
    }

    /**
     * If the bundle has nothing under the key, getSerializable returns null and the cast lets it
     * through, so bookingDetails becomes null rather than keeping its earlier value. A
     * non-BookingDetails object stored under the key would throw ClassCastException here.
     */
    public void applyRestoreRetains(HistoryOptionsModalFragment __o__, Bundle __b__) {
        __o__.bookingDetails = (BookingDetails) __b__.getSerializable("HistoryOptionsModalFragment_bookingDetails");
    }

    /**
     * This overload searches the activity's entire decor view, so a matching id outside the
     * fragment's layout could be bound.
     */
    public void applyFindViews(HistoryOptionsModalFragment __o__, Activity __activity__) {
        applyFindViews(__o__, __activity__.getWindow().getDecorView());
    }

    /**
     * Each lookup stands alone, and a missing id leaves its field null with no error. A view whose
     * class differs from the field's type throws ClassCastException here, for example a plain
     * button under a FloatingActionButton id.
     */
    public void applyFindViews(HistoryOptionsModalFragment __o__, View __view__) {
        __o__.increasePassengerCountButton = (FloatingActionButton) __view__.findViewById(R.id.historyOptionsModalFragment_increasePassengerCountButton);
        __o__.passengerCountTextView = (TextView) __view__.findViewById(R.id.historyOptionsModalFragment_passengerCountTextView);
        __o__.callerLayout = (LinearLayout) __view__.findViewById(R.id.historyOptionsModalFragment_callerLayout);
        __o__.notesTextView = (TextView) __view__.findViewById(R.id.historyOptionsModalFragment_notesTextView);
        __o__.driverNoteLayout = (LinearLayout) __view__.findViewById(R.id.historyOptionsModalFragment_driverNoteLayout);
        __o__.callerPhoneTextView = (TextView) __view__.findViewById(R.id.historyOptionsModalFragment_callerPhoneTextView);
        __o__.instructionListLayout = (LinearLayout) __view__.findViewById(R.id.historyOptionsModalFragment_instructionListLayout);
        __o__.decreasePassengerCountButton = (FloatingActionButton) __view__.findViewById(R.id.historyOptionsModalFragment_decreasePassengerCountButton);
        __o__.callerNameTextView = (TextView) __view__.findViewById(R.id.historyOptionsModalFragment_callerNameTextView);
        __o__.callerEmailTextView = (TextView) __view__.findViewById(R.id.historyOptionsModalFragment_callerEmailTextView);
        __o__.passengersImageView = (ImageView) __view__.findViewById(R.id.historyOptionsModalFragment_passengersImageView);
        __o__.passengerListLayout = (LinearLayout) __view__.findViewById(R.id.historyOptionsModalFragment_passengerListLayout);
        __o__.callerImageView = (ImageView) __view__.findViewById(R.id.historyOptionsModalFragment_callerImageView);
        __o__.toolbarView = (ToolbarView) __view__.findViewById(R.id.historyOptionsModalFragment_toolbarView);
        __o__.notesImageView = (ImageView) __view__.findViewById(R.id.historyOptionsModalFragment_notesImageView);
        __o__.callerTitleTextView = (TextView) __view__.findViewById(R.id.historyOptionsModalFragment_callerTitleTextView);
        __o__.passengerCountLayout = (LinearLayout) __view__.findViewById(R.id.historyOptionsModalFragment_passengerCountLayout);
        __o__.passengersLayout = (LinearLayout) __view__.findViewById(R.id.historyOptionsModalFragment_passengersLayout);
    }

    @Override
    public void inject(MetaScope<?> __metaScope__, HistoryOptionsModalFragment __o__) {
        // Only ChinaAppScope is checked, so injecting with any other scope leaves actionExecutor
        // untouched.
        if (__metaScope__.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl __s__ = (ChinaAppScope_Metacode.MetaScopeImpl) __metaScope__;
            __o__.actionExecutor = __s__.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    /**
     * Left empty because the fragment has no static provider or other static field to assign.
     */
    @Override
    public void injectStatic(MetaScope<?> __metaScope__) {

    }
}
