/*
 * Runnable that hands a save's progress index to its dialog, honoring the percent-display setting.
 */
package fennevio.apps.undelete.util;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.ui.base.ProgressStatusView;

import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

final class SaveFinishRunnable implements Runnable {
   final AtomicBoolean $cancelled;
   final ProgressStatusView $dialog;
   final FileObject $file;
   final int $index;
   final long $offset;
   final boolean $showPercent;
   final FileOutputStream $stream;

   /**
    * Stores the save's index, offset, file, output stream and cancellation flag together with the
    * dialog and display setting.
    */
   SaveFinishRunnable(int index, long offset, FileObject file, FileOutputStream stream, ProgressStatusView dialog, boolean showPercent, AtomicBoolean cancelled) {
      this.$index = index;
      this.$offset = offset;
      this.$file = file;
      this.$stream = stream;
      this.$dialog = dialog;
      this.$showPercent = showPercent;
      this.$cancelled = cancelled;
   }

   @Override
   public final void run() {
      // Uses the index as the progress value; the dialog uses showPercent to decide how to present
      // it.
      this.$dialog.updateWithOptionalEta(this.$index, this.$showPercent);
   }
}
