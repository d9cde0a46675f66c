package tiny.lib.misc.app;

import android.os.Handler;
import android.os.Message;

/**
 * Handler that binds the owner fragment's preference screen when message 1 arrives.
 */
class FragmentHandler extends Handler {
    /**
     * Parent fragment.
     */
    final ExPreferenceFragment fragment;

    /**
     * Instantiates a new handler for the owner fragment.
     *
     * @param frag
     *            the owner fragment
     */
    FragmentHandler(ExPreferenceFragment frag){
        // Bound to the looper of the constructing thread, so bindPreferenceScreen runs on that
        // thread.
        super();
        this.fragment = frag;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only message 1 triggers binding; any other code is dropped without effect.
        switch (msg.what) {
            // bind preferences
            case 1:
                fragment.bindPreferenceScreen();
                break;
        }
    }
}
