/*
 * Shows a long toast with the export_failed message. ExportCallLogAction schedules the shared
 * INSTANCE when the export throws.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.content.Context;
import android.widget.Toast;

import fennevio.apps.undelete.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tiny.lib.kt.dialog.AsyncContext;

final class ExportFailedAction extends Lambda implements Function0 {
   /**
    * Holds no state, so one instance serves every failure.
    */
   public static final ExportFailedAction INSTANCE = new ExportFailedAction();

   @Override
   public Object invoke() {
      this.showFailure();
      return Unit.INSTANCE;
   }

   public final void showFailure() {
      Toast.makeText((Context) AsyncContext.instance, R.string.export_failed, Toast.LENGTH_LONG).show();
   }

   ExportFailedAction() {
      super(0);
   }
}
