/*
 * Shows a dialog with an editable text field and stores the typed text when the positive button is
 * pressed. The newInstance overloads pack the title, message and button labels into the arguments
 * Bundle as strings or resource ids. They can also add starting text, a hint, an icon id, an event
 * scope or a data Bundle, each by calling a shorter overload and then adding keys. createDialog
 * inflates the layout from getLayoutResId, fills the field and builds an AlertDialog. When the
 * fragment handles the positive click itself, onClick copies the field's text into the data under
 * TEXT and then fires the positive event.
 */
package com.telsaria.china.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.telsaria.china.R;

public class EnterTextDialogFragment extends BaseDialogFragment {

    /**
     * When set before createDialog, these replace this fragment as the button listener. A custom
     * positive listener also bypasses onClick, so the typed text is then not copied into the data.
     */
    protected DialogInterface.OnClickListener positiveButtonListener = null;
    protected DialogInterface.OnClickListener negativeButtonListener = null;

    /**
     * All-string form with no DIALOG_TEXT or DIALOG_HINT key, so createDialog leaves the field as
     * the layout defines it.
     */
    public static EnterTextDialogFragment newInstance(String title, String message, String positiveButton, String negativeButton) {
        EnterTextDialogFragment fragment = new EnterTextDialogFragment();
        Bundle args = new Bundle();
        args.putString("DIALOG_TITLE", title);
        args.putString("DIALOG_MESSAGE", message);
        args.putString("DIALOG_POSITIVE_BUTTON", positiveButton);
        args.putString("DIALOG_NEGATIVE_BUTTON", negativeButton);
        fragment.setArguments(args);
        return fragment;
    }
    
    /**
     * All-resource form: createDialog takes every _ID branch.
     */
    public static EnterTextDialogFragment newInstance(int titleId, int messageId, int positiveButtonId, int negativeButtonId) {
        EnterTextDialogFragment fragment = new EnterTextDialogFragment();
        Bundle args = new Bundle();
        args.putInt("DIALOG_TITLE_ID", titleId);
        args.putInt("DIALOG_MESSAGE_ID", messageId);
        args.putInt("DIALOG_POSITIVE_BUTTON_ID", positiveButtonId);
        args.putInt("DIALOG_NEGATIVE_BUTTON_ID", negativeButtonId);
        fragment.setArguments(args);
        return fragment;
    }

    public static EnterTextDialogFragment newInstance(int event, int titleId, int messageId, int positiveButtonId, int negativeButtonId) {
        EnterTextDialogFragment fragment = newInstance(titleId, messageId, positiveButtonId, negativeButtonId);
        fragment.setEventScope(event);
        return fragment;
    }

    /**
     * Literal title with resource-id message and buttons. Both buttons use the id form because the
     * positive _ID key is written.
     */
    public static EnterTextDialogFragment newInstance(String title, int messageId, int positiveButtonId, int negativeButtonId) {
        EnterTextDialogFragment fragment = new EnterTextDialogFragment();
        Bundle args = new Bundle();
        args.putString("DIALOG_TITLE", title);
        args.putInt("DIALOG_MESSAGE_ID", messageId);
        args.putInt("DIALOG_POSITIVE_BUTTON_ID", positiveButtonId);
        args.putInt("DIALOG_NEGATIVE_BUTTON_ID", negativeButtonId);
        fragment.setArguments(args);
        return fragment;
    }

    public static EnterTextDialogFragment newInstance(int titleId, String message, int positiveButtonId, int negativeButtonId) {
        EnterTextDialogFragment fragment = new EnterTextDialogFragment();
        Bundle args = new Bundle();
        args.putInt("DIALOG_TITLE_ID", titleId);
        args.putString("DIALOG_MESSAGE", message);
        args.putInt("DIALOG_POSITIVE_BUTTON_ID", positiveButtonId);
        args.putInt("DIALOG_NEGATIVE_BUTTON_ID", negativeButtonId);
        fragment.setArguments(args);
        return fragment;
    }

