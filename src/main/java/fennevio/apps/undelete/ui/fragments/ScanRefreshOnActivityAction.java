/*
 * Resolves the fragment behind parent.owner to its activity and calls processFiles with the
 * captured list only when that activity is a ScanActivity. A detached fragment's null activity, or
 * any other activity type, leaves the call a no-op.
 */
package fennevio.apps.undelete.ui.fragments;

import android.support.v4.app.FragmentActivity;

import fennevio.apps.undelete.ui.ScanActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ScanRefreshOnActivityAction extends Lambda implements Function0 {

    final ScanRefreshAction parent;

    ScanRefreshOnActivityAction(ScanRefreshAction parent) {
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
            scanActivity.processFiles(parent.files);
        }
    }

}
