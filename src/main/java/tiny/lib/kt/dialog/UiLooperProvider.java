/*
 * Supplies a new CallbackHandler on the UI looper, built through the shared ThreadPools.
 */
package tiny.lib.kt.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import tiny.lib.misc.ExFactory;

final class UiLooperProvider extends Lambda<CallbackHandler> implements Function0<CallbackHandler> {

  @Override
  public CallbackHandler invoke() {
    return createUiHandler();
  }

  public final CallbackHandler createUiHandler() {
    // Each call builds a separate handler, so callers that want one shared handler must keep the
    // result, for instance in a lazy.
    return AsyncContext.instance.getThreadPools().createCallbackHandler(ExFactory.getUiLooper());
  }

  public final static UiLooperProvider INSTANCE = new UiLooperProvider();

  UiLooperProvider() {
    super(0);
  }

}
