/*
 * Progress callback for a database scan. It updates the title with the given progress value, the
 * scanning-database message, and the found count it shares with ScanContinueCheck, plus the ETA.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.R;

final class ScanProgressUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final DatabaseCallbackBinder parent;

    public final boolean onScanProgress(int i) {
        this.parent.owner.baseTask.getProgress().updateTitleEta(i, R.string.message_scanning_database, this.parent.owner.fragment.restoreFragment.getString(R.string.count_items_found_eta, this.parent.owner.fragment.restoreFragment.getResources().getQuantityString(R.plurals.items_found_quantity, this.parent.messages.element, Integer.valueOf(this.parent.messages.element)), this.parent.owner.baseTask.getProgress().formatEta()));
        // Only reads the shared count and never changes it. Returns false once the task is
        // cancelled so the scanner can stop.
        return !this.parent.owner.baseTask.isCancelled();
    }

    @Override
    public Object invoke(Object obj) {
        return Boolean.valueOf(onScanProgress(((Number) obj).intValue()));
    }

    ScanProgressUpdater(DatabaseCallbackBinder bindersBinder) {
        super(1);
        this.parent = bindersBinder;
    }
}
