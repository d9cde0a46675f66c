package tiny.lib.misc.app;

/**
 * Receiver of the input checks of a dialog.
 */
public interface DialogScope {
    /** Shows the string as a message in the dialog. */
    void showMessage(int resId);
}
