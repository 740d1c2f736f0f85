/*
 * Copies the fields of ReferenceOptionModalFragment marked @Retain and @FindView. applySaveRetains
 * stores reference in a Bundle under a key made of the class and field name, and
 * applyRestoreRetains reads it back with a cast, so both must use the same key and Reference must
 * be Serializable. applyFindViews looks up the search toolbar and the list by id in the given view
 * or, for an activity, in its window's decor view.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.orm.entity.Reference;
import com.telsaria.sherlock.mobile.client.ui.views.SearchToolbarView;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class ReferenceOptionModalFragment_Metacode implements Metacode<ReferenceOptionModalFragment>,
        RetainMetacode<ReferenceOptionModalFragment>, FindViewMetacode<ReferenceOptionModalFragment> {

    @Override
    public void applySaveRetains(ReferenceOptionModalFragment master, Bundle state) {
        state.putSerializable("ReferenceOptionModalFragment_reference", master.reference);
    }

    @Override
    public void applyRestoreRetains(ReferenceOptionModalFragment master, Bundle state) {
        master.reference = (Reference) state.getSerializable("ReferenceOptionModalFragment_reference");
    }

    @Override
    public void applyFindViews(ReferenceOptionModalFragment master, Activity activity) {
        // The activity form searches the whole window, starting at its decor view.
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(ReferenceOptionModalFragment master, View view) {
        // A layout without these ids leaves the fields null.
        master.searchToolbarView = (SearchToolbarView) view.findViewById(R.id.referenceOptionModalFragment_searchToolbarView);
        master.recyclerView = (RecyclerView) view.findViewById(R.id.referenceOptionModalFragment_recyclerView);
    }

    public Class<ReferenceOptionModalFragment> getMasterClass() {
        return ReferenceOptionModalFragment.class;
    }
}
