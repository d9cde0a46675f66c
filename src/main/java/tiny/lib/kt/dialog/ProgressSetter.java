package tiny.lib.kt.dialog;

import c.bk;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Progress channel callback; runs on the handler's looper thread and sets each posted value on the
 * dialog.
 */
final class ProgressSetter extends Lambda implements Function1<Integer, bk> {
  ProgressSetter(ProgressProvider owner) {
    super(1);
    this.owner = owner;
  }

  public final void setProgress(int it) {
    owner.owner.getDialog().setProgress(it);
  }

  @Override
  public bk invoke(Integer p1) {
    setProgress(p1);
    return bk.b;
  }

  final ProgressProvider owner;

}
