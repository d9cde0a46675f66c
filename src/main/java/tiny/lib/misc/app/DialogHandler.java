package tiny.lib.misc.app;

import android.os.Handler;
import android.os.Message;

/**
 * Handler that binds the owner dialog's preferences when message 1 arrives.
 */
class DialogHandler extends Handler {
    /**
     * Parent dialog.
     */
    final ExPreferenceDialogFragment dialog;

    /**
     * Instantiates a new handler for the owner dialog.
     *
     * @param dlg
     *            the owner dialog
     */
    DialogHandler(ExPreferenceDialogFragment dlg){
        // The no-argument constructor binds this handler to the looper of the constructing thread,
        // so binding runs on that thread.
        super();
        this.dialog = dlg;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only message 1 has an effect; other codes are ignored.
        switch (msg.what) {
            // bind preferences
            case 1:
                dialog.bindPreferenceScreen();
                break;
        }
    }
}
