/*
 * Do-nothing builder action that every ConfigurableNotification starts with. It only rejects a
 * null builder, so invoking getAction is harmless until setAction replaces it.
 */
package fennevio.apps.undelete.ui.base;

import android.support.v7.app.NotificationCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpBuilderAction extends Lambda implements Function1 {
   public static final NoOpBuilderAction instance = new NoOpBuilderAction();

   @Override
   public Object invoke(Object value) {
      this.accept((NotificationCompat.Builder)value);
      return Unit.INSTANCE;
   }

   public final void accept(NotificationCompat.Builder builder) {
      Intrinsics.checkParameterIsNotNull(builder, "$receiver");
   }

   NoOpBuilderAction() {
      super(1);
   }
}
