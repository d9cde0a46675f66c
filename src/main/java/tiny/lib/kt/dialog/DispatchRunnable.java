/*
 * Runs the presenter's closure against the progress hub, then stops the channel and dispatches the
 * dismissal.
 */
package tiny.lib.kt.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class DispatchRunnable implements Runnable {
  DispatchRunnable(ProgressDialogPresenter owner, ProgressDispatcherHub dialog,
      CallbackMessage channel) {
    this.owner = owner;
    this.dialog = dialog;
    this.channel = channel;
  }

  @Override
  public final void run() {
    Function1<ProgressDispatcherHub, Unit> closure = owner.getClosure();
    if (closure != null) {
      closure.invoke(dialog);
    }
    // Cancelling after the closure drops anything still queued under the channel's id, so its
    // callback cannot fire once dismissal is dispatched.
    channel.cancel();
    dialog.dispatchDismiss();
  }

  final ProgressDialogPresenter owner;
  final ProgressDispatcherHub dialog;
  final CallbackMessage channel;

}
