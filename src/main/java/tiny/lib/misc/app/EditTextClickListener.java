package tiny.lib.misc.app;

import android.content.DialogInterface;

/**
 * Click on a button of an edit-text dialog, with the entered text.
 */
public interface EditTextClickListener {
    void onClick(DialogInterface dialog, int which, String value);
}
