/*
 * Function0 callback that pauses the scan on the file system of the configurer's fragment and
 * returns Unit.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.storage.IFileSystem;

final class PauseScanAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final ScanNotificationConfigurer configurer;

    PauseScanAction(ScanNotificationConfigurer configurer) {
        super(0);
        this.configurer = configurer;
    }

    @Override
    public Object invoke() {
        pauseScanning();
        return kotlin.Unit.INSTANCE;
    }

    public final void pauseScanning() {
        // When the fragment has no file system, the call does nothing and raises no error.
        IFileSystem fileSystem = this.configurer.fragment.getFileSystem();
        if (fileSystem != null) {
            fileSystem.pauseScan();
        }
    }
}
