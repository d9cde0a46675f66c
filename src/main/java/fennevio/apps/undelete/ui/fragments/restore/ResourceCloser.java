/*
 * Cleanup step for a database scan set up by ScanDialogConfigurer. It releases the fragment's
 * reference on the scanned file's source. It then closes the cursor, the database, the file
 * descriptor and the second database that the owner keeps in shared reference cells. A cell that
 * holds null is skipped.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.os.ParcelFileDescriptor;

import fennevio.apps.undelete.storage.sqlite.Database;
import fennevio.apps.undelete.storage.sqlite.DatabaseCursor;
import fennevio.apps.undelete.ui.base.BackgroundJob;
import tiny.lib.kt.ext.JobApi19;

final class ResourceCloser extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final ScanDialogConfigurer owner;
    final BackgroundJob scanHost;

    // Releases the scan's resources and reloads the fragment in every case
    public final void closeResources() {
        BackgroundJob job = this.scanHost;
        try {
            // The reference is released first, so it is dropped even if one of the closes below
            // throws.
            this.owner.restoreFragment.decrementRef(this.owner.file.getSource());
            // Closes run in the order cursor, database, descriptor, second database. An exception
            // from any of them skips the closes after it.
            DatabaseCursor databaseCursor = (DatabaseCursor) this.owner.cursorRef.element;
            if (databaseCursor != null) {
                databaseCursor.close();
            }
            Database database = (Database) this.owner.databaseRef.element;
            if (database != null) {
                database.close();
            }
            ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.owner.descriptorRef.element;
            if (parcelFileDescriptor != null) {
                parcelFileDescriptor.close();
            }
            Database database2 = (Database) this.owner.secondDatabaseRef.element;
            if (database2 != null) {
                database2.close();
            }
        } catch (Exception e) {
            // On failure the error is logged on the job and the fragment still reloads. The method
            // then returns early, so reload runs exactly once on either path.
            JobApi19.logError(job, "Error", e);
            this.owner.restoreFragment.reload();
            return;
        }
        kotlin.jvm.internal.InlineMarker.afterInlineCall();
        this.owner.restoreFragment.reload();
    }

    @Override
    public Object invoke() {
        closeResources();
        return kotlin.Unit.INSTANCE;
    }

    ResourceCloser(ScanDialogConfigurer scanDialogConfigurer, BackgroundJob backgroundJob) {
        super(0);
        this.owner = scanDialogConfigurer;
        this.scanHost = backgroundJob;
    }
}