    public static EnterTextDialogFragment newInstance(String title, String message, String positiveButton, String negativeButton, Bundle data) {
        EnterTextDialogFragment fragment = newInstance(title, message, positiveButton, negativeButton);
        fragment.setData(data);
        return fragment;
    }

    public static EnterTextDialogFragment newInstance(int titleId, int messageId, int positiveButtonId, int negativeButtonId, Bundle data) {
        EnterTextDialogFragment fragment = newInstance(titleId, messageId, positiveButtonId, negativeButtonId);
        fragment.setData(data);
        return fragment;
    }

    public static EnterTextDialogFragment newInstance(String title, int messageId, int positiveButtonId, int negativeButtonId, Bundle data) {
        EnterTextDialogFragment fragment = newInstance(title, messageId, positiveButtonId, negativeButtonId);
        fragment.setData(data);
        return fragment;
    }

    public static EnterTextDialogFragment newInstance(int titleId, String message, int positiveButtonId, int negativeButtonId, Bundle data) {
        EnterTextDialogFragment fragment = newInstance( titleId, message, positiveButtonId, negativeButtonId);
        fragment.setData(data);
        return fragment;
    }

    public static EnterTextDialogFragment newInstance(int event, int titleId, String message, int positiveButtonId, int negativeButtonId, Bundle data) {
        EnterTextDialogFragment fragment = newInstance(titleId, message, positiveButtonId, negativeButtonId, data);
        fragment.setEventScope(event);
        return fragment;
    }

    /**
     * Seeds the field with starting text. The labels come from resource ids while the message
     * stays a literal string, and the scope is set after the text key is written.
     */
    public static EnterTextDialogFragment newInstance(int event, int titleId, String message, int positiveButtonId, int negativeButtonId, String text) {
        EnterTextDialogFragment fragment = newInstance(titleId, message, positiveButtonId, negativeButtonId);
        fragment.getArguments().putString("DIALOG_TEXT", text);
        fragment.setEventScope(event);
        return fragment;
    }

    /**
     * Adds starting text to the all-string form. With no data or scope, the fragment carries only
     * arguments.
     */
    public static EnterTextDialogFragment newInstance(String title, String message, String positiveButton, String negativeButton, String text) {
        EnterTextDialogFragment fragment = newInstance(title, message, positiveButton, negativeButton);
        fragment.getArguments().putString("DIALOG_TEXT", text);
        return fragment;
    }

    public static EnterTextDialogFragment newInstance(String title, String message, String positiveButton, String negativeButton, String text, Bundle data) {
        EnterTextDialogFragment fragment = newInstance(title, message, positiveButton, negativeButton, data);
        fragment.getArguments().putString("DIALOG_TEXT", text);
        return fragment;
    }

    /**
     * Calls the string overload with scope, text and data, which applies the data, then the text,
     * then the scope. Only after that does it add the hint key, so the field can get both a
     * starting text and a hint.
     */
    public static EnterTextDialogFragment newInstance(int event, String title, String message, String positiveButton, String negativeButton, String text, String hint, Bundle data) {
        EnterTextDialogFragment fragment = newInstance(event, title, message, positiveButton, negativeButton, text, data);
        fragment.getArguments().putString("DIALOG_HINT", hint);
        return fragment;
    }

    /**
     * Adds the icon id last. A value of 0 here later means no icon.
     */
    public static EnterTextDialogFragment newInstance(int eventScope, String title, String message, String positiveButton, String negativeButton, String text, String hint, int drawableId, Bundle data) {
        EnterTextDialogFragment fragment = newInstance(eventScope, title, message, positiveButton, negativeButton, text, hint, data);
        fragment.getArguments().putInt("DIALOG_DRAWABLE_ID", drawableId);
        return fragment;
    }

    public static EnterTextDialogFragment newInstance(int eventScope, int titleId, int messageId, int positiveButtonId, int negativeButtonId, Bundle data) {
        EnterTextDialogFragment fragment = newInstance(titleId, messageId, positiveButtonId, negativeButtonId, data);
        fragment.setEventScope(eventScope);
        return fragment;
    }
    
