/*
 * Per-cell callback for a database scan. If the task is paused it restarts it, then offers the
 * cell to the restore fragment, and it counts and reports each accepted cell. Its return value
 * tells the scanner whether to keep going. The found count lives in the binder's shared messages
 * cell, which ScanProgressUpdater also reads.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.sqlite.Cell;
import fennevio.apps.undelete.storage.sqlite.DatabaseSession;

final class ScanContinueCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final DatabaseCallbackBinder parent;

    public final boolean continueScan(Cell cell) {
        // A cell that arrives while the task is paused starts the task again.
        if (this.parent.owner.baseTask.isPaused()) {
            this.parent.owner.baseTask.start();
        }
        if (this.parent.owner.fragment.restoreFragment.tryAddCell((DatabaseSession) cell)) {
            // Only cells that tryAddCell accepts are counted; for example, after 4 accepted cells
            // the title shows the quantity string for 4.
            this.parent.messages.element++;
            this.parent.owner.baseTask.getProgress().updateTitleEta(this.parent.owner.baseTask.getProgress().getProgress(), R.string.message_scanning_database, this.parent.owner.fragment.restoreFragment.getString(R.string.count_items_found_eta, this.parent.owner.fragment.restoreFragment.getResources().getQuantityString(R.plurals.items_found_quantity, this.parent.messages.element, Integer.valueOf(this.parent.messages.element)), this.parent.owner.baseTask.getProgress().formatEta()));
        }
        // Returns false once the task is cancelled, which tells the scanner to stop.
        return !this.parent.owner.baseTask.isCancelled();
    }

    @Override
    public Object invoke(Object obj) {
        return Boolean.valueOf(continueScan((Cell) obj));
    }

    ScanContinueCheck(DatabaseCallbackBinder bindersBinder) {
        super(1);
        this.parent = bindersBinder;
    }
}
