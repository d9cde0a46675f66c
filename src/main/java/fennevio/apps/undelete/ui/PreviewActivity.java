/*
 * Previews one recoverable file, picked by index from RecoveryManager's manager, on the storage
 * volume taken from saved state or the launching intent. onCreate reads the volume and index,
 * picks a preview fragment from the file's type and category and places it in previewFrame, or
 * shows the no-preview text instead. The options menu offers save, share and two upload actions.
 * Save and upload go through the unlock dialog with an action passed as its onPurchased callback,
 * while the real share item is shown only for images or after purchase. The wizard file operations
 * forward to RestoreFilesKt helpers with this activity as host, and views are fetched through
 * loader delegates.
 */
package fennevio.apps.undelete.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ActionProvider;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.ShareActionProvider;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.content.FileObjectContentProvider;
import fennevio.apps.undelete.storage.FileCategory;
import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.ui.base.AdActivity;
import fennevio.apps.undelete.ui.base.DialogHost;
import fennevio.apps.undelete.ui.base.PurchaseDialogs;
import fennevio.apps.undelete.ui.base.ProgressStatusView;
import fennevio.apps.undelete.ui.base.SaveDialogs;
import fennevio.apps.undelete.ui.base.UnlockDialogHost;
import fennevio.apps.undelete.ui.base.wizard.RestoreFilesKt;
import fennevio.apps.undelete.ui.base.wizard.WizardExitGuard;
import fennevio.apps.undelete.ui.base.wizard.WizardFileOperations;
import fennevio.apps.undelete.ui.fragments.preview.AudioPreviewFragment;
import fennevio.apps.undelete.ui.fragments.preview.EpubPreviewFragment;
import fennevio.apps.undelete.ui.fragments.preview.ImagePreviewFragment;
import fennevio.apps.undelete.ui.fragments.preview.PreviewFragment;
import fennevio.apps.undelete.ui.fragments.preview.TextPreviewFragment;
import fennevio.apps.undelete.ui.fragments.preview.VideoPreviewFragment;
import fennevio.apps.undelete.ui.fragments.preview.ZipPreviewFragment;
import fennevio.apps.undelete.ui.widgets.GrowingLayout;
import fennevio.apps.undelete.ui.widgets.SmartUpdateFrame;
import fennevio.apps.undelete.util.AppSettings;
import fennevio.apps.undelete.util.RecoveryManager;

import tiny.lib.ads.AdInjector;
import tiny.lib.ads.AdInjectorCallback;
import tiny.lib.kt.async.AsyncKt;
import tiny.lib.misc.app.ActivityLoaderKt;
import tiny.lib.misc.events.EventListener;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hosts the preview screen and serves as dialog host, unlock dialog host, wizard file-operation
 * host and event listener for the shared dialog and restore helpers.
 */
