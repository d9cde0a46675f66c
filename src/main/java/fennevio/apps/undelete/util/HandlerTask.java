package fennevio.apps.undelete.util;

/**
 * Rebuilds every category list from its backing items, so the current filters apply again.
 */
final class HandlerTask implements Runnable {
    final RecoveryManager manager;

    HandlerTask(RecoveryManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        for (int i = 0; i < this.manager.getFilesByType().size(); i++)
            this.manager.getFilesByType().valueAt(i).resetWithHandler(RecoveryManager.getHandlerOf(this.manager));
    }
}
