/*
 * Supplies the ConnectivityManager for ConnectivityHolder's lazy by asking AsyncContext's shared
 * context for the system service.
 */
package tiny.lib.kt.dialog;

import android.content.Context;
import android.net.ConnectivityManager;

import kotlin.TypeCastException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConnectivityManagerProvider extends Lambda<ConnectivityManager> implements Function0<ConnectivityManager> {

  @Override
  public ConnectivityManager invoke() {
    return getConnectivityManager();
  }

  public final ConnectivityManager getConnectivityManager() {
    // Reading AsyncContext.instance runs that class's setup if it has not run yet.
    Object result = AsyncContext.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A missing service throws TypeCastException instead of returning null, so the lazy never
    // caches null.
    if (result == null) {
      throw new TypeCastException(
          "kotlin.Any! cannot be cast to android.net.ConnectivityManager");
    }

    return (ConnectivityManager) result;
  }

  public final static ConnectivityManagerProvider INSTANCE = new ConnectivityManagerProvider();

  ConnectivityManagerProvider() {
    super(0);
  }

}
