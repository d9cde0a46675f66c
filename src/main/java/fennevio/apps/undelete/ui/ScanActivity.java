/*
 * Runs a scan of one storage volume for deleted files, shows the results in category tabs, and
 * restores the files the user selects. onCreate reads the volume, deep-scan flag and file-type
 * list from saved state or the launch intent, builds the tabs, and queues the scan on a
 * single-thread executor. While the user is away it shows an ongoing notification: purchased users
 * keep scanning, others are paused until they come back or unlock. The flags scanning,
 * scanNotified, purchased and userLeft are shared with helper classes through the static
 * accessors, and back navigation goes through confirmExit so a running scan or restore is never
 * dropped silently.
 */
package fennevio.apps.undelete.ui;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.view.ActionMode;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.FileCategory;
import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.IFileSystem;
import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.ui.base.AdActivity;
import fennevio.apps.undelete.ui.base.CountSpannable;
import fennevio.apps.undelete.ui.base.DialogHost;
import fennevio.apps.undelete.ui.base.FlaggedMessage;
import fennevio.apps.undelete.ui.base.ObservableSortedList;
import fennevio.apps.undelete.ui.base.OverlayToast;
import fennevio.apps.undelete.ui.base.ProgressStatusView;
import fennevio.apps.undelete.ui.base.PurchaseDialogs;
import fennevio.apps.undelete.ui.base.SaveDialogs;
import fennevio.apps.undelete.ui.base.UnlockDialogHost;
import fennevio.apps.undelete.ui.base.wizard.RestoreFilesKt;
import fennevio.apps.undelete.ui.base.wizard.WizardFileOperations;
import fennevio.apps.undelete.ui.fragments.FileListFragment;
import fennevio.apps.undelete.ui.fragments.FiltersFragment;
import fennevio.apps.undelete.ui.widgets.GrowingLayout;
import fennevio.apps.undelete.ui.widgets.SmartUpdateFrame;
import fennevio.apps.undelete.util.AppSettings;
import fennevio.apps.undelete.util.RecoveryManager;
import fennevio.apps.undelete.util.UndeleteService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import tiny.lib.ads.AdInjector;
import tiny.lib.kt.async.AsyncKt;
import tiny.lib.kt.dialog.ButtonDialogBuilder;
import tiny.lib.kt.dialog.ChoiceDialogBuilder;
import tiny.lib.kt.async.dialog.UiKit;
import tiny.lib.log.AdLogger;
import tiny.lib.misc.ExFactory;
import tiny.lib.misc.annotation.ContentView;
import tiny.lib.misc.app.FragmentLoaderKt;
import tiny.lib.misc.app.HeaderFragmentPagerAdapter;
import tiny.lib.misc.app.view.PageHeaderView;
import tiny.lib.misc.embedded.EventListener;
import tiny.lib.misc.embedded.EventSender;
import tiny.lib.views.viewpager.TitlePageIndicator;

/**
 * Acts as the dialog host, the unlock host and the wizard restore target, and receives broadcast
 * events, so the scan screen and the restore flow share one window and its progress views.
 */
@ContentView(value = "R.layout.scan_activity")
public final class ScanActivity extends AdActivity implements DialogHost, UnlockDialogHost, WizardFileOperations, EventListener {
    /**
     * Kotlin class reference for this activity, built once in the static initializer.
     */
    public static final kotlin.reflect.KClass scanActivityClass;

    // Keys of the start parameters.
    public static final ScanIntents extraKeys;

    /**
     * Set when the user leaves during a scan and cleared in onResume; read by helpers through
     * isUserLeft.
     */
    private boolean userLeft;
    /**
     * Dialog stored by setDialog; onResume shows it again each time the activity comes back.
     */
    private AlertDialog dialog;
    /**
     * True while a scan notification may be posted; showPauseAction and showResumeAction only post
     * notification id 2 when it is set.
     */
    private boolean scanNotified;
    /**
     * Cached purchase state that decides whether leaving the screen pauses the scan; updated in
     * onCreate and by events.
     */
    private boolean purchased;
    /**
     * True while a scan is running; written by helpers through setScanningOf and cleared by
     * abortScan.
     */
    private boolean scanning;

    /**
     * View references looked up lazily on first access; each getter passes its own entry of the
     * properties array.
     */
    private final kotlin.properties.ReadOnlyProperty<? super ScanActivity, ? extends GrowingLayout> growingLayoutDelegate = FragmentLoaderKt.createLoader(this, null, 1);
    private final kotlin.properties.ReadOnlyProperty<? super ScanActivity, ? extends SmartUpdateFrame> mainFrameDelegate = FragmentLoaderKt.createLoader(this, null, 1);
    private final kotlin.properties.ReadOnlyProperty<? super ScanActivity, ? extends TitlePageIndicator> pagerHeaderDelegate = FragmentLoaderKt.createLoader(this, null, 1);

    private final kotlin.properties.ReadOnlyProperty<? super ScanActivity, ? extends ViewPager> pagerDelegate = FragmentLoaderKt.createLoader(this, null, 1);

    /**
     * Not-null delegates: reading one before its setter has run throws, so setupPager must run
     * before the pager adapter or progress views are used.
     */
    private final kotlin.properties.ReadWriteProperty<? super Object, HeaderFragmentPagerAdapter> pagerAdapterDelegate = kotlin.properties.Delegates.INSTANCE.notNull();

    /**
     * Tab labels in page order, one per added tab.
     */
    private final List<CountSpannable> tabs = new ArrayList<>();

    /**
     * The single thread runs scan tasks one after another; onDestroy shuts it down.
     */
    private final ExecutorService scanScheduler = Executors.newSingleThreadExecutor();
    /**
     * Restore abort flag returned by getRunningFlag: restoreToPath clears it before a restore, and
     * abortRestore sets it to ask the restore to stop.
     */
    private final AtomicBoolean abortFlag = new AtomicBoolean(false);

