/*
 * Callback on ProgressStatusView's indeterminate channel; it unboxes each posted Boolean and
 * switches the progress bar between indeterminate and determinate drawing.
 */
package fennevio.apps.undelete.ui.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IndeterminateSetter extends Lambda implements Function1 {
   final ProgressStatusView progressView;

   @Override
   public Object invoke(Object value) {
      // Unboxing means a posted null would throw NullPointerException here.
      this.setIndeterminate(((Boolean)value).booleanValue());
      return Unit.INSTANCE;
   }

   public final void setIndeterminate(boolean indeterminate) {
      this.progressView.getProgressBar().setIndeterminate(indeterminate);
   }

   IndeterminateSetter(ProgressStatusView progressView) {
      super(1);
      this.progressView = progressView;
   }
}
