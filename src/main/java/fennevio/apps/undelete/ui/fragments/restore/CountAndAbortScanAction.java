/*
 * Kotlin Function0 callback that, when invoked, shows an aborting state on the given background
 * job with the number of selected cells. It then asks the fragment's file system to stop both the
 * deep scan and the fast scan. It reaches the fragment through the configurer it was built with,
 * and it returns Unit to fit Function0.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.IFileSystem;
import fennevio.apps.undelete.ui.base.BackgroundJob;

final class CountAndAbortScanAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final ScanNotificationConfigurer configurer;
    final BackgroundJob job;

    CountAndAbortScanAction(ScanNotificationConfigurer configurer, BackgroundJob backgroundJob) {
        super(0);
        this.configurer = configurer;
        this.job = backgroundJob;
    }

    @Override
    public Object invoke() {
        abortScans();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The count text nests a plural: with three selected cells, items_found_quantity is resolved
     * for quantity 3 with the argument 3, and that string fills count_items_found.
     */
    public final void abortScans() {
        // mask 8: the flag argument keeps its default value
        BackgroundJob.updateProgressWithEta$default(this.job, -1, (int) R.string.message_aborting, this.configurer.fragment.getString(R.string.count_items_found, new Object[]{this.configurer.fragment.getResources().getQuantityString(R.plurals.items_found_quantity, this.configurer.fragment.getSelectedCells().size(), new Object[]{Integer.valueOf(this.configurer.fragment.getSelectedCells().size())})}), false, 8);
        // Each abort call gets its own lookup and null check; with no file system attached, both
        // calls are skipped without error.
        IFileSystem fileSystem = this.configurer.fragment.getFileSystem();
        if (fileSystem != null) {
            fileSystem.abortDeepScan();
        }
        fileSystem = this.configurer.fragment.getFileSystem();
        if (fileSystem != null) {
            fileSystem.abortFastScan();
        }
    }
}
