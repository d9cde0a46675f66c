/*
 * Shared do-nothing Function0, the default start callback in DriveRestoreCallbacks; invoking it
 * only returns Unit.
 */
package fennevio.apps.undelete.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda implements Function0 {
   public static final NoOpAction INSTANCE;

   static {
      // One instance is created at class load and reused by every caller.
      NoOpAction instance = new NoOpAction();
      INSTANCE = instance;
   }

   NoOpAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.doNothing();
      return Unit.INSTANCE;
   }

   public final void doNothing() {
   }
}
