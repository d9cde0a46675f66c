package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.storage.IFileSystem;

/**
 * Zero-argument action that pauses scanning; it does nothing while the fragment has no file
 * system.
 */
final class PauseScanAction extends c.c.b.j implements c.c.a.a_2 {
    final ScanNotificationConfigurer configurer;

    PauseScanAction(ScanNotificationConfigurer configurer) {
        super(0);
        this.configurer = configurer;
    }

    @Override
    public Object a() {
        pauseScanning();
        return c.bk.b;
    }

    public final void pauseScanning() {
        IFileSystem fileSystem = this.configurer.fragment.getFileSystem();
        if (fileSystem != null) {
            fileSystem.pauseScan();
        }
    }
}
