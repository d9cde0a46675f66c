/*
 * Zero-argument callback that discards one previewed file by wrapping it in a one-element list and
 * handing that list to PreviewActivity.discardFiles.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.storage.FileObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DeleteSingleFileAction extends Lambda implements Function0
    {
    final PreviewActivity          activity;
    final FileObject fileObject;
    
    @Override
    public Object invoke()
        {
        deleteFile();
        return Unit.INSTANCE;
        }
    
    public final void deleteFile()
        {
        activity.discardFiles(kotlin.collections.ArraysKt.toList(new FileObject[] {fileObject}));
        }
    
    DeleteSingleFileAction(PreviewActivity activity, FileObject fileObject)
        {
        // Arity 0 matches Function0, so invoke() takes no arguments.
        super(0);
        this.activity = activity;
        this.fileObject = fileObject;
        }
    }
