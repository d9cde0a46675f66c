/*
 * Starts and steps transfers of recovered files, either into a Drive folder or to a Dropbox path.
 * Each start method clears the host's running flag, marks it busy, shows an initializing progress
 * bar on the main thread and then begins the transfer. Each next-file method takes one item from a
 * pushback iterator and hands the iterator and the start and end callbacks to a transfer helper.
 * The running flag is checked before each file: once set, it ends the chain with false. An
 * exhausted iterator reports true only while the flag is still clear.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.os.Build;
import android.support.v7.view.ActionMode;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.ui.PushbackIterator;
import fennevio.apps.undelete.ui.base.ProgressStatusView;
import fennevio.apps.undelete.util.DriveUploadHelper;
import fennevio.apps.undelete.util.SyncTransferHelper;
import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.misc.ExFactory;
import tiny.lib.sync.DropboxSyncManager;
import tiny.lib.sync.DriveService;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RestoreFilesKt {
    /**
     * Starts a Drive restore. After the UI setup it asks DriveUploadHelper to create the folder
     * path and passes an UploadResultHandler, whose callbacks either continue into the resolved
     * folder or show the error dialog.
     */
    public static final void startRestore(WizardFileOperations host, List<? extends FileObject> files) {
        // Null or empty input returns before any flag or UI change, so the host is never marked
        // busy with nothing to do.
        if (files == null || files.isEmpty()) {
            return;
        }
        ((WizardHost) host).getRunningFlag().set(false);
        ((WizardHost) host).setBusy(true);
        AsyncContext.context.getMainHandler();
        // Update the UI directly on the main thread, otherwise post the update to it
        if (Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread())) {
            ActionMode $receiver = ((WizardHost) host).getActionMode();
            if ($receiver != null) {
                $receiver.finish();
            }
            ((WizardHost) host).getGrowingLayout().addView(((WizardHost) host).getMenuBar().getView());
            ProgressStatusView progressHolder = ((WizardHost) host).getMenuBar();
            int i = R.string.message_initializing;
            Object[] formatArgs = new Object[2];
            formatArgs[0] = 0;
            formatArgs[1] = Integer.valueOf(files.size());
            CharSequence string = AsyncContext.context.getString(R.string.restore_files_progress, formatArgs);
            Intrinsics.checkExpressionValueIsNotNull(string, "Ex.getString(R.string.re\u2026rogress, 0, files.size())");
            progressHolder.updateTitleEta(-1, i, string);
        } else {
            ExFactory.post((Runnable) new ShowInitialProgressRunnable(host, files));
        }
        // The folder name joins "Undeleter", the device model and the account name. The model
        // first passes through StringsKt.replace with a pattern that matches slash and backslash.
        String agent = "Undeleter/" + kotlin.text.StringsKt.replace(Build.MODEL, "[\\\\//]", " ", false) + "/" + host.getVolume().getFileName();
        DriveService drive = DriveService.getService();
        // The handler keeps the file list and folder name so its callbacks can continue the
        // restore or retry it with the same files.
        DriveUploadHelper.createFoldersFromPath(drive, agent, null, new UploadResultHandler(host, files, agent), 2);
    }

    /**
     * Uploads a list into an existing Drive folder id. It resets the progress view to 0 with the
     * list size as maximum. It then lets the host process the files, with FileUploadAction
     * reporting each one and RestoreCallback for the end.
     */
    public static final void restoreToFolder(WizardFileOperations host, List<? extends FileObject> files, String folder, String path, ProgressStatusView progressHolder) {
        Intrinsics.checkParameterIsNotNull(folder, "folder");
        Intrinsics.checkParameterIsNotNull(path, "path");
        Intrinsics.checkParameterIsNotNull(progressHolder, "progressHolder");
        // Null entries are dropped, so the counts and the maximum reflect only real files.
        List<FileObject> list = files != null ? kotlin.collections.CollectionsKt.filterNotNull((Iterable) files) : null;
        Iterator<FileObject> file$iterator = list != null ? list.iterator() : null;
        // Only a null list stops here. An empty list still reaches processFiles.
        if (file$iterator == null || list == null) {
            return;
        }
        Ref.IntRef counter = new Ref.IntRef();
        counter.element = 0;
        Ref.ObjectRef lastFile = new Ref.ObjectRef();
        lastFile.element = (FileObject) null;
        AsyncContext.context.getMainHandler();
        if (Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread())) {
            progressHolder.updateProgress(counter.element);
            progressHolder.setPercentInfo(counter.element);
            progressHolder.setMax(list.size());
        } else {
            ExFactory.post((Runnable) new ShowProgressInitRunnable(progressHolder, counter, list));
        }
        // One pushback iterator is shared by the whole chain, so each step consumes from the same
        // position.
        PushbackIterator pushbackIterator = new PushbackIterator(file$iterator);
        FileUploadAction fileUploadAction = new FileUploadAction(progressHolder, counter, list, lastFile);
        host.processFiles(pushbackIterator, folder, fileUploadAction, new RestoreCallback(host, path, progressHolder));
    }

    /**
     * Performs one step of the Drive chain. It either finishes, or uploads the next file by its
     * generated name into folderId, giving ProcessCallback the same iterator and both callbacks.
     */
    public static final void restoreNextFile(WizardFileOperations host, PushbackIterator<FileObject> files, String folderId, Function1<? super FileObject, ? extends Unit> start, Function1<? super Boolean, ? extends Unit> end) {
        Intrinsics.checkParameterIsNotNull(files, "files");
        Intrinsics.checkParameterIsNotNull(folderId, "folderId");
        Intrinsics.checkParameterIsNotNull(start, "start");
        Intrinsics.checkParameterIsNotNull(end, "end");
        // With no files left the result is true unless a stop was requested. For example, three
        // files sent with the flag clear end with true.
        if (!files.hasNext()) {
            end.invoke(Boolean.valueOf(!((WizardHost) host).getRunningFlag().get()));
        } else if (((WizardHost) host).getRunningFlag().get()) {
            end.invoke(false);
        } else {
            FileObject file = files.next();
            DriveService drive = DriveService.getService();
            String generateName = file.generateName();
            Intrinsics.checkExpressionValueIsNotNull(generateName, "file.generateName()");
            DriveUploadHelper.uploadFile(drive, generateName, folderId, new ProcessCallback(host, file, start, files, folderId, end));
        }
    }

    /**
     * Dropbox counterpart of restoreToFolder. No progress reset is done here, because
     * FileProgressAction sets the maximum on each report. RestoreEndAction receives the path so
     * its success toast can name it.
     */
    public static final void uploadToPath(WizardFileOperations host, List<? extends FileObject> files, String path, ProgressStatusView progressHolder) {
        Intrinsics.checkParameterIsNotNull(path, "path");
        Intrinsics.checkParameterIsNotNull(progressHolder, "progressHolder");
        List<FileObject> list = files != null ? kotlin.collections.CollectionsKt.filterNotNull((Iterable) files) : null;
        Iterator<FileObject> file$iterator = list != null ? list.iterator() : null;
        if (file$iterator == null || list == null) {
            return;
        }
        Ref.IntRef counter = new Ref.IntRef();
        counter.element = 0;
        Ref.ObjectRef lastFile = new Ref.ObjectRef();
        lastFile.element = (FileObject) null;
        PushbackIterator pushbackIterator = new PushbackIterator(file$iterator);
        FileProgressAction fileProgressAction = new FileProgressAction(progressHolder, list, counter, lastFile);
        host.restore(pushbackIterator, path, fileProgressAction, new RestoreEndAction(host, path));
    }

    /**
     * Performs one step of the Dropbox chain, with the same end rules as restoreNextFile.
     */
    public static final void uploadNextFile(WizardFileOperations host, PushbackIterator<FileObject> files, String path, Function1<? super FileObject, ? extends Unit> start, Function1<? super Boolean, ? extends Unit> end) {
        Intrinsics.checkParameterIsNotNull(files, "files");
        Intrinsics.checkParameterIsNotNull(path, "path");
        Intrinsics.checkParameterIsNotNull(start, "start");
        Intrinsics.checkParameterIsNotNull(end, "end");
        if (!files.hasNext()) {
            end.invoke(Boolean.valueOf(!((WizardHost) host).getRunningFlag().get()));
        } else if (((WizardHost) host).getRunningFlag().get()) {
            end.invoke(false);
        } else {
            FileObject file = files.next();
            DropboxSyncManager dropboxSyncManager = DropboxSyncManager.getInstance();
            String localName = file.generateName();
            // The target is the path and the file's generated name joined by a slash. ScanSetup
            // receives the same iterator, the path and both callbacks.
            SyncTransferHelper.transferSafely(dropboxSyncManager, path + "/" + localName, new ScanSetup(host, file, start, files, path, end));
        }
    }

    /**
     * Starts a Dropbox upload with the same guards and flag reset as startRestore. It then goes
     * straight to the host's restoreTo with a path built from the device model and the volume's
     * file name.
     */
    public static final void startUpload(WizardFileOperations host, List<? extends FileObject> files) {
        if (files == null || files.isEmpty()) {
            return;
        }
        ((WizardHost) host).getRunningFlag().set(false);
        ((WizardHost) host).setBusy(true);
        AsyncContext.context.getMainHandler();
        if (Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread())) {
            ActionMode $receiver = ((WizardHost) host).getActionMode();
            if ($receiver != null) {
                $receiver.finish();
            }
            ((WizardHost) host).getMenuBar().setIndeterminate(true);
            ProgressStatusView progressHolder = ((WizardHost) host).getMenuBar();
            int i = R.string.message_initializing;
            Object[] formatArgs = new Object[2];
            formatArgs[0] = 0;
            formatArgs[1] = Integer.valueOf(files.size());
            CharSequence string = AsyncContext.context.getString(R.string.restore_files_progress, formatArgs);
            Intrinsics.checkExpressionValueIsNotNull(string, "Ex.getString(R.string.re\u2026rogress, 0, files.size())");
            progressHolder.updateTitleEta(-1, i, string);
            ((WizardHost) host).getGrowingLayout().addView(((WizardHost) host).getMenuBar().getView());
        } else {
            ExFactory.post((Runnable) new ShowProgressRunnable(host, files));
        }
        // Slashes and backslashes in the model become spaces, so the model stays one path segment.
        // A model "A/B" gives "A B/" followed by the volume's file name.
        host.restoreTo(files, new kotlin.text.Regex("[\\\\//]").replace(Build.MODEL, " ") + "/" + host.getVolume().getFileName(), ((WizardHost) host).getMenuBar());
    }
}
