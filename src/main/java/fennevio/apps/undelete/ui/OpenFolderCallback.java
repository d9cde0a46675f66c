/*
 * Callback that receives a chosen root path, ends any open contextual action mode on the scan
 * screen, and restores the stored files into the manager's top-level directory for that root.
 */
package fennevio.apps.undelete.ui;

import android.support.v7.view.ActionMode;

import fennevio.apps.undelete.util.RecoveryManager;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class OpenFolderCallback
    extends Lambda
    implements Function1
    {
    final ScanActivity activity;
    final List         files;
    
    @Override
    public Object invoke(Object rootPath)
        {
        this.showFolder((String)rootPath);
        return Unit.INSTANCE;
        }
    
    public final void showFolder(String rootPath)
        {
        ActionMode arg = this.activity.getActionMode();
        if(arg != null)
            {
            arg.finish();
            }
        
        // The action mode is finished before the restore starts; files is passed on exactly as
        // given, including null.
        this.activity.restoreToPath(new File(RecoveryManager.holder.getManager().getTopLevelDir(rootPath)), this.files);
        }
    
    OpenFolderCallback(ScanActivity activity, List files)
        {
        super(1);
        this.activity = activity;
        this.files = files;
        }
    
    }
