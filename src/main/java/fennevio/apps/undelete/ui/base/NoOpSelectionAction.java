/*
 * Default selection listener of SelectableAdapter. It accepts any item, including null, and does
 * nothing, so setSelected can call the listener without a null check.
 */
package fennevio.apps.undelete.ui.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpSelectionAction extends Lambda implements Function1 {
   public static final NoOpSelectionAction instance = new NoOpSelectionAction();

   @Override
   public Object invoke(Object value) {
      this.accept(value);
      return Unit.INSTANCE;
   }

   public final void accept(Object item) {
   }

   NoOpSelectionAction() {
      super(1);
   }
}
