/*
 * Walks from parent through owner to the fragment's activity and, only if that activity is a
 * ScanActivity, passes the captured file list to runWizardRestore. A null activity, as for a
 * fragment that is not attached, or any other activity type makes the call do nothing.
 */
package fennevio.apps.undelete.ui.fragments;

import android.support.v4.app.FragmentActivity;

import fennevio.apps.undelete.ui.ScanActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ScanFinishOnActivityAction extends Lambda implements Function0 {

    final ScanFinishAction parent;

    ScanFinishOnActivityAction(ScanFinishAction parent) {
        super(0);
        this.parent = parent;
    }

    @Override
    public Object invoke() {
        showFiles();
        return Unit.INSTANCE;
    }

    public final void showFiles() {
        FragmentActivity activity = parent.owner.fragment.getActivity();
        ScanActivity scanActivity = (ScanActivity) (!(activity instanceof ScanActivity) ? null : activity);
        if (scanActivity != null) {
            scanActivity.runWizardRestore(parent.files);
        }
    }

}
