/*
 * Show callback for the restore-type step that sets its title and its body text; it holds no
 * state, so one shared instance serves every use.
 */
package fennevio.apps.undelete.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

final class RestoreTypeTextConfig extends Lambda implements Function1 {

   /**
    * Installed through setOnShow by RestoreTypePageConfig.
    */
   public static final RestoreTypeTextConfig instance = new RestoreTypeTextConfig();


   RestoreTypeTextConfig() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      this.configure((WizardPresenter)value);
      return Unit.INSTANCE;
   }

   public final void configure(WizardPresenter wizard) {
      Intrinsics.checkParameterIsNotNull(wizard, "$receiver");
      wizard.setTitleResource(R.string.wizardTitleRestoreType);
      wizard.setContentResource(R.string.wizardRestoreType);
   }
}
