package tiny.lib.misc.app;

import android.view.View;

/**
 * Shows or hides the loading state of an ExDialogFragmentBase on the UI thread: the loading view is
 * shown while loading, and the main view fades in from fromAlpha when loading ends.
 */
class LoadingDialogTask implements Runnable {

    final ExDialogFragmentBase fragment;
    final boolean show;
    final float fromAlpha;

    LoadingDialogTask(ExDialogFragmentBase fragment, boolean show, float fromAlpha) {
        this.fragment = fragment;
        this.show = show;
        this.fromAlpha = fromAlpha;
    }

    @Override
    public void run() {
        if (fragment.lazyView != null) fragment.lazyView.setVisibility(show ? View.VISIBLE : View.GONE);
        View main = fragment.containerView;
        if (main != null) {
            main.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
            if (!show) main.startAnimation(fragment.getFadeAnimation(fromAlpha, 1f, 300));
        }
    }
}
