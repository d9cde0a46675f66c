/*
 * Handles the Save button of the save dialog. It resolves the typed path to its top-level
 * directory, stores that directory in AppSettings when the session checkbox is ticked, and then
 * passes it to the restore callback.
 */
package fennevio.apps.undelete.ui.base;

import android.content.DialogInterface;
import android.widget.CheckBox;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.util.AppSettings;
import fennevio.apps.undelete.util.RecoveryManager;

final class SaveClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Filled by SaveViewBinder when the dialog's view is bound, and shared with it through this
     * reference.
     */
    final kotlin.jvm.internal.Ref.ObjectRef checkBoxRef;
    final FileObject file;
    final StorageVolume volume;
    final kotlin.jvm.functions.Function1 restore;

    @Override
    public Object invoke(Object dialog, Object path) {
        onSave((DialogInterface) dialog, (String) path);
        return kotlin.Unit.INSTANCE;
    }

    public final void onSave(DialogInterface dialogInterface, String typedPath) {
        String path = RecoveryManager.holder.getManager().getTopLevelDir(typedPath);
        CheckBox checkBox = (CheckBox) checkBoxRef.element;
        // A checkbox that was never bound counts as unchecked, so nothing is stored.
        if(checkBox != null ? checkBox.isChecked() : false) {
            // Once stored, later showSaveDialog calls can skip the dialog whenever the file's
            // source can write there.
            AppSettings.instance.setPath(path);
        }
        // Restore receives the resolved directory, not the text the user typed.
        restore.invoke(path);
    }

    SaveClickHandler(final kotlin.jvm.internal.Ref.ObjectRef ref, final FileObject fileObject, final StorageVolume storageVolume, final kotlin.jvm.functions.Function1 function1) {
        super(2);
        this.checkBoxRef = ref;
        this.file = fileObject;
        this.volume = storageVolume;
        this.restore = function1;
    }
}
