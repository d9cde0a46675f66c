package tiny.lib.root;

import android.app.Service;
import android.content.Context;

/**
 * A Service living in a root process started by ServiceRunner: it is not created by the system,
 * so it runs on the context the runner gives it.
 */
public abstract class SystemService extends Service {

    public SystemService(Context context, int version) {
        attachBaseContext(context);
    }
}
