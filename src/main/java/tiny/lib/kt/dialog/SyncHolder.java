/*
 * Provides Boolean property delegates backed by the app's default SharedPreferences, taking the
 * key and the default value from resources through AsyncContext.instance on every access. The
 * static initializer creates the single instance, and its constructor also allocates a lock
 * object.
 */
package tiny.lib.kt.dialog;

import android.preference.PreferenceManager;

public final class SyncHolder {
    private static Object lock = null;
    public static SyncHolder instance = null;
    public static final kotlin.reflect.KClass kotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SyncHolder.class);

    static {
        new SyncHolder();
    }

    /**
     * A Boolean property stored in the default shared preferences under the string keyRes, read
     * with the bool resource defRes as default.
     */
    public final kotlin.properties.ReadWriteProperty<Object, Boolean> booleanPref(final int keyRes, final int defRes) {
        return new kotlin.properties.ReadWriteProperty<Object, Boolean>() {
            @Override
            public Boolean getValue(Object thisRef, kotlin.reflect.KProperty<?> property) {
                AsyncContext context = AsyncContext.instance;
                // Nothing is cached: each read looks up the key string and the default bool again,
                // so a change written elsewhere shows up on the next read.
                return PreferenceManager.getDefaultSharedPreferences(context)
                        .getBoolean(context.getString(keyRes), context.getResources().getBoolean(defRes));
            }

            @Override
            public void setValue(Object thisRef, kotlin.reflect.KProperty<?> property, Boolean value) {
                AsyncContext context = AsyncContext.instance;
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a getValue right after this already returns the new value.
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getString(keyRes), value).apply();
            }
        };
    }

    SyncHolder() {
        instance = this;
        Object object1 = new Object();
        lock = object1;
    }
}
