package fennevio.apps.undelete.ui;

import c.bk;
import c.c.a.b_2;
import c.c.b.i;
import c.c.b.j;
import fennevio.apps.undelete.R$layout;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

/**
 * Storage step: it uses a custom device layout, shows storage text and help on show, and starts
 * volume enumeration from next.
 */
final class DeviceListPageConfig extends j implements b_2 {

   final WizardActivity activity;


   DeviceListPageConfig(WizardActivity activity) {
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
      wizard.setCustomViewFactory(R$layout.wizard_device_list);
      wizard.setOnShow((b_2)StorageTextConfig.instance);
      wizard.setOnNext((b_2)(new DeviceListSetup(this)));
   }
}
