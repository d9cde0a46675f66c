/*
 * Queues value on the dispatcher's handler; the callback runs later on that handler's thread.
 */
package tiny.lib.kt.dialog;

public final class DispatchImplKt {

  public final static <T> void dispatch(T value, final CallbackMessage<T> dispatcher) {
    dispatcher.post(value);
  }

}
