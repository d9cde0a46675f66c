/*
 * The retry action offered by ScanErrorHandler's error dialog. It reaches the owning fragment
 * through the error handler's scan task setup and runs a new job built by
 * BaseRestoreSupportFragment.createVolumeJob.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RetryScanAction extends Lambda implements Function0
{
    final ScanErrorHandler errorHandler;

    @Override
    public Object invoke()
    {
        retryScan();
        return Unit.INSTANCE;
    }

    public final void retryScan()
    {
        this.errorHandler.scanTask.setup.fragment.runJob(BaseRestoreSupportFragment.createVolumeJob(this.errorHandler.scanTask.setup.fragment, null, 1));
    }

    RetryScanAction(ScanErrorHandler errorHandler)
    {
        super(0);
        this.errorHandler = errorHandler;
    }
}
