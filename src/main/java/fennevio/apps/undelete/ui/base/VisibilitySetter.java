/*
 * Callback on ProgressStatusView's visibility channel; it shows the view with VISIBLE (0) or hides
 * it with GONE (8).
 */
package fennevio.apps.undelete.ui.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class VisibilitySetter extends Lambda implements Function1 {
   final ProgressStatusView progressView;

   @Override
   public Object invoke(Object value) {
      this.setVisible(((Boolean)value).booleanValue());
      return Unit.INSTANCE;
   }

   public final void setVisible(boolean visible) {
      // Comparing first means an unchanged state makes no setVisibility call.
      if (this.progressView.isVisible() != visible) {
         this.progressView.getView().setVisibility(visible ? 0 : 8);
      }

   }

   VisibilitySetter(ProgressStatusView progressView) {
      super(1);
      this.progressView = progressView;
   }
}
