package fennevio.apps.undelete.ui;

import android.view.View;

import c.bk;
import c.c.a.b_2;
import c.c.b.i;
import c.c.b.j;
import fennevio.apps.undelete.R$id;
import fennevio.apps.undelete.R$string;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

final class RestoreTypeClicksConfig extends j implements b_2 {

   final RestoreTypePageConfig parent;


   RestoreTypeClicksConfig(RestoreTypePageConfig parent) {
      super(1);
      this.parent = parent;
   }

   @Override
   public Object a(Object value) {
      this.configure((WizardPresenter)value);
      return bk.b;
   }

   public final void configure(WizardPresenter wizard) {
      i.b(wizard, "$receiver");
      wizard.setBackLabel(R$string.wizardExit);
      wizard.refreshWizard();
      View.OnClickListener listener = (View.OnClickListener)(new RestoreFilesClickListener(wizard));
      // findViewById returns null if the layout lacks this id, and the call would then throw.
      this.parent.activity.findViewById(R$id.restoreFiles).setOnClickListener(listener);
      listener = (View.OnClickListener)(new RestoreAppDataClickListener(wizard));
      this.parent.activity.findViewById(R$id.restoreAppData).setOnClickListener(listener);
      // Next stays disabled, so this step is left only by tapping one of the two choices. Back
      // stays enabled and is labelled as exit.
      wizard.setNextEnabled(false);
      wizard.setBackEnabled(true);
   }
}
