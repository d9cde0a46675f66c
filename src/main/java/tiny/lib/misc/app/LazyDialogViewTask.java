package tiny.lib.misc.app;

import android.os.Bundle;
import android.view.View;

import tiny.lib.misc.app.preference.PreferenceBase;

/**
 * Lazy-mode view setup of an ExDialogFragmentBase, run off the UI thread: waits until the activity
 * is created, then binds the view and calls onLazyViewCreated and onLazyActivityCreated.
 */
class LazyDialogViewTask implements Runnable {

    final ExDialogFragmentBase fragment;
    final View view;
    final Bundle savedInstanceState;

    LazyDialogViewTask(ExDialogFragmentBase fragment, View view, Bundle savedInstanceState) {
        this.fragment = fragment;
        this.view = view;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public void run() {
        synchronized (fragment.activityCreated) {
            while (!fragment.activityCreated.get()) {
                try {
                    fragment.activityCreated.wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
        PreferenceBase.bindView(fragment, view, ExDialogFragmentBase.class);
        fragment.onLazyViewCreated(view, savedInstanceState);
        fragment.onLazyActivityCreated(fragment.activityCreatedBundle);
    }
}
