/*
 * Shared Function1 that accepts a Drive File and does nothing with it; DriveRestoreCallbacks uses
 * it as the default file-selected callback.
 */
package fennevio.apps.undelete.util;

import com.google.api.services.drive.model.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class NoOpFileConsumer extends Lambda implements Function1 {
   public static final NoOpFileConsumer INSTANCE;

   NoOpFileConsumer() {
      super(1);
   }

   @Override
   public Object invoke(Object file) {
      this.acceptFile((File) file);
      return Unit.INSTANCE;
   }

   public final void acceptFile(@NotNull File it) {
      // Even as a no-op it rejects a null file with an exception, and the cast in invoke throws if
      // it is given a non-File.
      Intrinsics.checkParameterIsNotNull(it, "it");
   }

   static {
      NoOpFileConsumer instance = new NoOpFileConsumer();
      INSTANCE = instance;
   }
}
