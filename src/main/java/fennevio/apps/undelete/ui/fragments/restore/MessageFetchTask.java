/*
 * Background job body that collects cells for a file in two phases and reports progress on the
 * BackgroundJob. The first phase opens the file's database through the storage client, reads cells
 * with the fragment's row reader, and offers each one to tryAddCell. The second phase opens the
 * file's descriptor as block I/O and has DatabaseCarver scan it with the fragment's record
 * pattern, passing hits to DatabaseCallbackBinder. Both phases share one counter, and the opened
 * database, cursor and descriptor are stored in ScanDialogConfigurer's Ref holders. A failure in
 * the first phase is logged, and the second phase still runs.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.os.ParcelFileDescriptor;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.block.AbstractBlockIo;
import fennevio.apps.undelete.storage.block.FdBlockIo;
import fennevio.apps.undelete.storage.sqlite.CellPattern;
import fennevio.apps.undelete.storage.sqlite.Database;
import fennevio.apps.undelete.storage.sqlite.DatabaseCarver;
import fennevio.apps.undelete.storage.sqlite.DatabaseCursor;
import fennevio.apps.undelete.storage.sqlite.DatabaseSession;
import fennevio.apps.undelete.ui.base.BackgroundJob;
import tiny.lib.kt.async.AsyncKt;
import tiny.lib.log.AdLogger;

final class MessageFetchTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final void fetchMessages() {
        // This is an IntRef so the carving callback can keep working on the same count that the
        // database phase started.
        kotlin.jvm.internal.Ref.IntRef messageCount = new kotlin.jvm.internal.Ref.IntRef();
        messageCount.element = 0;
        baseTask.getProgress().setMax(10000);
        // The initial title shows zero items and an ETA of -1 before any work is done.
        baseTask.getProgress().updateTitleEta(-1, R.string.message_scanning_database, (CharSequence) fragment.restoreFragment.getString(R.string.count_items_found_eta, fragment.restoreFragment.getResources().getQuantityString(R.plurals.items_found_quantity, 0, Integer.valueOf(0)), baseTask.getProgress().formatEta()));
        scanDatabase: {
            try {
                // The key is built from the source's mount point, the literal "db" and the file
                // size; the carving phase builds the same key.
                fragment.databaseRef.element = fennevio.apps.undelete.util.RecoveryManager.holder.getManager().getStorageClient().openDatabase(fragment.file.buildKey(fragment.file.getSource().getMountPoint(), "db", fragment.file.getSize()));
                kotlin.jvm.internal.Ref.ObjectRef cursorRef = fragment.cursorRef;
                BaseRestoreSupportFragment restoreFragment = fragment.restoreFragment;
                Database db = (Database) fragment.databaseRef.element;
                // A null database raises NullPointerException here, and the catch below turns that
                // into a logged skip of this whole phase.
                if (db == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                }
                cursorRef.element = restoreFragment.getRowReader(db);

                if ((DatabaseCursor) fragment.cursorRef.element != null) {
                    BaseRestoreSupportFragment parser = fragment.restoreFragment;
                    DatabaseCursor cursor = (DatabaseCursor) fragment.cursorRef.element;
                    if (cursor == null) {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                    }

                    for (DatabaseSession cell : parser.readCells(cursor)) {
                        // Only cells that tryAddCell accepts are counted; a false return leaves
                        // the total unchanged.
                        if (fragment.restoreFragment.tryAddCell(cell)) {
                            messageCount.element++;
                        }
                    }

                    // The title is refreshed once after the loop and keeps the current progress
                    // value. For example, 12 accepted cells pass 12 to the items_found plural.
                    baseTask.getProgress().updateTitleEta(baseTask.getProgress().getProgress(), R.string.message_scanning_database, (CharSequence) fragment.restoreFragment.getString(R.string.count_items_found_eta, fragment.restoreFragment.getResources().getQuantityString(R.plurals.items_found_quantity, messageCount.element, Integer.valueOf(messageCount.element)), baseTask.getProgress().formatEta()));

                    // The cursor is closed before its database, in the reverse of the order they
                    // were opened.
                    DatabaseCursor openCursor = (DatabaseCursor) fragment.cursorRef.element;
                    if (openCursor != null) {
                        openCursor.close();
                    }

                    Database openDatabase = (Database) fragment.databaseRef.element;
                    if (openDatabase != null) {
                        openDatabase.close();
                    }
                }
            } catch (Exception e) {
                // Any Exception, including a failed open or the NullPointerException above, is
                // logged at info level. The break leaves only this block, so carving still runs.
                AsyncKt.logInfo((Object) baseTask, "Error", (Throwable) e);
                break scanDatabase;
            }
            kotlin.jvm.internal.InlineMarker.afterInlineCall();
        }

        carveDatabase: {
            try {
                ParcelFileDescriptor descriptor = fragment.file.openDescriptor();
                fragment.descriptorRef.element = descriptor;
                FdBlockIo rawBlockIo = new FdBlockIo(descriptor.getFileDescriptor(), fragment.file.getSize());
                Database db = fennevio.apps.undelete.util.RecoveryManager.holder.getManager().getStorageClient().openDatabase(fragment.file.buildKey(fragment.file.getSource().getMountPoint(), "db", fragment.file.getSize()));
                // This second database goes into secondDatabaseRef, separate from the one the
                // first phase opened and closed.
                fragment.secondDatabaseRef.element = db;
                DatabaseCarver carver = DatabaseCarver.INSTANCE;
                AbstractBlockIo blockIo = (AbstractBlockIo) rawBlockIo;
                BaseRestoreSupportFragment restoreFragment = fragment.restoreFragment;
                // The callback is given this task and the shared messageCount, the same IntRef the
                // database phase incremented.
                carver.scan(blockIo, (CellPattern) restoreFragment.getRecordReader(db), (kotlin.jvm.functions.Function1) new DatabaseCallbackBinder(this, messageCount));
            } catch (Exception e) {
                AsyncKt.logInfo((Object) baseTask, "Error", (Throwable) e);
                break carveDatabase;
            }
            kotlin.jvm.internal.InlineMarker.afterInlineCall();
        }

        // This runs after both phases whatever their outcome, and it logs only when
        // AdLogger.ENABLED is set.
        if (AdLogger.ENABLED) {
            AsyncKt.logError((Object) baseTask, "Finished fetch", (Throwable) null);
        }
    }

    @Override
    public Object invoke() {
        this.fetchMessages();
        return kotlin.Unit.INSTANCE;
    }

    MessageFetchTask(ScanDialogConfigurer fragment, BackgroundJob baseTask) {
        super(0);
        this.fragment = fragment;
        this.baseTask = baseTask;
    }

    final ScanDialogConfigurer fragment;
    final BackgroundJob baseTask;
}
