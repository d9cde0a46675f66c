/*
 * Progress hook that VolumeScanConfigurer installs on each volume's ScanSession. It forwards each
 * progress value to the deep scan's BackgroundJob with a message naming the volume path, plus a
 * count-and-ETA line. It reaches the job and fragment through VolumeScanConfigurer and
 * DeepScanTask.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.BackgroundJob;

final class VolumeProgressCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    final VolumeScanConfigurer parent;

    /**
     * Reports progress for this volume, and the string argument is ignored. The count shown is
     * the fragment's selected-cell count, not a tally for this volume.
     */
    public final void onVolumeProgress(int progress, String str) {
        // The value goes to updateStatus unchanged, and DeepScanTask set the job's progress
        // maximum to 10000 before scanning. For example, with 2 selected cells the second line
        // uses the quantity string for 2 followed by the formatted ETA.
        BackgroundJob.updateStatus$default(this.parent.parent.scanHost, progress, this.parent.parent.parent.fragment.getString(R.string.message_performing_deep_scan_on, this.parent.volume.getPath()), this.parent.parent.parent.fragment.getString(R.string.count_items_found_eta, this.parent.parent.parent.fragment.getResources().getQuantityString(R.plurals.items_found_quantity, this.parent.parent.parent.fragment.getSelectedCells().size(), Integer.valueOf(this.parent.parent.parent.fragment.getSelectedCells().size())), this.parent.parent.scanHost.getProgress().formatEta()), false, 8);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        onVolumeProgress(((Number) obj).intValue(), (String) obj2);
        return kotlin.Unit.INSTANCE;
    }

    VolumeProgressCallback(VolumeScanConfigurer volumeScanConfigurer) {
        super(2);
        this.parent = volumeScanConfigurer;
    }
}
