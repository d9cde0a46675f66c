package tiny.lib.misc.app;

/**
 * The view delegates of FragmentLoaderKt, for activities.
 */
public final class ActivityLoaderKt extends FragmentLoaderKt {
}
