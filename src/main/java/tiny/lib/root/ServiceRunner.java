package tiny.lib.root;

import android.app.ActivityThread;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Process;

/**
 * The root side of a root service. ServiceClient runs it as root with
 * `app_process ... /system/bin tiny.lib.root.ServiceRunner <runner class> <package>`; it creates
 * the service, publishes its binder under getServiceName() and serves it until its Looper ends.
 */
public abstract class ServiceRunner {
    private Context packageContext;

    protected abstract String getServiceName();

    protected abstract int getServiceVersion(IInterface service);

    protected abstract IInterface asInterface(IBinder binder);

    protected abstract Service createService(Context context, int pid);

    protected abstract void quitService(IInterface service);

    public static void main(String[] args) throws Exception {
        ((ServiceRunner) Class.forName(args[0]).getDeclaredConstructor().newInstance()).onMain(args);
    }

    /**
     * Serves the service; false when one of the same version already runs, and this one's service
     * is quit instead.
     */
    public boolean onMain(String[] args) {
        if (Looper.getMainLooper() == null) {
            Looper.prepareMainLooper();
        } else {
            Looper.prepare();
        }
        ActivityThread thread = ActivityThread.currentActivityThread();
        Context context = (thread != null ? thread : ActivityThread.systemMain()).getSystemContext();
        try {
            packageContext = context.createPackageContext(args[1],
                    Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
        IBinder binder = createService(context, Process.myPid()).onBind(new Intent());
        IBinder running = Phone.getService(getServiceName()); // phone: ServiceManager.getService
        IInterface service = asInterface(binder);
        if (running != null && getServiceVersion(asInterface(running)) == getServiceVersion(service)) {
            quitService(service);
            return false;
        }
        Phone.addService(getServiceName(), binder); // phone: ServiceManager.addService
        Looper.loop();
        return true;
    }

    public Context getPackageContext() {
        return packageContext;
    }

    /** Loads one of the app's native libraries; the client put their folder in LD_LIBRARY_PATH. */
    public void loadLibrary(String name) {
        System.loadLibrary(name);
    }
}
