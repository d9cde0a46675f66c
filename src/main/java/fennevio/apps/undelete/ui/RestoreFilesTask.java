/*
 * Restores a list of recovered files into one directory and drives the scan screen's progress bar
 * and result message around the work. UI calls run directly when the task is already on the main
 * thread; otherwise they go through ExFactory.post. Each non-null file is written under a
 * generated name and its path is collected. After the loop, all collected paths go to the media
 * scanner in one call. Whether the run ends normally, with an Exception or with another Throwable,
 * a cleanup reads the running flag, shows success only while that flag is clear, and resets the
 * flag and the busy state.
 */
package fennevio.apps.undelete.ui;

import android.content.Context;
import android.media.MediaScannerConnection;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.ui.base.ProgressStatusView;
import fennevio.apps.undelete.util.RecoveryManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tiny.lib.kt.async.AsyncKt;
import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.misc.ExFactory;

final class RestoreFilesTask extends Lambda implements Function0
    {
    final ScanActivity activity;
    final List         files;
    final File         directory;
    
    @Override
    public Object invoke()
        {
        restoreFiles();
        return Unit.INSTANCE;
        }
    
    public final void restoreFiles()
        {
        // A null list skips all work; only the busy flag at the end is cleared.
        if(files != null)
            {
            AsyncContext.instance.getThreadPools();
    
            // Both branches do the same setup: the progress bar is added to the growing layout and
            // titled as initializing, either directly on the main thread or posted through
            // ExFactory otherwise. With 3 files, the content text is restore_files_progress
            // formatted with 0 and 3.
            if(Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread()))
                {
                activity.getGrowingLayout().addView(activity.getMenuBar().getView());
                ProgressStatusView statusView = activity.getMenuBar();
                int titleRes = fennevio.apps.undelete.R.string.message_initializing;
                String progressText = activity.getString(fennevio.apps.undelete.R.string.restore_files_progress, 0, files.size());
                Intrinsics.checkExpressionValueIsNotNull(progressText, "getString(R.string.resto\u2026rogress, 0, files.size())");
                statusView.updateTitleEta(-1, titleRes, (CharSequence)progressText);
                activity.getMenuBar().setTitleRes(fennevio.apps.undelete.R.string.message_initializing);
                }
            else
                {
                ExFactory.post((Runnable) new Runnable()
                    {
                    public final void run()
                        {
                        activity.getGrowingLayout().addView(activity.getMenuBar().getView());
                        ProgressStatusView statusView = activity.getMenuBar();
                        int titleRes = fennevio.apps.undelete.R.string.message_initializing;
                        String progressText = activity.getString(fennevio.apps.undelete.R.string.restore_files_progress, 0, files.size());
                        Intrinsics.checkExpressionValueIsNotNull(progressText, "getString(R.string.resto\u2026rogress, 0, files.size())");
                        statusView.updateTitleEta(-1, titleRes, (CharSequence)progressText);
                        activity.getMenuBar().setTitleRes(fennevio.apps.undelete.R.string.message_initializing);
                        }
                    });
                }
    
            // The label lets the Exception handler jump past the normal-completion cleanup to the
            // cleanup after the block. The normal cleanup therefore runs only when the loop and
            // the scan finish without an Exception.
            label439:
                {
                try
                    {
                    try
                        {
                        this.directory.mkdirs();
                        ArrayList paths = new ArrayList();
            
                        // Indices are walked instead of elements so that fileNumber can label the
                        // progress. It is zero-based, so with 3 files the bar shows 0, 1 and 2
                        // against 3, each before that file is restored.
                        for(Number number : kotlin.collections.CollectionsKt.getIndices((Collection) files))
                            {
                            final int fileNumber = number.intValue();
                            FileObject fileObject = (FileObject)files.get(fileNumber);
                            // Null entries are skipped: nothing is written and no path is
                            // collected for them.
                            if(fileObject != null)
                                {
                                AsyncContext.instance.getThreadPools();
                                if(Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread()))
                                    {
                                    activity.getMenuBar().setContentText((CharSequence)activity.getString(fennevio.apps.undelete.R.string.restore_files_progress, fileNumber, files.size()));
                                    }
                                else
                                    {
                                    // Off the main thread, the update is posted as an
                                    // UpdateRestoreProgressRunnable that carries the index, this
                                    // task and the path list.
                                    ExFactory.post((Runnable)(new UpdateRestoreProgressRunnable(fileNumber, this, paths)));
                                    }
                            
                                File targetFile = new File(this.directory, fileObject.generateName());
                                String path = targetFile.getAbsolutePath();
                                // getAbsolutePath does not return null in practice; the
                                // empty-string substitute keeps any null out of the array passed
                                // to the scanner.
                                if(path == null)
                                    {
                                    path = "";
                                    }
                                // The path is recorded before restoreFile runs, so a file whose
                                // restore throws is still listed. In that case the scan after the
                                // loop is skipped.
                                paths.add(path);
                                RecoveryManager.holder.getManager().restoreFile(fileObject, targetFile,
                                        activity.getRunningFlag(), activity.getMenuBar(), false);
                                }
                            if(activity.getRunningFlag().get())
                                {
                                }
                            }
            
                        Context context = (Context)activity;
                        Collection pathCollection = (Collection)paths;
                        // toArray with a presized String array yields a String[] that scanFile
                        // accepts. The null MIME-type array lets the scanner infer each type from
                        // the file extension.
                        Object[] pathArray = pathCollection.toArray(new String[pathCollection.size()]);
                        if(pathArray == null)
                            {
                            throw new TypeCastException("kotlin.Array<(out) T?>! cannot be cast to kotlin.Array<T>");
                            }
                        MediaScannerConnection.scanFile(context, (String[])pathArray, (String[])null, (MediaScannerConnection.OnScanCompletedListener)NoOpScanCompletedListener.INSTANCE);
                        }
        
                    catch(Exception e)
                        {
                        // The failure is logged and reported. Control then falls through to the
                        // shared cleanup below the block, which the abort flag keeps from also
                        // showing success.
                        AsyncKt.logWarning(activity, "Restore", (Throwable) e);
                        activity.getRunningFlag().set(true);
                        AsyncContext.instance.getThreadPools();
                        if(Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread()))
                            {
                            // On the main thread the failure result is shown directly; otherwise a
                            // ResetProgressRunnable is posted instead. Either way, control then
                            // breaks out of the labeled block.
                            activity.showRestoreResult(false, directory);
                            break label439;
                            }
                        ExFactory.post((Runnable)(new ResetProgressRunnable(this)));
                        break label439;
                        }
                    }
    
                catch(Throwable e)
                    {
                    // Errors that are not Exceptions land here, and so does anything thrown inside
                    // the Exception handler. The same cleanup runs, and then the throwable is
                    // rethrown to the caller.
                    boolean runningFlag = activity.getRunningFlag().get();
                    AsyncContext.instance.getThreadPools();
                    if(Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread()))
                        {
                        // Success is shown only while the running flag is clear. Because the
                        // Exception handler sets that flag, a failed run skips the success
                        // message.
                        if(!runningFlag)
                            {
                            activity.showRestoreResult(true, directory);
                            }
    
                        activity.getGrowingLayout().removeView(activity.getMenuBar().getView());
                        }
                    else
                        {
                        ExFactory.post((Runnable)(new HideProgressIfFlagged(this, runningFlag)));
                        }
                    // The flag is cleared only after it has been read, so the next restore starts
                    // with a clear flag.
                    activity.getRunningFlag().set(false);
                    activity.setBusy(false);
                    throw e;
                    }
    
                boolean runningFlag = activity.getRunningFlag().get();
                AsyncContext.instance.getThreadPools();
                if(Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread()))
                    {
                    if(!runningFlag)
                        {
                        activity.showRestoreResult(true, directory);
                        }
    
                    activity.getGrowingLayout().removeView(activity.getMenuBar().getView());
                    }
                else
                    {
                    // Off the main thread, a HideProgressIfNotified carrying the flag value read
                    // above is posted in place of the direct UI calls.
                    ExFactory.post((Runnable)(new HideProgressIfNotified(this, runningFlag)));
                    }
                activity.getRunningFlag().set(false);
                activity.setBusy(false);
                activity.setBusy(false);
                return;
                }
    
            // Reached only by breaking out of the labeled block from the Exception handler, so the
            // flag has already been set.
            boolean runningFlag = activity.getRunningFlag().get();
            AsyncContext.instance.getThreadPools();
            if(Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread()))
                {
                if(!runningFlag)
                    {
                    activity.showRestoreResult(true, directory);
                    }
    
                activity.getGrowingLayout().removeView(activity.getMenuBar().getView());
                }
            else
                {
                ExFactory.post((Runnable)(new HideProgressIfDirect(this, runningFlag)));
                }
            activity.getRunningFlag().set(false);
            activity.setBusy(false);
            }
    
        // Reached after the failure cleanup and when the list is null; the normal path has already
        // returned.
        activity.setBusy(false);
        }
    
    RestoreFilesTask(ScanActivity activity, List files, File directory)
        {
        super(0);
        this.activity = activity;
        this.files = files;
        this.directory = directory;
        }
    }
