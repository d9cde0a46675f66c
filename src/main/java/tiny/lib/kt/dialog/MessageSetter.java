package tiny.lib.kt.dialog;

import c.bk;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Message channel callback; runs on the handler's looper thread and sets each posted text on the
 * dialog.
 */
final class MessageSetter extends Lambda implements Function1<CharSequence, bk> {
  MessageSetter(MessageProvider owner) {
    super(1);
    this.owner = owner;
  }

  public final void setMessage(CharSequence it) {
    owner.owner.getDialog().setMessage(it);
  }

  @Override
  public bk invoke(CharSequence p1) {
    setMessage(p1);
    return bk.b;
  }

  final MessageProvider owner;

}
