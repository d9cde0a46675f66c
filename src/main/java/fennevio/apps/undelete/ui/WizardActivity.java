/*
 * Drives the setup wizard. onCreate registers page configurers on a Wizard and installs an exit
 * handler. It then jumps to the welcome page, or straight to the root restore type page when the
 * app is purchased. Ads load on every creation, and a bottom banner is added only when the app is
 * not purchased. Selection state (chosen volume, file type rows, scanning flag, confirmation)
 * lives in private fields reached through static accessors that take the activity. Back presses
 * step back through the wizard, and destruction posts a scan-finishing action to the background
 * worker.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.R;
import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;

import com.parse.ParseAnalytics;

import fennevio.apps.undelete.storage.FileCategory;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.ui.base.wizard.Wizard;
import fennevio.apps.undelete.util.AppSettings;

import java.util.ArrayList;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadOnlyProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KClass;

import tiny.lib.ads.AdBannerType;
import tiny.lib.ads.AdInjector;
import tiny.lib.ads.AdInjectorCallback;
import tiny.lib.ads.AdPosition;
import tiny.lib.ads.providers.airpush.AirpushProvider;
import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.kt.dialog.ButtonDialogBuilder;
import tiny.lib.misc.annotations.ContentView;
import tiny.lib.misc.app.ActivityDelegates;
import tiny.lib.misc.app.ExActivity;

@ContentView(layout = R.layout.wizard_activity)
public final class WizardActivity extends ExActivity {
    /**
     * Page indices passed to the wizard; PAGE_WELCOME is constant, while the others, 1 to 10, are
     * plain static fields.
     */
    public static final int PAGE_WELCOME = 0;
    public static final KClass kotlinClass = Reflection.getOrCreateKotlinClass(WizardActivity.class);
    /**
     * Page lookup used at startup; OBJECT$ below refers to this same instance.
     */
    public static final WizardPages defaultOptions = WizardPages.create();
    @Deprecated
    public static final WizardPages OBJECT$ = defaultOptions;
    public static int PAGE_ROOT_TEST = 1;
    public static int PAGE_ROOT_SUCCESS = 2;
    public static int PAGE_ROOT_NOT_ALLOWED = 3;
    public static int PAGE_ROOT_NOT_EXISTS = 4;
    public static int PAGE_ROOT_RESTORE_TYPE = 5;
    public static int PAGE_ROOT_RESTORE_APP_LIST = 6;
    public static int PAGE_DEVICE_LIST = 7;
    public static int PAGE_SCAN_TYPE = 8;
    public static int PAGE_FILE_TYPES = 9;
    public static int PAGE_STORAGE_ERROR = 10;
    /**
     * Descriptors indexed by the private accessors below: element 0 for wizard and element 1 for
     * volume.
     */
    private static final KProperty[] propertyMetadata = new KProperty[]{
            new PropertyReference1Impl(WizardActivity.class, "wizard", "getWizard()Ljava/lang/Object;", 0), new PropertyReference1Impl(WizardActivity.class, "volume", "getVolume()Ljava/lang/Object;", 0)};

    /**
     * Scanning flag, read and written only through getInScanning and setInScanning.
     */
    private boolean inScanning;

    /**
     * Null until setConfirmed stores a value.
     */
    private Boolean confirmed;

    /**
     * Wizard bound to this activity, resolved through this delegate with propertyMetadata[0] on
     * each getWizard call.
     */
    private final ReadOnlyProperty<? super WizardActivity, ? extends Wizard> wizardDelegate =
            ActivityDelegates.bindWizard(this, null, 1);

    /**
     * Starts true and has no setter here; it is exposed through getCanProceed.
     */
    private boolean canProceed = true;

    /**
     * With a notNull delegate, getVolume throws IllegalStateException until setVolume has stored a
     * volume.
     */
    private final ReadWriteProperty<? super Object, StorageVolume> volumeDelegate = Delegates.INSTANCE.notNull();

    /**
     * Chooser rows built by initFileTypeItems; getItems hands out this same list, so changes made
     * through it show up here.
     */
    private final ArrayList<FileTypeItem> fileTypeItems = new ArrayList<>();

    /**
     * Static accessors let code holding an activity read or write that instance's private state.
     */
    public static final void setSelectedVolume(WizardActivity activity, StorageVolume volume) {
        activity.setVolume(volume);
    }

    public static final void setInScanning(WizardActivity activity, boolean inScanning) {
        activity.inScanning = inScanning;
    }

    public static final boolean getCanProceed(WizardActivity activity) {
        return activity.canProceed;
    }

    public static final StorageVolume getSelectedVolume(WizardActivity activity) {
        return activity.getVolume();
    }

    public static final ArrayList<FileTypeItem> getItems(WizardActivity activity) {
        return activity.fileTypeItems;
    }

    public static final boolean getInScanning(WizardActivity activity) {
        return activity.inScanning;
    }

    /**
     * Fills the list only when it is empty, so a second call keeps the current items.
     */
    public static final void resetState(WizardActivity activity) {
        activity.initFileTypeItems();
    }

    // One header item per category, followed by the category's file types shown in the chooser
    private final void initFileTypeItems() {
        // The isEmpty guard keeps repeated calls from duplicating rows. Header rows pass true with
        // FileType.RAW, and type rows pass false with their own type, in FileType declaration
        // order and only when visibleInChooser is set. The six categories come in a fixed order:
        // IMAGES, VIDEO, AUDIO, BOOKS, DOCUMENTS, ARCHIVES, and a category with no visible types
        // still gets its header.
        if (fileTypeItems.isEmpty()) {
            fileTypeItems.add(new FileTypeItem(true, FileCategory.IMAGES, FileType.RAW, false, 8, null));
            for (FileType type : FileType.values()) {
                if (type.category == FileCategory.IMAGES && type.visibleInChooser) {
                    fileTypeItems.add(new FileTypeItem(false, type.category, type, false, 8, null));
                }
            }
            fileTypeItems.add(new FileTypeItem(true, FileCategory.VIDEO, FileType.RAW, false, 8, null));
            for (FileType type : FileType.values()) {
                if (type.category == FileCategory.VIDEO && type.visibleInChooser) {
                    fileTypeItems.add(new FileTypeItem(false, type.category, type, false, 8, null));
                }
            }
            fileTypeItems.add(new FileTypeItem(true, FileCategory.AUDIO, FileType.RAW, false, 8, null));
            for (FileType type : FileType.values()) {
                if (type.category == FileCategory.AUDIO && type.visibleInChooser) {
                    fileTypeItems.add(new FileTypeItem(false, type.category, type, false, 8, null));
                }
            }
            fileTypeItems.add(new FileTypeItem(true, FileCategory.BOOKS, FileType.RAW, false, 8, null));
            for (FileType type : FileType.values()) {
                if (type.category == FileCategory.BOOKS && type.visibleInChooser) {
                    fileTypeItems.add(new FileTypeItem(false, type.category, type, false, 8, null));
                }
            }
            fileTypeItems.add(new FileTypeItem(true, FileCategory.DOCUMENTS, FileType.RAW, false, 8, null));
            for (FileType type : FileType.values()) {
                if (type.category == FileCategory.DOCUMENTS && type.visibleInChooser) {
                    fileTypeItems.add(new FileTypeItem(false, type.category, type, false, 8, null));
                }
            }
            fileTypeItems.add(new FileTypeItem(true, FileCategory.ARCHIVES, FileType.RAW, false, 8, null));
            for (FileType type : FileType.values()) {
                if (type.category == FileCategory.ARCHIVES && type.visibleInChooser) {
                    fileTypeItems.add(new FileTypeItem(false, type.category, type, false, 8, null));
                }
            }
        }
    }

    @Override 
    protected void onDestroy() {
        // FinishScanAction is posted to the background worker before super.onDestroy, so it runs
        // asynchronously and may run after the activity is gone.
        AsyncContext.instance.getWorker().post((Function0) FinishScanAction.INSTANCE);
        super.onDestroy();
    }

    public final Boolean getConfirmed() {
        return confirmed;
    }
    
    public final void setConfirmed(Boolean value) {
        this.confirmed = value;
    }

    public final void startScan(boolean rooted) {
        // Runs RootedStatusUpdater on the worker's executor instead of the calling thread, so the
        // method returns at once.
        AsyncContext.instance.getWorker().getExecutorService().submit((Runnable) new RootedStatusUpdater(this, rooted));
    }
    
    @Override 
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ParseAnalytics.trackAppOpenedInBackground(getIntent());
        AdInjector.getInstance().loadAds((Activity) this, (AdInjectorCallback) null, AirpushProvider.class, (Class) null);
        // All steps are added in this order before the goToPage call below.
        getWizard().addStep((Function1) WizardStepsInitializer.INSTANCE);
        getWizard().addStep((Function1) new RootTestPageConfigurer(this));
        getWizard().addStep((Function1) SuccessPageConfigurer.INSTANCE);
        getWizard().addStep((Function1) NoRootPageConfigurer.INSTANCE);
        getWizard().addStep((Function1) WizardFirstPageConfig.instance);
        getWizard().addStep((Function1) new RestoreTypePageConfig(this));
        getWizard().addStep((Function1) new AppDataListPageConfig(this));
        getWizard().addStep((Function1) new DeviceListPageConfig(this));
        getWizard().addStep((Function1) new ScanTypeScreenConfigurer(this));
        getWizard().addStep((Function1) new WizardFileTypesStep(this));
        getWizard().addStep((Function1) new MainPageConfigurer(this));
        getWizard().onExit((Function0) new ExitConfirmAction(this));

        // The banner appears only when the app is not purchased, while loadAds above runs
        // regardless.
        if (!AppSettings.instance.isPurchased()) {
            AdInjector.getInstance().injectAdsIntoContent((Activity) this, 
                AdPosition.Bottom, 
                AirpushProvider.class, 
                (Class) null, 
                AdBannerType.Banner);
        }
        getWizard().goToPage(AppSettings.instance.isPurchased() ? defaultOptions.getRootRestoreTypePage() : defaultOptions.getWelcomePage());
    }

    public final void finishWizard() {
        finish();
    }

    /**
     * Must be called on the main thread, which checkMainThread enforces. block is given only to
     * the positive button, so Cancel closes the dialog without running it.
     */
    public final void confirmScanTypes(Function0<? extends Unit> block) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        AsyncContext.instance.checkMainThread();
        ButtonDialogBuilder builder = new ButtonDialogBuilder();
        builder.setTitle(R.string.warning);
        builder.setMessage(R.string.dialog_multiple_scan_file_types);
        builder.setPositiveButton(R.string.select_anyway, (Function1) new ConfirmDialogListener(this, block));
        builder.setNegativeButton(android.R.string.cancel);
        builder.build().show();
    }
    
    @Override 
    public void onBackPressed() {
        // super is not called, so the default finish-on-back does not happen here; the wizard's
        // goBack handles the press.
        getWizard().goBack();
    }

    /**
     * Appends text and spans exactly the appended range. With receiver "ab" (length 2) and text
     * "cde", what is set on 2..5 with the given flags, and the same builder is returned for
     * chaining.
     */
    protected final SpannableStringBuilder appendSpan(SpannableStringBuilder receiver, CharSequence text, Object what, int flags) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(text, "text");
        Intrinsics.checkParameterIsNotNull(what, "what");
        int start = receiver.length();
        receiver.append(text);
        receiver.setSpan(what, start, receiver.length(), flags);
        return receiver;
    }

    private final void setVolume(StorageVolume volume) {
        volumeDelegate.setValue(this, propertyMetadata[1], volume);
    }

    private final Wizard getWizard() {
        return wizardDelegate.getValue(this, propertyMetadata[0]);
    }

    private final StorageVolume getVolume() {
        return volumeDelegate.getValue(this, propertyMetadata[1]);
    }
}
