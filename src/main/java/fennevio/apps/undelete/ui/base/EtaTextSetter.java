/*
 * Callback that ProgressStatusView registers on its content channel; each posted value is cast to
 * CharSequence and written into the eta text view.
 */
package fennevio.apps.undelete.ui.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EtaTextSetter extends Lambda implements Function1 {
   final ProgressStatusView progressView;

   @Override
   public Object invoke(Object value) {
      // A posted value that is not a CharSequence fails here with a ClassCastException.
      this.setEtaText((CharSequence)value);
      return Unit.INSTANCE;
   }

   public final void setEtaText(CharSequence text) {
      this.progressView.getEtaText().setText(text);
   }

   EtaTextSetter(ProgressStatusView progressView) {
      super(1);
      this.progressView = progressView;
   }
}
