/*
 * Handles taps in the file list. Folder entries reload the same activity on that folder. Every
 * other entry, including one whose type is null, is handed to any app that can view its MIME type,
 * and a toast appears when the start fails.
 */
package fennevio.apps.undelete.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.ui.base.OverlayToast;

import kotlin.jvm.internal.Intrinsics;

final class FileItemClickListener implements AdapterView.OnItemClickListener {
    
    final FSListActivity activity;
    
    @Override 
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Object item = activity.getAdapter().getItem(position);
        // Items that are not FSListActivity$FSFileObject become null, and the tap is then ignored.
        Object fileObject = (FSListActivity$FSFileObject) (!(item instanceof FSListActivity$FSFileObject) ? null : item);
        if (fileObject != null) {
            FSListActivity$FSFileObject file = (FSListActivity$FSFileObject) fileObject;
            boolean handled = false;
            FileType type = file.getType();
            if (type != null) {
                switch (type) {
                    case FOLDER: 
                        FSListActivity activity = this.activity;
                        String path = file.getFile().getAbsolutePath();
                        if (path == null) {
                            Intrinsics.throwNpe();
                        }
                        // Navigation stays inside this activity; handled is set so that the view
                        // intent below is skipped.
                        FSListActivity.loadDirectory$default(activity, path, false, 2);
                        handled = true;
                        break;
                    default:
                        break;
                }
            }
            if (!handled) {
                try {
                    // Uses a file Uri built from the file; a failing start, such as when no app
                    // matches, is caught below.
                    activity.startActivity(new Intent("android.intent.action.VIEW").setDataAndType(Uri.fromFile(file.getFile()), file.getMimeType()));
                } 
                catch (Exception e) {
                    // NoOpAction, passed as the last argument, does nothing when invoked.
                    OverlayToast.helper.make(activity, R.string.no_app_found_to_show_file, Toast.LENGTH_SHORT, NoOpAction.instance).show();
                }
            }
        }
    }
    
    FileItemClickListener(FSListActivity activity) {
        super();
        this.activity = activity;
    }
}
