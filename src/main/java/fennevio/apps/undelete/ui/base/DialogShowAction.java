/*
 * Wraps showing an AlertDialog as a no-argument callback. If show throws, the dialog is passed to
 * JobFragment.setDialog together with the fragment, and the exception does not escape.
 */
package fennevio.apps.undelete.ui.base;

import android.app.AlertDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DialogShowAction extends Lambda implements Function0 {
   final AlertDialog dialog;
   final JobFragment fragment;

   @Override
   public Object invoke() {
      // Unit is returned only to satisfy the Function0 return type.
      this.showDialog();
      return Unit.INSTANCE;
   }

   public final void showDialog() {
      try {
         this.dialog.show();
      } catch (Exception e) {
         JobFragment.setDialog(this.fragment, this.dialog);
      }

   }

   DialogShowAction(JobFragment fragment, AlertDialog dialog) {
      super(0);
      this.fragment = fragment;
      this.dialog = dialog;
   }
}
