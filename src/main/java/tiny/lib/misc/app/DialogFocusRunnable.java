package tiny.lib.misc.app;

/**
 * Runnable that reports the dialog's list view as focusable.
 */
class DialogFocusRunnable implements Runnable {
    /**
     * Owner dialog.
     */
    final ExPreferenceDialogFragment dialog;

    /**
     * Instantiates a new focus runnable.
     *
     * @param dlg
     *            the owner dialog
     */
    DialogFocusRunnable(ExPreferenceDialogFragment dlg){
        this.dialog = dlg;
    }

    @Override
    public void run() {
        // The dialog's listView must already be assigned when this runs.
        dialog.listView.focusableViewAvailable(dialog.listView);
    }

}
