/*
 * Creates, on each call, a channel on the hub's handler that sets the progress dialog's message.
 */
package tiny.lib.kt.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MessageProvider extends Lambda<CallbackMessage<CharSequence>> implements Function0<CallbackMessage<CharSequence>> {
  MessageProvider(ProgressDispatcherHub owner) {
    super(0);
    this.owner = owner;
  }

  public final CallbackMessage<CharSequence> createMessageHandler() {
    // Mask 1 ignores the 0 and takes the handler's next free id, so no id registered before it is
    // reused.
    return CallbackHandler.register$default(owner.getHandler(), 0, new MessageSetter(this), 1);
  }

  @Override
  public CallbackMessage<CharSequence> invoke() {
    return createMessageHandler();
  }

  final ProgressDispatcherHub owner;

}
