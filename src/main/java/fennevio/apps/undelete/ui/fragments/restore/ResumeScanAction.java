package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.storage.IFileSystem;

/**
 * Zero-argument action that resumes scanning; it does nothing while the fragment has no file
 * system.
 */
final class ResumeScanAction extends c.c.b.j implements c.c.a.a_2 {
    final ScanNotificationConfigurer configurer;

    ResumeScanAction(ScanNotificationConfigurer configurer) {
        super(0);
        this.configurer = configurer;
    }

    @Override
    public Object a() {
        resumeScanning();
        return c.bk.b;
    }

    public final void resumeScanning() {
        IFileSystem fileSystem = this.configurer.fragment.getFileSystem();
        if (fileSystem != null) {
            fileSystem.resumeScan();
        }
    }
}
