package tiny.lib.misc.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * AlertDialog whose subclasses handle their buttons themselves.
 */
public class ExAlertDialog extends AlertDialog {

    public ExAlertDialog(Context context, boolean cancelable) {
        super(context, cancelable, null);
    }

    /** Sets the button's text without a click listener. */
    public void setButtonText(int whichButton, CharSequence text) {
        setButton(whichButton, text, (DialogInterface.OnClickListener) null);
    }
}
