package tiny.lib.kt.dialog;

import c.bk;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback for a max-value channel; each received value goes to setMax on the dialog reached
 * through owner.owner.
 */
final class ProgressMaxSetter extends Lambda implements Function1<Integer, bk> {
  ProgressMaxSetter(MaxDispatcherFactory owner) {
    super(1);
    this.owner = owner;
  }

  public final void setMax(int it) {
    owner.owner.getDialog().setMax(it);
  }

  @Override
  public bk invoke(Integer p1) {
    setMax(p1);
    return bk.b;
  }

  final MaxDispatcherFactory owner;

}
