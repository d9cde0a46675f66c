/*
 * Posted by a RestoreFilesTask to call showRestoreResult with false for the task's directory.
 */
package fennevio.apps.undelete.ui;

public final class ResetProgressRunnable implements Runnable {
    @Override
    public final void run() {
        host.activity.showRestoreResult(false, host.directory);
    }

    ResetProgressRunnable(RestoreFilesTask host) {
        this.host = host;
    }

    final RestoreFilesTask host;
}
