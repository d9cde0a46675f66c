package fennevio.apps.undelete.storage.base;

import fennevio.apps.undelete.storage.generic.GenericFileSystem;

import java.io.File;
import java.io.IOException;

import tiny.lib.log.AdLogger;
import tiny.lib.natives.FileNativeUtils;

/**
 * The Class MountTask.
 */
class MountTask implements Runnable {

    /** The file system. */
    final FileSystemImplBase fileSystem;

    /** The mount point. */
    final String mountPoint;

    /** The device. */
    final String device;

    /** The flags. */
    final int flags;

    /** The block size. */
    final int blockSize;

    /** The options. */
    final int options;

    /**
     * Instantiates a new mount task.
     *
     * @param fs the fs
     * @param mountPoint the mount point
     * @param device the device
     * @param flags the flags
     * @param blockSize the block size
     * @param options the options
     */
    MountTask(FileSystemImplBase fs, String mountPoint, String device, int flags, int blockSize, int options) {
        this.fileSystem = fs;
        this.mountPoint = mountPoint;
        this.device = device;
        this.flags = flags;
        this.blockSize = blockSize;
        this.options = options;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {

        // unmount first
        int u = GenericFileSystem.unmount(mountPoint);
        // The unmount result is only logged; mounting goes ahead whatever it returns.
        AdLogger.logFormat(fileSystem.TAG, "umount exited with result %s", new Object[] { u });

        final File mountDir = new File(mountPoint);
        // An existing directory is reused as is, since the mkdirs result is not checked.
        mountDir.mkdirs();
        try {
            // A failure to set the owner or mode is logged and does not stop the mount attempt.
            FileNativeUtils.setOwner(mountDir, 0, 0);
            FileNativeUtils.setMode(mountDir, 0777);
        } catch (final IOException e) {
            AdLogger.error("Error", e);
        }

        AdLogger.logFormat(fileSystem.TAG, "Starting mount to %s...", new Object[] { mountPoint });

        // The mount result is not kept, so run() ends the same way whether or not the mount
        // succeeded.
        fileSystem.fs.mount(device, mountPoint, flags, blockSize, options);

        AdLogger.log(fileSystem.TAG, "Mound end");

    }
}
