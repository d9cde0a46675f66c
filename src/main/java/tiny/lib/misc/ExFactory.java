/*
 * Holds process-wide shared state: the application context and layout inflater, the main thread
 * with its handler and looper, and a registry of single instances keyed by class. init and
 * initUiHandler must run before post, postDelayed or removeCallbacks, which assert that the
 * handler exists. getInstance maps a class through bindings made by bindImpl or bindInstance, then
 * returns the cached instance or builds one by reflection and caches it. One lock guards both
 * maps, but construction runs outside it, so two threads may build the same class and the first
 * one cached is kept.
 */
package tiny.lib.misc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;

import tiny.lib.log.AdLogger;
import tiny.lib.misc.context.BaseStaticContext;

/**
 * A simple factory of shared instances with a main thread handler
 */
public final class ExFactory extends BaseStaticContext {

    private static LayoutInflater layoutInflater;
    
    private static Thread mainThread;
    private static Handler mainHandler;
    private static Looper mainLooper;
    
    private static final Object lock = new Object();

    /**
     * Maps a requested class to the class to build for it; a class with no entry resolves to
     * itself.
     */
    private static HashMap<Class<?>, Class<?>> implClasses = new HashMap();
    /**
     * Cache keyed by the resolved class, not by the requested one.
     */
    private static HashMap<Class<?>, Object> instances = new HashMap();
    
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    public static void initUiHandler() {

        // Only the first call creates the handler; later calls keep it.
        if (mainHandler == null) {

            mainThread = Looper.getMainLooper().getThread();

            AdLogger.debug("ExFactory.createUiHandler(threadId=%s)", mainThread.getId());

            mainHandler = new Handler(Looper.getMainLooper());
            mainLooper = Looper.getMainLooper();
        }

    }
    
    public static Thread getMainThread() {
        return mainThread;
    }
    
    public static boolean isMainThread() {
        // Returns false on every thread until initUiHandler has set mainThread.
        return Thread.currentThread() == mainThread;
    }
    
    public static void post(Runnable r) {

        AdLogger.assertTrue(mainHandler != null, "ExFactory does not initialized");

        mainHandler.post(r);
    }

    public static Looper getMainLooper() {
        return mainLooper;
    }

    public static Looper getUiLooper() {
        return mainLooper;
    }

    /** Runs r at once on the main thread, otherwise posts it there. */
    public static void runOnUiThread(Runnable r) {
        // Running inline when already on the main thread keeps the work in order with the caller's
        // code; other threads get it queued.
        if (isMainThread()) r.run();
        else post(r);
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        AdLogger.assertTrue(mainHandler != null, "ExFactory does not initialized");
        mainHandler.postDelayed(r, delayMillis);
    }

    public static void removeCallbacks(Runnable r) {
        AdLogger.assertTrue(mainHandler != null, "ExFactory does not initialized");
        mainHandler.removeCallbacks(r);
    }
    
    /**
     * e.g. after bindImpl(A, B), resolveImpl(A) returns B, while an unbound C returns C.
     */
    public static <T> Class<T> resolveImpl(Class<T> cls) {
        synchronized (lock) {
            
            Class<T> implClass = (Class<T>) implClasses.get(cls);
            
            return (implClass != null) ? implClass :cls;
        }
    }

    public static <T> T getInstance(Class<T> cls) {
        return getInstance(cls, appContext);
    }

    public static <T> T getInstance(Class<T> classT, Context context) {

        Object instance;
        
        synchronized (lock) {
            
            // The binding is followed one step only: if A maps to B and B maps to C, a request for
            // A builds B.
            Class<T> cls = (Class<T>) implClasses.get(classT);
            
            if (cls != null) classT = cls;
            
            instance = instances.get(classT);
        }
        
        // Built outside the lock so a slow constructor does not block other lookups.
        if (instance == null) {

            // Three ways are tried in order: a constructor taking Context, a static
            // createInstance(Context) method, then a no-arg constructor; each one's exceptions are
            // swallowed and the next one is tried.
            try {

                final Constructor<T> constructor = classT.getDeclaredConstructor(Context.class);

                constructor.setAccessible(true);

                instance = constructor.newInstance(context);

            } catch (Exception ignore) { }

            
            if (instance == null) {

                try {

                    final Method method = classT.getDeclaredMethod("createInstance", Context.class);

                    method.setAccessible(true);

                    // Called with a null receiver, so only a static method can work here.
                    instance = method.invoke(null, context);

                } catch (Exception ignore) {
                }
            }
            
            if (instance == null) {
                
                try {
                    
                    final Constructor<T> constructor = classT.getDeclaredConstructor();

                    constructor.setAccessible(true);

                    instance = constructor.newInstance();
                    
                } catch (Exception ignore) {
                }
            }
            
            // Reached only when all three attempts failed or gave null.
            if (instance == null) throw new InstantiationError("Instantiation of "+classT.getName()+" failed");
            
            synchronized (lock) {
                
                // Another thread may have cached an instance in the meantime; keeping that one
                // means every caller shares a single object and the one just built is dropped.
                final Object instance1 = instances.get(classT);
                
                if (instance1 == null) {
                    
                    instances.put(classT, instance);
                    
                } else {
                    
                    instance = instance1;
                }
            }
        }
        
        return (T) instance;
    }

    public static <T> void bindImpl(Class<T> to, Class<? extends T> impl) {
        synchronized (lock) {
            // Rebinding drops the cached instances of the old implementation and of the key
            // itself, so the next getInstance builds the new implementation.
            if (implClasses.containsKey(to)) {
                Class<?> implCls = implClasses.get(to);
                implClasses.remove(to);
                instances.remove(implCls);
            }
            instances.remove(to);
            implClasses.put(to, impl);
        }
    }

    public static <T> void bindInstance(Class<T> from, T instance) {
        synchronized (lock) {
            if (implClasses.containsKey(from)) {
                Class<?> implCls = implClasses.get(from);
                implClasses.remove(from);
                instances.remove(implCls);
            }
            instances.remove(from);
            // The key maps to the instance's runtime class, and the instance is cached under that
            // class, so getInstance(from) returns it without building; instance must not be null
            // because getClass is called on it.
            implClasses.put(from, instance.getClass());
            instances.put(instance.getClass(), instance);
        }
    }    
}
