/*
 * Last step of the posted path from FileListResultHandler: it reaches the fragment through
 * FilesFinishedAction and its handler, then passes the files to ScanActivity.restoreFiles.
 */
package fennevio.apps.undelete.ui.fragments;

import android.support.v4.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import fennevio.apps.undelete.ui.ScanActivity;

final class ScanActivityFinishedAction extends Lambda implements Function0 {
    final FilesFinishedAction $receiver;

    @Override
    public Object invoke() {
        notifyScanActivity();
        return Unit.INSTANCE;
    }

    public final void notifyScanActivity() {
        FragmentActivity activity = this.$receiver.$receiver.$receiver.getActivity();
        // A null activity, or one that is not a ScanActivity, becomes null here, so the files are
        // dropped silently in both cases.
        if (!(activity instanceof ScanActivity)) {
            activity = null;
        }
        ScanActivity scanActivity = (ScanActivity) activity;
        if (scanActivity != null) {
            scanActivity.restoreFiles(this.$receiver.$files);
        }
    }

    ScanActivityFinishedAction(FilesFinishedAction filesFinishedAction) {
        super(0);
        this.$receiver = filesFinishedAction;
    }
}
