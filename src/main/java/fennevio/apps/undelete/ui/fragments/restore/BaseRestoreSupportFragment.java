/*
 * Supplies a base restore screen that copies another app's SQLite database into local storage,
 * opens it read-only and tracks which database sessions ("cells") are pending or selected.
 * Subclasses provide the table, cursor and cell-parsing logic and the comparator that orders both
 * cell sets. Loading starts from loadState, which either runs the restore setup job directly or
 * first runs a volume scan job. Open file systems are shared through a reference-count map guarded
 * by synchronized methods, and the fragment's own file system is closed in onDestroy. Contact and
 * phone helpers turn raw numbers into display text.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.telephony.PhoneNumberUtils;
import android.view.Menu;
import android.view.MenuInflater;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.IFileSystem;
import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.storage.sqlite.Database;
import fennevio.apps.undelete.storage.sqlite.DatabaseCursor;
import fennevio.apps.undelete.storage.sqlite.DatabaseSession;
import fennevio.apps.undelete.storage.sqlite.records.RecordCursor;
import fennevio.apps.undelete.storage.svc.StorageServiceClient;
import fennevio.apps.undelete.ui.base.BackgroundJob;
import fennevio.apps.undelete.ui.base.FragmentHostActivity;
import fennevio.apps.undelete.ui.base.JobFragment;
import fennevio.apps.undelete.ui.base.RecoverableException;
import fennevio.apps.undelete.util.IntentExtras;
import tiny.lib.kt.async.AsyncUtilsKt;
import tiny.lib.log.AdLogger;
import tiny.lib.phone.b.PhoneBookUtils;

import java.io.File;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public abstract class BaseRestoreSupportFragment extends JobFragment {

    /**
     * A non-null saved state always wins, even if it lacks the key, in which case getBoolean
     * yields false instead of falling back to the arguments.
     */
    protected final boolean isAppResolved(final Bundle state) {
        return state != null ? state.getBoolean(IntentExtras.INSTANCE.getExtraAppResolved()) : getArguments().getBoolean(IntentExtras.INSTANCE.getExtraAppResolved());
    }

    private IFileSystem fileSystem;

    protected final void setFileSystem(IFileSystem v) {
        fileSystem = v;
    }

    protected final IFileSystem getFileSystem() {
        return fileSystem;
    }

    protected final TreeSet<DatabaseSession> getPendingCells() {
        return pendingCells;
    }

    protected final TreeSet<DatabaseSession> getSelectedCells() {
        return selectedCells;
    }

    /**
     * Both sets are TreeSets, so "contains" uses the cell comparator, not equals. A cell already
     * pending or already selected is rejected with false; otherwise it is added to selectedCells
     * and handed to the subclass's removeCell, and true is returned.
     */
    protected boolean tryAddCell(DatabaseSession cell) {
        final boolean b;

        if(pendingCells.contains(cell) || selectedCells.contains(cell))
            b = false;
        else
            b = true;

        if(b) {
            selectedCells.add(cell);
            removeCell(cell);
        }

        return b;
    }

    protected abstract RecordCursor getTableReader(final String table) throws Throwable;

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        final FragmentHostActivity ctx = getHostActivity();
        if(ctx != null) {
            // Passing null to getStringExtra skips saved state, so the subtitle always comes from
            // the fragment arguments.
            final ActionBar bar = AsyncUtilsKt.getActionBar((AppCompatActivity) ctx);
            if(bar != null) {
                bar.setSubtitle(getStringExtra((Bundle) null));
            }
        }
    }

    /**
     * Saved state is checked first and the arguments are used only when the state is null or holds
     * no package info under that key.
     */
    protected final PackageInfo getPackageInfo(final Bundle state) {
        if(state != null) {
            PackageInfo arg = (PackageInfo) state.getParcelable(IntentExtras.INSTANCE.getExtraPackageInfo());
            if (arg != null)
                return arg;
        }

        PackageInfo arg = (PackageInfo) getArguments().getParcelable(IntentExtras.INSTANCE.getExtraPackageInfo());
        return arg;
    }

    protected final String getStringExtra(final Bundle state) {
        String name;

        if(state != null) {
            name = state.getString(IntentExtras.INSTANCE.getExtraAppName());
            if(name != null)
                return name;
        }

        name = getArguments().getString(IntentExtras.INSTANCE.getExtraAppName());
        return name;
    }

    protected abstract Cursor queryCursor(final SQLiteDatabase db);

    /**
     * The name from notificationManager() serves as both the local file name and the database name
     * in the target app, e.g. dataDir/databases/X is copied to filesDir/cnt/X.
     */
    protected File copyDatabase(final Bundle state) throws Throwable {
        final PackageInfo info = getPackageInfo(state);

        final File filesDir = getActivity().getFilesDir();
        final File dir = new File(filesDir, "cnt");
        dir.mkdirs();

        final File file = new File(dir.getAbsolutePath(), notificationManager());
        final String source = info.applicationInfo.dataDir + "/databases/" + notificationManager();

        // Any copy left from an earlier run is deleted first, so the following existence check
        // reflects only this copy.
        file.delete();
        StorageServiceClient.getInstance().copyFile(
                source,
                file.getAbsolutePath()
        );

        // A missing or unreadable copy becomes a RecoverableException whose message names the app.
        if(!file.exists() || !file.canRead()) {
            String message = getString(R.string.error_cant_find_app_db, getStringExtra(state));
            throw (Throwable) new RecoverableException(message, false, 2, null);
        }

        if (AdLogger.enabled) {
            AsyncUtilsKt.logError(this, "Copied db from " + source + " to " + file, (Throwable) null);
        }

        return file;
    }

    protected abstract List<DatabaseSession> parseCells(final Cursor cursor);

    protected abstract DatabaseCursor getRowReader(final Database db);

    protected abstract List<DatabaseSession> readCells(final DatabaseCursor db);

    /**
     * Looks up name from contacts, else tries to format phone number
     * @param number Number to look up
     * @return Name, formatted phone number, or the number itself
     */
    protected String formatContact(final String number) {
        try {
            String name = PhoneBookUtils.lookUpNameByNumber(number);
            if(name != null && !name.isEmpty())
                return name;
        } catch (final Exception e) {}

        try {
            String phoneNumber = PhoneNumberUtils.formatNumber(number, Locale.getDefault().getCountry());
            if(phoneNumber != null && !phoneNumber.isEmpty())
                return phoneNumber;
        } catch (final Exception e) {}

        return number;
    }

    /**
     * Looks up contact name based on phone number
     * @param number Phone number to look-up
     * @return Name or null if not found
     */
    protected String lookUpContactName(final String number) {
        try {
            String name = PhoneBookUtils.lookUpNameByNumber(number);
            if(name != null && !name.isEmpty())
                return name;
        } catch (final Exception e) {}
        return null;
    }

    /**
     * The current default locale's country is used as the region for formatting; an empty or
     * failed result yields the input unchanged.
     */
    protected String formatPhoneNumber(final String number) {
        try {
            String phoneNumber = PhoneNumberUtils.formatNumber(number, Locale.getDefault().getCountry());
            if(phoneNumber != null && !phoneNumber.isEmpty())
                return phoneNumber;
        } catch (final Exception e) {}
        return number;
    }

    protected SQLiteDatabase openReadOnlyDatabase(final File file) {
        final SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
        return db;
    }

    protected void startLoad(final Bundle state, final boolean autoRestore) {
        runJob((kotlin.jvm.functions.Function1) new RestoreSetupAction(this, autoRestore, state));
    }

    /**
     * A resolved app goes straight to the restore setup with autoRestore set to true; otherwise a
     * volume scan job runs with no volume list.
     */
    protected void loadState(final Bundle state) {
        if(isAppResolved(state))
            startLoad(state, true);
        else
            runJob(createVolumeJob(this, (List)null, 1));
    }

    /**
     * Bit 1 of flags forces a null volume list: flags 1 ignores volumes, flags 0 passes them
     * through.
     */
    protected static kotlin.jvm.functions.Function1 createVolumeJob(BaseRestoreSupportFragment fragment, List volumes, int flags) {
        return fragment.createVolumeJob((flags & 1) != 0 ? (List) null : volumes);
    }

    protected final kotlin.jvm.functions.Function1<BackgroundJob, kotlin.Unit> createVolumeJob(final List<? extends StorageVolume> volumes) {
        return (kotlin.jvm.functions.Function1) new ScanNotificationConfigurer(this, volumes);
    }

    /**
     * A file system with no entry starts at 1; each later call adds 1. Null is ignored.
     */
    protected final synchronized void incrementRef(final IFileSystem fs) {
        if(fs != null) {
            final Map<IFileSystem, Integer> map = getRefCounts();
            final Integer count = getRefCounts().get(fs);
            map.put(fs, Integer.valueOf(count != null ? count + 1 : 1));
        }
    }

    protected abstract void removeCell(final DatabaseSession cell);

    /**
     * A missing entry is treated as a count of 1, so it drops to 0 and closes the file system.
     * With a stored count of 2 the entry becomes 1 and the file system stays open; with 1 it is
     * closed and removed.
     */
    protected final synchronized void decrementRef(final IFileSystem fs) {
        if(fs != null) {
            final Integer count = getRefCounts().get(fs);
            int current = count != null ? count : 1;
            current--;
            final Throwable ex = (Throwable) null;
            if (AdLogger.enabled) {
                AsyncUtilsKt.logError(this, "Current ref: " + current, ex);
            }
            if(current == 0) {
                final Throwable ex2 = (Throwable) null;
                if (AdLogger.enabled) {
                    AsyncUtilsKt.logError(this, "Closing fs", ex2);
                }
                // If close throws, the error is logged and the method returns early, leaving the
                // map entry as it was.
                try {
                    fs.close();
                } catch (final Exception ex3) {
                    AsyncUtilsKt.logError(this, "Error", (Throwable) ex3);
                    return;
                }
                getRefCounts().remove(fs);
                kotlin.jvm.internal.InlineMarker.afterInlineCall();
            } else {
                getRefCounts().put(fs, Integer.valueOf(current));
            }
        }
    }

    /**
     * The four holders start empty and are given to ScanDialogConfigurer, which runs on the
     * supplied executor and can set and read them across the job's steps.
     */
    protected void startScan(final ExecutorService executor, final FileObject dbFile) {
        final kotlin.jvm.internal.Ref.ObjectRef dialog = new kotlin.jvm.internal.Ref.ObjectRef<>();
        final kotlin.jvm.internal.Ref.ObjectRef client = new kotlin.jvm.internal.Ref.ObjectRef<>();
        final kotlin.jvm.internal.Ref.ObjectRef pendingAd = new kotlin.jvm.internal.Ref.ObjectRef<>();
        final kotlin.jvm.internal.Ref.ObjectRef mainHandler = new kotlin.jvm.internal.Ref.ObjectRef<>();
        runJobOn(executor, (kotlin.jvm.functions.Function1) new ScanDialogConfigurer(this, pendingAd, dbFile, mainHandler, dialog, client));
    }

    /**
     * This comparator orders both cell sets and, through TreeSet, decides which cells count as
     * duplicates in tryAddCell.
     */
    protected abstract Comparator<DatabaseSession> getCellComparator();

    protected abstract RecordCursor getRecordReader(final Database db);

    protected abstract String notificationManager();

    protected abstract FileType[] getFileTypes();

    protected abstract void reload();

    @Override
    public void onDestroy() {
        // Only the file system set through setFileSystem is closed here, directly rather than
        // through decrementRef; super.onDestroy runs whether or not close throws.
        try {
            final IFileSystem fs = getFileSystem();
            if(fs != null)
                fs.close();
        } catch (final Exception ex) {
            AsyncUtilsKt.logError(this, "Error", (Throwable) ex);
            super.onDestroy();
            return;
        }
        kotlin.jvm.internal.InlineMarker.afterInlineCall();
        super.onDestroy();
    }

    public static final kotlin.reflect.KClass LOG = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BaseRestoreSupportFragment.class);

    // Reference count per open file system
    private final kotlin.Lazy<ConcurrentHashMap<IFileSystem, Integer>> refCounts = kotlin.LazyKt.lazy(
            (kotlin.jvm.functions.Function0) ConcurrentMapFactory.INSTANCE);
    private static final kotlin.reflect.KProperty[] propertyDelegates;

    private final Map<IFileSystem, Integer> getRefCounts() {
        return refCounts.getValue();
    }

    /**
     * Both sets take their comparator from getCellComparator once, when the instance is
     * constructed.
     */
    private final TreeSet<DatabaseSession> pendingCells = new TreeSet(getCellComparator());

    private final TreeSet<DatabaseSession> selectedCells = new TreeSet(getCellComparator());

    static {
        kotlin.reflect.KProperty[] reflectedPropertyArray = new kotlin.reflect.KProperty[]{
                (kotlin.reflect.KProperty) new kotlin.jvm.internal.PropertyReference1Impl(BaseRestoreSupportFragment.class, "fsRefMap", "getFsRefMap()Ljava/lang/Object;", 0)};
        propertyDelegates = reflectedPropertyArray;
    }
}
