/*
 * Holds the state of one recovery session. It finds storage volumes through the storage service
 * client, opens file systems on them, runs fast and deep scans, keeps the found files in
 * per-category sorted lists and in a flat list, and copies a chosen file out to a writable folder.
 * The volume lists are filtered in stages: all volumes, then external volumes without system
 * paths, then media volumes matched by path pattern; the internal volume is picked from the
 * external list. A volatile cancel flag is set by cancelScan, checked by scanWithProgress between
 * its phases, and cleared again by mountVolume. The handler, the sort dispatcher and the mount
 * points are built lazily on first use.
 */
package fennevio.apps.undelete.util;

import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.util.SparseArray;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.FileCategory;
import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.IFileSystem;
import fennevio.apps.undelete.storage.SaveCallback;
import fennevio.apps.undelete.storage.ScanListener;
import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.storage.block.AbstractBlockIo;
import fennevio.apps.undelete.storage.svc.StorageServiceClient;
import fennevio.apps.undelete.ui.base.FlaggedMessage;
import fennevio.apps.undelete.ui.base.ObservableSortedList;
import fennevio.apps.undelete.ui.base.ProgressStatusView;
import tiny.lib.kt.async.AsyncKt;
import tiny.lib.kt.dialog.CallbackHandler;
import tiny.lib.kt.dialog.HandlerProvider;
import tiny.lib.kt.dialog.CallbackMessage;
import tiny.lib.kt.async.dialog.Ex;
import tiny.lib.log.AdLogger;
import tiny.lib.misc.ExFactory;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RecoveryManager {
    private static final kotlin.reflect.KProperty[] delegates;
    /**
     * Wraps ManagerFactory.INSTANCE, so the first getValue constructs the manager and later calls
     * reuse that same object.
     */
    private static final kotlin.Lazy<? extends RecoveryManager> instanceProvider;
    public static final ManagerHolder holder;
    @Deprecated
    public static final ManagerHolder legacyHolder;

    public static String EXTRA_FILE_INDEX;
    public static final kotlin.reflect.KClass kotlinClass;

    static {
        EXTRA_FILE_INDEX = "file_index";
        kotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RecoveryManager.class);

        // Creating the holder here does not construct a manager, because the holder reads the lazy
        // provider only when getManager is called.
        holder = ManagerHolder.create();
        // Refers to the same holder object, so both fields behave identically.
        legacyHolder = holder;
        EXTRA_FILE_INDEX = "file_index";

        // Only the lazy wrapper is set up during class loading; the constructor, which reads
        // AppSettings, runs on the first getValue.
        instanceProvider = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) ManagerFactory.INSTANCE);
        delegates = new kotlin.reflect.KProperty[]{new kotlin.jvm.internal.PropertyReference1Impl(RecoveryManager.class, "ROOT_MOUNT_POINT", "getROOT_MOUNT_POINT()Ljava/lang/Object;", 0), new kotlin.jvm.internal.PropertyReference1Impl(RecoveryManager.class, "FS_MOUNT_POINT", "getFS_MOUNT_POINT()Ljava/lang/Object;", 0), new kotlin.jvm.internal.PropertyReference1Impl(RecoveryManager.class, "handler", "getHandler()Ljava/lang/Object;", 0),
                new kotlin.jvm.internal.PropertyReference1Impl(RecoveryManager.class, "sortDispatcher", "getSortDispatcher()Ljava/lang/Object;", 0)};
    }

    public static final kotlin.Lazy<RecoveryManager> getInstanceProvider() {
        return (kotlin.Lazy<RecoveryManager>) instanceProvider;
    }

    /**
     * Static accessors that take the manager as an explicit parameter. Together with the ones
     * below, they expose private state (seen ids, sort order, open file systems, handler) outside
     * the instance.
     */
    public static final HashSet<Long> getSeenIds(RecoveryManager $this) {
        return $this.seenIds;
    }

    public static final void setSortOrder(RecoveryManager $this, Comparator<FileObject> set) {
        $this.sortOrder = set;
    }

    public static final ArrayList<IFileSystem> getFileSystems(RecoveryManager $this) {
        return $this.fileSystems;
    }

    public static final CallbackHandler getHandlerOf(RecoveryManager $this) {
        return $this.getHandler();
    }

    public static final Comparator<FileObject> getSortOrder(RecoveryManager $this) {
        return $this.sortOrder;
    }

    /**
     * Resolved by getHandler; HandlerProvider.INSTANCE produces the value on first access.
     */
    private final kotlin.Lazy<? extends CallbackHandler> handlerDelegate;

    /**
     * Starts empty, and getMediaVolumes recomputes its filtered result whenever this list is
     * empty.
     */
    private List<StorageVolume> mediaVolumes;

    /**
     * Each non-null file system returned by mountVolume is appended here.
     */
    private final ArrayList<IFileSystem> fileSystems;

    /**
     * Computed once by MountPointProvider with the "fs" argument, then reused by mountFuse on
     * every call.
     */
    private final kotlin.Lazy<? extends String> fsMountPoint;

    /**
     * Cache filled by getExternalVolumes on its first call with a non-empty result.
     */
    private List<StorageVolume> externalVolumes;

    /**
     * Volatile so that a write from cancelScan on another thread is seen by a scan running
     * elsewhere.
     */
    private volatile boolean cancelled;

    /**
     * Initial comparator taken from AppSettings; it is passed to every category list at
     * construction.
     */
    private Comparator<FileObject> sortOrder;

    private final kotlin.Lazy<? extends String> rootMountPoint;

    /**
     * Keyed by FileCategory constants; the constructor creates exactly seven lists and no other
     * method adds or removes keys.
     */
    private final SparseArray<ObservableSortedList<FileObject>> filesByType;

    /**
     * Overwritten by each findInternalVolume call, and null when no volume has the /data path.
     */
    private StorageVolume internalVolume;

    /**
     * Built on first use with a reference to this manager; applySortOrder sends comparators
     * through it.
     */
    private final kotlin.Lazy<? extends CallbackMessage<Comparator<FileObject>>> sortDispatcher;

    private List<StorageVolume> volumes;

    /**
     * Emptied at the start of each scanWithProgress call so that ids from an earlier scan do not
     * carry over.
     */
    private final HashSet<Long> seenIds;

    /**
     * Asks StorageServiceClient.get() on every call; nothing is cached at this level.
     */
    public final StorageServiceClient getStorageClient() {
        StorageServiceClient client = StorageServiceClient.get();
        return client;
    }

    /**
     * Flat list that getFile indexes by position; clearFiles empties it.
     */
    private final ArrayList<FileObject> foundFiles;

    /**
     * Volume lists start empty so that their getters do the first fetch. The handler, the sort
     * dispatcher and the mount points stay unbuilt until first read.
     */
    public RecoveryManager() {
        this.volumes = new ArrayList<StorageVolume>();
        this.externalVolumes = new ArrayList<StorageVolume>();
        this.rootMountPoint = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new MountPointProvider("root"));
        this.fsMountPoint = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new MountPointProvider("fs"));
        this.mediaVolumes = new ArrayList<StorageVolume>();
        this.seenIds = new HashSet<Long>();
        this.fileSystems = new ArrayList<IFileSystem>();
        this.filesByType = new SparseArray<ObservableSortedList<FileObject>>();
        this.foundFiles = new ArrayList<FileObject>();
        this.handlerDelegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) HandlerProvider.INSTANCE);
        this.sortDispatcher = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new ComparatorProvider(this));
        // Read before the lists are created, because each category list takes this comparator.
        this.sortOrder = AppSettings.instance.getComparator();

        // Each category gets its own sorted list, built from two lists preallocated for 1000
        // items; the capacity only sets the starting size, not a limit.
        this.filesByType.put(FileCategory.NONE, new ObservableSortedList<FileObject>((List) new ArrayList<FileObject>(1000), (List) new ArrayList<FileObject>(1000), this.sortOrder));
        this.filesByType.put(FileCategory.ARCHIVES, new ObservableSortedList<FileObject>((List) new ArrayList<FileObject>(1000), (List) new ArrayList<FileObject>(1000), this.sortOrder));
        this.filesByType.put(FileCategory.AUDIO, new ObservableSortedList<FileObject>((List) new ArrayList<FileObject>(1000), (List) new ArrayList<FileObject>(1000), this.sortOrder));
        this.filesByType.put(FileCategory.VIDEO, new ObservableSortedList<FileObject>((List) new ArrayList<FileObject>(1000), (List) new ArrayList<FileObject>(1000), this.sortOrder));
        this.filesByType.put(FileCategory.IMAGES, new ObservableSortedList<FileObject>((List) new ArrayList<FileObject>(1000), (List) new ArrayList<FileObject>(1000), this.sortOrder));
        this.filesByType.put(FileCategory.DOCUMENTS, new ObservableSortedList<FileObject>((List) new ArrayList<FileObject>(1000), (List) new ArrayList<FileObject>(1000), this.sortOrder));
        this.filesByType.put(FileCategory.BOOKS, new ObservableSortedList<FileObject>((List) new ArrayList<FileObject>(1000), (List) new ArrayList<FileObject>(1000), this.sortOrder));
        // Adds a separate SizeLimitFilter to the filters of each of the seven lists.
        for (int i = 0; i < this.filesByType.size(); i++) this.filesByType.valueAt(i).getFilters().add(new SizeLimitFilter());
    }

    /**
     * Fetches from the storage client only while the cached list is empty, so an empty answer from
     * the service means a new fetch on every call.
     */
    public final List<StorageVolume> getVolumes() {
        if (this.volumes.isEmpty()) {
            List<StorageVolume> volsCom = getStorageClient().getVolumes();
            this.volumes = volsCom;
        }
        return this.volumes;
    }

    /**
     * Keeps the volumes whose path contains none of /mnt/asec, /cache, /devlog or /mnt/secure; a
     * volume with a null path passes every check and is kept. For example, /storage/emulated/0 is
     * kept and /mnt/secure/asec is dropped.
     */
    public final List<StorageVolume> getExternalVolumes() {
        if (externalVolumes.isEmpty()) {
            Collection<StorageVolume> destination = new ArrayList<StorageVolume>();
            for (StorageVolume vol : getVolumes()) {
                // The contains checks are case-sensitive (ignoreCase is false), so a path such as
                // /CACHE is not excluded.
                boolean tmp = (vol.getPath() == null || !kotlin.text.StringsKt.contains(vol.getPath(), (CharSequence) "/mnt/asec", false))
                        && (vol.getPath() == null || !kotlin.text.StringsKt.contains(vol.getPath(), (CharSequence) "/cache", false))
                        && (vol.getPath() == null || !kotlin.text.StringsKt.contains(vol.getPath(), (CharSequence) "/devlog", false))
                        && (vol.getPath() == null || !kotlin.text.StringsKt.contains(vol.getPath(), (CharSequence) "/mnt/secure", false));
                if (tmp) {
                    destination.add(vol);
                }
            }
            this.externalVolumes = (List) kotlin.collections.CollectionsKt.toMutableList((Collection) (List) destination);
        }
        return this.externalVolumes;
    }

    /**
     * Walks the external list, takes the first volume whose path equals /data, stores it in
     * internalVolume and marks it as internal. Every call recomputes and overwrites the stored
     * result.
     */
    public final StorageVolume findInternalVolume() {
        Iterator<StorageVolume> iterator = getExternalVolumes().iterator();
        StorageVolume storageVolume = null;
        while (iterator.hasNext()) {
            StorageVolume volume = iterator.next();
            // Calling equals on the literal means a volume with a null path simply does not match.
            if ("/data".equals(volume.getPath())) {
                storageVolume = volume;
                break;
            }
        }
        this.internalVolume = storageVolume;
        StorageVolume found = this.internalVolume;
        if (found != null) {
            found.setType(StorageVolume.TYPE_INTERNAL);
        }
        return this.internalVolume;
    }

    /**
     * Selects media volumes from the external list by lowercased path, marks each one as external,
     * and returns a copy sorted by VolumeNameComparator.
     */
    public final List<StorageVolume> getMediaVolumes() {
        List<StorageVolume> result;
        if (this.mediaVolumes.isEmpty()) {
            Collection<StorageVolume> destination = new ArrayList<StorageVolume>();
            for (StorageVolume it : getExternalVolumes()) {
                boolean tmp = false;
                String pathForSdcard = it.getPath();
                String normalized;
                if (pathForSdcard != null && (normalized = pathForSdcard.toLowerCase()) != null) {
                    // The regex must match the whole lowercased path: /mnt, any text, a slash,
                    // then text ending in sdcard plus optional digits. For example, /mnt/sdcard
                    // and /mnt/media_rw/sdcard1 match, but /storage/sdcard1 does not.
                    tmp = new kotlin.text.Regex("/mnt.*/.*sdcard\\d*$").matches(normalized);
                }
                // Falls back to a substring test, so /mnt/media_rw/ABCD-1234 (lowercased) is
                // accepted here even though the regex rejected it.
                if (!tmp) {
                    String pathForMediaRw = it.getPath();
                    String normalized1;
                    if (pathForMediaRw != null && (normalized1 = pathForMediaRw.toLowerCase()) != null) {
                        tmp = kotlin.text.StringsKt.contains(normalized1, (CharSequence) "/media_rw/", false);
                    }
                }
                if (tmp) {
                    destination.add(it);
                }
            }
            Iterable<StorageVolume> filtered = (List<StorageVolume>) destination;
            for (StorageVolume volume : filtered) {
                // Changes the type on the shared StorageVolume objects, which are the same
                // instances held in the volumes and externalVolumes lists.
                volume.setType(StorageVolume.TYPE_EXTERNAL);
            }
            ArrayList sortedWith = (ArrayList) kotlin.collections.CollectionsKt.toMutableList(filtered);
            Collections.sort((List<StorageVolume>) sortedWith, (Comparator<? super StorageVolume>) new fennevio.apps.undelete.ui.VolumeNameComparator());
            result = (List) kotlin.collections.CollectionsKt.toMutableList((Collection) (List) sortedWith);
        } else {
            result = this.mediaVolumes;
        }
        return result;
    }

    /**
     * Returns the live map, so callers see and can change the manager's own lists.
     */
    public final SparseArray<ObservableSortedList<FileObject>> getFilesByType() {
        return this.filesByType;
    }

    /**
     * Returns the live list, not a copy.
     */
    public final ArrayList<FileObject> getFoundFiles() {
        return this.foundFiles;
    }

    // Bit 2 of the mask selects the default for the second argument.
    public static IFileSystem mountVolume$default(RecoveryManager recoveryManager, StorageVolume storageVolume, boolean root, int mask) {
        // For example, a mask of 2 forces root to false whatever value was passed, and a mask of 0
        // passes root through unchanged.
        return recoveryManager.mountVolume(storageVolume, (mask & 2) != 0 ? false : root);
    }

    /**
     * Clears the cancel flag first, so a cancel from an earlier session does not stop the
     * early-exit checks in scanWithProgress. A null result (open failed) is returned without being
     * recorded.
     */
    public final IFileSystem mountVolume(StorageVolume volume, boolean root) {
        this.cancelled = false;
        IFileSystem openFileSystem = getStorageClient().openFileSystem(volume, root);
        if (openFileSystem != null) {
            this.fileSystems.add(openFileSystem);
        }
        return openFileSystem;
    }

    /**
     * The first call runs MountPointProvider for "fs"; later calls return the cached string.
     */
    public final String getFsMountPoint() {
        return this.fsMountPoint.getValue();
    }

    /**
     * The flag takes effect at once for the checks in scanWithProgress; CancelScanAction then runs
     * later on the Ex scheduler.
     */
    public final void cancelScan() {
        this.cancelled = true;
        Ex.INSTANCE.getScheduler().execute((kotlin.jvm.functions.Function0) new CancelScanAction(this));
    }

    /**
     * Empties the flat list and every category list. With an empty map, lastIndex is -1 and the
     * loop body never runs.
     */
    public final void clearFiles() {
        this.foundFiles.clear();
        int i = 0;
        int lastIndex = getFilesByType().size() - 1;
        if (i <= lastIndex) {
            while (true) {
                ObservableSortedList valueAt = getFilesByType().valueAt(i);
                valueAt.clear();
                if (i == lastIndex) {
                    break;
                }
                i++;
            }
        }
    }

    /**
     * Runs the requested phases on the caller's thread and reports through a ScanSession wrapping
     * the given handler: first the fast scan, then the deep scan, each optional.
     */
    public final void scan(IFileSystem fs, boolean fastScan, boolean deepScan, boolean extended, int[] typeOrdinals,
            kotlin.jvm.functions.Function1<? super ScanSession, ? extends kotlin.Unit> handler) {
        ScanSession sess = new ScanSession(handler, fs);
        try {
            if (fastScan) {
                fs.performFastScan((ScanListener) sess);
            }
            if (deepScan) {
                int flags = 0;

                if (extended) {
                    // The extended option only changes the flags value handed to the deep scan;
                    // otherwise 0 is passed.
                    flags = 512;
                }
                fs.performDeepScan((ScanListener) sess, flags, typeOrdinals);
            }
        } catch (Throwable e) {
            // Any throwable from either phase reaches the session's error callback with code 0; if
            // the fast scan throws, the deep scan does not run.
            sess.getOnError().invoke(0, e.getMessage());
        }
        // Whether the scan succeeded or failed, the session callbacks are swapped for no-ops, so
        // callbacks arriving after scan returns do nothing.
        sess.setOnError((kotlin.jvm.functions.Function2) NoOpStatusHandler.INSTANCE);
        sess.setOnFile((kotlin.jvm.functions.Function1) NoOpFileCallback.INSTANCE);
        sess.setOnProgress((kotlin.jvm.functions.Function2) NoOpStatusHandler.INSTANCE);
    }

    /**
     * Clears earlier results and seen ids, then runs the requested phases with a
     * ScanResultListener that shares a mutable result holder. It returns whatever value the holder
     * has at the end, or a failure message if anything throws.
     */
    public final FlaggedMessage scanWithProgress(IFileSystem fs, boolean fastScan, boolean deepScan, boolean extended,
            int[] typeOrdinals, kotlin.jvm.functions.Function2<? super Integer, ? super String, ? extends kotlin.Unit> progress) {
        FlaggedMessage result;
        try {
            clearFiles();
            this.seenIds.clear();

            // ObjectRef lets the listener replace the result value while the scan is running.
            kotlin.jvm.internal.Ref.ObjectRef ref = new kotlin.jvm.internal.Ref.ObjectRef<>();
            // Starts as the success value, so a scan that never touches the holder reports
            // success.
            ref.element = new FlaggedMessage(true, null, false, 6, null);
            // If a cancel came after the last mountVolume, no phase runs and the default value is
            // returned.
            if (!this.cancelled) {
                // Registers FileAddedHandler under id 0 on the lazily built handler; the listener
                // receives the returned message object.
                CallbackMessage fileAdded = getHandler().registerCallback(0, (kotlin.jvm.functions.Function1) new FileAddedHandler(this, fs));

                ScanResultListener scanListener = new ScanResultListener(this, ref, progress, fileAdded);
                if (fastScan) {
                    fs.performFastScan((ScanListener) scanListener);
                }
                // Cancel is checked between phases, so cancelling during the fast scan skips the
                // deep scan.
                if (this.cancelled) {
                    result = (FlaggedMessage) ref.element;
                } else {
                    if (deepScan) {
                        int flags;
                        if (extended) {
                            flags = 512;
                        } else {
                            flags = 0;
                        }
                        fs.performDeepScan((ScanListener) scanListener, flags, typeOrdinals);
                    }
                    result = (FlaggedMessage) ref.element;
                }
            } else {
                result = (FlaggedMessage) ref.element;
            }
        } catch (Throwable e) {
            // Errors are logged and turned into a failure value instead of being thrown to the
            // caller.
            AsyncKt.logError(this, "Error", e);
            return new FlaggedMessage(false, null, false, 6, null);
        }
        return result;
    }

    /**
     * Any out-of-range position, negative ones included, yields null instead of an exception.
     */
    public final FileObject getFile(int position) {
        try {
            return (FileObject) this.foundFiles.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Removes trailing slashes by reversing the string, skipping its leading slashes and reversing
     * back. For example, /mnt/sdcard// becomes /mnt/sdcard; null, empty or all-slash input gives
     * an empty string.
     */
    public final String getTopLevelDir(String path) {
        if (path != null) {
            String reversedPath = kotlin.text.StringsKt.reversed(path).toString();
            if (reversedPath != null) {
                kotlin.ranges.IntRange range = kotlin.text.StringsKt.getIndices(reversedPath);
                int i = ((Number) range.getStart()).intValue();
                int lastIndex = ((Number) range.getEndInclusive()).intValue();
                // Drop the leading slashes
                String trimmed = "";
                if (i <= lastIndex) {
                    while (true) {
                        if (reversedPath.charAt(i) != '/') {
                            trimmed = reversedPath.substring(i);
                            break;
                        }
                        if (i == lastIndex) {
                            break;
                        }
                        i++;
                    }
                }
                if (trimmed != null) {
                    String result = kotlin.text.StringsKt.reversed(trimmed).toString();
                    if (result != null) {
                        return result;
                    }
                }
            }
        }
        return "";
    }

    /**
     * For the internal volume, it looks for the first usable media mount and builds the output
     * folder under it. Otherwise it picks between the fixed /mnt/sdcard path and the external
     * storage directory, based on whether the file's source reports that it can write there.
     */
    public final String getOutputDir(FileObject f, StorageVolume volume) {
        if (volume != null && volume.getType() == StorageVolume.TYPE_INTERNAL) {
            if (!getMediaVolumes().isEmpty()) {
                File tmp = null;
                kotlin.ranges.IntRange range = kotlin.collections.CollectionsKt.getIndices((Collection) getMediaVolumes());
                int i = ((Number) range.getStart()).intValue();
                int lastIndex = ((Number) range.getEndInclusive()).intValue();

                if (i <= lastIndex) {
                    while (true) {
                        // Reset on each pass so that a rejected candidate from the previous volume
                        // is not used.
                        tmp = null;

                        String mountPoint = ((StorageVolume) getMediaVolumes().get(i)).getPath();
                        Throwable th = null;
                        if (AdLogger.enabled) {
                            AsyncKt.logDebug(this, "Found mount " + mountPoint, th);
                        }
                        if (mountPoint != null) {
                            File file = new File(mountPoint);
                            if (AsyncKt.isFileUsable(file)) {
                                Throwable th1 = null;
                                if (AdLogger.enabled) {
                                    AsyncKt.logDebug(this, "Found mount " + mountPoint, th1);
                                }
                                tmp = file;
                                break;
                            }
                            // Second candidate per volume: the same last path segment under
                            // /storage. For example, /mnt/media_rw/ABCD-1234 is retried as
                            // /storage/ABCD-1234.
                            File storageDir = new File("/storage/" + file.getName());
                            if (AsyncKt.isFileUsable(storageDir)) {
                                tmp = storageDir;
                                break;
                            }
                        }
                        if (i == lastIndex) {
                            break;
                        }
                        i++;
                    }
                }
                if (tmp != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    String absolutePath = tmp.getAbsolutePath();
                    // The mount path goes through getTopLevelDir to drop trailing slashes before
                    // the folder suffix is added.
                    return stringBuilder.append(getTopLevelDir(absolutePath == null ? "/mnt/sdcard" : absolutePath))
                            .append("/Undeleter").toString();
                }
            }
            // Reached when there are no media volumes or none of them is usable.
            StringBuilder stringBuilder2 = new StringBuilder();
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            String path = stringBuilder2.append(externalStorageDirectory != null
                    ? externalStorageDirectory.getAbsolutePath() : null).append("/Undeleter").toString();
            if (f.getSource().canPossiblyWrite(path)) {
                Throwable th2 = null;
                if (AdLogger.enabled) {
                    AsyncKt.logDebug(this, "Can possibly write to " + path, th2);
                }
                StringBuilder stringBuilder3 = new StringBuilder();
                File externalStorageDirectory2 = Environment.getExternalStorageDirectory();
                String absolutePath3;
                if (externalStorageDirectory2 == null
                        || (absolutePath3 = externalStorageDirectory2.getAbsolutePath()) == null) {
                    absolutePath3 = "/mnt/sdcard";
                }
                return stringBuilder3.append(absolutePath3).append("/Undeleter").toString();
            }
            // Used when the source does not report the external storage path as writable.
            return "/mnt/sdcard/Undeleter";
        } else if (f.getSource().canPossiblyWrite("/mnt/sdcard/Undeleter")) {
            return "/mnt/sdcard/Undeleter";
        } else {
            StringBuilder stringBuilder4 = new StringBuilder();
            File externalStorageDirectory3 = Environment.getExternalStorageDirectory();
            String absolutePath4;
            if (externalStorageDirectory3 == null
                    || (absolutePath4 = externalStorageDirectory3.getAbsolutePath()) == null) {
                absolutePath4 = "/mnt/sdcard";
            }
            return stringBuilder4.append(absolutePath4).append("/Undeleter").toString();
        }
    }

    /**
     * Reads the current comparator from AppSettings on each call and hands it to the sort
     * dispatcher.
     */
    public final void applySortOrder() {
        getSortDispatcher().dispatch(AppSettings.instance.getComparator());
    }

    /**
     * The cast requires the lazily built CallbackHandler to be an android Handler. HandlerTask
     * then runs later on that handler's thread, not inside this call.
     */
    public final void runOnHandler() {
        ((Handler) getHandler()).post((Runnable) new HandlerTask(this));
    }

    // Bit 0x10 of the mask selects the default for the last argument.
    public static boolean restoreFile$default(RecoveryManager recoveryManager, FileObject fileObject, File outFile,
            AtomicBoolean abort, ProgressStatusView progress, boolean showPercent, int mask) {
        // For example, a mask of 0x10 forces showPercent to true, and a mask of 0 keeps the passed
        // value.
        return recoveryManager.restoreFile(fileObject, outFile, abort, progress, (mask & 0x10) != 0 ? true : showPercent);
    }

    /**
     * Returns true at once when abort is already set. Otherwise it shows the initial status, tries
     * a plain copy with writeFile, and falls back to the file system's saveFile when that copy
     * fails. It returns false only when an exception escapes.
     */
    public final boolean restoreFile(FileObject fileObject, File outFile, AtomicBoolean abort,
            ProgressStatusView progress, boolean showPercent) {
        if (abort.get()) {
            return true;
        }
        Ex.INSTANCE.getScheduler();
        // View updates must happen on the main thread, so they are made directly there and posted
        // through RestoreProgressRunnable from any other thread.
        if (Thread.currentThread().equals(ExFactory.getMainThread())) {
            if (showPercent) {
                progress.setContentText((CharSequence) "0%");
            }
            CharSequence statusText = Ex.INSTANCE.getString(R.string.restoring_file, outFile.getName());
            progress.updateStatus(0, statusText, false);
        } else {
            ExFactory.runOnUiThread((Runnable) new RestoreProgressRunnable(showPercent, progress, outFile));
        }
        try {
            if (!writeFile(fileObject, outFile, abort, progress, showPercent)) {
                Throwable th = null;
                if (AdLogger.enabled) {
                    AsyncKt.logDebug(this, "Failed to write file as normal user, fallback to root", th);
                }
                // The size is passed to ProgressReporter so that the fallback save can report
                // progress too.
                long size = fileObject.getSize();
                ((IFileSystem) fileObject.getSource()).saveFile(fileObject, outFile.getAbsolutePath(),
                        (SaveCallback) new ProgressReporter(fileObject, outFile, size, progress, showPercent, abort));
            }
            return true;
        } catch (Throwable error) {
            AsyncKt.logError(this, "saveFile()", error);
            return false;
        }
    }

    /**
     * Copies the reader's bytes into outFile and sends progress updates to the UI thread only when
     * the percentOf value differs from what the view shows. It returns false if the parent folder
     * cannot be created or any throwable occurs; an abort stops the copy but still returns true.
     */
    public final boolean writeFile(FileObject fileObject, File outFile, AtomicBoolean abort,
            ProgressStatusView progress, boolean showPercent) {
        try {
            // A file with no parent makes getParentFile return null; the resulting exception is
            // caught by the outer catch and gives false.
            if (!outFile.getParentFile().exists() && !outFile.getParentFile().mkdirs()) {
                return false;
            }
            FileOutputStream fileOutputStream = new FileOutputStream(outFile);
            Closeable outStream = fileOutputStream;
            boolean closed = false;
            try {
                AbstractBlockIo createReader = fileObject.createReader(fileObject.getSource());
                long size = fileObject.getSize();
                InputStream is = (InputStream) createReader;
                OutputStream os = fileOutputStream;
                byte[] buf = new byte[kotlin.io.ConstantsKt.DEFAULT_BUFFER_SIZE];
                int inMax = (int) AsyncKt.percentOf(0L, size);
                if (inMax != progress.getProgress()) {
                    ExFactory.runOnUiThread((Runnable) new SaveCompletionRunnable(inMax, size, fileObject,
                            fileOutputStream, progress, showPercent, abort));
                }

                long received;
                // Abort is checked before the first read and again after each chunk, so it takes
                // effect between chunks. With the 8192-byte buffer and a size of 10000, received
                // goes to 8192, then 10000, and the next read returns -1, which ends the loop.
                if (!abort.get()) {
                    int read = is.read(buf);
                    received = 0L;
                    do {
                        if (read < 0) {
                            break;
                        }
                        os.write(buf, 0, read);
                        received += (long) read;
                        read = is.read(buf);
                        int percent = (int) AsyncKt.percentOf(received, size);
                        if (percent != progress.getProgress()) {
                            ExFactory.runOnUiThread((Runnable) new SaveFinishRunnable(percent, size, fileObject,
                                    fileOutputStream, progress, showPercent, abort));
                        }
                    } while (!abort.get());
                } else {
                    received = 0L;
                }
                Long.valueOf(received);
            } catch (Exception e) {
                // Marks the stream as closed so the finally block does not close it a second time,
                // then rethrows so the outer catch logs the error and returns false.
                closed = true;
                try {
                    outStream.close();
                } catch (Exception closeException) {
                    // the original failure is rethrown below
                }
                throw e;
            } finally {
                if (!closed) {
                    // Normal path: the output stream is closed exactly once here.
                    outStream.close();
                }
            }
            return true;
        } catch (Throwable th) {
            AsyncKt.logError(this, "Failed to save as app", th);
            return false;
        }
    }

    public final void mountFuse(IFileSystem fs) {
        // Mounts /dev/fuse at the lazily computed fs mount point, with this process's uid for both
        // id arguments and the numeric mode value as given.
        fs.mount("/dev/fuse", getFsMountPoint(), android.os.Process.myUid(), android.os.Process.myUid(), 438);
        // Blocks the calling thread for 4000 ms; SystemClock.sleep does not stop early when the
        // thread is interrupted.
        SystemClock.sleep(4000L);
    }

    public final void reset() {
        // Returns at once; the reset work runs later in HandlerTask on the handler's thread.
        runOnHandler();
    }

    /**
     * The first call runs HandlerProvider.INSTANCE, and later calls reuse the same handler.
     */
    private final CallbackHandler getHandler() {
        return this.handlerDelegate.getValue();
    }

    /**
     * The first call builds the dispatcher through ComparatorProvider with this manager.
     */
    private final CallbackMessage<Comparator<FileObject>> getSortDispatcher() {
        return this.sortDispatcher.getValue();
    }
}
