package tiny.lib.misc.app;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Checks the text of an edit-text dialog when a button is clicked; the dialog closes only when
 * check returns true. Messages are shown as the error of the text field.
 */
public abstract class EditTextValidator implements DialogScope {

    /** The text field of the dialog, set by ExDialogs.createEditTextDialog. */
    EditText editText;

    protected abstract boolean check(DialogInterface dialog, int which, String value);

    @Override
    public void showMessage(int resId) {
        editText.setError(editText.getContext().getString(resId));
    }
}
