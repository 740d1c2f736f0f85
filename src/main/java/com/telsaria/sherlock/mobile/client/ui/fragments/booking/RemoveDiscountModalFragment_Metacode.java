/*
 * Wires a RemoveDiscountModalFragment from outside. inject sets its actionExecutor from a
 * ChinaAppScope, and applyFindViews binds seven view fields by layout id. The retain pair copies
 * discountType and job into a Bundle and back under fixed keys. Save and restore must use the same
 * key strings, or the value comes back as null with no error. injectStatic does nothing for this
 * class.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class RemoveDiscountModalFragment_Metacode implements Metacode<RemoveDiscountModalFragment>, InjectMetacode<RemoveDiscountModalFragment>, FindViewMetacode<RemoveDiscountModalFragment>, RetainMetacode<RemoveDiscountModalFragment> {
    public void injectStatic(MetaScope<?> __scope__) {
    }

    public void inject(MetaScope<?> __scope__, RemoveDiscountModalFragment __master__) {
        // The cast below is reached only when the scope is a ChinaAppScope; with any other scope,
        // actionExecutor is left as it was.
        if (__scope__.isAssignable(ChinaAppScope.class)) {
            __master__.actionExecutor = ((ChinaAppScope_Metacode.MetaScopeImpl)__scope__).com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    public void applyFindViews(RemoveDiscountModalFragment __master__, Activity element) {
        // For an Activity the search starts at the window's decor view, so the fragment's views
        // must already be in that window to be found.
        applyFindViews(__master__, element.getWindow().getDecorView());
    }

    /**
     * Each lookup is cast to the type of its field. An id missing under element leaves that field
     * null, and a view of another class there throws ClassCastException.
     */
    public void applyFindViews(RemoveDiscountModalFragment __master__, View element) {
        __master__.baseLayout = (RelativeLayout)element.findViewById(R.id.removeDiscountModalFragment_baseLayout); 
        __master__.percentImageView = (ImageView)element.findViewById(R.id.removeDiscountModalFragment_percentImageView); 
        __master__.messageTextView = (TextView)element.findViewById(R.id.removeDiscountModalFragment_messageTextView); 
        __master__.removeButtonTextView = (TextView)element.findViewById(R.id.removeDiscountModalFragment_removeButtonTextView); 
        __master__.toolbarView = (ToolbarView)element.findViewById(R.id.removeDiscountModalFragment_toolbarView); 
        __master__.discountTextView = (TextView)element.findViewById(R.id.removeDiscountModalFragment_discountTextView); 
        __master__.removeButtonLayout = (RelativeLayout)element.findViewById(R.id.removeDiscountModalFragment_removeButtonLayout); 
    }

    /**
     * Both values are stored with putSerializable; a null field is stored as null and restored as
     * null.
     */
    public void applySaveRetains(RemoveDiscountModalFragment __master__, Bundle bundle) {
        bundle.putSerializable("RemoveDiscountModalFragment_discountType", __master__.discountType);
        bundle.putSerializable("RemoveDiscountModalFragment_job", __master__.job);
    }

    /**
     * A Bundle without these keys restores both discountType and job as null.
     */
    public void applyRestoreRetains(RemoveDiscountModalFragment __master__, Bundle bundle) {
        __master__.discountType = (com.telsaria.sherlock.mobile.client.orm.entity.enums.DiscountType)bundle.getSerializable("RemoveDiscountModalFragment_discountType");
        __master__.job = (com.telsaria.sherlock.mobile.client.app.JobContext)bundle.getSerializable("RemoveDiscountModalFragment_job");
    }

    public Class<RemoveDiscountModalFragment> getMasterClass() {
        return RemoveDiscountModalFragment.class;
    }
}
