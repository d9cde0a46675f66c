/*
 * Relays the backend's progress during the fast scan's node pass to the ScanListener, turning a
 * type code into a localized message. A report goes out when the type changes or when at least 60
 * ms have passed since the last one. RemoteExceptions from the listener are logged rather than
 * thrown, so the scan keeps going.
 */
package fennevio.apps.undelete.storage.base;

import android.os.RemoteException;
import android.os.SystemClock;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.ScanListener;
import tiny.lib.log.AdLogger;

import java.util.Locale;

class ProgressReporter implements ProgressListener {
  final FileSystemImplBase owner;
  final ScanListener callback;
  private long lastReportTime;
  private int lastType;
  final String preparingText;
  final String finishingText;
  final String bytesLabel;

  ProgressReporter(final FileSystemImplBase owner, final ScanListener callback) {
    super();

    this.owner = owner;
    this.callback = callback;
    this.lastReportTime = SystemClock.elapsedRealtime();
    // Starts at -1, so the first report is sent whatever its type.
    this.lastType = -1;
    this.preparingText = owner.context.getString(R.string.progress_message_preparing);
    this.finishingText = owner.context.getString(R.string.progress_message_finishing);
    this.bytesLabel = owner.context.getString(R.string.progress_message_bytes);
  }

  @Override
  public void onProgress(final long totaltb, final long progress, final int type, final long available) {
    if (this.lastType != type || SystemClock.elapsedRealtime() - this.lastReportTime >= 60L) {
      this.lastReportTime = SystemClock.elapsedRealtime();
      this.lastType = type;

      int progressInt;
      if (totaltb != -1) {
        // Unlike the scan loops, this progress is a plain percentage: 250 of 1000 gives 25. A
        // total of -1 yields -1 for indeterminate progress.
        progressInt = Math.round(progress / (float) totaltb * 100.0f);
      }
      else {
        progressInt = -1;
      }

      // Types other than 1, 2 and 3 still update the throttle state but send nothing.
      switch (type) {
      case 1:
        try {
          this.callback.onProgress(progressInt, this.preparingText);
        } catch (final RemoteException e) {
          AdLogger.error(this.owner.TAG, "onProgress()", e);
        }
        break;
      case 2:
        try {
          this.callback.onProgress(progressInt, this.finishingText);
        } catch (final RemoteException e) {
          AdLogger.error(this.owner.TAG, "onProgress()", e);
        }
        break;
      case 3:
        try {
          this.callback.onProgress(progressInt,
              String.format(Locale.getDefault(), "%s %s", this.bytesLabel, Long.valueOf(available)));
        } catch (final RemoteException e) {
          AdLogger.error(this.owner.TAG, "onProgress()", e);
        }
      }

    }
  }
}
