/*
 * Starts the storage service inside the root process on behalf of the ServiceRunner base class.
 * onMain configures logging and loads the native libraries, then hands over to the base class.
 * createService supplies the StorageService to run, and quitService ends the process.
 */
package fennevio.apps.undelete.storage.svc;

import android.app.Service;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Process;

import tiny.lib.log.AdLogger;
import tiny.lib.misc.meta.annotation.KeepClass;
import tiny.lib.misc.meta.annotation.KeepMembers;
import tiny.lib.root.ServiceRunner;

@KeepClass
@KeepMembers
public class StorageServiceRunner extends ServiceRunner {
    private static final String TAG = "FSWorker";

    @Override
    protected String getServiceName() {
        return StorageService.NAME;
    }

    @Override
    protected int getServiceVersion(IInterface service) {
        return getVersion((IStorageService) service);
    }

    protected IStorageService toStorageService(IBinder binder) {
        return StorageServiceStub.asInterface(binder);
    }

    /**
     * Returns StorageService.VERSION without any remote call, whatever service is passed.
     */
    protected int getVersion(IStorageService service) {
        return StorageService.VERSION;
    }

    @Override
    protected IInterface asInterface(IBinder binder) {
        return toStorageService(binder);
    }

    @Override
    protected Service createService(Context context, int pid) {
        return new StorageService(context,
                getPackageContext(),
                StorageService.VERSION);
    }

    /**
     * Ends the current process outright instead of asking the service to quit.
     */
    protected void killSelf(IStorageService service) {
        Process.killProcess(Process.myPid());
    }

    @Override
    protected void quitService(IInterface service) {
        killSelf((IStorageService) service);
    }

    @Override
    public boolean onMain(String[] args) {
        AdLogger.defaultTag = "Undeleter";
        AdLogger.setLevel(20);
        // The libraries load before super.onMain, so they are present before the base class takes
        // over.
        loadLibrary("ext2_uuid_c");
        loadLibrary("ext2_blkid_c");
        loadLibrary("ext2_e2p_c");
        loadLibrary("ext2_com_err_c");
        loadLibrary("ext2fs_c");
        loadLibrary("diskio");

        return super.onMain(args);
    }
}
