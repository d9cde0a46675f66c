/*
 * Next-action handler for the device-list step. It turns off the next and back buttons and marks
 * the wizard pending. It then runs a VolumeEnumerator through AsyncContext with two new boolean
 * flags.
 */
package fennevio.apps.undelete.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;
import tiny.lib.kt.dialog.AsyncContext;

final class DeviceListSetup extends Lambda implements Function1 {

   final DeviceListPageConfig parent;


   DeviceListSetup(DeviceListPageConfig parent) {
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
      // Both buttons go off before the task starts, so the step cannot be left while it runs;
      // nothing in this method turns them back on.
      wizard.setNextEnabled(false);
      wizard.setBackEnabled(false);
      // default-argument variant
      WizardPresenter.setPending$default(wizard, false, 1);
      // mutable flags shared with the background task
      BooleanRef firstFlag = new BooleanRef();
      // Both flags start false and are created on every call, so each run begins without
      // carried-over state.
      firstFlag.element = false;
      BooleanRef secondFlag = new BooleanRef();
      secondFlag.element = false;
      // The enumerator's constructor takes the second flag before the first.
      AsyncContext.get().execute((Function0)(new VolumeEnumerator(this, wizard, secondFlag, firstFlag)));
   }
}
