/*
 * Resets a progress view at the start of a restore. It shows 0% when progress is tracked, then
 * sets status 0 with the localized restoring-file text naming the output file.
 */
package fennevio.apps.undelete.util;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.ProgressStatusView;
import kotlin.jvm.internal.Intrinsics;
import tiny.lib.kt.dialog.AsyncContext;

import java.io.File;

public final class RestoreProgressRunnable implements Runnable {
   final boolean $hasProgress;
   final File $outFile;
   final ProgressStatusView $progressView;

   RestoreProgressRunnable(boolean hasProgress, ProgressStatusView progressView, File outFile) {
      this.$hasProgress = hasProgress;
      this.$progressView = progressView;
      this.$outFile = outFile;
   }

   @Override
   public final void run() {
      if (this.$hasProgress) {
         // Only views that show progress get the percent text; the status update below happens
         // either way.
         this.$progressView.setContentText((CharSequence) "0%");
      }

      ProgressStatusView view = this.$progressView;
      CharSequence text = (CharSequence) AsyncContext.instance.getString(R.string.restoring_file, new Object[]{this.$outFile.getName()});
      // Throws if the string lookup returns null, rather than passing null text to the view.
      Intrinsics.checkExpressionValueIsNotNull(text, "Ex.getString(R.string.re\u2026_file, outFile.getName())");
      view.updateStatus(0, text, false);
   }
}
