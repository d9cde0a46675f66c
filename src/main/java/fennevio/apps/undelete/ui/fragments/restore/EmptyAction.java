package fennevio.apps.undelete.ui.fragments.restore;

/**
 * Shared callback that does nothing, for places that need a Function0 with no effect.
 */
final class EmptyAction extends c.c.b.Lambda implements c.c.a.Function0 {
   public static final EmptyAction INSTANCE;

   public final void doNothing() {
   }

   @Override
   public Object a() {
      this.doNothing();
      return c.Unit.b;
   }

   EmptyAction() {
      super(0);
   }

   static {
      INSTANCE = new EmptyAction();
   }
}
