/*
 * Serves storage calls inside the root process: StorageServiceStub decodes each transaction and
 * calls the matching method here. Volumes come from parsing /proc/mounts. File systems open with
 * the ext or FAT driver when one fits, and with the generic block-device driver otherwise.
 * Databases open read-only and go back as binder objects. The owning StorageService supplies the
 * package context for strings and for each file-system wrapper.
 */
package fennevio.apps.undelete.storage.svc;

import android.app.AppOpsManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Process;
import android.os.RemoteException;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.storage.ext.ExtFileSystem;
import fennevio.apps.undelete.storage.ext.ExtFileSystemImpl;
import fennevio.apps.undelete.storage.fat.FatFileSystem;
import fennevio.apps.undelete.storage.fat.FatFileSystemImpl;
import fennevio.apps.undelete.storage.generic.GenericFileSystem;
import fennevio.apps.undelete.storage.generic.GenericFileSystemImpl;
import fennevio.apps.undelete.storage.IFileSystem;
import fennevio.apps.undelete.storage.sqlite.Database;
import fennevio.apps.undelete.storage.sqlite.IRestoreCallback;
import fennevio.apps.undelete.storage.sqlite.SqliteDatabaseImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import tiny.lib.log.AdLogger;
import tiny.lib.misc.ExFactory;
import tiny.lib.misc.embedded.Reflection;
import tiny.lib.natives.FileNativeUtils;
import tiny.lib.root.SELinuxRef;

class StorageServiceImpl extends StorageServiceStub {
    private static final String TAG = "StorageService";

    /**
     * The owning service: quit reads its mountPoint, and the other methods take its package
     * context.
     */
    final StorageService service;

    StorageServiceImpl(StorageService svc) {
        this.service = svc;
    }

    /**
     * Unmounts the recorded mount point, if there is one, then kills this process. killProcess
     * ends the process before the stub can write a reply, so callers normally see a
     * RemoteException instead of a return.
     */
    @Override
    public void quit() {
        if (service.mountPoint != null) {
            int res = GenericFileSystem.unmount(service.mountPoint);
            AdLogger.log(TAG, "umount exited with result %s", res);
        }

        AdLogger.log(TAG, "Someone asked me to quit :(");
        Process.killProcess(Process.myPid());
    }

    @Override
    public int getVersion() {
        return StorageService.VERSION;
    }

    @Override
    public List<StorageVolume> getVolumes2() {
        // Each /proc/mounts line holds device, mount point, type, options and more, separated by
        // spaces. For "/dev/block/sda1 /mnt/usb vfat rw 0 0", parts[0..2] are "/dev/block/sda1",
        // "/mnt/usb" and "vfat".
        List<StorageVolume> result = new ArrayList<StorageVolume>();
        BufferedReader reader = null;
        try {
            FileInputStream fis = new FileInputStream(new File("/proc/mounts"));
            reader = new BufferedReader(new InputStreamReader(fis));
            String line;

            while ((line = reader.readLine()) != null) {
                AdLogger.log(TAG, "Mount: %s", line);
                String parts[] = line.split("\\s");

                // A line with fewer than three fields is logged and skipped. The others are kept
                // only when GenericFileSystem.isBlockDevice accepts the device path.
                if (parts.length >= 3) {
                    AdLogger.log(TAG, "Found volume: %s|%s|%s", parts[0], parts[1], parts[2]);

                    if (GenericFileSystem.isBlockDevice(parts[0])) {
                        result.add(new StorageVolume(parts[0],
                                parts[1],
                                parts[2]
                        ));
                    }

                } else {
                    AdLogger.logWarning(TAG, "getVolumes(): found corrupted mount: \'%s\'", line);
                }
            }

            return result;

        } catch (IOException ex) {
            // An unreadable mount table fails the whole call with a localized message, and the
            // IOException itself is not attached.
            throw new RuntimeException(service.getPackageContext().getString(R.string.text_cantOpenMounts));

        } finally {
            // Closing the reader also closes the underlying stream. Close errors are ignored so
            // they cannot mask the result or the exception above.
            try {
                if (reader != null) {
                    reader.close();
                }

            } catch (Exception ex) {
                //ignore
            }
        }
    }

