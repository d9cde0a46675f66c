package fennevio.apps.undelete.ui;

import kotlin.Unit;

public final class ResetProgressRunnable implements Runnable {
    @Override
    public final void run() {
        // Shows the restore result with the flag false for the task's directory.
        host.activity.showRestoreResult(false, host.directory);
        Unit unit = Unit.INSTANCE;
    }

    ResetProgressRunnable(RestoreFilesTask host) {
        this.host = host;
    }

    final RestoreFilesTask host;
}
