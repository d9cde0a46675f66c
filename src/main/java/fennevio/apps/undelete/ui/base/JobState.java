package fennevio.apps.undelete.ui.base;

/**
 * Life cycle of a BackgroundJob: Pending until JobRunner starts it, then Running, Paused,
 * Cancelled or Finished.
 */
public enum JobState {
    Pending,
    Running,
    Paused,
    Cancelled,
    Finished
}
