package fennevio.apps.undelete.ui;

import c.bk;
import c.c.a.b_2;
import c.c.b.i;
import c.c.b.j;
import fennevio.apps.undelete.R$layout;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

/**
 * Restore-type step: it uses its own layout, shows fixed text, and on next wires the two choice
 * buttons from that layout.
 */
final class RestoreTypePageConfig extends j implements b_2 {

   final WizardActivity activity;


   RestoreTypePageConfig(WizardActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object a(Object value) {
      this.configure((WizardPresenter)value);
      return bk.b;
   }

   public final void configure(WizardPresenter wizard) {
      i.b(wizard, "$receiver");
      wizard.setCustomViewFactory(R$layout.wizard_select_restore_type);
      wizard.setOnShow((b_2)RestoreTypeTextConfig.instance);
      // A new instance is made per call because it needs this page's activity to find the buttons.
      wizard.setOnNext((b_2)(new RestoreTypeClicksConfig(this)));
   }
}
