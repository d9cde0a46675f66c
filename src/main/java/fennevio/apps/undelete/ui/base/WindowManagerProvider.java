/*
 * Function0 that returns the system WindowManager from the owner OverlayToast's application
 * context. It throws NullPointerException when that context is null and TypeCastException when the
 * service lookup returns null. invoke simply returns that manager, so each call repeats the
 * lookup.
 */
package fennevio.apps.undelete.ui.base;

import android.content.Context;
import android.view.WindowManager;

final class WindowManagerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

  final OverlayToast owner;

  public final WindowManager getWindowManager() {
    Context applicationContext = owner.getContext().getApplicationContext();
    if(applicationContext == null) {
      kotlin.jvm.internal.Intrinsics.throwNpe();
    }

    Object systemService = applicationContext.getSystemService(Context.WINDOW_SERVICE);
    if(systemService == null) {
      throw new kotlin.TypeCastException("kotlin.Any! cannot be cast to android.view.WindowManager");
    } else {
      return (WindowManager)systemService;
    }
  }

  WindowManagerProvider(OverlayToast owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    return getWindowManager();
  }
}
