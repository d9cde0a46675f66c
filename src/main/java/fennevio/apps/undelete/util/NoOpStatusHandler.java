/*
 * Shared Function2 that takes a status code and a message, ignores both and returns Unit.
 */
package fennevio.apps.undelete.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class NoOpStatusHandler extends Lambda implements Function2 {
   public static final NoOpStatusHandler INSTANCE;

   static {
      NoOpStatusHandler instance = new NoOpStatusHandler();
      INSTANCE = instance;
   }

   NoOpStatusHandler() {
      super(2);
   }

   @Override
   public Object invoke(Object code, Object message) {
      // The code is unboxed through Number, so a null code throws; the message is only cast and
      // may be null.
      this.handle(((Number) code).intValue(), (String) message);
      return Unit.INSTANCE;
   }

   public final void handle(int code, String message) {
   }
}
