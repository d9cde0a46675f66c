/*
 * Finishes a RestoreFilesTask's progress display: when animated is false it first shows the
 * restore result with true for the task's directory, and in every case it then drops the menu bar
 * view from the growing layout.
 */
package fennevio.apps.undelete.ui;

public final class HideProgressIfFlagged implements Runnable {
    @Override
    public final void run() {
        if (!animated)
            host.activity.showRestoreResult(true, host.directory);

        host.activity.getGrowingLayout().removeView(
                host.activity.getMenuBar().getView());
    }

    HideProgressIfFlagged(RestoreFilesTask host, boolean animated) {
        this.host = host;
        this.animated = animated;
    }

    final RestoreFilesTask host;
    final boolean animated;
}
