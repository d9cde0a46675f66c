/*
 * On dismiss, marks the progress hub dismissed and then runs the builder's onDismiss callback if
 * one is set.
 */
package tiny.lib.kt.dialog;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class DismissListener implements DialogInterface.OnDismissListener {
  DismissListener(ProgressDialogBuilder builder, ProgressDispatcherHub dialog) {
    this.builder = builder;
    this.dialog = dialog;
  }

  @Override
  public final void onDismiss(DialogInterface di) {
    // Set before the callback so it sees the flag, in the same order CancelListener uses.
    dialog.setDismissed(true);
    Function1<DialogInterface, Unit> onDismiss = builder.getOnDismiss();
    if (onDismiss != null) {
      onDismiss.invoke(di);
    }
  }

  final ProgressDialogBuilder builder;
  final ProgressDispatcherHub dialog;

}
