package fennevio.apps.undelete.ui.base;

import java.util.HashSet;

import fennevio.apps.undelete.util.AppSettings;
import tiny.lib.log.AdLogger;
import tiny.lib.misc.embedded.EventListener;
import tiny.lib.misc.embedded.EventSender;

/**
 * Holds callbacks waiting for a purchase change. The static block creates the single instance on
 * class load and registers it for that event.
 */
public final class CallbackQueue implements EventListener {
  public static HashSet<kotlin.jvm.functions.Function0<? extends kotlin.Unit>> callbacks = null;
  public static CallbackQueue INSTANCE = null;
  public static final kotlin.reflect.KClass log = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CallbackQueue.class);

  static {
    new CallbackQueue();
  }

  CallbackQueue() {
    INSTANCE = this;
    EventSender.getInstance().register(this, true, AppSettings.instance.getPurchaseChangedEvent());
    callbacks = new HashSet<>();
  }

  public final HashSet<kotlin.jvm.functions.Function0<? extends kotlin.Unit>> getCallbacks() {
    return callbacks;
  }

  @Override
  public void onEvent(String id, Object[] data) {
    if (kotlin.jvm.internal.Intrinsics.areEqual((Object) id, (Object) AppSettings.instance.getPurchaseChangedEvent())) {
      // The event also follows a failed or cancelled purchase: the queued paid actions run only
      // once the purchase is owned.
      if (AppSettings.instance.isPurchased())
      for (kotlin.jvm.functions.Function0 callback : CallbackQueue.callbacks) {
        // A failing callback is logged and does not stop the remaining ones
        safeCall: {
          try {
            callback.invoke();
          } catch (Exception e) {
            AdLogger.error("safeCall", e, new Object[0]);
            break safeCall;
          }
          kotlin.jvm.internal.InlineMarker.afterInlineCall();
        }
      }
      // Each queued callback gets one run per purchase event, whether it succeeded or not. The
      // HashSet has already dropped duplicate registrations.
      CallbackQueue.callbacks.clear();
    }
  }
}
