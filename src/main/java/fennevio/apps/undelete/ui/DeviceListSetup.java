package fennevio.apps.undelete.ui;

import c.bk;
import c.c.a.a_2;
import c.c.a.b_2;
import c.c.b.i;
import c.c.b.j;
import c.c.b.l;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;
import tiny.lib.kt.dialog.AsyncContext;

final class DeviceListSetup extends j implements b_2 {

   final DeviceListPageConfig parent;


   DeviceListSetup(DeviceListPageConfig parent) {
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
      // Both buttons are disabled before the enumeration is started, so the step cannot be left as
      // it begins.
      wizard.setNextEnabled(false);
      wizard.setBackEnabled(false);
      // default-argument variant
      WizardPresenter.setPendingDefault(wizard, false, 1);
      // mutable flags shared with the background task
      l firstFlag = new l();
      firstFlag.a = false;
      l secondFlag = new l();
      secondFlag.a = false;
      // Both flags start false. VolumeEnumerator takes the second flag before the first.
      AsyncContext.get().execute((a_2)(new VolumeEnumerator(this, wizard, secondFlag, firstFlag)));
   }
}
