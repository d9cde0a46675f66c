/*
 * Adds to the restore callbacks a provider of the InputStream to restore from.
 */
package fennevio.apps.undelete.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.jetbrains.annotations.NotNull;

import java.io.InputStream;

public final class DriveStreamCallbacks extends DriveRestoreCallbacks {

    public static final KClass LOG17 = Reflection.getOrCreateKotlinClass(DriveStreamCallbacks.class);
   /**
    * Defaults to NullProvider, so until setStreamProvider is called, invoking the provider yields
    * null and callers must check the stream before reading.
    */
   @NotNull
   private Function0<? extends InputStream> streamProvider = (Function0) NullProvider.INSTANCE;

   @NotNull
   public final Function0<InputStream> getStreamProvider() {
      return (Function0<InputStream>) this.streamProvider;
   }

   /**
    * Rejects a null block; a provider that itself returns null is still accepted.
    */
   public final void setStreamProvider(@NotNull Function0<? extends InputStream> block) {
      Intrinsics.checkParameterIsNotNull(block, "block");
      this.streamProvider = block;
   }
}
