package tiny.lib.misc.embedded;

import android.content.Intent;

import tiny.lib.misc.context.BaseStaticContext;

/**
 * Explicit intents for component classes, built on the application context.
 */
public final class IntentUtils {

    public static Intent newIntent(Class<?> cls) {
        return new Intent(BaseStaticContext.getContext(), cls);
    }

    public static Intent getIntent(Class<?> cls) {
        return newIntent(cls);
    }
}
