/*
 * Builds two-button confirmation dialogs from values stored in the fragment's arguments Bundle.
 * Each static newInstance overload writes the title, the message and the button labels under
 * separate keys, either as plain strings or as resource ids. The longer overloads call a shorter
 * one first and then add an event scope, an icon id or a data Bundle. createDialog reads those
 * keys back and uses the resource-id form whenever its key is present. It then wires both buttons
 * to the custom listeners if they are set, or to the fragment itself otherwise.
 */
package com.telsaria.china.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class ConfirmDialogFragment extends BaseDialogFragment {

    /**
     * Optional button handlers. They live only in fields, not in the arguments, so they must be
     * set before createDialog runs. A dialog that is already built keeps whatever listener was
     * chosen at that point.
     */
    protected DialogInterface.OnClickListener positiveButtonListener = null;
    protected DialogInterface.OnClickListener negativeButtonListener = null;

    /**
     * All-string form: every label goes under a key without the _ID suffix, so createDialog takes
     * each string branch.
     */
    public static ConfirmDialogFragment newInstance(String title, String message, String positiveButton, String negativeButton) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("DIALOG_TITLE", title);
        args.putString("DIALOG_MESSAGE", message);
        args.putString("DIALOG_POSITIVE_BUTTON", positiveButton);
        args.putString("DIALOG_NEGATIVE_BUTTON", negativeButton);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Calls the string-plus-data overload first, then adds the scope and writes the icon id into
     * the same arguments Bundle already attached to the fragment.
     */
    public static ConfirmDialogFragment newInstance(int eventScope, String title, String message,
                                                    String positiveButton, String negativeButton,
                                                    int drawableId, Bundle data) {
        ConfirmDialogFragment fragment = newInstance(title, message, positiveButton, negativeButton, data);
        fragment.setEventScope(eventScope);
        fragment.getArguments().putInt("DIALOG_DRAWABLE_ID", drawableId);
        return fragment;
    }

    /**
     * All-resource form: the four ids go under _ID keys, which createDialog tests before the
     * string keys.
     */
    public static ConfirmDialogFragment newInstance(int titleId, int messageId, int positiveButtonId, int negativeButtonId) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putInt("DIALOG_TITLE_ID", titleId);
        args.putInt("DIALOG_MESSAGE_ID", messageId);
        args.putInt("DIALOG_POSITIVE_BUTTON_ID", positiveButtonId);
        args.putInt("DIALOG_NEGATIVE_BUTTON_ID", negativeButtonId);
        fragment.setArguments(args);
        return fragment;
    }

    public static ConfirmDialogFragment newInstance(int event, int titleId, int messageId, int positiveButtonId, int negativeButtonId) {
        ConfirmDialogFragment fragment = newInstance(titleId, messageId, positiveButtonId, negativeButtonId);
        fragment.setEventScope(event);
        return fragment;
    }

    /**
     * This overload always writes DIALOG_DRAWABLE_ID, so a caller with no icon passes 0, which
     * createDialog skips.
     */
    public static ConfirmDialogFragment newInstance(int eventScope, int titleId, int messageId, int positiveButtonId, int negativeButtonId, int drawableId) {
        ConfirmDialogFragment fragment = newInstance(titleId, messageId, positiveButtonId, negativeButtonId);
        fragment.setEventScope(eventScope);
        fragment.getArguments().putInt("DIALOG_DRAWABLE_ID", drawableId);
        return fragment;
    }

    /**
     * Builds the icon variant first and then attaches the data, so the arguments carry all four
     * ids plus the drawable id.
     */
    public static ConfirmDialogFragment newInstance(int eventScope, int titleId, int messageId, int positiveButtonId, int negativeButtonId, int drawableId, Bundle data) {
        ConfirmDialogFragment fragment = newInstance(eventScope, titleId, messageId, positiveButtonId, negativeButtonId, drawableId);
        fragment.setData(data);
        return fragment;
    }

    /**
     * Mixed form: a literal title with resource ids for the message and buttons. createDialog
     * resolves each part on its own, so this renders the string title and the resource message.
     */
    public static ConfirmDialogFragment newInstance(String title, int messageId, int positiveButtonId, int negativeButtonId) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("DIALOG_TITLE", title);
        args.putInt("DIALOG_MESSAGE_ID", messageId);
        args.putInt("DIALOG_POSITIVE_BUTTON_ID", positiveButtonId);
        args.putInt("DIALOG_NEGATIVE_BUTTON_ID", negativeButtonId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Mixed form with a resource title and a literal message, the reverse of the overload above.
     */
    public static ConfirmDialogFragment newInstance(int titleId, String message, int positiveButtonId, int negativeButtonId) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putInt("DIALOG_TITLE_ID", titleId);
        args.putString("DIALOG_MESSAGE", message);
        args.putInt("DIALOG_POSITIVE_BUTTON_ID", positiveButtonId);
        args.putInt("DIALOG_NEGATIVE_BUTTON_ID", negativeButtonId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the mixed overload above, with the icon id added to the Bundle afterwards.
     */
    public static ConfirmDialogFragment newInstance(int titleId, String message, int positiveButtonId, int negativeButtonId, int drawableId) {
        ConfirmDialogFragment fragment = newInstance(titleId, message, positiveButtonId, negativeButtonId);
        fragment.getArguments().putInt("DIALOG_DRAWABLE_ID", drawableId);
        return fragment;
    }

    public static ConfirmDialogFragment newInstance(String title, String message, String positiveButton, String negativeButton, Bundle data) {
        ConfirmDialogFragment fragment = newInstance(title, message, positiveButton, negativeButton);
        fragment.setData(data);
        return fragment;
    }

    public static ConfirmDialogFragment newInstance(int titleId, int messageId, int positiveButtonId, int negativeButtonId, Bundle data) {
        ConfirmDialogFragment fragment = newInstance(titleId, messageId, positiveButtonId, negativeButtonId);
        fragment.setData(data);
        return fragment;
    }

    public static ConfirmDialogFragment newInstance(String title, int messageId, int positiveButtonId, int negativeButtonId, Bundle data) {
        ConfirmDialogFragment fragment = newInstance(title, messageId, positiveButtonId, negativeButtonId);
        fragment.setData(data);
        return fragment;
    }

    public static ConfirmDialogFragment newInstance(int titleId, String message, int positiveButtonId, int negativeButtonId, Bundle data) {
        ConfirmDialogFragment fragment = newInstance( titleId, message, positiveButtonId, negativeButtonId);
        fragment.setData(data);
        return fragment;
    }

    public static ConfirmDialogFragment newInstance(int eventScope, int titleId, String message, int positiveButtonId, int negativeButtonId, Bundle data) {
        ConfirmDialogFragment fragment = newInstance(titleId, message, positiveButtonId, negativeButtonId, data);
        fragment.setEventScope(eventScope);
        return fragment;
    }

    /**
     * Data is applied first by the chained overload, then the scope, then the icon id. All three
     * end up on the one fragment returned.
     */
    public static ConfirmDialogFragment newInstance(int eventScope, int titleId, String message, int positiveButtonId, int negativeButtonId, int drawableId, Bundle data) {
        ConfirmDialogFragment fragment = newInstance(titleId, message, positiveButtonId, negativeButtonId, data);
        fragment.setEventScope(eventScope);
        fragment.getArguments().putInt("DIALOG_DRAWABLE_ID", drawableId);
        return fragment;
    }

    public static ConfirmDialogFragment newInstance(int eventScope, int titleId, int messageId, int positiveButtonId, int negativeButtonId, Bundle data) {
        ConfirmDialogFragment fragment = newInstance(titleId, messageId, positiveButtonId, negativeButtonId, data);
        fragment.setEventScope(eventScope);
        return fragment;
    }

    /**
     * Reads the Bundle written by one of the factories. For the title, the message and the icon it
     * checks the resource-id key first and falls back to the string key.
     */
    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());

        // Only the presence of the key matters, not its value. For example, a titleId with a
        // message string stores DIALOG_TITLE_ID and DIALOG_MESSAGE, so the title comes from the
        // resource and the message from the string.
        if(args.containsKey("DIALOG_TITLE_ID")) {
            dialogBuilder.setTitle(args.getInt("DIALOG_TITLE_ID"));
        } else {
            dialogBuilder.setTitle(args.getString("DIALOG_TITLE"));
        }

        if(args.containsKey("DIALOG_MESSAGE_ID")) {
            dialogBuilder.setMessage(args.getInt("DIALOG_MESSAGE_ID"));
        } else {
            dialogBuilder.setMessage(args.getString("DIALOG_MESSAGE"));
        }

        // A stored id of 0 means no icon. The icon overloads always write this key, so 0 is how a
        // caller asks for none.
        if(args.containsKey("DIALOG_DRAWABLE_ID")) {
            if (args.getInt("DIALOG_DRAWABLE_ID") != 0)
                dialogBuilder.setIcon(args.getInt("DIALOG_DRAWABLE_ID"));
        }

        // The positive button's key alone decides the form of both buttons. If
        // DIALOG_POSITIVE_BUTTON_ID exists, the negative label is also read with getInt, which
        // returns 0 for a missing key. That is why every factory writes both button labels in the
        // same form.
        if(args.containsKey("DIALOG_POSITIVE_BUTTON_ID")) {
            // With no custom listener, the fragment itself receives the click and handles it
            // through the onClick it inherits from BaseDialogFragment.
            dialogBuilder.setPositiveButton(args.getInt("DIALOG_POSITIVE_BUTTON_ID"),
                    positiveButtonListener != null ?positiveButtonListener :  this);
            dialogBuilder.setNegativeButton(args.getInt("DIALOG_NEGATIVE_BUTTON_ID"),
                    negativeButtonListener != null ? negativeButtonListener : this);
        } else {
            dialogBuilder.setPositiveButton(args.getString("DIALOG_POSITIVE_BUTTON"),
                    positiveButtonListener != null ?positiveButtonListener :  this);
            dialogBuilder.setNegativeButton(args.getString("DIALOG_NEGATIVE_BUTTON"),
                    negativeButtonListener != null ? negativeButtonListener : this);
        }
        return dialogBuilder.create();
    }

    /**
     * Takes effect only if called before createDialog builds the dialog. Passing null restores the
     * fragment's own handling.
     */
    public void setNegativeOnClickListener(DialogInterface.OnClickListener negativeButtonListener) {
        this.negativeButtonListener = negativeButtonListener;
    }

    /**
     * Same timing rule as the negative setter. A null value makes the positive button fall back to
     * the fragment's own onClick.
     */
    public void setPositiveOnClickListener(DialogInterface.OnClickListener positiveButtonListener) {
        this.positiveButtonListener = positiveButtonListener;
    }
}
