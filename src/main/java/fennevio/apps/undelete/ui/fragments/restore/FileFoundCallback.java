/*
 * Handles each file that a volume scan reports. It holds a reference on the file's source, queues
 * the file for its own scan through the fragment, and refreshes the job's status line. It reaches
 * the job, fragment and volume through VolumeScanConfigurer and DeepScanTask.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.ui.base.BackgroundJob;
import tiny.lib.kt.ext.JobApi19;

final class FileFoundCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final VolumeScanConfigurer parent;

    public final void onFileFound(FileObject fileObject) {
        // Takes a reference on the file's source before the file is handed off, so the source
        // stays counted while FileScanTask works on it.
        this.parent.parent.parent.fragment.incrementRef(fileObject.getSource());
        // FileScanTask runs through JobApi19.withFragment and passes this file to the fragment's
        // startScan on the deep scan's executor.
        JobApi19.withFragment(this.parent.parent.parent.fragment, new FileScanTask(this, fileObject));
        BackgroundJob backgroundJob = this.parent.parent.scanHost;
        // Keeps the job's current progress value and shows the volume path and the selected-cell
        // count with ETA; for example, 3 selected cells selects the quantity string for 3.
        BackgroundJob.updateStatus$default(backgroundJob, this.parent.parent.scanHost.getProgress().getProgress(), this.parent.parent.parent.fragment.getString(R.string.message_performing_deep_scan_on, this.parent.volume.getPath()), this.parent.parent.parent.fragment.getString(R.string.count_items_found_eta, this.parent.parent.parent.fragment.getResources().getQuantityString(R.plurals.items_found_quantity, this.parent.parent.parent.fragment.getSelectedCells().size(), Integer.valueOf(this.parent.parent.parent.fragment.getSelectedCells().size())), this.parent.parent.scanHost.getProgress().formatEta()), false, 8);
    }

    @Override
    public Object invoke(Object obj) {
        onFileFound((FileObject) obj);
        return kotlin.Unit.INSTANCE;
    }

    FileFoundCallback(VolumeScanConfigurer volumeScanConfigurer) {
        super(1);
        this.parent = volumeScanConfigurer;
    }
}
