/*
 * Next-action handler for the restore-type step. It relabels the back button as exit and refreshes
 * the wizard. It then wires the two choice views to listeners that jump to the file flow or the
 * app-data flow, and leaves only back enabled.
 */
package fennevio.apps.undelete.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

final class RestoreTypeClicksConfig extends Lambda implements Function1 {

   final RestoreTypePageConfig parent;


   RestoreTypeClicksConfig(RestoreTypePageConfig parent) {
      super(1);
      this.parent = parent;
   }

   @Override
   public Object invoke(Object value) {
      this.configure((WizardPresenter)value);
      return Unit.INSTANCE;
   }

   public final void configure(WizardPresenter wizard) {
      Intrinsics.checkParameterIsNotNull(wizard, "$receiver");
      wizard.setBackLabel(R.string.wizardExit);
      // The refresh follows the label change and comes before the listeners and button states are
      // set.
      wizard.refreshWizard();
      View.OnClickListener listener = (View.OnClickListener)(new RestoreFilesClickListener(wizard));
      // The views are looked up on the whole activity, not the step's custom view; if an id is
      // absent, findViewById returns null and this call fails.
      this.parent.activity.findViewById(R.id.restoreFiles).setOnClickListener(listener);
      listener = (View.OnClickListener)(new RestoreAppDataClickListener(wizard));
      this.parent.activity.findViewById(R.id.restoreAppData).setOnClickListener(listener);
      // Next stays off because moving on happens only through the two choice views.
      wizard.setNextEnabled(false);
      wizard.setBackEnabled(true);
   }
}
