/*
 * Carries an activity and one of three lifecycle stages as an event-bus message. The nested Filter
 * decides delivery by casting the subscriber to Handler and asking whether the event's activity is
 * assignable, so every subscriber passed to the filter must implement Handler or the cast throws
 * ClassCastException.
 */
package com.telsaria.china.ui.activities;

import android.app.Activity;

import org.brooth.jeta.eventbus.BaseMessage;
import org.brooth.jeta.eventbus.Message;

public class ActivityLifecycleEvent extends BaseMessage {
    protected Stage stage;
    protected Activity activity;

    public ActivityLifecycleEvent(Activity activity, Stage stage) {
        this.activity = activity;
        this.stage = stage;
    }

    public Activity getActivity() {
        return activity;
    }

    public Stage getStage() {
        return stage;
    }

    public static class Filter {
        public boolean accepts(Object subscriber, String method, Message msg) {
            // Casts the message down and delegates to the typed overload; a message of any other
            // class throws ClassCastException here.
            return accepts(subscriber, method, (ActivityLifecycleEvent)msg);
        }

        public boolean accepts(Object subscriber, String method, ActivityLifecycleEvent msg) {
            return ((Handler)subscriber).isEventActivityAssignable(msg.getActivity());
        }
    }

    public static interface Handler {
        public boolean isEventActivityAssignable(Activity activity);
    }

    public static enum Stage {
        ON_RESUME,
        ON_PAUSE,
        ON_DESTROY
    }
}
