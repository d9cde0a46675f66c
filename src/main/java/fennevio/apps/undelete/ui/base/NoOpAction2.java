package fennevio.apps.undelete.ui.base;

/**
 * Shared do-nothing action, used as the default onPurchased callback.
 */
final class NoOpAction2 extends c.c.b.j implements c.c.a.a_2 {

  public static final NoOpAction2 INSTANCE = new NoOpAction2();

  public final void noop() {
  }

  NoOpAction2() {
    super(0);
  }

  @Override
  public Object a() {
    noop();
    return c.bk.b;
  }
}
