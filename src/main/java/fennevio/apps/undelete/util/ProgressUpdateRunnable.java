/*
 * Carries one progress value from ProgressReporter and, when run, applies it to the reporter's
 * dialog with the reporter's percent-display setting.
 */
package fennevio.apps.undelete.util;

final class ProgressUpdateRunnable implements Runnable {
   ProgressUpdateRunnable(ProgressReporter owner, int percent) {
      this.owner = owner;
      this.percent = percent;
   }

   @Override
   public final void run() {
      this.owner.$dialog.updateWithOptionalEta(this.percent, this.owner.$showPercent);
   }

   final ProgressReporter owner;
   final int percent;
}
