/*
 * Forwards to DispatchImplKt.dispatch, so both entry points post value the same way.
 */
package tiny.lib.kt.dialog;

public final class DispatchKt {

  public final static <T> void dispatch(T value, CallbackMessage<T> dispatcher) {
    DispatchImplKt.dispatch(value, dispatcher);
  }

}
