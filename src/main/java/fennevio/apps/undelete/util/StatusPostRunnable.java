/*
 * Carries one status code and message from ScanResultListener and passes them to that listener's
 * callback when run.
 */
package fennevio.apps.undelete.util;

public final class StatusPostRunnable implements Runnable {
   StatusPostRunnable(ScanResultListener owner, int index, String message) {
      this.owner = owner;
      this.index = index;
      this.message = message;
   }

   @Override
   public final void run() {
      this.owner.callback.invoke(this.index, this.message);
   }

   final ScanResultListener owner;
   final int index;
   final String message;
}
