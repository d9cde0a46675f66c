package tiny.lib.misc.context;

import android.content.Context;

/**
 * Base of objects that keep the context they were built with.
 */
public class ContextHolder {

    protected final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
