/*
 * Callback on ProgressStatusView's max channel; it unboxes each posted number to an int and sets
 * that as the progress bar's maximum.
 */
package fennevio.apps.undelete.ui.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MaxSetter extends Lambda implements Function1 {
   final ProgressStatusView progressView;

   @Override
   public Object invoke(Object value) {
      // Any Number subclass is accepted, and intValue truncates fractional values.
      this.setMax(((Number)value).intValue());
      return Unit.INSTANCE;
   }

   public final void setMax(int max) {
      this.progressView.getProgressBar().setMax(max);
   }

   MaxSetter(ProgressStatusView progressView) {
      super(1);
      this.progressView = progressView;
   }
}
