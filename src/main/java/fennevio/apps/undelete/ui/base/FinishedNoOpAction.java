/*
 * Shared default action for the finished notification of TaskNotificationSet. It only rejects a
 * null receiver and changes nothing, so applyActions can call it unconditionally.
 */
package fennevio.apps.undelete.ui.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FinishedNoOpAction extends Lambda implements Function1 {
   /**
    * One stateless instance, assigned by every TaskNotificationSet constructor.
    */
   public static final FinishedNoOpAction instance = new FinishedNoOpAction();

   @Override
   public Object invoke(Object value) {
      this.accept((ConfigurableNotification)value);
      return Unit.INSTANCE;
   }

   public final void accept(ConfigurableNotification notification) {
      Intrinsics.checkParameterIsNotNull(notification, "$receiver");
   }

   FinishedNoOpAction() {
      super(1);
   }
}