@tiny.lib.misc.annotations.ContentView(value = "R.layout.preview_activity")
public final class PreviewActivity extends AdActivity implements DialogHost, UnlockDialogHost,
        WizardFileOperations, EventListener {

    /**
     * Kotlin class handle for this activity, built once when the class loads.
     */
    public static final kotlin.reflect.KClass kotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PreviewActivity.class);

    /**
     * One shared builder instance for the intents that open this screen.
     */
    public static final PreviewIntentBuilder helper = PreviewIntentBuilder.create();

    /**
     * Refers to the very same builder object as helper, so both names build identical intents.
     */
    @Deprecated
    public static final PreviewIntentBuilder helperAlias = helper;

    // Metadata of the delegated properties, indexed in the order used by the accessors below
    private static final kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[]{new kotlin.jvm.internal.PropertyReference1Impl(PreviewActivity.class, "progress", "getProgress()Ljava/lang/Object;", 0), new kotlin.jvm.internal.PropertyReference1Impl(PreviewActivity.class, "noPreviewText", "getNoPreviewText()Ljava/lang/Object;", 0), new kotlin.jvm.internal.PropertyReference1Impl(PreviewActivity.class, "mainFrame", "getMainFrame()Ljava/lang/Object;", 0), new kotlin.jvm.internal.PropertyReference1Impl(PreviewActivity.class, "volume", "getVolume()Ljava/lang/Object;", 0), new kotlin.jvm.internal.PropertyReference1Impl(PreviewActivity.class, "restoreProgress", "getRestoreProgress()Ljava/lang/Object;", 0)};
    /**
     * Each loader is created in the constructor but the view is looked up on read, so these
     * getters are only usable after the content view exists.
     */
    private final kotlin.properties.ReadOnlyProperty<? super PreviewActivity, ? extends GrowingLayout> delegate$contentLayout;
    private final kotlin.properties.ReadOnlyProperty<? super PreviewActivity, ? extends TextView> delegate$noPreviewView;
    private final kotlin.properties.ReadOnlyProperty<? super PreviewActivity, ? extends SmartUpdateFrame> delegate$mainFrame;
    /**
     * Backs the isActive/setBusy interface pair, separate from the busy field that the static
     * setBusy writes.
     */
    private boolean selectionActive;
    private ActionMode actionMode;
    /**
     * Shared with the wizard helpers through getRunningFlag; starts false and is only read or
     * written by code outside this class.
     */
    private final AtomicBoolean cancelFlag;
    /**
     * Null until onCreate resolves a valid index; the menu, share intent, save, uploads and saved
     * state all read it and treat null as "no file".
     */
    private FileObject currentFile;
    private boolean busy;
    /**
     * notNull delegates throw if read before being set, so onCreate must set the progress holder
     * and volume before anything calls getVolume or getMenuBar.
     */
    private final kotlin.properties.ReadWriteProperty<? super Object, StorageVolume> delegate$volumeProperty;
    private final kotlin.properties.ReadWriteProperty<? super Object, ProgressStatusView> delegate$progressProperty;
    private boolean backAllowed;

    /**
     * Only wires delegates and defaults here; no view is touched until onCreate.
     */
    public PreviewActivity() {
        this.delegate$contentLayout = ActivityLoaderKt.createLoader(this, null, 1);
        this.delegate$noPreviewView = ActivityLoaderKt.createLoader(this, null, 1);
        this.delegate$mainFrame = ActivityLoaderKt.createLoader(this, null, 1);
        this.cancelFlag = new AtomicBoolean(false);
        this.backAllowed = true;
        this.delegate$volumeProperty = kotlin.properties.Delegates.INSTANCE.notNull();
        this.delegate$progressProperty = kotlin.properties.Delegates.INSTANCE.notNull();
    }

    @Override
    public ActionMode getActionMode() {
        return this.actionMode;
    }

    @Override
    public AtomicBoolean getRunningFlag() {
        return this.cancelFlag;
    }

    /**
     * Leaving the screen is decided entirely by WizardExitGuard, which receives this activity as
     * host.
     */
    public boolean canFinish() {
        return WizardExitGuard.canLeave(this);
    }

    /**
     * Interface setter: despite its parameter name it only toggles the flag returned by isActive,
     * not the busy field.
     */
    @Override
    public void setBusy(boolean selectionActive) {
        this.selectionActive = selectionActive;
    }

    @Override
    public boolean isActive() {
        return this.selectionActive;
    }

    /**
     * Static accessors let helper objects outside this class write busy and read the current file.
     */
    public static final void setBusy(PreviewActivity activity, boolean busy) {
        activity.busy = busy;
    }

    public static final FileObject getCurrentFile(PreviewActivity activity) {
        return activity.currentFile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fullscreen is requested before super.onCreate so the flag is in place before the content
        // view is set up.
        Window window = this.getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        super.onCreate(savedInstanceState);
        Object companion = ProgressStatusView.kotlinClass;
        // The growing layout is passed only for layout params; false keeps the progress view
        // detached from it.
        View progressView = this.getLayoutInflater().inflate(R.layout.progress_scan_progress, (ViewGroup) this.getGrowingLayout(), false);
        if (progressView == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }

        // Set early because getMenuBar throws until a progress holder has been stored.
        this.setProgressHolder(new ProgressStatusView(progressView, null, 2, null));
        this.busy = false;
        this.backAllowed = true;
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.app_name_ab);
        }

        // Ties the growing layout to the main frame before any fragment is added.
        this.getGrowingLayout().setNeighbourView(this.getMainFrame());
        this.getNoPreviewView().setVisibility(View.GONE);
        // Saved state wins over intent extras, so after recreation the volume and index come from
        // onSaveInstanceState rather than the original intent.
        Bundle extras = savedInstanceState;
        if (extras == null) {
            Intent intent = this.getIntent();
            if (intent != null) {
                extras = intent.getExtras();
            } else {
                extras = null;
            }
        }

        StorageVolume volume;
        if (extras != null) {
            volume = (StorageVolume) extras.getParcelable(ScanActivity.extraKeys.getVolumeExtra());
        } else {
            volume = null;
        }

        // Without a volume the activity finishes at once; setVolume is never called and ads are
        // not loaded on this path.
        if (volume == null) {
            this.finish();
        } else {
            this.setVolume(volume);
            int fileIndex;
            if (extras != null) {
                fileIndex = extras.getInt(RecoveryManager.holder.getFileIndexKey(), -1);
            } else {
                fileIndex = -1;
            }

            // -1 is the default when the index key is absent, and it shows the no-preview text
            // without looking up any file.
            if (fileIndex == -1) {
                this.getNoPreviewView().setVisibility(View.VISIBLE);
            } else {
                // The manager may return null for an unknown index, which also ends in the
                // no-preview text.
                FileObject fo = RecoveryManager.holder.getManager().getFile(fileIndex);
                if (fo != null) {
                    this.currentFile = fo;
                    ActionBar subtitleBar = this.getSupportActionBar();
                    if (subtitleBar != null) {
                        subtitleBar.setSubtitle((CharSequence) fo.getDisplayName());
                    }

                    // The fragment receives the same index under the same key, so it can fetch the
                    // file itself rather than being handed the object.
                    Bundle setup = new Bundle();
                    setup.putInt(RecoveryManager.holder.getFileIndexKey(), fileIndex);
                    PreviewFragment fragment;
                    // Checks run in order: image category, then the EPUB type (whatever its
                    // category), then archives, audio and video; category 0 and documents get the
                    // text preview, and any other category gets no fragment. For example, a file
                    // of type EPUB reaches EpubPreviewFragment before the documents branch could
                    // send it to text.
                    if (fo.getType().category == FileCategory.IMAGES) {
                        fragment = new ImagePreviewFragment();
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(fo.getType(), FileType.EPUB)) {
                        fragment = new EpubPreviewFragment();
                    } else if (fo.getType().category != 0
                            && fo.getType().category != FileCategory.DOCUMENTS) {
                        if (fo.getType().category == FileCategory.ARCHIVES) {
                            fragment = new ZipPreviewFragment();
                        } else if (fo.getType().category == FileCategory.AUDIO) {
                            fragment = new AudioPreviewFragment();
                        } else if (fo.getType().category == FileCategory.VIDEO) {
                            fragment = new VideoPreviewFragment();
                        } else {
                            fragment = null;
                        }
                    } else {
                        fragment = new TextPreviewFragment();
                    }

                    if (fragment != null) {
                        fragment.setArguments(setup);
                        FragmentTransaction transaction = AsyncKt.getSupportFragmentManager((FragmentActivity) this).beginTransaction();
                        transaction.replace(R.id.previewFrame, (Fragment) fragment);
                        transaction.commit();
                        // Rebuilds the menu so the share items are re-evaluated now that
                        // currentFile is set.
                        this.supportInvalidateOptionsMenu();
                    } else {
                        this.getNoPreviewView().setVisibility(View.VISIBLE);
                    }
                } else {
                    this.getNoPreviewView().setVisibility(View.VISIBLE);
                }
            }

            // Ads load only after a volume was found, whether or not a preview fragment was shown.
            AdInjector.getInstance().loadAds((Activity) this, (AdInjectorCallback) (new PreviewAdListener(this)), (Class) null, (Class) null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the volume and index under the same keys onCreate reads, so a recreated activity
        // comes back to the same file.
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putParcelable(ScanActivity.extraKeys.getVolumeExtra(), (Parcelable) this.getVolume());
        }

        if (outState != null) {
            String indexKey = RecoveryManager.holder.getFileIndexKey();
            FileObject file = this.currentFile;
            // With no current file -1 is saved, so a restored activity shows the no-preview text.
            outState.putInt(indexKey, file != null ? file.getVolumeIndex() : -1);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The share item gets an ACTION_SEND intent carrying the file's content URI from
        // FileObjectContentProvider, its MIME type and a read-permission grant, but only when a
        // file is loaded and the item's provider is a ShareActionProvider.
        this.getMenuInflater().inflate(R.menu.preview_activity, menu);
        if (menu != null) {
            MenuItem shareItem = menu.findItem(R.id.menu_item_share_data);
            if (shareItem != null) {
                final FileObject fo = getCurrentFile(this);
                if (fo != null) {
                    Uri fileUri = FileObjectContentProvider.uris.getUri(fo);
                    ActionProvider actionProvider = MenuItemCompat.getActionProvider(shareItem);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    if (actionProvider instanceof ShareActionProvider) {
                        ((ShareActionProvider) actionProvider).setShareHistoryFileName(ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME);
                        ((ShareActionProvider) actionProvider).setShareIntent(intent.setType(fo.getMimeType()).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).putExtra(Intent.EXTRA_STREAM, (Parcelable) fileUri));
                    }

                }
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Exactly one of the two share items is visible. Example: a video file while not purchased
        // gives a category other than IMAGES and false, so the real share item hides and the fake
        // one shows, which opens the unlock dialog when picked.
        boolean canShareData = false;
        FileObject file = this.currentFile;
        // Category stays null with no file or no type; areEqual then fails against IMAGES, so
        // sharing depends on purchase alone.
        Integer category = null;
        if (file != null) {
            FileType type = file.getType();
            if (type != null) {
                category = type.category;
            }
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(category, Integer.valueOf(FileCategory.IMAGES)) || AppSettings.instance.isPurchased()) {
            canShareData = true;
        }
        if (menu != null) {
            MenuItem item = menu.findItem(R.id.menu_item_share_data);
            if (item != null) {
                item.setVisible(canShareData);
            }
        }
        if (menu != null) {
            MenuItem item = menu.findItem(R.id.menu_item_share_fake);
            if (item != null) {
                item.setVisible(!canShareData);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null item gives a null id that matches no branch and falls through to the superclass.
        Integer itemId = item != null ? item.getItemId() : null;
        if (kotlin.jvm.internal.Intrinsics.areEqual(itemId, Integer.valueOf(R.id.menu_item_save)))
            this.saveFile();
        else if (kotlin.jvm.internal.Intrinsics.areEqual(itemId, Integer.valueOf(R.id.menu_item_share_fake)))
            // 63 marks every optional argument as defaulted
            PurchaseDialogs.showUnlockDialog$default(this, false, 0, 0, 0, 0, null, 63);
        else if (kotlin.jvm.internal.Intrinsics.areEqual(itemId, Integer.valueOf(R.id.menu_item_upload_gdrive)))
            this.uploadToGoogleDrive();
        else if (kotlin.jvm.internal.Intrinsics.areEqual(itemId, Integer.valueOf(R.id.menu_item_upload_dropbox)))
            this.uploadToDropbox();
        else
            return super.onOptionsItemSelected(item);

        // Every item handled above reports the selection as consumed.
        return true;
    }

    /**
     * With no current file nothing happens. Otherwise the unlock dialog gets isPhoto true for
     * images and the action as its onPurchased callback; mask 30 defaults only the four resource
     * arguments.
     */
    public final void uploadToGoogleDrive() {
        final FileObject fo = this.currentFile;
        if (fo != null) {
            PurchaseDialogs.showUnlockDialog$default(this, fo.getType().category == FileCategory.IMAGES, 0, 0, 0, 0, (kotlin.jvm.functions.Function0) (new RecoverSingleFileAction(this, fo)), 30);
        }
    }

    /**
     * Same flow as the Google Drive upload, but a different action object is passed as the unlock
     * callback.
     */
    public final void uploadToDropbox() {
        final FileObject fo = this.currentFile;
        if (fo != null) {
            PurchaseDialogs.showUnlockDialog$default(this, fo.getType().category == FileCategory.IMAGES, 0, 0, 0, 0, (kotlin.jvm.functions.Function0) (new DeleteSingleFileAction(this, fo)), 30);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        this.onBackPressed();
        return true;
    }

    /**
     * With no file the category stays null and isSinglePhoto is false, so the dialog is shown in
     * its non-photo form; LoadFilesAction runs as the unlock callback.
     */
    public final void saveFile() {
        Integer cat = null;
        FileObject file = this.currentFile;
        if (file != null) {
            FileType type = file.getType();
            if (type != null) {
                cat = type.category;
            }
        }
        final boolean isSinglePhoto = kotlin.jvm.internal.Intrinsics.areEqual(cat, Integer.valueOf(FileCategory.IMAGES));
        PurchaseDialogs.showUnlockDialog$default(this, isSinglePhoto, 0, 0, 0, 0, (kotlin.jvm.functions.Function0) (new LoadFilesAction(this)), 30);
    }

    /**
     * Non-null checks throw at once on null arguments before the work is handed to
     * restoreNextFile.
     */
    @Override
    public void processFiles(PushbackIterator<FileObject> files, String folderId, kotlin.jvm.functions.Function1<? super FileObject, ? extends kotlin.Unit> start, kotlin.jvm.functions.Function1<? super Boolean, ? extends kotlin.Unit> end) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(files, "files");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(folderId, "folderId");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(start, "start");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(end, "end");
        RestoreFilesKt.restoreNextFile(this, files, folderId, start, end);
    }

    /**
     * Same checks as processFiles, but the iterator and path are forwarded to uploadNextFile.
     */
    @Override
    public void restore(PushbackIterator<FileObject> files, String path, kotlin.jvm.functions.Function1<? super FileObject, ? extends kotlin.Unit> start, kotlin.jvm.functions.Function1<? super Boolean, ? extends kotlin.Unit> end) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(files, "files");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(path, "path");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(start, "start");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(end, "end");
        RestoreFilesKt.uploadNextFile(this, files, path, start, end);
    }

    /**
     * This overload takes a folder and goes to restoreToFolder, while the overload without one
     * goes to uploadToPath; the files list is not null-checked in either.
     */
    @Override
    public void restoreTo(List<? extends FileObject> files, String folder, String path, ProgressStatusView progressHolder) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(folder, "folder");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(path, "path");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(progressHolder, "progressHolder");
        RestoreFilesKt.restoreToFolder(this, files, folder, path, progressHolder);
    }

    @Override
    public void restoreTo(List<? extends FileObject> files, String path, ProgressStatusView progressHolder) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(path, "path");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(progressHolder, "progressHolder");
        RestoreFilesKt.uploadToPath(this, files, path, progressHolder);
    }

    /**
     * Starts a restore of the whole list through the shared helper, with this activity as host.
     */
    @Override
    public void processFiles(List<? extends FileObject> files) {
        RestoreFilesKt.startRestore(this, files);
    }

    /**
     * Hands the list to startUpload with this activity as host.
     */
    public void discardFiles(List<? extends FileObject> files) {
        RestoreFilesKt.startUpload(this, files);
    }

    /**
     * May be called from a worker thread, so the result toast is posted to the UI thread together
     * with the directory's absolute path.
     */
    public final void notifyDirectory(boolean success, File dir) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dir, "dir");
        String path = dir.getAbsolutePath();
        if (path == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        this.runOnUiThread((Runnable) (new ShowRestoreToastRunnable(this, success, path)));
    }

    @Override
    public void onBackPressed() {
        // backAllowed is cleared before the guard runs; if canFinish returns false the activity
        // stays open and the flag remains false.
        this.backAllowed = false;
        if (this.canFinish()) {
            super.onBackPressed();
        }

    }

    /**
     * Forwards every argument unchanged to PurchaseDialogs after the callback's null check.
     */
    @Override
    public void showUnlockDialog(boolean isPhoto, int textProUserRes, int textTrialUserRes, int iconFreeUserRes, int iconTrialUserRes, kotlin.jvm.functions.Function0<? extends kotlin.Unit> onPurchased) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(onPurchased, "onPurchased");
        PurchaseDialogs.showUnlockDialog(this, isPhoto, textProUserRes, textTrialUserRes, iconFreeUserRes, iconTrialUserRes, onPurchased);
    }

    @Override
    public GrowingLayout getGrowingLayout() {
        // Index 0 of the property metadata array; each getter below uses its own fixed index from
        // 0 to 4.
        return this.delegate$contentLayout.getValue(this, properties[0]);
    }

    private final TextView getNoPreviewView() {
        return this.delegate$noPreviewView.getValue(this, properties[1]);
    }

    private final SmartUpdateFrame getMainFrame() {
        return this.delegate$mainFrame.getValue(this, properties[2]);
    }

    @Override
    public StorageVolume getVolume() {
        // Throws from the notNull delegate if read before onCreate has called setVolume.
        return this.delegate$volumeProperty.getValue(this, properties[3]);
    }

    public void setVolume(StorageVolume v) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(v, "<set-?>");
        this.delegate$volumeProperty.setValue(this, properties[3], v);
    }

    @Override
    public ProgressStatusView getMenuBar() {
        // Returns the progress holder stored by setProgressHolder, under metadata index 4.
        return this.delegate$progressProperty.getValue(this, properties[4]);
    }

    /**
     * Opens the save dialog for this file and volume; the restore callback receives a String from
     * that dialog.
     */
    public void restoreFile(FileObject fo, StorageVolume vol, kotlin.jvm.functions.Function1<? super String, ? extends kotlin.Unit> restore) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(restore, "restore");
        SaveDialogs.showSaveDialog(this, fo, vol, restore);
    }

    @Override
    public void onEvent(String action, Object[] data) {
        // When ads are re-enabled the menu is invalidated so onPrepareOptionsMenu runs again.
        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) action, (Object) AdInjector.ADS_RE_ENABLE_EVENT)) {
            this.invalidateOptionsMenu();
        }

    }

    /**
     * Shares metadata index 4 with getMenuBar, so both reach the same stored progress holder.
     */
    public void setProgressHolder(ProgressStatusView progressHolder) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(progressHolder, "<set-?>");
        this.delegate$progressProperty.setValue(this, properties[4], progressHolder);
    }

}
