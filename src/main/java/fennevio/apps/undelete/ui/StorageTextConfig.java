package fennevio.apps.undelete.ui;

import c.bk;
import c.c.a.b_2;
import c.c.b.i;
import c.c.b.j;
import fennevio.apps.undelete.R$string;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

/**
 * Stateless text for the storage step. Besides title and body, it also sets the help title and
 * text for this screen.
 */
final class StorageTextConfig extends j implements b_2 {

   public static final StorageTextConfig instance = new StorageTextConfig();


   StorageTextConfig() {
      super(1);
   }

   @Override
   public Object a(Object value) {
      this.configure((WizardPresenter)value);
      return bk.b;
   }

   public final void configure(WizardPresenter wizard) {
      i.b(wizard, "$receiver");
      wizard.setTitleResource(R$string.wizardStorageTitle);
      wizard.setContentResource(R$string.wizardStorageEnumText);
      wizard.setHelp(R$string.helpStorageScreenTitle, R$string.helpStorageScreen);
   }
}
