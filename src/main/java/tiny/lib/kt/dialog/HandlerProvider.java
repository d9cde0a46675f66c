package tiny.lib.kt.dialog;

import kotlin.jvm.functions.Function0;

/** Lazy-friendly factory of CallbackHandlers on the UI looper. */
public final class HandlerProvider {

  public static final Function0<CallbackHandler> INSTANCE = UiLooperProvider.INSTANCE;

}
