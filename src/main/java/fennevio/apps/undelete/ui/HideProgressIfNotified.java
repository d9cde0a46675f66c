/*
 * Ends a RestoreFilesTask's progress display: it reports the restore result as true for the task's
 * directory unless animated is set, then removes the menu bar's view from the activity's growing
 * layout.
 */
package fennevio.apps.undelete.ui;

public final class HideProgressIfNotified implements Runnable {
    @Override
    public final void run() {
        if (!animated)
            host.activity.showRestoreResult(true, host.directory);

        host.activity.getGrowingLayout().removeView(
                host.activity.getMenuBar().getView());
    }

    HideProgressIfNotified(RestoreFilesTask host, boolean animated) {
        this.host = host;
        this.animated = animated;
    }

    final RestoreFilesTask host;
    final boolean animated;
}
