/*
 * Callback on ProgressStatusView's info channel; each posted CharSequence, which is the percent
 * text built by setPercentInfo, is written into the progress text view.
 */
package fennevio.apps.undelete.ui.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ProgressTextSetter extends Lambda implements Function1 {
   final ProgressStatusView progressView;

   @Override
   public Object invoke(Object value) {
      this.setProgressText((CharSequence)value);
      return Unit.INSTANCE;
   }

   public final void setProgressText(CharSequence text) {
      this.progressView.getProgressText().setText(text);
   }

   ProgressTextSetter(ProgressStatusView progressView) {
      super(1);
      this.progressView = progressView;
   }
}
