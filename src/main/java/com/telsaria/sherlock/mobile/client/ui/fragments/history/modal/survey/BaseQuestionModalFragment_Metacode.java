/*
 * Wires a BaseQuestionModalFragment in three ways: it saves and restores the question number
 * through a Bundle, binds seven view fields by resource id, and fills the storage bean from the
 * client app scope. Save and restore share one key string, so a change to one must be matched in
 * the other. View binding needs an inflated hierarchy that holds these ids. Injection does nothing
 * unless the given scope is assignable to ClientAppScope.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class BaseQuestionModalFragment_Metacode implements Metacode<BaseQuestionModalFragment>, RetainMetacode<BaseQuestionModalFragment>, FindViewMetacode<BaseQuestionModalFragment>, InjectMetacode<BaseQuestionModalFragment> {
    @Override
    public void applySaveRetains(BaseQuestionModalFragment master, Bundle bundle) {
        // Read back under the same key by applyRestoreRetains; if the key is absent from the
        // Bundle, getInt yields 0.
        bundle.putInt("BaseQuestionModalFragment_questionNum", master.questionNum);
    }

    @Override
    public void applyRestoreRetains(BaseQuestionModalFragment master, Bundle bundle) {
        master.questionNum = bundle.getInt("BaseQuestionModalFragment_questionNum");
    }

    @Override
    public void applyFindViews(BaseQuestionModalFragment master, Activity source) {
        // Delegates to the View overload with the window's decor view, so the ids are searched
        // across the whole window.
        applyFindViews(master, source.getWindow().getDecorView());
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void applyFindViews(BaseQuestionModalFragment master, View source) {
        // findViewById searches source and its descendants; an id not found there leaves the field
        // null without any error.
        master.cancelButtonImageView = source.findViewById(R.id.baseQuestionModalFragment_cancelButtonImageView);
        master.counterTextView = source.findViewById(R.id.baseQuestionModalFragment_counterTextView);
        master.questionContent = source.findViewById(R.id.baseQuestionModalFragment_questionContent);
        master.continueButton = source.findViewById(R.id.baseQuestionModalFragment_continueButton);
        master.nextButton = source.findViewById(R.id.baseQuestionModalFragment_nextButton);
        master.backButton = source.findViewById(R.id.baseQuestionModalFragment_backButton);
        master.questionTextView = source.findViewById(R.id.baseQuestionModalFragment_questionTextView);
    }

    @Override
    public void inject(MetaScope<?> metaScope, BaseQuestionModalFragment object) {
        // This check guards the cast below; a scope of any other type leaves storageBean as it
        // was.
        if (metaScope.isAssignable(ClientAppScope.class)) {
            object.storageBean = ((ClientAppScope_Metacode.MetaScopeImpl) metaScope)
                    .com_telsaria_sherlock_mobile_client_app_utils_StorageBean_ClientAppScope_MetaProducer().getInstance();
        }
    }

    /**
     * Empty because the fragment has no static fields to inject.
     */
    @Override
    public void injectStatic(MetaScope<?> metaScope) {
    }

    public Class<BaseQuestionModalFragment> getMasterClass() {
        return BaseQuestionModalFragment.class;
    }
}
