/*
 * Posted by startUpload when it is not on the main thread, to repeat that setup on the main
 * thread. It finishes any action mode, makes the progress bar indeterminate, and gives it the
 * initializing title and a line built from 0 and the file count.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.support.v7.view.ActionMode;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.ProgressStatusView;
import tiny.lib.kt.dialog.AsyncContext;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ShowProgressRunnable implements Runnable {
    final WizardFileOperations host;
    final List $files;

    @Override
    public final void run() {
        ActionMode actionMode = ((WizardHost) this.host).getActionMode();
        if (actionMode != null) {
            actionMode.finish();
        }
        ((WizardHost) this.host).getMenuBar().setIndeterminate(true);
        ProgressStatusView progressHolder = ((WizardHost) this.host).getMenuBar();
        int i = R.string.message_initializing;
        Object[] formatArgs = new Object[2];
        formatArgs[0] = Integer.valueOf(0);
        formatArgs[1] = Integer.valueOf(this.$files.size());
        CharSequence string = AsyncContext.context.getString(R.string.restore_files_progress, formatArgs);
        Intrinsics.checkExpressionValueIsNotNull(string, "Ex.getString(R.string.re\u2026rogress, 0, files.size())");
        progressHolder.updateTitleEta(-1, i, string);
        ((WizardHost) this.host).getGrowingLayout().addView(((WizardHost) this.host).getMenuBar().getView());
    }

    ShowProgressRunnable(WizardFileOperations wizardFileOperations, List list) {
        this.host = wizardFileOperations;
        this.$files = list;
    }
}
