package fennevio.apps.undelete.ui.base;

/**
 * Whether a FragmentHostActivity is in the foreground (Active) or not (Background).
 */
public enum ForegroundStatus {
    Active,
    Background
}
