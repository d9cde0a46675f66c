package fennevio.apps.undelete.ui.base;

/**
 * Shared do-nothing action, used as the default onPurchased callback.
 */
final class NoOpAction2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

  public static final NoOpAction2 INSTANCE = new NoOpAction2();

  public final void noop() {
  }

  NoOpAction2() {
    super(0);
  }

  @Override
  public Object invoke() {
    noop();
    return kotlin.Unit.INSTANCE;
  }
}
