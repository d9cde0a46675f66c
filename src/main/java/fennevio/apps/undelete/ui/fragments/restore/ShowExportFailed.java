/*
 * Shows a long toast with the export_failed string through the shared AsyncContext. One stateless
 * instance is kept in INSTANCE, and ExportMessagesAction schedules it through doAsync when an
 * export throws.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.content.Context;
import android.widget.Toast;

import fennevio.apps.undelete.R;
import tiny.lib.kt.dialog.AsyncContext;

final class ShowExportFailed extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public static final ShowExportFailed INSTANCE;

   public final void showFailure() {
      Toast.makeText((Context)AsyncContext.instance, R.string.export_failed, Toast.LENGTH_LONG).show();
   }

   @Override
   public Object invoke() {
      this.showFailure();
      return kotlin.Unit.INSTANCE;
   }

   ShowExportFailed() {
      super(0);
   }

   static {
      INSTANCE = new ShowExportFailed();
   }
}
