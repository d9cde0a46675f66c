/*
 * Restores the file currently shown on the preview screen. The activity first asks for a
 * destination through restoreFile, passing a callback. The callback marks the activity busy, shows
 * the progress bar inside the growing layout and runs the copy on the shared thread pool. On that
 * worker the file is written under the top-level directory for the chosen root, and the result
 * goes to notifyDirectory. The new file is then queued for a media scan, and the progress bar is
 * removed again on the UI thread.
 */
package fennevio.apps.undelete.ui;

import android.content.Context;
import android.media.MediaScannerConnection;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.util.RecoveryManager;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tiny.lib.kt.dialog.AsyncContext;

final class LoadFilesAction extends Lambda implements Function0
    {
    final PreviewActivity activity;
    
    @Override
    public Object invoke()
        {
        loadFiles();
        return Unit.INSTANCE;
        }
    
    public final void loadFiles()
        {
        activity.restoreFile(PreviewActivity.getCurrentFile(activity), activity.getVolume(), new Function1<String, Unit>()
        {
            
            @Override
            public Unit invoke(final String it)
                {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // The current file is read again here instead of being captured earlier, so if it
                // is null by the time a destination is chosen, nothing is restored and the busy
                // state is left untouched.
                final FileObject fileObject = PreviewActivity.getCurrentFile(activity);
                if(fileObject != null)
                    {
                    final FileObject fileObject1 = fileObject;
                    PreviewActivity.setBusy(activity, true);
                    activity.getGrowingLayout().addView(activity.getMenuBar().getView());
                    AsyncContext.instance.getThreadPools().execute((Function0) new Function0<Unit>()
                    {
                        @Override
                        public Unit invoke()
                            {
                            final File restoreTo = new File(RecoveryManager.holder.getManager().getTopLevelDir(it));
                            // Creates any missing folders; the boolean result is ignored.
                            restoreTo.mkdirs();
                            // The target name comes from generateName() on the file object and
                            // sits directly inside restoreTo.
                            final File targetFile = new File(restoreTo, fileObject1.generateName());
                            activity.notifyDirectory(RecoveryManager.restoreFile$default(RecoveryManager.holder.getManager(), fileObject1, targetFile, activity.getRunningFlag(), activity.getMenuBar(), false, 16), restoreTo);
                            final Context scancontext = activity;
                            String[]  filePaths  = new String[1];
                            String tmpargumentvariable = targetFile.getAbsolutePath();
                            filePaths[0] =  (tmpargumentvariable ==  null ? "": tmpargumentvariable);
                            MediaScannerConnection.scanFile(scancontext, filePaths, (String[])null, (MediaScannerConnection.OnScanCompletedListener)EmptyScanCompletedListener.INSTANCE);
                            activity.runOnUiThread((Runnable) new Runnable()
                            {
                                public final void run()
                                    {
                                    activity.getGrowingLayout().removeView(activity.getMenuBar().getView());
                                    }
                                });
                            // Busy is cleared from the worker thread itself, while the view
                            // removal above is queued to the UI thread.
                            PreviewActivity.setBusy(activity, false);
                            return Unit.INSTANCE;
                            }
                        });
                    }
                return Unit.INSTANCE;
                }
            });
        }
    
    LoadFilesAction(PreviewActivity activity)
        {
        super(0);
        this.activity = activity;
        }
    }
