/*
 * Wraps a ProgressDialog in a one-argument callback that shows it, so it can be handed to a
 * CallbackMessage.
 */
package tiny.lib.kt.dialog;

import android.app.ProgressDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DialogShower extends Lambda<Unit> implements Function1<Void, Unit> {
  DialogShower(ProgressDialog dialog) {
    super(1);
    this.dialog = dialog;
  }

  public final void show(Void it) {
    dialog.show();
  }

  @Override
  public Unit invoke(Void p1) {
    show(p1);
    return Unit.INSTANCE;
  }

  final ProgressDialog dialog;

}
