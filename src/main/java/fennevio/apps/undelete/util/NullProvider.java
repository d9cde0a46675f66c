/*
 * Shared Function0 that always returns null. DriveStreamCallbacks uses it as the default stream
 * provider, so an unset provider yields no stream.
 */
package fennevio.apps.undelete.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.Nullable;

final class NullProvider extends Lambda implements Function0 {
   public static final NullProvider INSTANCE;

   static {
      NullProvider instance = new NullProvider();
      INSTANCE = instance;
   }

   @Override
   public Object invoke() {
      return this.returnNull();
   }

   @Nullable
   public final Void returnNull() {
      return (Void) null;
   }

   NullProvider() {
      super(0);
   }
}
