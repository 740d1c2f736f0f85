package com.telsaria.china.ui.base;

/**
 * Lifecycle stage an activity reached, sent to the activity's observers (its ActivityScope among
 * them). The bus message for the same stages is ui.activities.ActivityLifecycleEvent.
 */
public class ActivityLifecycleEvent {
    private final Stage stage;

    public ActivityLifecycleEvent(Stage stage) {
        this.stage = stage;
    }

    public Stage getStage() {
        return stage;
    }

    public enum Stage {
        ON_RESUME,
        ON_PAUSE,
        ON_DESTROY
    }
}
