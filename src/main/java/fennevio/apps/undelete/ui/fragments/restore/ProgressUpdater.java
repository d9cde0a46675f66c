/*
 * Progress callback for the database scan that takes a count and returns whether the scan job is
 * still pending or running. If the job is paused, it first posts an update without an ETA and
 * restarts the job. It then always posts an update whose text includes the ETA from the job's
 * progress. The "items found" figure in both texts comes from the size of the fragment's selected
 * cells, while the count argument only sets the progress value.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.BackgroundJob;

final class ProgressUpdater extends Lambda implements Function1
{
    final DatabaseScanConfigurer runner;

    @Override
    public Object invoke(Object object)
    {
        return onProgress(((Number) object).intValue());
    }

    public final boolean onProgress(int count)
    {
        CharSequence text;

        if (this.runner.scanTask.dialog.isPaused())
        {
            BackgroundJob job = this.runner.scanTask.dialog;
            int messageId = R.string.message_scanning_database;
            // Example: with 3 selected cells, the items_found_quantity plural is chosen for 3 and
            // given 3 as its argument, and the result is placed into count_items_found.
            text = (CharSequence) this.runner.scanTask.setup.fragment.getString(R.string.count_items_found, this.runner.scanTask.setup.fragment.getResources().getQuantityString(R.plurals.items_found_quantity, this.runner.scanTask.setup.fragment.getSelectedCells().size(), Integer.valueOf(this.runner.scanTask.setup.fragment.getSelectedCells().size())));
            Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.count…ms.size(), items.size()))");
            BackgroundJob.updateProgressWithEta$default(job, count, messageId, text, false, 8);
            // The job is restarted only after it has been given fresh progress text, so it resumes
            // with current data.
            this.runner.scanTask.dialog.start();
        }

        BackgroundJob job2 = this.runner.scanTask.dialog;
        int messageId = R.string.message_scanning_database;
        // This update also runs right after a resume, so in that case the job receives two updates
        // in one call, the second one carrying the ETA text.
        text = (CharSequence) this.runner.scanTask.setup.fragment.getString(R.string.count_items_found_eta, this.runner.scanTask.setup.fragment.getResources().getQuantityString(R.plurals.items_found_quantity, this.runner.scanTask.setup.fragment.getSelectedCells().size(), Integer.valueOf(this.runner.scanTask.setup.fragment.getSelectedCells().size())), this.runner.scanTask.dialog.getProgress().formatEta());
        Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.count…, progress.remainingText)");
        BackgroundJob.updateProgressWithEta$default(job2, count, messageId, text, false, 8);

        return this.runner.scanTask.dialog.isPendingOrRunning();
    }

    ProgressUpdater(DatabaseScanConfigurer runner)
    {
        super(1);
        this.runner = runner;
    }
}
