package tiny.lib.root;

import android.app.ActivityThread;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The app's side of a root service: connects to the service published under getServiceName(), or
 * first starts getRunnerClass() as root with app_process and waits for it to publish.
 */
public abstract class ServiceClient {
    /** Tries, 100 ms apart, to find a just started service. */
    private static final int START_TRIES = 300;

    private final boolean background;
    private volatile IInterface connection;
    private volatile boolean aborted;

    /**
     * @param background start the runner detached from su, so that it keeps running after this
     *                   app; otherwise it runs as long as its su command
     */
    public ServiceClient(boolean background) {
        this.background = background;
    }

    protected abstract String getServiceName();

    protected abstract int getRequiredVersion();

    public abstract int getServiceVersion(IInterface service);

    protected abstract IInterface asInterface(IBinder binder);

    protected abstract Class<?> getRunnerClass();

    /** The running service of the required version; started first when there is none. */
    public synchronized IInterface getService() {
        if (connection == null || !connection.asBinder().isBinderAlive()) {
            connection = find();
            if (connection == null) {
                connection = start();
            }
        }
        return connection;
    }

    public Object getConnection() {
        return connection;
    }

    public boolean isRunning() {
        return Phone.getService(getServiceName()) != null; // phone: ServiceManager.getService
    }

    public void release() {
        connection = null;
    }

    /** Gives up: a getService() waiting for the start throws, and the connection is dropped. */
    public void abort() {
        aborted = true;
        release();
    }

    private IInterface find() {
        IBinder binder = Phone.getService(getServiceName()); // phone: ServiceManager.getService
        IInterface service = binder != null ? asInterface(binder) : null;
        return service != null && getServiceVersion(service) == getRequiredVersion() ? service : null;
    }

    private IInterface start() {
        Context context = ActivityThread.currentApplication();
        String command = "LD_LIBRARY_PATH=" + context.getApplicationInfo().nativeLibraryDir
                + " app_process -Djava.class.path=" + context.getPackageCodePath() + " /system/bin "
                + ServiceRunner.class.getName() + " " + getRunnerClass().getName() + " " + context.getPackageName();
        aborted = false;
        try {
            Phone.exec("su", "-c", background ? command + " &" : command); // phone: Runtime.getRuntime().exec
            for (int i = 0; i < START_TRIES && !aborted; i++) {
                IInterface service = find();
                if (service != null) {
                    return service;
                }
                Thread.sleep(100);
            }
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
        throw new IllegalStateException(getServiceName() + " did not start");
    }
}
