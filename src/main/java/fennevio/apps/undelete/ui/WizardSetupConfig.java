/*
 * Installs four callbacks on a wizard step, one each for show, cancel, next and finish. Each
 * callback is built around this config, so it can read the about activity, label, subtitle,
 * enabled flag and completion callback. The values are only stored here; the callbacks decide how
 * to use them.
 */
package fennevio.apps.undelete.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

final class WizardSetupConfig extends Lambda implements Function1 {

   final AboutActivity activity;
   final boolean enabled;
   final String label;
   final Function1 onDone;
   final String subtitle;


   WizardSetupConfig(AboutActivity activity, String label, boolean enabled, String subtitle, Function1 onDone) {
      super(1);
      this.activity = activity;
      this.label = label;
      this.enabled = enabled;
      this.subtitle = subtitle;
      this.onDone = onDone;
   }

   @Override
   public Object invoke(Object value) {
      this.configure((WizardPresenter)value);
      return Unit.INSTANCE;
   }

   public final void configure(WizardPresenter wizard) {
      Intrinsics.checkParameterIsNotNull(wizard, "$receiver");
      // All four callbacks share this one instance, so they see the same constructor values.
      wizard.setOnShow((Function1)(new LoadingScreenConfigurer(this)));
      wizard.setOnCancel((Function1)(new LoadingStateConfigurer(this)));
      wizard.setOnNext((Function1)(new AssetLoadConfigurer(this)));
      wizard.setOnFinish((Function1)(new ClearTextAction(this)));
   }
}
