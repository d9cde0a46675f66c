/*
 * Per-cell callback for the database scan. If the job is paused, it first refreshes the progress
 * text and restarts the job. It then adds the cell to the fragment through tryAddCell. A failure
 * while adding is logged and ignored, so one bad cell does not end the scan. Both paths return
 * whether the job is still pending or running.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.sqlite.Cell;
import fennevio.apps.undelete.storage.sqlite.CellDatabase;
import fennevio.apps.undelete.storage.sqlite.DatabaseSession;
import fennevio.apps.undelete.ui.base.BackgroundJob;
import tiny.lib.kt.async.AsyncKt;

final class ScanUpdater extends Lambda implements Function1
{
    final DatabaseScanConfigurer runner;
    final CellDatabase store;

    @Override
    public Object invoke(Object object)
    {
        return onScanProgress((Cell) object);
    }

    public final boolean onScanProgress(Cell cell)
    {
        if (this.runner.scanTask.dialog.isPaused())
        {
            BackgroundJob job = this.runner.scanTask.dialog;
            // On resume, the progress bar's current max is passed as the value. The text counts
            // the fragment's selected cells, for example 3 cells gives the plural for 3.
            int max = this.runner.scanTask.dialog.getProgress().getMax();
            int messageId = R.string.message_scanning_database;
            CharSequence message = (CharSequence) this.runner.scanTask.setup.fragment.getString(R.string.count_items_found, this.runner.scanTask.setup.fragment.getResources().getQuantityString(R.plurals.items_found_quantity, this.runner.scanTask.setup.fragment.getSelectedCells().size(), Integer.valueOf(this.runner.scanTask.setup.fragment.getSelectedCells().size())));
            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.count…ms.size(), items.size()))");
            BackgroundJob.updateProgressWithEta$default(job, max, messageId, message, false, 8);
            this.runner.scanTask.dialog.start();
        }
        CellDatabase store = this.store;

        try
        {
            // The cast to DatabaseSession sits inside the try, so a ClassCastException is logged
            // like any other failure.
            this.runner.scanTask.setup.fragment.tryAddCell((DatabaseSession) cell);
        }
        catch (Exception error)
        {
            // The store is passed as the log receiver.
            AsyncKt.logInfo(store, "Error", (Throwable) error);
            return this.runner.scanTask.dialog.isPendingOrRunning();
        }

        kotlin.jvm.internal.InlineMarker.afterInlineCall();
        return this.runner.scanTask.dialog.isPendingOrRunning();
    }

    ScanUpdater(DatabaseScanConfigurer runner, CellDatabase store)
    {
        super(1);
        this.runner = runner;
        this.store = store;
    }
}
