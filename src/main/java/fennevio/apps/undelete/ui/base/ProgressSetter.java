/*
 * Callback on ProgressStatusView's progress channel; each posted Number is unboxed to an int and
 * written to the progress bar as its current value.
 */
package fennevio.apps.undelete.ui.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ProgressSetter extends Lambda implements Function1 {
   final ProgressStatusView progressView;

   @Override
   public Object invoke(Object value) {
      // updateProgress posts 0 through here when it resets on -1.
      this.setProgress(((Number)value).intValue());
      return Unit.INSTANCE;
   }

   public final void setProgress(int progress) {
      this.progressView.getProgressBar().setProgress(progress);
   }

   ProgressSetter(ProgressStatusView progressView) {
      super(1);
      this.progressView = progressView;
   }
}
