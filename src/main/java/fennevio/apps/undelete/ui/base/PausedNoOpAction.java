/*
 * Shared default action for the paused notification in TaskNotificationSet, replaced by
 * setPausedAction. Until then applyActions calls it, and it only rejects a null receiver.
 */
package fennevio.apps.undelete.ui.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PausedNoOpAction extends Lambda implements Function1 {
   public static final PausedNoOpAction instance = new PausedNoOpAction();

   @Override
   public Object invoke(Object value) {
      this.accept((ConfigurableNotification)value);
      return Unit.INSTANCE;
   }

   public final void accept(ConfigurableNotification notification) {
      Intrinsics.checkParameterIsNotNull(notification, "$receiver");
   }

   PausedNoOpAction() {
      super(1);
   }
}
