/*
 * Dialog click callback for the unlock prompt: on the positive button it queues the caller's
 * onPurchased action in CallbackQueue and then starts the full-version purchase, so the action
 * runs only after the purchase-changed event reports the item owned.
 */
package fennevio.apps.undelete.ui.base;

import android.content.DialogInterface;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.util.AppSettings;

final class FullDialogClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

  final int titleRes;
  final int messageRes;
  final int okRes;
  final kotlin.jvm.functions.Function0 onPurchased;
  final int cancelRes;

  public final void onClick(DialogInterface it) {
    // The action is queued before the purchase starts so it is already in the set when the
    // purchase-changed event arrives; CallbackQueue clears the set after each such event.
    CallbackQueue.INSTANCE.getCallbacks().add(onPurchased);
    AppSettings.instance.purchaseItem(R.string.managedItemFull);
  }

  FullDialogClickHandler(int titleRes, int messageRes, int okRes, kotlin.jvm.functions.Function0 onPurchased, int cancelRes) {
    super(1);
    this.titleRes = titleRes;
    this.messageRes = messageRes;
    this.okRes = okRes;
    this.onPurchased = onPurchased;
    this.cancelRes = cancelRes;
  }

  @Override
  public Object invoke(Object dialog) {
    // The argument is cast to DialogInterface, so any other type throws ClassCastException.
    this.onClick((DialogInterface) dialog);
    return kotlin.Unit.INSTANCE;
  }
}
