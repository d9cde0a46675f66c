/*
 * On cancel, marks the progress hub dismissed and then runs the builder's onCancel callback if one
 * is set.
 */
package tiny.lib.kt.dialog;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class CancelListener implements DialogInterface.OnCancelListener {
  CancelListener(ProgressDialogBuilder builder, ProgressDispatcherHub dialog) {
    this.builder = builder;
    this.dialog = dialog;
  }

  @Override
  public final void onCancel(DialogInterface di) {
    // The flag is set first, so the callback already sees the hub as dismissed.
    dialog.setDismissed(true);
    Function1<DialogInterface, Unit> onCancel = builder.getOnCancel();
    if (onCancel != null) {
      onCancel.invoke(di);
    }
  }

  final ProgressDialogBuilder builder;
  final ProgressDispatcherHub dialog;

}
