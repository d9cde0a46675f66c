package fennevio.apps.undelete.ui.fragments.restore;

final class ReloadScannerAction extends c.c.b.j implements c.c.a.a_2 {
    final ScanNotificationConfigurer configurer;

    ReloadScannerAction(ScanNotificationConfigurer configurer) {
        super(0);
        this.configurer = configurer;
    }

    @Override
    public Object a() {
        attachScanner();
        return c.bk.b;
    }

    /**
     * Passes the fragment's current file system, which can be null, to decrementRef.
     */
    public final void attachScanner() {
        this.configurer.fragment.decrementRef(this.configurer.fragment.getFileSystem());
    }
}
