/*
 * Callback that sets the progress dialog's maximum from a posted Integer, reaching the dialog
 * through its factory's owner.
 */
package tiny.lib.kt.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ProgressMaxSetter extends Lambda<Unit> implements Function1<Integer, Unit> {
  ProgressMaxSetter(MaxDispatcherFactory owner) {
    super(1);
    this.owner = owner;
  }

  public final void setMax(int it) {
    owner.owner.getDialog().setMax(it);
  }

  @Override
  public Unit invoke(Integer p1) {
    // Unboxing means a null posted value throws NullPointerException.
    setMax(p1);
    return Unit.INSTANCE;
  }

  final MaxDispatcherFactory owner;

}
