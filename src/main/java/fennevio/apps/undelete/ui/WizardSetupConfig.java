package fennevio.apps.undelete.ui;

import c.bk;
import c.c.a.b_2;
import c.c.b.i;
import c.c.b.j;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

/**
 * Holds the about-screen state so the four callbacks can read it later. Each callback gets this
 * object, not copies of the fields.
 */
final class WizardSetupConfig extends j implements b_2 {

   final AboutActivity activity;
   final boolean enabled;
   final String label;
   final b_2 onDone;
   final String subtitle;


   WizardSetupConfig(AboutActivity activity, String label, boolean enabled, String subtitle, b_2 onDone) {
      super(1);
      this.activity = activity;
      this.label = label;
      this.enabled = enabled;
      this.subtitle = subtitle;
      this.onDone = onDone;
   }

   @Override
   public Object a(Object value) {
      this.configure((WizardPresenter)value);
      return bk.b;
   }

   /**
    * This only installs handlers; nothing runs until the wizard fires show, cancel, next or
    * finish.
    */
   public final void configure(WizardPresenter wizard) {
      i.b(wizard, "$receiver");
      wizard.setOnShow((b_2)(new LoadingScreenConfigurer(this)));
      wizard.setOnCancel((b_2)(new LoadingStateConfigurer(this)));
      wizard.setOnNext((b_2)(new AssetLoadConfigurer(this)));
      wizard.setOnFinish((b_2)(new ClearTextAction(this)));
   }
}
