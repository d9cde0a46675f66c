package tiny.lib.kt.dialog;

import android.net.ConnectivityManager;

import kotlin.jvm.functions.Function0;

public final class ConnectivityHolder {

  public static ConnectivityHolder instance;

  // Lazily resolved connectivity service
  private static c.d.l<? super Object, ? extends ConnectivityManager> connManager;

  private static final c.az[] properties = {new c.ba("connManager")};

  static {
    new ConnectivityHolder();
  }

  ConnectivityHolder() {
    instance = this;
    // The service lookup is left to ConnectivityManagerProvider, which reads AsyncContext.instance
    // and so loads AsyncContext when the lookup runs.
    connManager = c.d.b_2.a(c.d.b_2.b, null, (Function0) ConnectivityManagerProvider.INSTANCE, 1);
  }

}
