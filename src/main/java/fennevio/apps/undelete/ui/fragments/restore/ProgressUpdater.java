package fennevio.apps.undelete.ui.fragments.restore;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.ProgressJob;

/**
 * Numeric progress callback for the database scan. It returns whether scanning should continue.
 */
final class ProgressUpdater extends Lambda implements Function1
{
    final ScanRunner runner;

    @Override
    public Object invoke(Object object)
    {
        return onProgress(((Number) object).intValue());
    }

    public final boolean onProgress(int count)
    {
        CharSequence text;

        // When paused, the dialog gets the plain count text and is restarted. The ETA update below
        // still runs, so a resumed dialog is updated twice in one call.
        if (this.runner.scanTask.dialog.isPaused())
        {
            ProgressJob job = this.runner.scanTask.dialog;
            int messageId = R.string.message_scanning_database;
            text = (CharSequence) this.runner.scanTask.task.fragment.getString(R.string.count_items_found, this.runner.scanTask.task.fragment.getResources().getQuantityString(R.plurals.items_found_quantity, this.runner.scanTask.task.fragment.getSelectedCells().size(), Integer.valueOf(this.runner.scanTask.task.fragment.getSelectedCells().size())));
            Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.count…ms.size(), items.size()))");
            ProgressJob.updateProgressWithEta(job, count, messageId, text, false, 8);
            this.runner.scanTask.dialog.start();
        }

        ProgressJob job2 = this.runner.scanTask.dialog;
        int messageId = R.string.message_scanning_database;
        // The message joins the plural form for the selected-cell count with the remaining-time
        // text from the dialog's own progress. For example, 3 selected cells pick the plural form
        // for 3.
        text = (CharSequence) this.runner.scanTask.task.fragment.getString(R.string.count_items_found_eta, this.runner.scanTask.task.fragment.getResources().getQuantityString(R.plurals.items_found_quantity, this.runner.scanTask.task.fragment.getSelectedCells().size(), Integer.valueOf(this.runner.scanTask.task.fragment.getSelectedCells().size())), this.runner.scanTask.dialog.getProgress().getRemainingText());
        Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.count…, progress.remainingText)");
        ProgressJob.updateProgressWithEta(job2, count, messageId, text, false, 8);

        // Same stop signal as the per-cell callback.
        return this.runner.scanTask.dialog.isPendingOrRunning();
    }

    ProgressUpdater(ScanRunner runner)
    {
        super(1);
        this.runner = runner;
    }
}
