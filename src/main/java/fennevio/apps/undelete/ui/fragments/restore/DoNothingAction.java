/*
 * A shared no-op action. Invoking the single INSTANCE does nothing and returns Unit, for callers
 * that need a callback with no work.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DoNothingAction extends Lambda implements Function0 {
   public static final DoNothingAction INSTANCE = new DoNothingAction();

   @Override
   public Object invoke() {
      this.doNothing();
      return Unit.INSTANCE;
   }

   public final void doNothing() {
   }

   DoNothingAction() {
      super(0);
   }
}
