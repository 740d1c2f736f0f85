/*
 * Saves and restores the date picker fragment's three retained fields in a Bundle under
 * class-prefixed keys, binds its time and day pickers by view id, and injects its
 * SharedPreferences. On restore, a missing boolean key gives false and a missing date gives null.
 * The Activity form of view binding searches the window's decor view. Injection assigns prefs only
 * when the given scope is assignable to ChinaAppScope, and there is nothing static to inject.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;

import java.util.Date;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class JobDateTimePickerModalFragment_Metacode implements Metacode<JobDateTimePickerModalFragment>, RetainMetacode<JobDateTimePickerModalFragment>, FindViewMetacode<JobDateTimePickerModalFragment>, InjectMetacode<JobDateTimePickerModalFragment> {


    @Override
    public void applySaveRetains(JobDateTimePickerModalFragment target, Bundle bundle) {
        // These keys have to match the ones read in applyRestoreRetains exactly; the class-name
        // prefix keeps them apart from other entries in the same bundle.
        bundle.putBoolean("JobDateTimePickerModalFragment_isNegativeButtonAvailable", target.isNegativeButtonAvailable);
        bundle.putSerializable("JobDateTimePickerModalFragment_currentDate", target.currentDate);
        bundle.putSerializable("JobDateTimePickerModalFragment_minDate", target.minDate);
    }


    @Override
    public void applyRestoreRetains(JobDateTimePickerModalFragment target, Bundle bundle) {
        target.isNegativeButtonAvailable =
            bundle.getBoolean("JobDateTimePickerModalFragment_isNegativeButtonAvailable");
        target.currentDate = (Date)
            bundle.getSerializable("JobDateTimePickerModalFragment_currentDate");
        target.minDate = (Date)
            bundle.getSerializable("JobDateTimePickerModalFragment_minDate");
    }


    @Override
    public void applyFindViews(JobDateTimePickerModalFragment target, Activity activity) {
        applyFindViews(target, activity.getWindow().getDecorView());
    }


    @Override
    public void applyFindViews(JobDateTimePickerModalFragment target, View view) {
        target.timePicker = (TimePicker)
            view.findViewById(R.id.jobDateTimePickerModalFragment_timePicker);
        target.numberPicker = (NumberPicker)
            view.findViewById(R.id.jobDateTimePickerModalFragment_numberPicker);
    }


    @Override
    public void inject(MetaScope<?> metaScope, JobDateTimePickerModalFragment target) {
        // The scope is cast to its concrete implementation to reach the SharedPreferences
        // producer. prefs is read in onViewCreated, so this has to have run by then.
        if (metaScope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl scope =
                (ChinaAppScope_Metacode.MetaScopeImpl) metaScope;

            target.prefs = scope.android_content_SharedPreferences_ChinaAppScope_MetaProducer()
                .getInstance();
        }
    }


    @Override
    public void injectStatic(MetaScope<?> metaScope) {
    }


    @Override
    public Class<JobDateTimePickerModalFragment> getMasterClass() {
        return JobDateTimePickerModalFragment.class;
    }
}
