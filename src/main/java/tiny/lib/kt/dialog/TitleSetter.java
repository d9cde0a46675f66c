/*
 * Callback that sets the progress dialog's title from a posted text, reaching the dialog through
 * the provider's hub.
 */
package tiny.lib.kt.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TitleSetter extends Lambda<Unit> implements Function1<CharSequence, Unit> {
  TitleSetter(TitleProvider owner) {
    super(1);
    this.owner = owner;
  }

  public final void setTitle(CharSequence it) {
    owner.owner.getDialog().setTitle(it);
  }

  @Override
  public Unit invoke(CharSequence p1) {
    // Returns Unit so it fits CallbackMessage's callback type.
    setTitle(p1);
    return Unit.INSTANCE;
  }

  final TitleProvider owner;

}
