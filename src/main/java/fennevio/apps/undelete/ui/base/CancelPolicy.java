package fennevio.apps.undelete.ui.base;

/**
 * When a job's notification is posted: always, only while the host activity is in the
 * background, or never. BackgroundJob reads it as its notification mode.
 */
public enum CancelPolicy {
    Always,
    Background,
    Never
}
