/*
 * Decides whether a paid action runs now or after an unlock purchase. showUnlockDialog runs
 * onPurchased at once when useAds is set or the purchase is already owned. Otherwise it shows a
 * dialog whose positive button queues onPurchased in CallbackQueue and starts the purchase, so the
 * action runs when the purchase-changed event reports the item owned. The $default variant fills
 * omitted arguments and hands them to the host.
 */
package fennevio.apps.undelete.ui.base;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.util.AppSettings;
import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.kt.dialog.ButtonDialogBuilder;

public final class PurchaseDialogs {
  // Each set bit of the mask replaces the matching argument with its default value
  public static void showUnlockDialog$default(
          UnlockDialogHost host, boolean useAds, int title, int message, int okText, int cancelText, kotlin.jvm.functions.Function0 onPurchased, int mask) {
    // For mask 33 (bits 1 and 32), useAds becomes false and onPurchased becomes the no-op, while
    // title, message and button texts keep the passed values.
    if((mask & 1) != 0) {
      useAds = false;
    }

    if((mask & 2) != 0) {
      title = R.string.title_unlock_features;
    }

    if((mask & 4) != 0) {
      message = R.string.message_unlock_features;
    }

    if((mask & 8) != 0) {
      okText = R.string.unlock;
    }

    if((mask & 16) != 0) {
      cancelText = android.R.string.cancel;
    }

    if((mask & 32) != 0) {
      onPurchased = (kotlin.jvm.functions.Function0) PurchasedNoOpAction.INSTANCE;
    }

    // This calls the host's own showUnlockDialog, not the static one below.
    host.showUnlockDialog(useAds, title, message, okText, cancelText, onPurchased);
  }

  public static void showUnlockDialog(
          UnlockDialogHost host, boolean useAds, int title, int message, int okText, int cancelText,
          kotlin.jvm.functions.Function0<? extends kotlin.Unit> onPurchased) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(onPurchased, "onPurchased");
    if(useAds || AppSettings.instance.isPurchased()) {
      onPurchased.invoke();
    } else {
      AsyncContext.INSTANCE.prepareDialog();
      ButtonDialogBuilder dialog = new ButtonDialogBuilder();
      dialog.setTitle(title);
      dialog.setMessage(message);
      // Only the positive button queues onPurchased; the negative button is given just its text.
      dialog.setPositiveButton(okText, new FullDialogClickHandler(title, message, okText, onPurchased, cancelText));
      dialog.setNegativeText(cancelText);
      dialog.build().show();
    }
  }
}
