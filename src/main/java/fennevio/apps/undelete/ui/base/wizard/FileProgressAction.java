/*
 * Per-file progress callback for uploads started by uploadToPath. Each report sets the bar's
 * maximum to the list size, shows the file's name and a count line, and advances a shared counter.
 * The counter and the last-reported file live in Ref holders that the posted FileProgressRunnable
 * also changes, so both paths keep one count. The work runs directly on the main thread and is
 * posted to it from any other thread.
 */
package fennevio.apps.undelete.ui.base.wizard;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.ui.base.ProgressStatusView;
import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.misc.ExFactory;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class FileProgressAction extends Lambda implements Function1 {
    final ProgressStatusView $progressHolder;
    final List $files;
    final Ref.IntRef $counter;
    final Ref.ObjectRef $lastFile;

    @Override
    public Object invoke(Object obj) {
        reportFileProgress((FileObject) obj);
        return Unit.INSTANCE;
    }

    public final void reportFileProgress(FileObject file) {
        Intrinsics.checkParameterIsNotNull(file, "file");
        AsyncContext.context.getMainHandler();
        if (Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread())) {
            // The maximum is set again on every report, because uploadToPath does no initial
            // progress reset.
            this.$progressHolder.setMax(this.$files.size());
            ProgressStatusView progressStatusView = this.$progressHolder;
            // Progress shows the count before this file is counted. With three files, reporting A
            // shows 0 and moves the counter to 1. Reporting A again still shows 1. Reporting B
            // then shows 1 and moves the counter to 2.
            int i = this.$counter.element;
            CharSequence string = AsyncContext.context.getString(R.string.uploading_file, file.generateName());
            Intrinsics.checkExpressionValueIsNotNull(string, "Ex.getString(R.string.up\u2026ile, file.generateName())");
            CharSequence string2 = AsyncContext.context.getString(R.string.restore_files_progress, Integer.valueOf(this.$counter.element), Integer.valueOf(this.$files.size()));
            Intrinsics.checkExpressionValueIsNotNull(string2, "Ex.getString(R.string.re\u2026ogress, idx, list.size())");
            progressStatusView.updateStatusEta(i, string, string2);
            // Count each file only once, even if it is reported again
            if (!Intrinsics.areEqual((FileObject) this.$lastFile.element, file)) {
                ++this.$counter.element;
                this.$lastFile.element = file;
            }
        } else {
            // Only the file is captured. The counter and last file are read when the runnable
            // executes.
            ExFactory.post((Runnable) new FileProgressRunnable(this, file));
        }
    }

    FileProgressAction(ProgressStatusView progressStatusView, List list, Ref.IntRef intRef, Ref.ObjectRef objectRef) {
        super(1);
        this.$progressHolder = progressStatusView;
        this.$files = list;
        this.$counter = intRef;
        this.$lastFile = objectRef;
    }
}
