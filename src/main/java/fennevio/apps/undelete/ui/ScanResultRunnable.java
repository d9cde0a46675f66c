/*
 * Starts restoring the scan screen's selected files. The first file is offered to
 * restoreSingleFile together with the volume; the callback then closes any action mode and
 * restores the whole list into the top-level directory for the chosen path.
 */
package fennevio.apps.undelete.ui;

import android.support.v7.view.ActionMode;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.util.RecoveryManager;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScanResultRunnable implements Runnable
    {
    final ScanActivity activity;
    final List         files;
    
    @Override
    public final void run()
        {
        ScanActivity scanActivity = this.activity;
        List selected = this.files;
        // Only element 0 is used here, so an empty non-null list throws IndexOutOfBoundsException,
        // while a null list passes null instead.
        scanActivity.restoreSingleFile(selected != null ? (FileObject)selected.get(0) : null,
                this.activity.getVolume(), new Function1<String, Unit>()
                    {
                    @Override
                    public Unit invoke(String path)
                        {
                        ActionMode arg = activity.getActionMode();
                        if(arg != null)
                            {
                            arg.finish();
                            }
                        
                        activity.restoreToPath(new File(RecoveryManager.holder.getManager().getTopLevelDir(path)), files);
                        return Unit.INSTANCE;
                        }
                    });
        }
    
    ScanResultRunnable(ScanActivity activity, List files)
        {
        this.activity = activity;
        this.files = files;
        }
    
    }
