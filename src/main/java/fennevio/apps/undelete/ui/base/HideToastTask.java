/*
 * Runnable that ShowToastTask posts with a delay; when it runs, it removes that task's toast from
 * the window.
 */
package fennevio.apps.undelete.ui.base;

final class HideToastTask implements Runnable {
    final ShowToastTask task;

    @Override
    public final void run() {
        OverlayToast.dismissFor(task.toast);
    }

    HideToastTask(final ShowToastTask task) {
        this.task = task;
    }
}
