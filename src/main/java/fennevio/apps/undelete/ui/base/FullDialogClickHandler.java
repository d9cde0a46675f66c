package fennevio.apps.undelete.ui.base;

import android.content.DialogInterface;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.util.AppSettings;

final class FullDialogClickHandler extends c.c.b.j implements c.c.a.b_2 {

  final int titleRes;
  final int messageRes;
  final int okRes;
  final c.c.a.a_2 onPurchased;
  final int cancelRes;

  /**
   * The callback is queued before the purchase starts, so the purchase-changed event that follows
   * finds it.
   */
  public final void onClick(DialogInterface it) {
    CallbackQueue.INSTANCE.getCallbacks().add(onPurchased);
    AppSettings.INSTANCE.purchaseItem(R.string.managedItemFull);
  }

  FullDialogClickHandler(int titleRes, int messageRes, int okRes, c.c.a.a_2 onPurchased, int cancelRes) {
    super(1);
    this.titleRes = titleRes;
    this.messageRes = messageRes;
    this.okRes = okRes;
    this.onPurchased = onPurchased;
    this.cancelRes = cancelRes;
  }

  @Override
  public Object a(Object dialog) {
    this.onClick((DialogInterface) dialog);
    return c.bk.b;
  }
}
