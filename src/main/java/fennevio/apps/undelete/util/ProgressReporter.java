/*
 * Save listener that reports progress while a recovered file is written. After each block it
 * passes the processed count and total size to AsyncKt.max and posts the result in a
 * ProgressUpdateRunnable through ExFactory. It then tells the saver whether to go on, based on a
 * shared cancellation flag.
 */
package fennevio.apps.undelete.util;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.SaveListenerStub;
import fennevio.apps.undelete.ui.base.ProgressStatusView;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import tiny.lib.kt.async.AsyncKt;
import tiny.lib.misc.ExFactory;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ProgressReporter extends SaveListenerStub {
   public static final KClass LOG = Reflection.getOrCreateKotlinClass(ProgressReporter.class);
   final AtomicBoolean $cancelled;
   final ProgressStatusView $dialog;
   final FileObject $file;
   final boolean $showPercent;
   final long $totalSize;
   final File $outFile;

   ProgressReporter(FileObject file, File outFile, long totalSize, ProgressStatusView dialog, boolean showPercent, AtomicBoolean cancelled) {
      this.$file = file;
      this.$outFile = outFile;
      this.$totalSize = totalSize;
      this.$dialog = dialog;
      this.$showPercent = showPercent;
      this.$cancelled = cancelled;
   }

   @Override
   public boolean onBlockProcessed(long processed) {
      int percent = (int) AsyncKt.max(processed, this.$totalSize);
      ExFactory.post((Runnable) (new ProgressUpdateRunnable(this, percent)));
      // Returns true to keep going while the flag is unset; once the flag is set, the next block
      // returns false.
      return this.$cancelled.get() ^ true;
   }
}
