/*
 * Creates a channel on the hub's handler whose callback sets the progress dialog's title.
 */
package tiny.lib.kt.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TitleProvider extends Lambda<CallbackMessage<CharSequence>> implements Function0<CallbackMessage<CharSequence>> {
  TitleProvider(ProgressDispatcherHub owner) {
    super(0);
    this.owner = owner;
  }

  public final CallbackMessage<CharSequence> createTitleHandler() {
    // Mask 1 ignores the 0 and takes the handler's next free id; each call registers a fresh
    // channel.
    return CallbackHandler.register$default(owner.getHandler(), 0, new TitleSetter(this), 1);
  }

  @Override
  public CallbackMessage<CharSequence> invoke() {
    return createTitleHandler();
  }

  final ProgressDispatcherHub owner;

}
