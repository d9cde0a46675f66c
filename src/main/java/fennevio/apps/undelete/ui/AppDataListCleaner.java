/*
 * Finish callback for the app-data step. It sets the step text back to the scan message and
 * detaches the adapter from the list view it was given, so the loaded rows stop showing.
 */
package fennevio.apps.undelete.ui;

import android.widget.ListAdapter;
import android.widget.ListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

final class AppDataListCleaner extends Lambda implements Function1 {

   final ListView listView;


   AppDataListCleaner(ListView listView) {
      super(1);
      this.listView = listView;
   }

   @Override
   public Object invoke(Object value) {
      this.configure((WizardPresenter)value);
      return Unit.INSTANCE;
   }

   public final void configure(WizardPresenter wizard) {
      Intrinsics.checkParameterIsNotNull(wizard, "$receiver");
      wizard.setContentResource(R.string.wizardAppDataScanText);
      // Passing null only unhooks the list; the adapter and its items are left untouched here.
      this.listView.setAdapter((ListAdapter)null);
   }
}
