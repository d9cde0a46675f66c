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
  public static HashSet<c.c.a.a_2<? extends c.bk>> callbacks = null;
  public static CallbackQueue INSTANCE = null;
  public static final c.e.a_2 log = c.c.b.p.a(CallbackQueue.class);

  static {
    new CallbackQueue();
  }

  CallbackQueue() {
    INSTANCE = this;
    EventSender.getInstance().register(this, true, AppSettings.INSTANCE.getPurchaseChangedEvent());
    callbacks = new HashSet<>();
  }

  public final HashSet<c.c.a.a_2<? extends c.bk>> getCallbacks() {
    return callbacks;
  }

  @Override
  public void onEvent(String id, Object[] data) {
    if (c.c.b.i.a((Object) id, (Object) AppSettings.INSTANCE.getPurchaseChangedEvent())) {
      for (c.c.a.a_2 callback : CallbackQueue.callbacks) {
        // A failing callback is logged and does not stop the remaining ones
        safeCall: {
          try {
            callback.a();
          } catch (Exception e) {
            AdLogger.error("safeCall", (Throwable) e, new Object[0]);
            break safeCall;
          }
          c.c.b.e.a();
        }
      }
      // Each queued callback gets one run per purchase event, whether it succeeded or not. The
      // HashSet has already dropped duplicate registrations.
      CallbackQueue.callbacks.clear();
    }
  }
}
