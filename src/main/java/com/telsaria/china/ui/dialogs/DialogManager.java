package com.telsaria.china.ui.dialogs;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.telsaria.china.meta.ActivityScope;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.ui.activities.ActivityLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

import org.brooth.jeta.eventbus.Subscribe;
import org.brooth.jeta.eventbus.SubscriptionHandler;
import org.brooth.jeta.inject.Producer;
import org.brooth.jeta.observer.Observe;
import org.brooth.jeta.observer.ObserverHandler;

/**
 * Shows dialogs on the activity of its scope. A dialog asked for after the activity saved its state
 * waits and is shown when the activity resumes. Listens to that activity's lifecycle on the bus and
 * lets go of everything when the scope closes.
 */
@Producer
public class DialogManager implements ActivityLifecycleEvent.Handler {

    private final ActivityScope scope;
    private final List<PendingDialog> pendingDialogs = new ArrayList<>();
    private final SubscriptionHandler subscriptionHandler;
    private final ObserverHandler observerHandler;

    public DialogManager(ActivityScope scope) {
        this.scope = scope;
        subscriptionHandler = MetaHelper.registerSubscriber(this);
        observerHandler = MetaHelper.registerObserver(this, scope, ActivityScope.class);
    }

    /**
     * The scope's activity must be a FragmentActivity.
     */
    public void show(DialogFragment dialog, String tag) {
        FragmentManager fm = ((FragmentActivity) scope.getActivity()).getSupportFragmentManager();
        // A transaction after onSaveInstanceState would throw, so the dialog waits for the resume.
        if (fm.isStateSaved()) {
            pendingDialogs.add(new PendingDialog(dialog, tag));
        } else {
            dialog.show(fm, tag);
        }
    }

    /**
     * A dialog not added yet (still waiting for the resume, which leaves it no fragment manager)
     * is dismissed as soon as it starts.
     */
    public void dismiss(final DialogFragment dialog) {
        if (dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        } else {
            dialog.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_START) {
                        source.getLifecycle().removeObserver(this);
                        dialog.dismissAllowingStateLoss();
                    }
                }
            });
        }
    }

    @Override
    public boolean isEventActivityAssignable(Activity activity) {
        return activity == scope.getActivity();
    }

    @Subscribe
    public void onActivityLifecycleEvent(ActivityLifecycleEvent event) {
        switch (event.getStage()) {
            case ON_RESUME:
                List<PendingDialog> dialogs = new ArrayList<>(pendingDialogs);
                pendingDialogs.clear();
                for (PendingDialog pending : dialogs) {
                    show(pending.dialog, pending.tag);
                }
                break;
            case ON_DESTROY:
                pendingDialogs.clear();
                break;
        }
    }

    @Observe
    public void onCloseScopeEvent(ActivityScope.CloseEvent event) {
        pendingDialogs.clear();
        subscriptionHandler.unregisterAll();
        observerHandler.unregisterAll();
    }

    private static class PendingDialog {
        final DialogFragment dialog;
        final String tag;

        PendingDialog(DialogFragment dialog, String tag) {
            this.dialog = dialog;
            this.tag = tag;
        }
    }
}
