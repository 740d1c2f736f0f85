/*
 * Base for dialogs that report what happens to them over the event bus instead of through
 * callbacks. Subclasses build the dialog in createDialog and register this fragment as its click
 * listener. onClick, show, dismiss and cancel each turn into a DialogEvent published by fireEvent,
 * which carries the fragment, the event scope, the tag given to show, and an optional Bundle
 * filled through putData. The data, tag and eventScope fields are retained across state saves, so
 * a recreated dialog publishes with the same values.
 */
package com.telsaria.china.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telsaria.china.meta.MetaHelper;

import java.io.Serializable;

import org.brooth.androjeta.retain.Retain;
import org.brooth.jeta.eventbus.BaseMessage;

public abstract class BaseDialogFragment extends ChinaDialogFragment implements DialogInterface.OnClickListener {

    /**
     * These three fields are saved and restored across recreation; they are what every published
     * DialogEvent carries.
     */
    @Retain
    protected Bundle data;
    @Retain
    protected String tag;
    @Retain
    protected int eventScope = -1;

    public BaseDialogFragment setEventScope(int eventScope) {
        this.eventScope = eventScope;
        return this;
    }

    public abstract Dialog createDialog(Bundle savedInstanceState);

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Forced on every dialog, so the back key or an outside touch does not dismiss it unless a
        // subclass changes it later.
        setCancelable(false);
        Dialog dialog = createDialog(savedInstanceState);
        // createDialog may return null; then no CREATED event is published for this dialog.
        if (dialog != null) dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // CREATED is published when the dialog first appears on screen, not when it is
                // built.
                fireEvent(DialogEventType.CREATED);
            }
        });
        return dialog;
    }

    @Deprecated
    @Override
    public void show(FragmentManager manager, String tag) {
        // The tag is stored so every later event can be published with it as topic.
        this.tag = tag;
        super.show(manager, tag);
    }

    @Deprecated
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        this.tag = tag;
        return super.show(transaction, tag);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the three standard button codes publish; any other value, such as a list item
        // index, is ignored.
        switch (which) {
            case AlertDialog.BUTTON_POSITIVE:
                fireEvent(DialogEventType.POSITIVE_BUTTON);
                break;
            case AlertDialog.BUTTON_NEGATIVE:
                fireEvent(DialogEventType.NEGATIVE_BUTTON);
                break;
            case AlertDialog.BUTTON_NEUTRAL:
                fireEvent(DialogEventType.NEUTRAL_BUTTON);
                break;
        }
    }

    /**
     * Inner, non-static class, so an instance needs an enclosing BaseDialogFragment.
     */
    public abstract class OnOneClickAdapter implements DialogInterface.OnClickListener {
        private static final long MIN_TIME_BETWEEN_CLICKS = 500;
        /**
         * Starting at -500 lets the first click through: at elapsedRealtime 1000, 1000 - (-500) =
         * 1500, which is not below 500.
         */
        private volatile long mLastClickTime = -MIN_TIME_BETWEEN_CLICKS;

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // A second click at 1200 after one at 1000 gives 200 < 500 and is dropped; a dropped
            // click does not reset the timer, so a click at 1500 passes.
            if (SystemClock.elapsedRealtime() - mLastClickTime < MIN_TIME_BETWEEN_CLICKS) return;
            mLastClickTime = SystemClock.elapsedRealtime();
            onOneClick(dialog, which);
        }

        public abstract void onOneClick(DialogInterface dialog, int which);
    }

    public void fireEvent(DialogEventType type) {
        // Publishes on the bus from MetaHelper; the Bundle is whatever getData returns and is null
        // if putData was never called.
        MetaHelper.bus().publish(new DialogEvent(this, eventScope, tag, type, getData()));
    }

    public void putData(String key, String value) {
        // The Bundle is created lazily on the first putData; each overload repeats this so any of
        // them can come first.
        if (data == null) {
            data = new Bundle();
            setData(data);
        }

        data.putString(key, value);
    }

    public void putData(String key, int i) {
        if (data == null) {
            data = new Bundle();
            setData(data);
        }

        data.putInt(key, i);
    }

    public void putData(String key, Serializable s) {
        if (data == null) {
            data = new Bundle();
            setData(data);
        }

        data.putSerializable(key, s);
    }

    public void putData(String key, Parcelable parcelable) {
        if (data == null) {
            data = new Bundle();
            setData(data);
        }

        data.putParcelable(key, parcelable);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // DISMISS is published after the framework's own dismiss handling completes.
        super.onDismiss(dialog);
        fireEvent(DialogEventType.DISMISS);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // CANCEL follows the framework's cancel handling, the same order as for dismiss.
        fireEvent(DialogEventType.CANCEL);
    }

    public static class DialogEvent extends BaseMessage {
        private BaseDialogFragment dialog;
        private String tag;
        private DialogEventType type;
        private Bundle data;

        private DialogEvent(BaseDialogFragment dialog, int scope, String tag, DialogEventType type, Bundle data) {
            // Scope and tag are passed to BaseMessage as well as stored here; the constructor is
            // private, so events are made only through fireEvent.
            super(scope, tag);
            this.dialog = dialog;
            this.tag = tag;
            this.type = type;
            this.data = data;
        }

        public AlertDialog getDialog() {
            // The cast throws if createDialog built a dialog that is not an AlertDialog, and
            // returns null when the fragment holds no dialog.
            return (AlertDialog) dialog.getDialog();
        }

        public Bundle getData() {
            return data;
        }

        public BaseDialogFragment getDialogFragment() {
            return dialog;
        }

        public DialogEventType getType() {
            return type;
        }
    }

    public Bundle getData() {
        return data;
    }

    public int getEventScope() {
        return eventScope;
    }

    public void setData(Bundle data) {
        this.data = data;
    }
}
