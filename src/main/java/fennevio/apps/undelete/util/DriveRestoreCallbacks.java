/*
 * Holds three replaceable callbacks for a Drive restore: one run at start, one taking an integer
 * progress value and one taking the selected Drive File. Each starts as a shared no-op singleton,
 * so callers can invoke the getters' results without null checks even when nothing was set. Each
 * setter rejects null before replacing a callback.
 */
package fennevio.apps.undelete.util;

import com.google.api.services.drive.model.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.jetbrains.annotations.NotNull;

public class DriveRestoreCallbacks extends DriveCallbackHooks {
    public static final KClass LOG = Reflection.getOrCreateKotlinClass(DriveRestoreCallbacks.class);
   @NotNull
   private Function1<? super File, ? extends Unit> onFileSelected;
   @NotNull
   private Function1<? super Integer, ? extends Unit> onProgress;
   @NotNull
   private Function0<? extends Unit> onStart;

   public DriveRestoreCallbacks() {
      Function0 onStart = (Function0) NoOpAction.INSTANCE;
      Function1 onProgress = (Function1) NoOpIntConsumer.INSTANCE;
      Function1 onSelected = (Function1) NoOpFileConsumer.INSTANCE;
      this.onStart = onStart;
      this.onProgress = onProgress;
      this.onFileSelected = onSelected;
   }

    /**
     * The getters cast the stored wildcard types to their exact forms. The stored function still
     * accepts any File or Integer, so callers can invoke it directly.
     */
    @NotNull
    public final Function0<Unit> getOnStart() {
        return (Function0<Unit>) this.onStart;
    }

    @NotNull
    public final Function1<File, Unit> getOnFileSelected() {
        return (Function1<File, Unit>) this.onFileSelected;
    }

    @NotNull
    public final Function1<Integer, Unit> getOnProgress() {
        return (Function1<Integer, Unit>) this.onProgress;
    }

    public final void setOnFileSelected(@NotNull Function1<? super File, ? extends Unit> block) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        this.onFileSelected = block;
    }

    public final void setOnProgress(@NotNull Function1<? super Integer, ? extends Unit> block) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        this.onProgress = block;
    }

    public final void setOnStart(@NotNull Function0<? extends Unit> block) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        this.onStart = block;
    }
}
