/*
 * Configures one volume's ScanSession by attaching the progress, found-file and error callbacks.
 * Each callback holds this object to reach the volume, the DeepScanTask and its executor.
 * DeepScanTask creates one of these per volume and passes it to scan.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.util.ScanSession;

import java.util.concurrent.ExecutorService;

final class VolumeScanConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * The volume whose path appears in the status messages.
     */
    final StorageVolume volume;
    final DeepScanTask parent;
    /**
     * The single-thread executor shared by all volumes of one deep scan. FileScanTask hands it to
     * startScan.
     */
    final ExecutorService executor;

    public final void configureVolumeScan(ScanSession volumeScanner) {
        volumeScanner.setOnProgress(new VolumeProgressCallback(this));
        volumeScanner.setOnFile(new FileFoundCallback(this));
        volumeScanner.setOnError(new ScanErrorCallback(this));
    }

    @Override
    public Object invoke(Object obj) {
        configureVolumeScan((ScanSession) obj);
        return kotlin.Unit.INSTANCE;
    }

    VolumeScanConfigurer(StorageVolume storageVolume, DeepScanTask deepScanTask, ExecutorService executorService) {
        super(1);
        this.volume = storageVolume;
        this.parent = deepScanTask;
        this.executor = executorService;
    }
}
