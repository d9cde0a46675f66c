package fennevio.apps.undelete.ui.base;

import android.content.DialogInterface;
import android.widget.CheckBox;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.util.AppSettings;
import fennevio.apps.undelete.util.RecoveryManager;

final class SaveClickHandler extends c.c.b.j implements c.c.a.c_2 {
    final c.c.b.o checkBoxRef;
    final FileObject file;
    final StorageVolume volume;
    final c.c.a.b_2 restore;

    @Override
    public Object a(Object dialog, Object path) {
        onSave((DialogInterface) dialog, (String) path);
        return c.bk.b;
    }

    /**
     * Resolves the typed text, remembers the result for the session when the box is ticked, then
     * restores to it. A missing checkbox counts as unticked.
     */
    public final void onSave(DialogInterface dialogInterface, String str) {
        String path = RecoveryManager.holder.getInstance().resolvePath(str);
        CheckBox checkBox = (CheckBox) checkBoxRef.a;
        if(checkBox != null ? checkBox.isChecked() : false) {
            AppSettings.instance.setPath(path);
        }
        restore.a(path);
    }

    SaveClickHandler(final c.c.b.o ref, final FileObject fileObject, final StorageVolume storageVolume, final c.c.a.b_2 function1) {
        super(2);
        this.checkBoxRef = ref;
        this.file = fileObject;
        this.volume = storageVolume;
        this.restore = function1;
    }
}
