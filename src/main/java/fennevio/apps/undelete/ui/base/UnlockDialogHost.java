/*
 * Contract for screens that show the unlock prompt; the int arguments are Android string resource
 * ids.
 */
package fennevio.apps.undelete.ui.base;

public interface UnlockDialogHost {
  kotlin.reflect.KClass log = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UnlockDialogHost.class);

  void showUnlockDialog(boolean useAds, int title, int message, int okText, int cancelText, kotlin.jvm.functions.Function0<? extends kotlin.Unit> onPurchased);
}
