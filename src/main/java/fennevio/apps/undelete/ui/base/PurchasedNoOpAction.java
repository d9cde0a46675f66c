/*
 * Singleton default for onPurchased: invoking it does nothing and returns Unit, so the unlock
 * dialog can run without a caller-supplied action.
 */
package fennevio.apps.undelete.ui.base;

final class PurchasedNoOpAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

  public static final PurchasedNoOpAction INSTANCE = new PurchasedNoOpAction();

  public final void noop() {
  }

  PurchasedNoOpAction() {
    super(0);
  }

  @Override
  public Object invoke() {
    noop();
    return kotlin.Unit.INSTANCE;
  }
}
