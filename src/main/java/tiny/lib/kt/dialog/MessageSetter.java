/*
 * Callback that writes a posted text into the progress dialog's message, reaching the dialog
 * through the provider's hub.
 */
package tiny.lib.kt.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MessageSetter extends Lambda<Unit> implements Function1<CharSequence, Unit> {
  MessageSetter(MessageProvider owner) {
    super(1);
    this.owner = owner;
  }

  public final void setMessage(CharSequence it) {
    owner.owner.getDialog().setMessage(it);
  }

  @Override
  public Unit invoke(CharSequence p1) {
    // Runs on the handler's looper thread, where the dialog is updated.
    setMessage(p1);
    return Unit.INSTANCE;
  }

  final MessageProvider owner;

}
