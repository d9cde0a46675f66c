/*
 * Creates a channel on the hub's handler whose callback sets the progress dialog's current
 * progress.
 */
package tiny.lib.kt.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ProgressProvider extends Lambda<CallbackMessage<Integer>> implements Function0<CallbackMessage<Integer>> {
  ProgressProvider(ProgressDispatcherHub owner) {
    super(0);
    this.owner = owner;
  }

  public final CallbackMessage<Integer> createProgressHandler() {
    // Mask 1 ignores the 0 and uses the handler's next free id; each call registers another
    // channel.
    return CallbackHandler.register$default(owner.getHandler(), 0, new ProgressSetter(this), 1);
  }

  @Override
  public CallbackMessage<Integer> invoke() {
    return createProgressHandler();
  }

  final ProgressDispatcherHub owner;

}