    /**
     * Volume being scanned; set once in onCreate and saved in onSaveInstanceState.
     */
    private final kotlin.properties.ReadWriteProperty<? super Object, StorageVolume> volumeDelegate = kotlin.properties.Delegates.INSTANCE.notNull();
    private final kotlin.properties.ReadWriteProperty<? super Object, ProgressStatusView> scanProgressDelegate = kotlin.properties.Delegates.INSTANCE.notNull();
    private final kotlin.properties.ReadWriteProperty<? super Object, ProgressStatusView> restoreProgressDelegate = kotlin.properties.Delegates.INSTANCE.notNull();

    /**
     * Live scan session set by the scan task; it is used to pause, resume and close the scan and
     * may be null before the scan starts.
     */
    private IFileSystem scanSession;
    /**
     * Busy flag for a running restore, set through setBusy; while true, action modes are refused
     * and back asks before aborting the restore.
     */
    private boolean inActionMode;
    private ActionMode actionMode;
    /**
     * Deep-scan mode limits the tabs to the categories of the selected file types.
     */
    private boolean deepScan;

    /**
     * Ordinals into FileType.values(); the empty default selects no types.
     */
    private int fileTypes[] = new int[0];

    /**
     * Notification objects are created on first use, so nothing is built for a scan that never
     * leaves the screen.
     */
    private final kotlin.Lazy<NotificationCompat.Action> notifyActionDelegate = kotlin.LazyKt.lazy(new ResumeActionProvider(this));

    private final kotlin.Lazy<PowerManager.WakeLock> wakeLockDelegate = kotlin.LazyKt.lazy(new WakeLockProvider(this));

    private final kotlin.Lazy<NotificationManager> notificationManagerDelegate = kotlin.LazyKt.lazy(new NotificationManagerProvider(this));

    private final kotlin.Lazy<PendingIntent> notifyIntentDelegate = kotlin.LazyKt.lazy(new ResumePendingIntentProvider(this));

    private final kotlin.Lazy<NotificationCompat.Builder> notificationBuilderDelegate = kotlin.LazyKt.lazy(
            new NotificationBuilderProvider(this));

    /**
     * Elapsed-realtime time of the last back press that showed the exit prompt, used for the
     * double-press window.
     */
    private long lastBackPressTime = 0;

