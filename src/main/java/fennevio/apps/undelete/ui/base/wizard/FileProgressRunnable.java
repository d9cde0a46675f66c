/*
 * Does FileProgressAction's update on the main thread for a report that arrived on another thread.
 * It sets the maximum, writes the file name and count text, and advances the action's shared
 * counter only when the file differs from the last one counted.
 */
package fennevio.apps.undelete.ui.base.wizard;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.ui.base.ProgressStatusView;
import tiny.lib.kt.dialog.AsyncContext;

import kotlin.jvm.internal.Intrinsics;

public final class FileProgressRunnable implements Runnable {
    final FileProgressAction $action;
    final FileObject $file;

    @Override
    public final void run() {
        $action.$progressHolder.setMax($action.$files.size());
        ProgressStatusView progressStatusView = $action.$progressHolder;
        int i = $action.$counter.element;
        CharSequence string = AsyncContext.context.getString(R.string.uploading_file, $file.generateName());
        Intrinsics.checkExpressionValueIsNotNull(string, "Ex.getString(R.string.up\u2026ile, file.generateName())");
        CharSequence string2 = AsyncContext.context.getString(R.string.restore_files_progress, Integer.valueOf($action.$counter.element), Integer.valueOf($action.$files.size()));
        Intrinsics.checkExpressionValueIsNotNull(string2, "Ex.getString(R.string.re\u2026ogress, idx, list.size())");
        progressStatusView.updateStatusEta(i, string, string2);
        // This reads and writes the action's Ref fields, so increments made here and on the direct
        // path add up to one count. The value shown is taken before the increment.
        if (!Intrinsics.areEqual((FileObject) $action.$lastFile.element, $file)) {
            ++$action.$counter.element;
            $action.$lastFile.element = $file;
        }
    }

    FileProgressRunnable(FileProgressAction fileProgressAction, FileObject fileObject) {
        this.$action = fileProgressAction;
        this.$file = fileObject;
    }
}