    @Override
    public IFileSystem openFileSystem2(StorageVolume volume,
                                      boolean genericOnly) {
        // With genericOnly false, an ext volume tries ExtFileSystem and a FAT volume tries
        // FatFileSystem. If that open returns null, if the volume is neither type, or if
        // genericOnly is true, result stays null and the generic driver below is used. The method
        // returns null only when the generic open also fails.
        IFileSystem result = null;

        //noinspection  all
        if (!genericOnly) {
            if (volume.isExt()) {
                AdLogger.log(TAG, "openFileSystem(): using ext block device support");

                ExtFileSystem fs = ExtFileSystem.open(volume.getDescription());
                if (fs != null) {
                    result = new ExtFileSystemImpl(service.getPackageContext(), fs, volume);
                } else {
                    AdLogger.log(TAG, "openFileSystem(): falling to generic block device support");
                }
            } else if (volume.isFat()) {
                AdLogger.log(TAG, "openFileSystem(): using fat block device support");

                FatFileSystem fs = FatFileSystem.open(volume.getDescription());
                if (fs != null) {
                    result = new FatFileSystemImpl(service.getPackageContext(), fs, volume);
                } else {
                    AdLogger.log(TAG, "openFileSystem(): falling to generic block device support");
                }
            }
        }
        if (result == null) {
            AdLogger.log(TAG, "openFileSystem(): using generic block device support");

            GenericFileSystem fs = GenericFileSystem.open(volume.getDescription());
            AdLogger.log(TAG, "openFileSystem() got fs: %s", fs);

            if (fs != null) {
                result = new GenericFileSystemImpl(service.getPackageContext(), fs, volume);
            }
        }

        return result;
    }

    @Override
    public void restoreSQLiteDatabase(String source,
                                      int offset,
                                      IRestoreCallback callback) {
    }

    @Override
    public boolean copyFile(String source,
                            String dest) {
        // The source is resolved to its canonical path, following symbolic links, before the
        // native copy, and the copy is then given mode 0666. An IOException from path resolution
        // or copying is logged and reported as false.
        try {
            FileNativeUtils.copyFile(new File(source).getCanonicalPath(),
                                     dest,
                                     8129);

            FileNativeUtils.setMode(dest,
                                    0666);

            return true;

        } catch (IOException ex) {
            AdLogger.logException("Error", ex);
        }

        return false;
    }

    @Override
    public Database openDatabase(String source) throws RemoteException {
        // Opens the file read-only through the platform SQLite API and wraps it in
        // SqliteDatabaseImpl, whose binder the stub sends back. Any failure becomes a plain
        // RemoteException, and the cause is dropped.
        try {
            return new SqliteDatabaseImpl(
                    SQLiteDatabase.openDatabase(
                            source,
                            null,
                            SQLiteDatabase.OPEN_READONLY));

        } catch (Exception ex) {
            throw new RemoteException();
        }
    }

    @Override
    public void setAppOpsMode2(int appId,
                              int uid,
                              String packageName,
                              int mode) {
        // On releases before KitKat the call does nothing. setMode is looked up by reflection with
        // the signature (op, uid, packageName, mode), and appId is passed as the op. Any Throwable
        // from the lookup or the call is only logged, so the caller cannot tell success from
        // failure.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                AppOpsManager manager = (AppOpsManager) ExFactory.getSystemService("appops");

                Reflection.getMethod(AppOpsManager.class,
                        "setMode",
                        int.class, //op
                        int.class, //uid
                        String.class, //packageName
                        int.class //mode
                ).invoke(manager, appId, uid, packageName, mode);

            } catch (Throwable ex) {
                AdLogger.logError(TAG, "setAppOpsMode()", ex);
            }
        }
    }

    @Override
    public void mountRoot(String source,
                         String mountPoint,
                         int type,
                         int flags,
                         int coreFlags) {
        AdLogger.logDefault("Mount ROOT! {%s}", SELinuxRef.getPidContext2(Process.myPid()));
    }

    @Override
    public void umount(String mountPoint) {
        // The unmount result is discarded, so the caller gets no sign of failure.
        GenericFileSystem.unmount(mountPoint);
    }
}
