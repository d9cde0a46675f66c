/*
 * Application base that runs one-time library setup and forwards system callbacks to listeners.
 * init sets up logging and ExFactory, then calls onInit on an ExApplication context and uses
 * static flags to check that overrides reached the base method. onCreate runs init before
 * super.onCreate, then onAfterCreate with the same check. Configuration and memory callbacks go to
 * each listener in a set built over a WeakHashMap.
 */
package tiny.lib.misc;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Set;
import java.util.WeakHashMap;

import tiny.lib.log.AdLogger;
import tiny.lib.misc.util.callbacks.AppCallbacks;
import tiny.lib.misc.util.collections.WeakSets;

public class ExApplication extends Application {

    /**
     * Static, so they last for the whole process; once initialized is set, init does nothing more
     * whatever context it is given.
     */
    private static boolean initialized, initComplete, afterCreateComplete;

    /**
     * Вызвать один раз перед вызовом любого другого метода в библиотеке.
     *
     * @param c контекст, которым надо инициализировать фабрику и другие компоненты.
     */
    public static void init(Context c){
        if(!initialized){
            initialized = true;
            // Only the application context is handed on, so no activity is held by the library.
            Context ctx = c.getApplicationContext();

            AdLogger.init(ctx, null);
            ExFactory.init(ctx);
            ExFactory.initUiHandler();

            if(ctx instanceof ExApplication){
                ((ExApplication) ctx).onInit();
                // initComplete is set only by the base onInit, so an override that skips super
                // makes this throw.
                if (!initComplete)
                    throw new RuntimeException("You miss to call ExApp.onInit()");
            }
        }
    }

    /** Вызывается из init(); переопределения должны вызвать super.onInit() */
    protected void onInit(){
        initComplete = true;
    }

    /** Вызывается из onCreate() после super.onCreate(); переопределения должны вызвать super.onAfterCreate() */
    protected void onAfterCreate(){
        afterCreateComplete = true;
    }

    @Override
    public void onCreate() {
        // If init already ran from elsewhere, this call does nothing and setup is not repeated.
        init(this);
        super.onCreate();
        onAfterCreate();
        if (!afterCreateComplete) throw new RuntimeException("You miss to call ExApp.onAfterCreate()");
    }

    private Set<AppCallbacks> listeners = WeakSets.create(new WeakHashMap<>());

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (AppCallbacks listener : listeners) {
            if (listener != null) {
                listener.onConfigurationChanged(newConfig);
            }
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onLowMemory() {
        super.onLowMemory();

        // Before Ice Cream Sandwich there is no onTrimMemory callback, so low memory reaches
        // listeners as TRIM_MEMORY_COMPLETE; newer versions get onTrimMemory directly instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            for (AppCallbacks listener : listeners) {
                if (listener != null) {
                    listener.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
                }
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        for (AppCallbacks listener : listeners) {
            if (listener != null) {
                listener.onTrimMemory(level);
            }
        }
    }
}
