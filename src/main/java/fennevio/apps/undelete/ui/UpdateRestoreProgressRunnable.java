/*
 * Posted step of a RestoreFilesTask that writes restore progress into the menu bar title,
 * formatted from restore_files_progress with the current index and the total file count.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.R;

import java.util.ArrayList;

public final class UpdateRestoreProgressRunnable implements Runnable {
    @Override
    public final void run() {
        // The total comes from host.files: index 3 with ten entries there formats the string with
        // 3 and 10.
        host.activity.getMenuBar()
                .setTitle((CharSequence) host.activity
                        .getString(R.string.restore_files_progress,
                                Integer.valueOf(index),
                                Integer.valueOf(this.host.files.size())));
    }

    UpdateRestoreProgressRunnable(int index, RestoreFilesTask host,
                                  ArrayList files) {
        this.index = index;
        this.host = host;
        this.files = files;
    }

    final int index;
    final RestoreFilesTask host;
    final ArrayList files;
}
