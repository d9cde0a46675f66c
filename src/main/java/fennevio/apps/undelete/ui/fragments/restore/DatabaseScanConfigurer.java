package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.storage.sqlite.ScanCallbacks;
import fennevio.apps.undelete.storage.sqlite.records.RecordCursor;

/**
 * Connects the carver's callbacks: each found record goes to ScanUpdater and each progress report
 * goes to ProgressUpdater. Both can reach the task and record reader kept here.
 */
final class DatabaseScanConfigurer extends c.c.b.j implements c.c.a.b_2 {
    final ScanTask task;
    final RecordCursor database;

    @Override
    public Object a(Object obj) {
        configure((ScanCallbacks) obj);
        return c.bk.b;
    }

    public final void configure(ScanCallbacks callbacks) {
        callbacks.setRecordCallback((c.c.a.b_2) new ScanUpdater(this, callbacks));
        callbacks.setProgressCallback((c.c.a.b_2) new ProgressUpdater(this));
    }

    DatabaseScanConfigurer(ScanTask scanTask, RecordCursor recordCursor) {
        super(1);
        this.task = scanTask;
        this.database = recordCursor;
    }
}