    /**
     * Chain for this overload: the four-string form, then data, then DIALOG_TEXT, and finally the
     * event scope.
     */
    public static EnterTextDialogFragment newInstance(int eventScope, String title, String message, String positiveButton, String negativeButton, String text, Bundle data) {
        EnterTextDialogFragment fragment = newInstance(title, message, positiveButton, negativeButton, text, data);
        fragment.setEventScope(eventScope);
        return fragment;
    }
    
    /**
     * Asks the dialog's window to show the soft keyboard, so typing can start without tapping the
     * field first.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.getActivity());
        // The layout is inflated with no parent and used as the dialog body. It must contain
        // enterTextDialogFragment_editText, because both the setup below and onClick look that id
        // up.
        View v = View.inflate(getActivity(), getLayoutResId(), null);

        dialogBuilder.setView(v);

        // The field is looked up only when a text or a hint was supplied; otherwise it keeps the
        // layout's defaults. Each key is applied on its own, so a hint without text works.
        if(args.containsKey("DIALOG_TEXT") || args.containsKey("DIALOG_HINT")) {
            EditText editText = (EditText) v.findViewById(R.id.enterTextDialogFragment_editText);
            if (args.containsKey("DIALOG_TEXT"))
                editText.setText(args.getString("DIALOG_TEXT"));
            if (args.containsKey("DIALOG_HINT"))
                editText.setHint(args.getString("DIALOG_HINT"));
        }

        if(args.containsKey("DIALOG_TITLE_ID")) {
            dialogBuilder.setTitle(args.getInt("DIALOG_TITLE_ID"));
        } else {
            dialogBuilder.setTitle(args.getString("DIALOG_TITLE"));
        }

        // A stored drawable id of 0 skips setIcon, so overloads that always write this key can
        // still mean "no icon".
        if(args.containsKey("DIALOG_DRAWABLE_ID")) {
            if (args.getInt("DIALOG_DRAWABLE_ID") != 0)
                dialogBuilder.setIcon(args.getInt("DIALOG_DRAWABLE_ID"));
        }

        // Unlike the confirmation dialog, the message is optional here. With neither key present,
        // no message is set and only the field shows under the title.
        if(args.containsKey("DIALOG_MESSAGE_ID")) {
            dialogBuilder.setMessage(args.getInt("DIALOG_MESSAGE_ID"));
        } else if (args.containsKey("DIALOG_MESSAGE")) {
            dialogBuilder.setMessage(args.getString("DIALOG_MESSAGE"));
        }

        // The positive-button key decides the form of both labels, so a factory must write both
        // buttons as ids or both as strings. A missing negative id would read as 0.
        if(args.containsKey("DIALOG_POSITIVE_BUTTON_ID")) {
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
     * Reached only for buttons that have no custom listener, since a custom one replaces this
     * fragment in createDialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case Dialog.BUTTON_POSITIVE:
                // The cast holds because createDialog builds an AlertDialog. The text is stored in
                // the data before the event fires, so handlers of POSITIVE_BUTTON can read it
                // under TEXT.
                EditText editText = (EditText) ((AlertDialog)dialog).findViewById(R.id.enterTextDialogFragment_editText);
                String text = editText.getText().toString();
                putData("TEXT", text);
                fireEvent(DialogEventType.POSITIVE_BUTTON);
                break;
            // Negative and all other buttons keep the base class behaviour, with no text copied.
            default:
                super.onClick(dialog, which);
        }
    }

    /**
     * Public and overridable, so a subclass can swap the layout as long as the new one keeps the
     * same edit-text id.
     */
    public int getLayoutResId() {
        return R.layout.view__enter_text;
    }

    /**
     * Has an effect only if called before createDialog. A null value returns the negative button
     * to the base class handling.
     */
    public void setNegativeOnClickListener(DialogInterface.OnClickListener negativeButtonListener) {
        this.negativeButtonListener = negativeButtonListener;
    }

    /**
     * Setting this means onClick no longer runs for the positive button, so the typed text is not
     * stored under TEXT.
     */
    public void setPositiveOnClickListener(DialogInterface.OnClickListener positiveButtonListener) {
        this.positiveButtonListener = positiveButtonListener;
    }
}
