/*
 * Holds a single instance, created when the class loads, and a ConnectivityManager that is fetched
 * only on first access.
 */
package tiny.lib.kt.dialog;

import android.net.ConnectivityManager;

import kotlin.jvm.functions.Function0;

public final class ConnectivityHolder {

  public static ConnectivityHolder instance;

  // Lazily resolved connectivity service
  private static kotlin.Lazy<? extends ConnectivityManager> connManager;

  private static final kotlin.reflect.KProperty[] properties = {new kotlin.jvm.internal.PropertyReference1Impl(ConnectivityHolder.class, "connManager", "getConnManager()Ljava/lang/Object;", 0)};

  static {
    new ConnectivityHolder();
  }

  ConnectivityHolder() {
    instance = this;
    // The provider is called at most once, on first read; Kotlin's default lazy is synchronized.
    connManager = kotlin.LazyKt.lazy(ConnectivityManagerProvider.INSTANCE);
  }

}
