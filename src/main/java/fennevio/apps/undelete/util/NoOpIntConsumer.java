/*
 * Shared do-nothing integer consumer, the default progress callback in DriveRestoreCallbacks.
 */
package fennevio.apps.undelete.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpIntConsumer extends Lambda implements Function1 {
   public static final NoOpIntConsumer INSTANCE;

   static {
      NoOpIntConsumer instance = new NoOpIntConsumer();
      INSTANCE = instance;
   }

   NoOpIntConsumer() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      // The argument is unboxed through Number, so any numeric box is accepted but null throws.
      this.accept(((Number) value).intValue());
      return Unit.INSTANCE;
   }

   public final void accept(int value) {
   }
}
