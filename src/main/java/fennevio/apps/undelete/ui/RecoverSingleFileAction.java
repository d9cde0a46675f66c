/*
 * Zero-argument callback that recovers one previewed file by wrapping it in a one-element list and
 * passing that list to PreviewActivity.processFiles.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.storage.FileObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RecoverSingleFileAction extends Lambda implements Function0
    {
    final PreviewActivity          activity;
    final FileObject fileObject;
    
    @Override
    public Object invoke()
        {
        recoverFile();
        return Unit.INSTANCE;
        }
    
    public final void recoverFile()
        {
        // A single file still goes through the list-based method, so it is handled like any list
        // given to processFiles.
        activity.processFiles(kotlin.collections.ArraysKt.toList(new FileObject[] {fileObject}));
        }
    
    RecoverSingleFileAction(PreviewActivity activity, FileObject fileObject)
        {
        super(0);
        this.activity = activity;
        this.fileObject = fileObject;
        }
    }
