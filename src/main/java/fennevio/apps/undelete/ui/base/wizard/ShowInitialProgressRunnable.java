/*
 * Posted by startRestore when it is not on the main thread, to do the same setup there. It
 * finishes any active action mode, adds the progress bar view to the growing layout, and shows the
 * initializing title with a progress line built from 0 and the file count.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.support.v7.view.ActionMode;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.ProgressStatusView;
import tiny.lib.kt.dialog.AsyncContext;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ShowInitialProgressRunnable implements Runnable {
    final WizardFileOperations host;
    final List $files;

    @Override
    public final void run() {
        ActionMode actionMode = ((WizardHost) this.host).getActionMode();
        if (actionMode != null) {
            actionMode.finish();
        }
        ((WizardHost) this.host).getGrowingLayout().addView(((WizardHost) this.host).getMenuBar().getView());
        ProgressStatusView progressHolder = ((WizardHost) this.host).getMenuBar();
        int i = R.string.message_initializing;
        Object[] formatArgs = new Object[2];
        formatArgs[0] = Integer.valueOf(0);
        formatArgs[1] = Integer.valueOf(this.$files.size());
        CharSequence string = AsyncContext.context.getString(R.string.restore_files_progress, formatArgs);
        Intrinsics.checkExpressionValueIsNotNull(string, "Ex.getString(R.string.re\u2026rogress, 0, files.size())");
        // The file count is read from the list when this runs.
        progressHolder.updateTitleEta(-1, i, string);
    }

    ShowInitialProgressRunnable(WizardFileOperations wizardFileOperations, List list) {
        this.host = wizardFileOperations;
        this.$files = list;
    }
}
