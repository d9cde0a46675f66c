/*
 * Runs the deep scan's work inside a BackgroundJob. It first chooses the volumes to scan. For each
 * volume it then mounts it, takes a reference on the file system, calls mountFuse, waits, and
 * scans for the fragment's file types. A failure on one volume is logged and that volume is
 * skipped, while finding no volume at all fails the job with a RecoverableException. Each run
 * creates one single-thread executor, shares it with every volume's callbacks through
 * VolumeScanConfigurer, and shuts it down when the run ends.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.os.SystemClock;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.IFileSystem;
import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.ui.base.BackgroundJob;
import fennevio.apps.undelete.ui.base.RecoverableException;
import fennevio.apps.undelete.util.RecoveryManager;
import tiny.lib.kt.ext.JobApi19;
import tiny.lib.log.AdLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class DeepScanTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final ScanNotificationConfigurer parent;
    final BackgroundJob scanHost;

    public final void runDeepScan() {
        // A new executor is created for each run. FileScanTask later passes it to the fragment's
        // startScan for each file found.
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        try {
            // Progress is measured against a maximum of 10000. The first update passes -1 and
            // shows the count of currently selected cells together with the ETA.
            this.scanHost.getProgress().setMax(10000);
            BackgroundJob.updateProgressWithEta$default(this.scanHost, -1, R.string.message_performing_deep_scan, this.parent.fragment.getString(R.string.count_items_found_eta, this.parent.fragment.getResources().getQuantityString(R.plurals.items_found_quantity, this.parent.fragment.getSelectedCells().size(), Integer.valueOf(this.parent.fragment.getSelectedCells().size())), this.scanHost.getProgress().formatEta()), false, 8);
            ArrayList volumeList = new ArrayList();
            // A non-null list from ScanNotificationConfigurer is copied in. A null or empty list
            // falls through to the automatic choice below.
            if (this.parent.volumes != null) {
                volumeList.addAll((Collection) this.parent.volumes);
            }
            // Falls back to the internal volume, then the external ones, then all volumes
            if (volumeList.isEmpty()) {
                StorageVolume findInternalVolume = RecoveryManager.holder.getManager().findInternalVolume();
                if (findInternalVolume != null) {
                    volumeList.add(findInternalVolume);
                } else {
                    volumeList.addAll((Collection) RecoveryManager.holder.getManager().getExternalVolumes());
                }
                // Example: with no internal volume and no external volumes the list is still
                // empty, so every volume the manager reports is added.
                if (volumeList.isEmpty()) {
                    volumeList.addAll((Collection) RecoveryManager.holder.getManager().getVolumes());
                }
            }
            if (volumeList.isEmpty()) {
                // This is thrown inside the outer try, so it leaves through rethrow unchanged and
                // the job sees the RecoverableException itself.
                throw new RecoverableException(R.string.error_cant_find_internal_storage, false);
            }
            for (StorageVolume dataVolume : (ArrayList<StorageVolume>) volumeList) {
                BackgroundJob job = this.scanHost;
                // Each volume has its own try. A failure on one volume, including a null entry
                // rejected by the not-null check below, is logged and the loop moves on to the
                // next.
                try {
                    if (AdLogger.enabled) {
                        StringBuilder append = new StringBuilder().append("Found data volume: ");
                        String mountPoint = dataVolume != null ? dataVolume.getPath() : null;
                        JobApi19.logError(this.scanHost, append.append(mountPoint).toString(), null);
                    }
                    RecoveryManager recoveryManager = RecoveryManager.holder.getManager();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(dataVolume, "dataVolume");
                    // mountVolume is called with true as its second argument, and the result may
                    // be null, which the check below handles.
                    IFileSystem source = recoveryManager.mountVolume(dataVolume, true);
                    try {
                        // The reference is taken and the fragment's file system is set before
                        // scanning. The finally below releases the reference whether the scan
                        // succeeds or throws.
                        this.parent.fragment.incrementRef(source);
                        this.parent.fragment.setFileSystem(source);
                        if (source != null) {
                            RecoveryManager.holder.getManager().mountFuse(source);
                            // Blocks this worker thread for five seconds after mountFuse, before
                            // the scan starts.
                            SystemClock.sleep(5000L);
                            // The file types become an int array of their ordinals through
                            // FileTypeOrdinalMapper; for example, types with ordinals 0 and 2 give
                            // [0, 2]. The scan's callbacks are attached by a VolumeScanConfigurer
                            // bound to this volume, this task and the shared executor.
                            RecoveryManager.holder.getManager().scan(source, false, true, false,
                                    kotlin.collections.CollectionsKt.toIntArray((Collection) kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.map(kotlin.collections.ArraysKt.asSequence((Object[]) this.parent.fragment.getFileTypes()), (kotlin.jvm.functions.Function1) FileTypeOrdinalMapper.INSTANCE))),
                                    new VolumeScanConfigurer(dataVolume, this, newSingleThreadExecutor));
                        }
                    } finally {
                        this.parent.fragment.decrementRef(source);
                    }
                } catch (Exception e) {
                    JobApi19.logInfo(job, "Error", e);
                    continue;
                }
                kotlin.jvm.internal.InlineMarker.afterInlineCall();
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or unchecked, leaves unwrapped, so callers of invoke receive
            // the original exception.
            throw rethrow(thrown);
        } finally {
            // Runs after every volume has been tried, whether the run ended normally or by an
            // exception. Under ExecutorService rules, tasks already submitted still run but new
            // submissions are refused.
            newSingleThreadExecutor.shutdown();
        }
    }

    @Override
    public Object invoke() {
        runDeepScan();
        return kotlin.Unit.INSTANCE;
    }

    DeepScanTask(ScanNotificationConfigurer scanNotificationConfigurer, BackgroundJob backgroundJob) {
        super(0);
        this.parent = scanNotificationConfigurer;
        this.scanHost = backgroundJob;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
