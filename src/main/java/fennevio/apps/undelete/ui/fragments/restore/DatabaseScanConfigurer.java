/*
 * Wires the callbacks of one database scan: invoke casts its argument to ScanCallbacks and passes
 * it to configure, which installs ScanUpdater as the per-record callback and ProgressUpdater as
 * the progress callback. Both receive this instance, so they can reach scanTask and database;
 * ScanUpdater also gets the callbacks object itself.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.storage.sqlite.ScanCallbacks;
import fennevio.apps.undelete.storage.sqlite.records.RecordCursor;

final class DatabaseScanConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final ScanTask scanTask;
    final RecordCursor database;

    @Override
    public Object invoke(Object obj) {
        configure((ScanCallbacks) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void configure(ScanCallbacks callbacks) {
        callbacks.setRecordCallback((kotlin.jvm.functions.Function1) new ScanUpdater(this, callbacks));
        callbacks.setProgressCallback((kotlin.jvm.functions.Function1) new ProgressUpdater(this));
    }

    DatabaseScanConfigurer(ScanTask scanTask, RecordCursor recordCursor) {
        super(1);
        this.scanTask = scanTask;
        this.database = recordCursor;
    }
}
