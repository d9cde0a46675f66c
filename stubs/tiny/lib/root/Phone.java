// Stand-in for the rooted phone (its su/app_process and servicemanager), which cannot be had here.
package tiny.lib.root;

import android.os.IBinder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the rooted phone, which can't be had here: its `su -c app_process ...` (a second,
 * root process) and its servicemanager (which passes binders between processes). exec runs the
 * main of the class that app_process would start on a thread of this JVM; the runner publishes its
 * binder in a process-local registry, and getService hands it back the way another process sees
 * it: without a local interface, so callers talk to it through their proxy and Parcels.
 */
final class Phone {
    private static final Map<String, IBinder> services = new ConcurrentHashMap<String, IBinder>();

    private Phone() {
    }

    /** On the phone: Runtime.getRuntime().exec(command), command being su -c "... app_process ...". */
    static void exec(String... command) throws Exception {
        List<String> words = Arrays.asList(command[command.length - 1].replace(" &", "").split(" "));
        int at = words.indexOf("/system/bin") + 1;
        final Method main = Class.forName(words.get(at)).getMethod("main", String[].class);
        final String[] args = words.subList(at + 1, words.size()).toArray(new String[0]);
        new Thread("app_process") {
            @Override
            public void run() {
                try {
                    main.invoke(null, (Object) args);
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            }
        }.start();
    }

    /** On the phone: ServiceManager.getService(name), a binder of another process. */
    static IBinder getService(String name) {
        final IBinder binder = services.get(name);
        return binder == null ? null : (IBinder) Proxy.newProxyInstance(IBinder.class.getClassLoader(),
                new Class<?>[]{IBinder.class}, (proxy, method, args) -> {
                    if (method.getName().equals("queryLocalInterface")) {
                        return null;
                    }
                    try {
                        return method.invoke(binder, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                });
    }

    /** On the phone: ServiceManager.addService(name, binder). */
    static void addService(String name, IBinder binder) {
        services.put(name, binder);
    }
}
