package fennevio.apps.undelete.ui;

import c.bk;
import c.c.a.b_2;
import c.c.b.i;
import c.c.b.j;
import fennevio.apps.undelete.R$layout;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

/**
 * App-data step: it uses a custom list layout, shows the scanning text on show, and starts the
 * list load from next.
 */
final class AppDataListPageConfig extends j implements b_2 {

   final WizardActivity activity;


   AppDataListPageConfig(WizardActivity activity) {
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
      wizard.setCustomViewFactory(R$layout.wizard_app_data_list);
      wizard.setOnShow((b_2)AppDataListTextConfig.instance);
      wizard.setOnNext((b_2)(new AppDataListSetup(this)));
   }
}
