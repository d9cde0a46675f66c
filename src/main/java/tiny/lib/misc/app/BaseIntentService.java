package tiny.lib.misc.app;

import android.app.IntentService;

/**
 * IntentService with a default worker thread name.
 */
public abstract class BaseIntentService extends IntentService {

    public BaseIntentService() {
        super("BaseIntentService");
    }
}
