/*
 * Callback on ProgressStatusView's title channel; each posted CharSequence from setTitle is cast
 * and written into the status text view.
 */
package fennevio.apps.undelete.ui.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StatusTextSetter extends Lambda implements Function1 {
   final ProgressStatusView progressView;

   @Override
   public Object invoke(Object value) {
      this.setStatusText((CharSequence)value);
      return Unit.INSTANCE;
   }

   public final void setStatusText(CharSequence text) {
      this.progressView.getStatusText().setText(text);
   }

   StatusTextSetter(ProgressStatusView progressView) {
      super(1);
      this.progressView = progressView;
   }
}
