/*
 * Binds one callback to one message id on a CallbackHandler, so values posted from any thread
 * reach the callback on the handler's looper.
 */
package tiny.lib.kt.dialog;

import android.os.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackMessage<T> {

  public final CallbackHandler getHandler() {
    return handler;
  }

  /**
   * Launch callback
   */
  public final void post(T value) {
    // The value travels in msg.obj; the callback runs later, not during this call.
    handler.obtainMessage(what, value).sendToTarget();
  }

  public final void dispatch(T value) {
    post(value);
  }

  /**
   * Launch callback delayed
   */
  public final void postDelayed(T value, long millis) {
    Message message = (Message) handler.obtainMessage(what, value);
    getHandler().sendMessageDelayed(message, millis);
  }

  /**
   * Cancel callback
   */
  public final void cancel() {
    // Removes every pending message with this id on the handler, including ones queued by another
    // channel registered under the same id.
    handler.removeMessages(what);
  }

  /**
   * Invoke callback
   */
  public final void handle(Message msg) {
    // The cast is unchecked, so the value's type is only checked where the callback uses it.
    callback.invoke((T) msg.obj);
  }

  public CallbackMessage(CallbackHandler handler, int what, Function1<? super T, ? extends Unit> callback) {
    this.handler = handler;
    this.what = what;
    this.callback = callback;
  }

  private final CallbackHandler handler;
  private final int what;
  private final Function1<? super T, ? extends Unit> callback;

}
