package tiny.lib.kt.dialog;

import android.app.ProgressDialog;

import c.bk;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the dialog on any invocation; the Void argument is ignored.
 */
final class DialogShower extends Lambda implements Function1<Void, bk> {
  DialogShower(ProgressDialog dialog) {
    super(1);
    this.dialog = dialog;
  }

  public final void show(Void it) {
    dialog.show();
  }

  @Override
  public bk invoke(Void p1) {
    show(p1);
    return bk.b;
  }

  final ProgressDialog dialog;

}
