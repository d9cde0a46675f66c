/*
 * Handler that routes each message by its what field to the CallbackMessage registered under that
 * id, so callbacks run on the handler's looper thread. register stores a channel in a SparseArray
 * and keeps nextId above every id seen, which lets the default variants hand out unused ids. Every
 * register-named method ends in register.
 */
package tiny.lib.kt.dialog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import tiny.lib.misc.ExFactory;

public final class CallbackHandler extends Handler {

  public final <T> CallbackMessage<T> register(int id, Function1<? super T, ? extends Unit> callback) {
    // Keeps nextId one past the largest id registered: on a fresh handler a default call gets 0,
    // register(5) then moves nextId to 6, and the next default call gets 6. Re-registering an id
    // replaces its channel.
    if (id >= nextId) {
      nextId = id + 1;
    }
    CallbackMessage<T> channel = new CallbackMessage<T>(this, id, callback);
    callbacks.put(id, channel);
    return channel;
  }

  // When bit 1 of mask is set, the next free id is used
  public static CallbackMessage register$default(CallbackHandler handler, int id,
      Function1 callback, int mask) {
    return handler.register((mask & 1) != 0 ? handler.getNextId() : id, callback);
  }

  /** Same as register under the names callers use. */
  public final <T> CallbackMessage<T> registerCallback(int id, Function1<? super T, ? extends Unit> callback) {
    return register(id, callback);
  }

  public final <T> CallbackMessage<T> subscribe(int id, Function1<? super T, ? extends Unit> callback) {
    return register(id, callback);
  }

  public final <T> CallbackMessage<T> postDelayed(int id, Function1<? super T, ? extends Unit> callback) {
    return register(id, callback);
  }

  public static CallbackMessage registerCallback$default(CallbackHandler handler, int id, Function1 callback, int mask) {
    return register$default(handler, id, callback, mask);
  }

  public static CallbackMessage registerCallbackDefault(CallbackHandler handler, int id, Function1 callback, int mask) {
    return register$default(handler, id, callback, mask);
  }

  private final synchronized int getNextId() {
    int result = nextId;
    return result;
  }

  @Override
  public void handleMessage(Message msg) {
    // Messages whose id has no channel are dropped silently.
    CallbackMessage<?> channel = callbacks.get(msg.what);
    if (channel != null) {
      channel.handle(msg);
    }
  }

  public CallbackHandler(Looper looper) {
    super(looper);
  }

  public CallbackHandler() {
    // Mask 1 makes the delegating constructor use ExFactory's UI looper in place of the null given
    // here.
    this(null, 1, null);
  }

  public CallbackHandler(Looper looper, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? ExFactory.getUiLooper() : looper);
  }

  private int nextId;
  private final SparseArray<CallbackMessage<?>> callbacks = new SparseArray<>();

}
