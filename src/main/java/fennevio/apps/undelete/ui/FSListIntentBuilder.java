/*
 * Builds the Intent that opens FSListActivity on a given directory path, stored under
 * FSListActivity.EXTRA_DIR.
 */
package fennevio.apps.undelete.ui;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import tiny.lib.kt.android.ActivityExtensions;

public final class FSListIntentBuilder {
    public static final KClass kotlinClass = Reflection.getOrCreateKotlinClass(FSListIntentBuilder.class);
    
    public final String getExtraDir() {
        return FSListActivity.EXTRA_DIR;
    }
    
    /**
     * dir must be non-null; the returned intent carries it as a String extra under the same key
     * that getExtraDir returns.
     */
    public final Intent createIntent(String dir) {
        Intrinsics.checkParameterIsNotNull(dir, "dir");

        Intent intent = ActivityExtensions.intentFor(FSListActivity.class, null, 1).putExtra(this.getExtraDir(), dir);
        Intrinsics.checkExpressionValueIsNotNull(intent, "javaClass<FSListActivity\u2026.putExtra(EXTRA_DIR, dir)");
        return intent;
    }
    
    /**
     * The constructor is private, so instances come only from here.
     */
    public static final FSListIntentBuilder create() {
        return new FSListIntentBuilder();
    }
    
    private FSListIntentBuilder() {}
}
