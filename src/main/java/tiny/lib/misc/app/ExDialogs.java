/*
 * Builds ready-to-show dialogs. The progress, alert and choice dialogs take their context from
 * ActivityTracker's current activity; the alert and choice dialogs share one AlertDialog.Builder
 * setup through builder. createEditTextDialog instead takes an AlertDialog that is already built,
 * adds a text field, and takes over its buttons once it is shown. The dialogs are returned
 * unshown, so the caller decides when to call show.
 */
package tiny.lib.misc.app;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import tiny.lib.misc.layout.LayoutBuilder;

/**
 * Builds dialogs on the tracker's current activity. A null button text leaves that button out.
 */
public final class ExDialogs {

    public static ProgressDialog createProgressDialog(String title, String message, boolean cancelable,
                                                      boolean indeterminate) {
        // The context is whichever activity the tracker holds at call time, so call this after the
        // target activity has been created or resumed.
        ProgressDialog dialog = new ProgressDialog(ActivityTracker.getCurrentActivity());
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setIndeterminate(indeterminate);
        return dialog;
    }

    /** One listener receives the clicks of all three buttons. */
    public static AlertDialog createAlertDialog(String title, String message, boolean cancelable,
                                                DialogInterface.OnClickListener listener,
                                                String positive, String negative, String neutral) {
        // Buttons are told apart by the which argument, which is BUTTON_POSITIVE, BUTTON_NEGATIVE
        // or BUTTON_NEUTRAL.
        return builder(title, message, cancelable, listener, positive, negative, neutral).create();
    }

    public static AlertDialog createDialog(String title, String message, boolean cancelable,
                                           DialogInterface.OnClickListener listener,
                                           String positive, String negative, String neutral) {
        // Same as createAlertDialog, with the same arguments in the same order.
        return createAlertDialog(title, message, cancelable, listener, positive, negative, neutral);
    }

    /** Single-choice list; the listener receives the item clicks as well as the button clicks. */
    public static AlertDialog createChoiceDialog(String title, String message, CharSequence[] items, int checked,
                                                 boolean cancelable, DialogInterface.OnClickListener listener,
                                                 String positive, String negative, String neutral) {
        // The message is kept only when items is null, so a list dialog shows no message text. An
        // item click passes the item's index as which, and checked is the index selected at first
        // (-1 selects none).
        return builder(title, items == null ? message : null, cancelable, listener, positive, negative, neutral)
                .setSingleChoiceItems(items, checked, listener).create();
    }

    /**
     * Adds a text field below the optional custom view of dialog. A button click first asks the
     * validator, then tells the listener and closes the dialog; a rejected text keeps it open.
     */
    public static AlertDialog createEditTextDialog(final AlertDialog dialog, String hint, String text,
                                                   boolean selectAll, boolean showKeyboard, int inputType,
                                                   boolean cancelOnTouchOutside, View custom,
                                                   final EditTextValidator validator,
                                                   final EditTextClickListener listener) {
        // The field takes its context from the given dialog rather than from the tracker, so it
        // matches the dialog's theme.
        Context context = dialog.getContext();
        final EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setText(text);
        editText.setInputType(inputType);
        if (selectAll) editText.selectAll();
        // This must happen before any click, because the validator's showMessage sets the error on
        // this field.
        if (validator != null) validator.editText = editText;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (custom != null) layout.addView(custom);
        layout.addView(editText, LayoutBuilder.create().build());
        // The layout replaces any view set on the dialog before, which is why an earlier custom
        // view must be passed in as custom.
        dialog.setView(layout);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        if (showKeyboard) dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // The buttons exist only once the dialog is shown; their own listeners replace the
        // dismissing ones of AlertDialog.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                // getButton returns null for a button that was never given text, so only the
                // buttons that exist get the new listener.
                for (final int which : new int[]{DialogInterface.BUTTON_POSITIVE,
                        DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
                    Button button = dialog.getButton(which);
                    if (button != null) button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The text is read at click time, so it includes the user's edits.
                            String value = editText.getText().toString();
                            // A null validator accepts every value. When check returns false, the
                            // listener is not called and the dialog stays open with its text, and
                            // the validator may show a message on the field.
                            if (validator == null || validator.check(dialog, which, value)) {
                                // The listener runs before dismiss, so the dialog is still showing
                                // while it handles the value.
                                if (listener != null) listener.onClick(dialog, which, value);
                                dialog.dismiss();
                            }
                        }
                    });
                }
            }
        });
        return dialog;
    }

    /**
     * Each button is wired to the same listener, and a null button text leaves that button out.
     */
    private static AlertDialog.Builder builder(String title, String message, boolean cancelable,
                                               DialogInterface.OnClickListener listener,
                                               String positive, String negative, String neutral) {
        return new AlertDialog.Builder(ActivityTracker.getCurrentActivity()).setTitle(title).setMessage(message)
                .setCancelable(cancelable).setPositiveButton(positive, listener)
                .setNegativeButton(negative, listener).setNeutralButton(neutral, listener);
    }
}
