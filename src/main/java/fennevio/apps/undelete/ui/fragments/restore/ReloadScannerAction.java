/*
 * Function0 callback that passes the configurer's fragment its own current file system, through
 * decrementRef, and returns Unit.
 */
package fennevio.apps.undelete.ui.fragments.restore;

final class ReloadScannerAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final ScanNotificationConfigurer configurer;

    ReloadScannerAction(ScanNotificationConfigurer configurer) {
        super(0);
        this.configurer = configurer;
    }

    @Override
    public Object invoke() {
        attachScanner();
        return kotlin.Unit.INSTANCE;
    }

    public final void attachScanner() {
        this.configurer.fragment.decrementRef(this.configurer.fragment.getFileSystem());
    }
}
