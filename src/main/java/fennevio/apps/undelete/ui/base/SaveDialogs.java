/*
 * Decides where a recovered file will be written. If AppSettings already holds a path and the
 * file's source filesystem reports it can possibly write there, restore runs at once with that
 * path. Otherwise it builds a text-entry dialog. The dialog shows the default output directory as
 * a hint, uses PathValidator on the positive button, offers a session checkbox bound by
 * SaveViewBinder, and has a Save button handled by SaveClickHandler.
 */
package fennevio.apps.undelete.ui.base;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.IFileSystem;
import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.util.AppSettings;
import fennevio.apps.undelete.util.RecoveryManager;
import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.kt.dialog.EditTextDialogBuilder;

public final class SaveDialogs {
    public static void showSaveDialog(DialogHost dialogHost, FileObject fileObject, StorageVolume volume, kotlin.jvm.functions.Function1<? super String, ? extends kotlin.Unit> restore) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(restore, "restore");
        // A null file does nothing, and restore is never called.
        if(fileObject != null) {
            // Reuse the path remembered for this session if the file's source can write there
            if(AppSettings.instance.getPath() != null) {
                IFileSystem fileSystem = fileObject.getSource();
                String path = AppSettings.instance.getPath();
                // The path is read again at each use. A null at any of these reads throws a
                // NullPointerException instead of falling through to the dialog.
                if(path == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                }
                if(fileSystem.canPossiblyWrite(path)) {
                    String path2 = AppSettings.instance.getPath();
                    if(path2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                    }
                    restore.invoke(path2);
                    return;
                }
            }
            // Called before the builder is created.
            AsyncContext.instance.prepare();
            EditTextDialogBuilder editTextDialogBuilder = new EditTextDialogBuilder();
            editTextDialogBuilder.setTitle(R.string.save_file_title);
            editTextDialogBuilder.setMessage(R.string.save_file_message);
            editTextDialogBuilder.setHint(RecoveryManager.holder.getManager().getOutputDir(fileObject, volume));
            // Attaches the validator to the positive button, so an unusable path keeps the dialog
            // from going on.
            editTextDialogBuilder.addButtonCheck(new int[]{editTextDialogBuilder.getPositiveId()}, PathValidator.INSTANCE);
            // One holder is shared by the view binder, which writes the checkbox, and the click
            // handler, which reads it.
            kotlin.jvm.internal.Ref.ObjectRef checkBoxRef = new kotlin.jvm.internal.Ref.ObjectRef();
            editTextDialogBuilder.setView(R.layout.alert_dialog_check_summary, new SaveViewBinder(checkBoxRef));
            editTextDialogBuilder.addButtonClick(R.string.save, new SaveClickHandler(checkBoxRef, fileObject, volume, restore));
            editTextDialogBuilder.setNegativeText(android.R.string.cancel);
            editTextDialogBuilder.show().show();
        }
    }
}
