/*
 * A shared, stateless no-argument callback that does nothing and returns Unit, for places that
 * need a Function0 but no action.
 */
package fennevio.apps.undelete.ui.fragments.restore;

final class EmptyAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public static final EmptyAction INSTANCE;

   public final void doNothing() {
   }

   @Override
   public Object invoke() {
      this.doNothing();
      return kotlin.Unit.INSTANCE;
   }

   EmptyAction() {
      super(0);
   }

   static {
      INSTANCE = new EmptyAction();
   }
}
