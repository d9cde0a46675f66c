package fennevio.apps.undelete.util;

import fennevio.apps.undelete.storage.IFileSystem;

import kotlin.jvm.internal.Lambda;

/**
 * Asks every file system the manager opened to stop its fast and deep scans.
 */
final class CancelScanAction extends Lambda implements kotlin.jvm.functions.Function0 {
    final RecoveryManager manager;

    CancelScanAction(RecoveryManager manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public Object invoke() {
        for (IFileSystem fs : RecoveryManager.getFileSystems(this.manager)) {
            fs.abortFastScan();
            fs.abortDeepScan();
        }
        return kotlin.Unit.INSTANCE;
    }
}
