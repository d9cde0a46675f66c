/*
 * Callback that applies a posted Integer as the progress dialog's current progress.
 */
package tiny.lib.kt.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ProgressSetter extends Lambda<Unit> implements Function1<Integer, Unit> {
  ProgressSetter(ProgressProvider owner) {
    super(1);
    this.owner = owner;
  }

  public final void setProgress(int it) {
    owner.owner.getDialog().setProgress(it);
  }

  @Override
  public Unit invoke(Integer p1) {
    // A null posted value fails on unboxing with NullPointerException.
    setProgress(p1);
    return Unit.INSTANCE;
  }

  final ProgressProvider owner;

}