    static {
        // These static fields are declared further down; Java lets the static initializer assign
        // them by simple name before their declaration.
        TAG = "ScanActivity";
        EXTRA_VOLUME = "extra_volume";
        EXTRA_DEEP_SCAN = "extra_deep_scan";
        EXTRA_FILE_TYPES = "extra_file_types";
        EVENT_SORT_CHANGED = "EVENT_SORT_CHANGED";
        scanActivityClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ScanActivity.class);
        extraKeys = ScanIntents.create();
    }

    /**
     * Assigned in the static initializer above.
     */
    public static String TAG;
    public static String EXTRA_VOLUME;
    public static String EXTRA_DEEP_SCAN;
    public static String EXTRA_FILE_TYPES;
    public static String EVENT_SORT_CHANGED;

    // Static accessors used by the helper classes of this activity.

    public static final TitlePageIndicator pagerHeaderOf(ScanActivity activity) {
        return activity.getPagerHeader();
    }

    /**
     * Setters and getters for helper classes outside this activity, which cannot touch its private
     * fields.
     */
    public static final void setScanSessionOf(ScanActivity activity, IFileSystem scanSession) {
        activity.scanSession = scanSession;
    }

    public static final void setScanningOf(ScanActivity activity, boolean scanning) {
        activity.scanning = scanning;
    }

    public static final boolean isScanningOf(ScanActivity activity) {
        return activity.scanning;
    }

    public static final ProgressStatusView scanProgressOf(ScanActivity activity) {
        return activity.getScanProgress();
    }

    public static final IFileSystem scanSessionOf(ScanActivity activity) {
        return activity.scanSession;
    }

    public static final boolean isDeepScanOf(ScanActivity activity) {
        return activity.deepScan;
    }

    public static final int[] fileTypesOf(ScanActivity activity) {
        return activity.fileTypes;
    }

    public static final NotificationCompat.Action notifyActionOf(ScanActivity activity) {
        return activity.getNotifyAction();
    }

    public static final PowerManager.WakeLock wakeLockOf(ScanActivity activity) {
        return activity.getWakeLock();
    }

    public static final NotificationManager notificationManagerOf(ScanActivity activity) {
        return activity.getNotificationManager();
    }

    public static final boolean isScanNotifiedOf(ScanActivity activity) {
        return activity.scanNotified;
    }

    public static final PendingIntent notifyIntentOf(ScanActivity activity) {
        return activity.getNotifyIntent();
    }

    public static final NotificationCompat.Builder notificationBuilderOf(ScanActivity activity) {
        return activity.getNotificationBuilder();
    }

    /**
     * Switches the notification action to show results; the helper decides when the scan is done.
     */
    public static final void showResultsFor(ScanActivity activity) {
        activity.showResultsAction();
    }

    /**
     * Marks a restore as running or finished; isActive reports the same flag.
     */
    @Override
    public void setBusy(boolean busy) {
        inActionMode = busy;
    }

    @Override
    public boolean isActive() {
        return inActionMode;
    }

    /**
     * The restore code reads this flag to see whether an abort was requested.
     */
    @Override
    public AtomicBoolean getRunningFlag() {
        return abortFlag;
    }

    @Override
    public ActionMode getActionMode() {
        return actionMode;
    }

    /**
     * Holds the current action mode so confirmExit can close it first.
     */
    public void setActionMode(ActionMode actionMode) {
        this.actionMode = actionMode;
    }

    public final boolean isUserLeft() {
        return userLeft;
    }

    /**
     * Kept so onResume can show the dialog again after the activity returns.
     */
    public final void setDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Reads the volume, mode and types, builds the tabs and schedules the scan; without a volume
     * the activity finishes at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the screen on for the whole activity so a long scan is not cut off by the display
        // sleeping; set before super.onCreate.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        getGrowingLayout().setNeighbourView(getMainFrame());

        purchased = AppSettings.instance.isPurchased();

        // On a fresh start there is no saved state, so the launch intent's extras are read with
        // the same keys instead.
        if (savedInstanceState == null) {
            final Intent intent = getIntent();

            // With no intent either, the bundle stays null and the volume lookup below yields
            // null, which finishes the activity.
            savedInstanceState = intent != null ? intent.getExtras() : null;
        }

        // The same extra keys are written by onSaveInstanceState, so a recreated activity restores
        // the same volume.
        final StorageVolume volume = savedInstanceState != null
                ? savedInstanceState.<StorageVolume>getParcelable(extraKeys.getVolumeExtra())
                : null;

        // We need to have a volume passed to be able to continue.
        if (volume != null) {
            // Listen for the "ads re-enabled" event and the scan resume/pause actions.
            EventSender.register((EventListener) this, true, AdInjector.ADS_RE_ENABLE_EVENT,
                    UndeleteService.scanActions.getResumeScanAction(), UndeleteService.scanActions.getPauseScanAction());

            // Resets the stored path before a new scan starts.
            AppSettings.instance.setPath(null);

            setVolume(volume);

            // A missing key keeps the current value, so deepScan stays false and fileTypes stays
            // empty if the bundle lacks them.
            deepScan     = savedInstanceState != null ? savedInstanceState.getBoolean(extraKeys.getDeepScanExtra(), deepScan) : deepScan;
            final int[] types = savedInstanceState != null ? savedInstanceState.getIntArray(extraKeys.getFileTypesExtra()) : null;
            fileTypes = types != null ? types : fileTypes;

            // Tabs need fileTypes and deepScan, so both are read before setupPager runs.
            setupPager(getVolume());

            // Posts the paused-state notification setup and queues the scan task.
            showPausedState(getVolume());
        } else {
            // Nothing can be scanned without a volume.
            finish();
        }
    }

    /**
     * Stores exactly the three values onCreate reads, so recreation restarts with the same volume,
     * mode and types.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable(extraKeys.getVolumeExtra(), getVolume());
        outState.putBoolean(extraKeys.getDeepScanExtra(), deepScan);
        outState.putIntArray(extraKeys.getFileTypesExtra(), fileTypes);
    }

    /**
     * Reached when the notification's activity intent reopens this screen while it already exists.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String action = intent != null ? intent.getAction() : null;
        // The resume action reaches the activity only for users who have not purchased, so it
        // opens the unlock dialog instead of resuming.
        if (UndeleteService.scanActions.getResumeScanAction().equals(action)) {
            // The trailing mask asks for every optional parameter's default.
            PurchaseDialogs.showUnlockDialog$default(this, false, 0, 0, 0, 0, null, 63);
        }
    }

    /**
     * Calls {@link #runOnScheduler} with a default of 3 when bit 2 of {@code mask} is set.
     */
    public static void runOnSchedulerDefault(ScanActivity activity, ExecutorService scheduler, int initialDelay,
            kotlin.jvm.functions.Function0 run, int mask) {
        // When the mask has the bit with value 2 the delay is forced to 3, so showPausedState
        // passes 0 and the task still starts with 3.
        activity.runOnScheduler(scheduler, (mask & 2) != 0 ? 3 : initialDelay, run);
    }

    /**
     * Wraps the work in a ScanRetryRunnable that gets the scheduler too, so it can submit itself
     * again.
     */
    public final void runOnScheduler(
            ExecutorService scheduler, int initialDelay /*= 3*/, kotlin.jvm.functions.Function0<? extends FlaggedMessage> run) {
        // The task runs on the given executor, not the caller's thread.
        scheduler.submit(new ScanRetryRunnable(this, run, initialDelay, scheduler));
    }

    /**
     * Prepares the paused-scan notification and schedules the scan of the volume.
     */
    private void showPausedState(final StorageVolume volume) {
        // The builder is shared lazily, so these settings stay in effect for later updates of
        // notification id 2.
        NotificationCompat.Builder builder = getNotificationBuilder();
        builder.setContentTitle(getString(fennevio.apps.undelete.R.string.scan_paused));
        builder.setSmallIcon(UiKit.instance.getResourceId("R.drawable.ic_app_notify"));
        // Ongoing, so the user cannot swipe the notification away while the scan waits.
        builder.setOngoing(true);
        builder.setContentIntent(notifyIntentOf(this));
        builder.addAction(notifyActionOf(this));

        ExecutorService scheduler = scanScheduler;
        // Passes mask 2, so the scan task starts with the delay of 3 whatever delay is given here.
        runOnSchedulerDefault(this, scheduler, 0, new ScanVolumeTask(this, volume), 2);
    }

    /**
     * Adds one page: its label goes to tabs, it is linked to its category's file list, and a
     * FileListFragment is added for that category.
     */
    private void addTab(int category, CountSpannable tab) {
        tabs.add(tab);
        // A category with no list in the manager still gets a tab, just with no observer.
        ObservableSortedList<FileObject> files = (ObservableSortedList<FileObject>) RecoveryManager.holder.getManager()
                .getFilesByType().get(category);
        if (files != null) {
            // setupPager clears old observers before any tab is added, so a rebuild does not stack
            // a second observer on the same list.
            files.addObserver(new ListChangedAction(this, tab));
        }
        // The fragment gets the category and volume through arguments, so it can be recreated by
        // the fragment manager.
        Bundle arguments = new Bundle();
        arguments.putInt(FileListFragment.keys.getCategoryExtraKey(), category);
        arguments.putParcelable(extraKeys.getVolumeExtra(), getVolume());
        // Page order equals the order addTab is called.
        getPagerAdapter().addFragment(FileListFragment.class, arguments, (CharSequence) tab);
    }

    /**
     * The Up button follows the same rules as back: it finishes only when nothing is running that
     * needs confirmation.
     */
    @Override
    public boolean onSupportNavigateUp() {
        boolean result = false;
        if (confirmExit()) {
            finish();
            result = true;
        }

        return result;
    }

    /// <summary> Setup pager tabs. </summary>
    private void setupPager(StorageVolume volume) {
        // Title, volume path and Up arrow are set only when the action bar exists.
        final ActionBar ab = (ActionBar)getSupportActionBar();
        if (ab != null) {
            ab.setTitle(fennevio.apps.undelete.R.string.app_name_ab);
            ab.setSubtitle(volume.getPath());
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // A new adapter replaces any earlier one, so pages from a previous setup are dropped.
        setPagerAdapter(new HeaderFragmentPagerAdapter(
                (FragmentActivity)this,
                getPager(),
                (PageHeaderView) null));
        getPager().setAdapter((PagerAdapter)getPagerAdapter());

        // Clear old results and detach the observers of the file lists.
        RecoveryManager.holder.getManager().clearFiles();
        RecoveryManager recoveryManager = RecoveryManager.holder.getManager();

        // Detaches the observers of every category list, including lists the new tabs will not
        // use.
        int last = recoveryManager.getFilesByType().size() - 1;
        for (int i = 0; i <= last; i++) {
            ObservableSortedList<?> files = (ObservableSortedList<?>) recoveryManager.getFilesByType().valueAt(i);
            files.clearObservers();
        }

        // The same color is given to every tab label.
        final int TAB_NORMAL_COLOR = getResources().getColor(R.color.action_bar_color);

        // Each stored int is a FileType ordinal; a value outside the range throws
        // ArrayIndexOutOfBoundsException here.
        int[] types = fileTypes;
        Collection<FileType> selectedTypes = new ArrayList<>(types.length);
        for (int i = 0; i < types.length; i++) {
            selectedTypes.add(FileType.values()[types[i]]);
        }

        // Group the selected file types by category.
        Map<Integer, List<FileType>> appFileTypes = new LinkedHashMap<>();
        // Groups types by category in selection order; only the set of category keys is used
        // below.
        for (FileType type : selectedTypes) {
            Integer typeCategory = type.category;
            List<FileType> list;
            if (appFileTypes.containsKey(typeCategory)) {
                list = appFileTypes.get(typeCategory);
            } else {
                list = new ArrayList<>();
                appFileTypes.put(typeCategory, list);
            }
            list.add(type);
        }

        Set<Integer> keys = appFileTypes.keySet();
        int category;
        CharSequence title;
        // A normal scan always gets the All tab; a deep scan gets it only when the types span more
        // than one category, since one category needs no summary tab.
        if (!deepScan || keys.size() > 1) {
            category = FileCategory.NONE;
            title = getString(R.string.tab_all);
            addTab(category, new CountSpannable((Context)this, title, TAB_NORMAL_COLOR, null, 8, null));
        }

        // Each category tab follows the same rule: always in a normal scan, and in a deep scan
        // only if one of the selected types is in that category, for example a deep scan of image
        // types alone yields just the Images tab.
        if (!deepScan || keys.contains(FileCategory.IMAGES)) {
            category = FileCategory.IMAGES;
            title = getString(R.string.tab_images);
            addTab(category, new CountSpannable((Context)this, title, TAB_NORMAL_COLOR, null, 8, null));
        }

        if (!deepScan || keys.contains(FileCategory.VIDEO)) {
            category = FileCategory.VIDEO;
            title = getString(R.string.tab_video);
            addTab(category, new CountSpannable((Context)this, title, TAB_NORMAL_COLOR, null, 8, null));
        }

        if (!deepScan || keys.contains(FileCategory.AUDIO)) {
            category = FileCategory.AUDIO;
            title = getString(R.string.tab_audio);
            addTab(category, new CountSpannable((Context)this, title, TAB_NORMAL_COLOR, null, 8, null));
        }

        if (!deepScan || keys.contains(FileCategory.ARCHIVES)) {
            category = FileCategory.ARCHIVES;
            title = getString(R.string.tab_archives);
            addTab(category, new CountSpannable((Context)this, title, TAB_NORMAL_COLOR, null, 8, null));
        }

        if (!deepScan || keys.contains(FileCategory.DOCUMENTS)) {
            category = FileCategory.DOCUMENTS;
            title = getString(R.string.tab_documents);
            addTab(category, new CountSpannable((Context)this, title, TAB_NORMAL_COLOR, null, 8, null));
        }

        if (!deepScan || keys.contains(FileCategory.BOOKS)) {
            category = FileCategory.BOOKS;
            title = getString(R.string.tab_books);
            addTab(category, new CountSpannable((Context)this, title, TAB_NORMAL_COLOR, null, 8, null));
        }

        // Keeps at most three neighbouring pages alive; with one category this is 1, and with none
        // it is 0, which ViewPager raises to its default.
        getPager().setOffscreenPageLimit(Math.min(3, keys.size()));

        getPagerHeader().setViewPager(getPager());

        // The listener goes on the header, which takes over page-change callbacks once it is bound
        // to the pager.
        getPagerHeader().setOnPageChangeListener(new ScanPageChangeListener(this));

        // Both progress views come from the same layout; one tracks the scan and the other the
        // restore, read through getMenuBar.
        View progress = getLayoutInflater().inflate(fennevio.apps.undelete.R.layout.progress_scan_progress, getGrowingLayout(), false);
        setScanProgress(new ProgressStatusView(progress, null, 2, null));

        View progress2 = getLayoutInflater().inflate(fennevio.apps.undelete.R.layout.progress_scan_progress, getGrowingLayout(), false);
        setRestoreProgress(new ProgressStatusView(progress2, null, 2, null));
    }

    /**
     * Returns null while a restore is busy so no new selection mode can start; otherwise the
     * callback is wrapped before it is passed on.
     */
    @Override
    public ActionMode startSupportActionMode(ActionMode.Callback callback) {
        return isActive() ? null : (ActionMode)super.startSupportActionMode((ActionMode.Callback)(new ActionModeCallbackWrapper(this, callback)));
    }

    /**
     * Stops a running scan, then closes the session and releases the wake lock if held, each step
     * in its own try so one failure does not skip the others.
     */
    @Override
    protected void onDestroy() {
        // The scan is cancelled before the session is closed.
        try {
            if (scanning) {
                abortScan();
            }

            if (scanSession != null) {
                scanSession.close();
            }
        } catch (Exception e) {
            // ignored
        }

        try {
            if (scanSession != null) {
                scanSession.close();
            }

            // The lock is released only while it is held.
            PowerManager.WakeLock lock = getWakeLock();
            if (lock != null && lock.isHeld()) {
                lock = getWakeLock();
                if (lock != null) {
                    lock.release();
                }
            }
        } catch (Exception e) {
            // ignored
        }

        try {
            PowerManager.WakeLock lock = getWakeLock();
            if (lock != null && lock.isHeld()) {
                lock = getWakeLock();
                if (lock != null) {
                    lock.release();
                }
            }
        } catch (Exception e) {
            // ignored
        }

        // shutdownNow stops the running scan task and drops queued ones; it runs even if the steps
        // above failed.
        scanScheduler.shutdownNow();

        super.onDestroy();
    }

    /**
     * Requests that the running restore stop by setting the shared flag and shows the aborting
     * title.
     */
    public final void abortRestore() {
        // If an abort was already requested, this second call also clears busy and removes the
        // restore progress bar at once.
        if (getRunningFlag().get()) {
            setBusy(false);
            getGrowingLayout().removeView(getMenuBar().getView());
        }

        // The restore progress view is the one getMenuBar returns.
        getMenuBar().setTitleRes(fennevio.apps.undelete.R.string.message_aborting);
        getRunningFlag().set(true);
    }

    /**
     * Stops the scan and removes its notification; the scan itself ends when the recovery manager
     * acts on cancelScan.
     */
    public final void abortScan() {
        getScanProgress().setTitleRes(fennevio.apps.undelete.R.string.message_aborting);
        scanNotified = false;
        scanning = false;
        // Id 2 is the scan notification used throughout this activity.
        getNotificationManager().cancel(2);
        RecoveryManager.holder.getManager().cancelScan();
    }

    /**
     * Returns true only when nothing needs confirming: no action mode, no running restore and no
     * running scan.
     */
    public final boolean confirmExit() {
        // An open action mode is closed first and the call returns false, so one back press only
        // ends the selection.
        if (getActionMode() != null) {
            ActionMode mode = getActionMode();
            if (mode != null) {
                mode.finish();
            }
        } else if (isActive()) {
            UiKit.instance.getDialogs();
            ButtonDialogBuilder builder = new ButtonDialogBuilder();
            builder.setTitle(fennevio.apps.undelete.R.string.confirmAbort);
            builder.setMessage(fennevio.apps.undelete.R.string.abortRestore);
            builder.setPositiveButton(fennevio.apps.undelete.R.string.abort, new ScanCancelListener(this));
            builder.setNegativeButton(fennevio.apps.undelete.R.string.no);
            builder.create().show();
        } else {
            // Idle screen: the caller may leave.
            if (!scanning) {
                return true;
            }

            UiKit.instance.getDialogs();
            ButtonDialogBuilder builder = new ButtonDialogBuilder();
            builder.setTitle(fennevio.apps.undelete.R.string.confirmAbort);
            builder.setMessage(fennevio.apps.undelete.R.string.abortScan);
            builder.setPositiveButton(fennevio.apps.undelete.R.string.abort, new ScanDismissListener(this));
            builder.setNegativeButton(fennevio.apps.undelete.R.string.no);
            builder.create().show();
        }

        return false;
    }

    /**
     * Back needs two presses within three seconds; a press that confirmExit holds back is not
     * counted.
     */
    @Override
    public void onBackPressed() {
        if (confirmExit()) {
            // For example, a press at 10000 ms elapsed with the last at 0 shows the prompt and
            // stores 10000; a press at 11500 is within 3000 ms and leaves.
            if (SystemClock.elapsedRealtime() - lastBackPressTime > 3 * DateUtils.SECOND_IN_MILLIS) {
                // Press again message...
                lastBackPressTime = SystemClock.elapsedRealtime();
                Toast.makeText((Context)this, fennevio.apps.undelete.R.string.back_prompt, Toast.LENGTH_SHORT).show();
            } else {
                // The storage is closed on a background executor so leaving is not slowed down.
                UiKit.instance.getAsync().getExecutor().submit((Runnable)(
                        new CloseStorageRunnable(this)));
                super.onBackPressed();
            }
        }
    }

    /**
     * Runs when the user leaves by choice, such as pressing Home; a scan keeps going for purchased
     * users and is paused for others.
     */
    @Override
    protected void onUserLeaveHint() {
        // Without a running scan there is nothing to notify.
        if (scanning) {
            userLeft = true;
            scanNotified = true;
            // scanNotified is set before this, so the show method posts notification id 2.
            if (purchased) {
                showPauseAction();
            } else {
                // The pause start is recorded so the progress view can leave out the paused time
                // on resume.
                getScanProgress().markPauseStart();
                showResumeAction();
                if (scanSession != null)
                    scanSession.pauseScan();
            }
        }

        super.onUserLeaveHint();
    }

    /**
     * Undoes what leaving did: clears userLeft, removes the notification and resumes a scan paused
     * while away.
     */
    @Override
    protected void onResume() {
        super.onResume();
        userLeft = false;
        // Shows the stored dialog again, since it may have been hidden while the user was away.
        if (dialog != null) {
            dialog.show();
        }

        // Cleared before cancelling, so a later show call does not post the notification again
        // while the screen is visible.
        scanNotified = false;
        getNotificationManager().cancel(2);
        try {
            IFileSystem session = scanSessionOf(this);
            // Only a paused session is resumed; a failure here is logged and does not stop
            // onResume.
            if (session != null ? session.isPaused() : false) {
                scanProgressOf(this).markResume();
                session = scanSessionOf(this);
                if (session != null)
                    session.resumeScan();
            }
        } catch (Exception e) {
            AsyncKt.logInfo(this, "Error", (Throwable)e);
        }
    }

    /**
     * Starts the save dialog for the first file of the list; off the main thread the call is
     * posted to it.
     */
    public final void restoreFiles(List<? extends FileObject> files) {
        UiKit.instance.getAsync();
        // Dialogs must be shown on the main thread.
        if (Thread.currentThread().equals(ExFactory.getMainThread())) {
            // An empty list throws here from get(0); a null list passes a null file to the dialog.
            restoreSingleFile(files != null ? files.get(0) : null, getVolume(), new OpenFolderCallback(this, files));
        } else {
            // The posted runnable carries the same list, so the work runs again on the main
            // thread.
            ExFactory.post((Runnable)(new ScanResultRunnable(this, files)));
        }
    }

    public void restoreSingleFile(FileObject file, StorageVolume volume, kotlin.jvm.functions.Function1<? super String, ? extends kotlin.Unit> restore) {
        SaveDialogs.showSaveDialog(this, file, volume, restore);
    }

    /**
     * Starts a background restore of the files into outPath.
     */
    public final void restoreToPath(final File outPath, final List<? extends FileObject> files) {
        // Cleared first so a flag left set by an earlier abort does not stop this restore at once.
        getRunningFlag().set(false);
        setBusy(true);
        // The task runs off the main thread; the busy flag stays set until something clears it.
        UiKit.instance.getAsync().execute(new RestoreFilesTask(this, files, outPath));
    }

    /// Shows the restore result on the main thread.
    public final void showRestoreResult(final boolean success, final File dir) {
        // dir must not be null; its path is read before the thread check.
        final String path = dir.getAbsolutePath();

        UiKit.instance.getAsync();
        // The toast is shown on the main thread; other threads post a runnable that shows the same
        // message.
        if (Thread.currentThread().equals(ExFactory.getMainThread())) {
            int messageId = success
                    ? fennevio.apps.undelete.R.string.toast_text_restore_success_multiple
                    : fennevio.apps.undelete.R.string.toast_text_restore_error_multiple;
            OverlayToast.helper.make((Context) this, messageId, Toast.LENGTH_LONG,
                        new OpenFileListAction(this, success, path)).show();
        } else {
            ExFactory.post((Runnable)(new ShowMultipleRestoreToastRunnable(this, success, path)));
        }
    }

    /**
     * Lets the user choose a sort key and order; the current sorter is preselected.
     */
    private final void showSortDialog() {
        UiKit.instance.getDialogs();
        ChoiceDialogBuilder choiceBuilder = new ChoiceDialogBuilder();
        choiceBuilder.setTitle(fennevio.apps.undelete.R.string.title_sort);
        choiceBuilder.setItems(fennevio.apps.undelete.R.string.sort_item_by_scan, fennevio.apps.undelete.R.string.sort_item_by_size, fennevio.apps.undelete.R.string.sort_item_by_type);
        // The saved sorter value is used as the list index, so it must stay in 0..2 for the three
        // items.
        choiceBuilder.setDefaultIndex(AppSettings.instance.getSorter());
        // The two buttons give descending and ascending order, and ConfirmClickListener reads the
        // choice from the builder.
        ButtonDialogBuilder.setButtons(choiceBuilder, fennevio.apps.undelete.R.string.descending, fennevio.apps.undelete.R.string.ascending,  0, new ConfirmClickListener(choiceBuilder), 4);
        choiceBuilder.create().show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.scan_activity, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Hides the purchase item once the app is purchased; recomputed whenever the menu is
     * invalidated.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (menu != null) {
            MenuItem item = menu.findItem(fennevio.apps.undelete.R.id.menu_item_purchase);
            if (item != null) {
                item.setVisible(!AppSettings.instance.isPurchased());
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Handles each menu item; any id not matched goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null item gives a null id, which matches no case and goes to the superclass.
        Integer itemId = item != null ? item.getItemId() : null;
        if (Integer.valueOf(fennevio.apps.undelete.R.id.menu_item_purchase).equals(itemId)) {
            AppSettings.instance.purchaseItem(fennevio.apps.undelete.R.string.managedItemFull);
        } else if (Integer.valueOf(fennevio.apps.undelete.R.id.menu_item_about).equals(itemId)) {
            startActivity(AsyncKt.newIntent(AboutActivity.class, null, 1));
        } else if (Integer.valueOf(fennevio.apps.undelete.R.id.menu_item_sort).equals(itemId)) {
            showSortDialog();
        } else if (Integer.valueOf(fennevio.apps.undelete.R.id.menu_item_filters).equals(itemId)) {
            // Opens the filters dialog, first removing any copy still shown under the same tag so
            // only one is open.
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (transaction != null) {
                    FragmentManager currentManager = getSupportFragmentManager();
                    if (currentManager != null) {
                        Fragment fragment = currentManager.findFragmentByTag(FiltersFragment.keys.getTag());
                        if (fragment != null) {
                            transaction.remove(fragment);
                        }
                    }
                    // Added to the back stack so back dismisses the dialog.
                    transaction.addToBackStack((String)null);
                    (new FiltersFragment()).show(transaction, FiltersFragment.keys.getTag());
                }
            }
            // Returns here, before the shared return below.
            return true;
        } else if (Integer.valueOf(fennevio.apps.undelete.R.id.menu_item_tips).equals(itemId)) {
            UiKit.instance.getDialogs();
            ButtonDialogBuilder builder = new ButtonDialogBuilder();
            builder.setCancelable(true);
            builder.setTitle(fennevio.apps.undelete.R.string.helpScanInterfaceTitle);
            builder.setMessage(fennevio.apps.undelete.R.string.helpScanInterfaceScreen);
            builder.setNeutralButton(fennevio.apps.undelete.R.string.close);
            AlertDialog dialog = (AlertDialog)builder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } else if (Integer.valueOf(fennevio.apps.undelete.R.id.menu_item_send_logs).equals(itemId)) {
            AdLogger.sendReport((Context)this, "BETA_DEBUG_REPORT", new Object[0]);
        } else {
            // Unhandled items keep the default handling, such as the Up button.
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * Sets the notification button to resume, and posts the notification only while scanNotified
     * is set.
     */
    private void showResumeAction() {
        getNotifyAction().icon = UiKit.instance.getResourceId("R.drawable.ic_action_av_play");
        // Purchased users resume through the service in the background; others get an activity
        // intent that reopens this screen, where onNewIntent shows the unlock dialog.
        getNotifyAction().actionIntent = AppSettings.instance.isPurchased()
                ? AsyncKt.servicePendingIntent(AsyncKt.intentFor(UndeleteService.class, UndeleteService.scanActions.getResumeScanAction()), 0, 0, null, 7)
                : AsyncKt.activityPendingIntent(AsyncKt.intentFor(ScanActivity.class, UndeleteService.scanActions.getResumeScanAction()).
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 0, 0, (Context)this, 3);
        getNotifyAction().title = getString(fennevio.apps.undelete.R.string.resume_in_background);
        getNotificationBuilder().setContentTitle(getString(fennevio.apps.undelete.R.string.scan_paused));
        // The action object is shared, so changing its fields is enough before building again.
        if (scanNotified) getNotificationManager().notify(2, getNotificationBuilder().build());
    }

    /**
     * Sets the notification button to pause the scan through the service, and the title to
     * scanning.
     */
    private void showPauseAction() {
        getNotifyAction().icon = UiKit.instance.getResourceId("R.drawable.ic_action_av_pause");
        getNotifyAction().actionIntent = AsyncKt.servicePendingIntent(
                AsyncKt.intentFor(UndeleteService.class, UndeleteService.scanActions.getPauseScanAction()), 0, 0, null, 7);
        getNotifyAction().title = getString(R.string.pause_scan);
        getNotificationBuilder().setContentTitle(getString(R.string.message_scanning_for_files));
        if (scanNotified) getNotificationManager().notify(2, getNotificationBuilder().build());
    }

    /**
     * Points the action button at the content intent; it posts nothing, so the next build shows
     * it.
     */
    private void showResultsAction() {
        // Icon 0 leaves the action without an icon.
        getNotifyAction().icon = 0;
        getNotifyAction().actionIntent = getNotifyIntent();
        getNotifyAction().title = getString(fennevio.apps.undelete.R.string.show_results);
    }

    /////////////////////////////////////////////////////
    // EventListener implementation
    /////////////////////////////////////////////////////

    @Override
    public void onEvent(String type, Object[] params) {
        // A null type is ignored, since a switch on a null String throws.
        if (type == null) {
            return;
        }
        // Each case changes the scan only when the session's paused state is the opposite of what
        // the event asks for, so repeated events do nothing.
        switch (type) {
            case "ACTION_RESUME_SCAN_BACKGROUND":
                // No session means no scan has started yet, so the event is ignored.
                if (scanSession != null)
                    if (scanSession.isPaused()) {
                        if (scanSession != null)
                            scanSession.resumeScan();
                        showPauseAction();
                        getScanProgress().markResume();
                        // Resuming in the background needs a purchase, so later leave hints keep
                        // the scan running.
                        purchased = true;
                    }
                break;
            case "ACTION_PAUSE_SCAN":
                // Pausing updates the notification to offer resume.
                if (scanSession != null)
                    if (!scanSession.isPaused()) {
                        if (scanSession != null)
                            scanSession.pauseScan();
                        showResumeAction();
                        // Records the pause so the progress view can leave out paused time.
                        getScanProgress().markPauseStart();
                    }
                break;
            case "ADS_RE_ENABLE_EVENT":
                // Rebuilds the menu so onPrepareOptionsMenu rechecks the purchase item.
                invalidateOptionsMenu();
                purchased = AppSettings.instance.isPurchased();
                break;
            default:
                break;
        }
    }

    /**
     * Each delegated property uses a fixed index into properties; the getter and setter of one
     * property must use the same index.
     */
    private void setPagerAdapter(HeaderFragmentPagerAdapter adapter) {
        pagerAdapterDelegate.setValue(this, properties[4], adapter);
    }

    private void setScanProgress(ProgressStatusView progress) {
        scanProgressDelegate.setValue(this, properties[6], progress);
    }

    private SmartUpdateFrame getMainFrame() {
        return mainFrameDelegate.getValue(this, properties[1]);
    }

    private TitlePageIndicator getPagerHeader() {
        return pagerHeaderDelegate.getValue(this, properties[2]);
    }

    private ViewPager getPager() {
        return pagerDelegate.getValue(this, properties[3]);
    }

    private HeaderFragmentPagerAdapter getPagerAdapter() {
        return pagerAdapterDelegate.getValue(this, properties[4]);
    }

    /**
     * Restore steps from the wizard are handed to RestoreFilesKt with this activity as host.
     */
    @Override
    public void processFiles(PushbackIterator<FileObject> files, String folderId, kotlin.jvm.functions.Function1<? super FileObject, ? extends kotlin.Unit> start, kotlin.jvm.functions.Function1<? super Boolean, ? extends kotlin.Unit> end) {
        RestoreFilesKt.restoreNextFile(this, files, folderId, start, end);
    }

    public void runWizardRestore(List<? extends FileObject> files) {
        RestoreFilesKt.startUpload(this, files);
    }

    @Override
    public void restoreTo(List<? extends FileObject> files, String path, ProgressStatusView progressHolder) {
        RestoreFilesKt.uploadToPath(this, files, path, progressHolder);
    }

    @Override
    public void showUnlockDialog(boolean cancelable, int titleRes, int messageRes, int positiveRes, int negativeRes, kotlin.jvm.functions.Function0<? extends kotlin.Unit> onPurchased) {
        PurchaseDialogs.showUnlockDialog(this, cancelable, titleRes, messageRes, positiveRes, negativeRes, onPurchased);
    }

    @Override
    public void restoreTo(List<? extends FileObject> files, String folder, String path, ProgressStatusView progressHolder) {
        RestoreFilesKt.restoreToFolder(this, files, folder, path, progressHolder);
    }

    /**
     * Throws if read before setVolume, which onCreate calls only when a volume was supplied.
     */
    @Override
    public StorageVolume getVolume() {
        return volumeDelegate.getValue(this, properties[5]);
    }

    @Override
    public GrowingLayout getGrowingLayout() {
        return growingLayoutDelegate.getValue(this, properties[0]);
    }

    @Override
    public void processFiles(List<? extends FileObject> files) {
        RestoreFilesKt.startRestore(this, files);
    }

    @Override
    public void restore(PushbackIterator<FileObject> files, String path, kotlin.jvm.functions.Function1<? super FileObject, ? extends kotlin.Unit> start, kotlin.jvm.functions.Function1<? super Boolean, ? extends kotlin.Unit> end) {
        RestoreFilesKt.uploadNextFile(this, files, path, start, end);
    }

    public void setVolume(StorageVolume volume) {
        volumeDelegate.setValue(this, properties[5], volume);
    }

    /**
     * Returns the restore progress view; abortRestore uses it as the bar it removes and retitles.
     */
    @Override
    public ProgressStatusView getMenuBar() {
        return restoreProgressDelegate.getValue(this, properties[7]);
    }

    public void setRestoreProgress(ProgressStatusView progress) {
        restoreProgressDelegate.setValue(this, properties[7], progress);
    }

    private ProgressStatusView getScanProgress() {
        return scanProgressDelegate.getValue(this, properties[6]);
    }

    /**
     * Lazy notification objects; the first call creates each one through its provider.
     */
    private NotificationCompat.Action getNotifyAction() {
        return notifyActionDelegate.getValue();
    }

    private PowerManager.WakeLock getWakeLock() {
        return wakeLockDelegate.getValue();
    }

    private NotificationManager getNotificationManager() {
        return notificationManagerDelegate.getValue();
    }

    private PendingIntent getNotifyIntent() {
        return notifyIntentDelegate.getValue();
    }

    private NotificationCompat.Builder getNotificationBuilder() {
        return notificationBuilderDelegate.getValue();
    }

    // Property names of the delegated properties, in the order used by the accessors above.
    private static final kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[]{
            new kotlin.jvm.internal.PropertyReference1Impl(ScanActivity.class, "progress", "getProgress()Ljava/lang/Object;", 0), new kotlin.jvm.internal.PropertyReference1Impl(ScanActivity.class, "mainFrame", "getMainFrame()Ljava/lang/Object;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(ScanActivity.class, "pagerHeader", "getPagerHeader()Ljava/lang/Object;", 0), new kotlin.jvm.internal.PropertyReference1Impl(ScanActivity.class, "pager", "getPager()Ljava/lang/Object;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(ScanActivity.class, "pagerAdapter", "getPagerAdapter()Ljava/lang/Object;", 0), new kotlin.jvm.internal.PropertyReference1Impl(ScanActivity.class, "volume", "getVolume()Ljava/lang/Object;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(ScanActivity.class, "scanProgress", "getScanProgress()Ljava/lang/Object;", 0), new kotlin.jvm.internal.PropertyReference1Impl(ScanActivity.class, "restoreProgress", "getRestoreProgress()Ljava/lang/Object;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(ScanActivity.class, "notifyAction", "getNotifyAction()Ljava/lang/Object;", 0), new kotlin.jvm.internal.PropertyReference1Impl(ScanActivity.class, "wakeLock", "getWakeLock()Ljava/lang/Object;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(ScanActivity.class, "notificationManager", "getNotificationManager()Ljava/lang/Object;", 0), new kotlin.jvm.internal.PropertyReference1Impl(ScanActivity.class, "notifyIntent", "getNotifyIntent()Ljava/lang/Object;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(ScanActivity.class, "notificationBuilder", "getNotificationBuilder()Ljava/lang/Object;", 0)
    };

    /**
     * Same object as extraKeys.
     */
    @Deprecated
    public static final ScanIntents deprecatedExtraKeys = extraKeys;

}
