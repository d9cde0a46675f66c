/*
 * Shows a scan failure through the owning fragment's showError. It offers RetryScanAction under
 * the deepScan label and android's cancel string as the second button. The scan task and the
 * exception are captured at construction, so the dialog reports the error that created this
 * handler.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import fennevio.apps.undelete.R;

final class ScanErrorHandler extends Lambda implements Function0
{
    final ScanTask scanTask;
    final Exception error;

    @Override
    public Object invoke()
    {
        showRetryDialog();
        return Unit.INSTANCE;
    }

    public final void showRetryDialog()
    {
        this.scanTask.setup.fragment.showError(this.error, (Function0) new RetryScanAction(this), R.string.deepScan, android.R.string.cancel);
    }

    ScanErrorHandler(ScanTask scanTask, Exception error)
    {
        super(0);
        this.scanTask = scanTask;
        this.error = error;
    }
}
