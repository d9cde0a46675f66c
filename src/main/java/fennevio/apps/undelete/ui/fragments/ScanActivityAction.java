/*
 * Passes the files held by a ScanRefreshFinishAction to ScanActivity.processFiles, using the
 * activity of that action's owner fragment.
 */
package fennevio.apps.undelete.ui.fragments;

import android.support.v4.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import fennevio.apps.undelete.ui.ScanActivity;

final class ScanActivityAction extends Lambda implements Function0 {
    final ScanRefreshFinishAction $receiver;

    @Override
    public Object invoke() {
        dispatchToScanActivity();
        return Unit.INSTANCE;
    }

    public final void dispatchToScanActivity() {
        FragmentActivity activity = this.$receiver.owner.fragment.getActivity();
        // A null activity, or one that is not a ScanActivity, becomes null here, so the call is
        // skipped silently in both cases.
        if (!(activity instanceof ScanActivity)) {
            activity = null;
        }
        ScanActivity scanActivity = (ScanActivity) activity;
        if (scanActivity != null) {
            scanActivity.processFiles(this.$receiver.files);
        }
    }

    ScanActivityAction(ScanRefreshFinishAction receiver) {
        super(0);
        this.$receiver = receiver;
    }
}
