/*
 * Background work that recovers records from a copy of a database. run has the fragment copy the
 * database, opens the copy read-only and parses its current rows into the fragment's pending
 * cells, then scans the raw file with DatabaseCarver, reporting through DatabaseScanConfigurer.
 * Afterwards it deletes the copy, refreshes the dialog if the job is paused, and asks the fragment
 * to reload. The cursor, the database and the block reader are each closed whether or not their
 * step throws.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.block.AbstractBlockIo;
import fennevio.apps.undelete.storage.block.FileBlockIo;
import fennevio.apps.undelete.storage.sqlite.CellPattern;
import fennevio.apps.undelete.storage.sqlite.DatabaseCarver;
import fennevio.apps.undelete.storage.sqlite.records.RecordCursor;
import fennevio.apps.undelete.ui.base.BackgroundJob;

import tiny.lib.kt.async.AsyncKt;

import java.io.Closeable;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collection;

final class ScanTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final RestoreSetupAction setup;
    final BackgroundJob dialog;

    @Override
    public Object invoke() {
        run();
        return kotlin.Unit.INSTANCE;
    }

    public final void run() {
        try {
            boolean blockIoClosed = false;
            // Progress is on a 10000-step scale; the paused branch later passes this same max back
            // to the dialog.
            this.dialog.getProgress().setMax(10000);
            BackgroundJob.updateProgress$default(this.dialog, -1, R.string.message_initializing, false, false, 8);
            kotlin.jvm.internal.Ref.ObjectRef dbFile = new kotlin.jvm.internal.Ref.ObjectRef<>();
            try {
                dbFile.element = this.setup.fragment.copyDatabase(this.setup.savedState);
            } catch (Exception e) {
                // When the copy fails, the job's onError is cleared and ScanErrorHandler is posted
                // to the UI thread with the exception; run then returns, so no database is opened
                // and nothing is carved.
                this.dialog.setOnError((kotlin.jvm.functions.Function1) null);
                AsyncKt.runOnUi(this.setup.fragment, (kotlin.jvm.functions.Function0) new ScanErrorHandler(this, e));
                return;
            }
            BackgroundJob job = this.dialog;
            try {
                File file = (File) dbFile.element;
                // A null copy result throws a NullPointerException here, which the catch around
                // this block logs rather than propagates.
                if (file == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                }
                SQLiteDatabase db = this.setup.fragment.openReadOnlyDatabase(file);
                boolean dbClosed = false;
                try {
                    Cursor cursor = this.setup.fragment.queryCursor(db);
                    boolean cursorClosed = false;
                    try {
                        // The parsed cells are appended with addAll, so any cells already pending
                        // are kept.
                        this.setup.fragment.getPendingCells().addAll((Collection) this.setup.fragment.parseCells(cursor));
                    } catch (Exception e) {
                        // on failure close quietly and rethrow the original error
                        cursorClosed = true;
                        try {
                            cursor.close();
                        } catch (Exception ignored) {
                        }
                        throw e;
                    } finally {
                        // The flag stops the finally block from closing a cursor that the catch
                        // has already closed; the database block below uses the same pattern.
                        if (!cursorClosed) {
                            cursor.close();
                        }
                    }
                } catch (Exception e) {
                    dbClosed = true;
                    try {
                        db.close();
                    } catch (Exception ignored) {
                    }
                    throw e;
                } finally {
                    if (!dbClosed) {
                        db.close();
                    }
                }
            } catch (Exception e) {
                // Any error from reading the existing rows is logged and swallowed, so carving
                // still runs on the same copied file.
                AsyncKt.logInfo(job, "Error", e);
            }
            // This second null check is outside the logging catch: a null copy now throws, and the
            // outer catch rethrows it out of run.
            File file = (File) dbFile.element;
            if (file == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            String absolutePath = file.getAbsolutePath();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(absolutePath, "db!!.getAbsolutePath()");
            // The reader built from the copy's absolute path serves both as the CellPattern the
            // carver matches against and as the database given to the scan callbacks.
            RecordCursor tableReader = this.setup.fragment.getTableReader(absolutePath);
            ArrayList found = new ArrayList<>();
            // The copy is opened in "r" mode, so the block reader only reads it.
            Closeable blockIo = (Closeable) new FileBlockIo(new RandomAccessFile((File) dbFile.element, "r"));
            try {
                DatabaseCarver.INSTANCE.scan((AbstractBlockIo) blockIo, (CellPattern) tableReader, (kotlin.jvm.functions.Function1) new DatabaseScanConfigurer(this, tableReader));
            } catch (Exception e) {
                blockIoClosed = true;
                try {
                    blockIo.close();
                } catch (Exception ignored) {
                }
                throw e;
            } finally {
                if (!blockIoClosed) {
                    blockIo.close();
                }
            }
            BackgroundJob.updateProgress$default(this.dialog, -1, R.string.message_processing, false, false, 8);
            File copiedDb = (File) dbFile.element;
            // The copy is deleted only after the block reader has been closed.
            if (copiedDb != null) {
                copiedDb.delete();
            }
            if (!((Collection) found).isEmpty() && !this.dialog.isCancelled()) {
                SystemClock.sleep(2000L);
            }
            // A paused job gets a full bar (the 10000 max) and an items-found text before start()
            // is called. For example, with 3 selected cells the text is count_items_found filled
            // with the items_found_quantity plural chosen for quantity 3 and formatted with 3.
            if (this.dialog.isPaused()) {
                BackgroundJob pausedJob = this.dialog;
                int max = this.dialog.getProgress().getMax();
                int messageScanningDatabase = R.string.message_scanning_database;
                CharSequence countText = (CharSequence) this.setup.fragment.getString(R.string.count_items_found, this.setup.fragment.getResources().getQuantityString(R.plurals.items_found_quantity, this.setup.fragment.getSelectedCells().size(), Integer.valueOf(this.setup.fragment.getSelectedCells().size())));
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(countText, "getString(R.string.count\u2026ms.size(), items.size()))");
                BackgroundJob.updateProgressWithEta$default(pausedJob, max, messageScanningDatabase, countText, false, 8);
                this.dialog.start();
            }
            // reload runs whether or not the job was paused, after the copy is gone.
            this.setup.fragment.reload();
        } catch (Throwable thrown) {
            // Every Throwable, checked ones included, leaves run unchanged through sneakyThrow,
            // since Function0.invoke declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    ScanTask(RestoreSetupAction restoreSetupAction, BackgroundJob backgroundJob) {
        super(0);
        this.setup = restoreSetupAction;
        this.dialog = backgroundJob;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
