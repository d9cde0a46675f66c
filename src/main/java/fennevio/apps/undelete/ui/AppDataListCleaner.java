package fennevio.apps.undelete.ui;

import android.widget.ListAdapter;
import android.widget.ListView;

import c.bk;
import c.c.a.b_2;
import c.c.b.i;
import c.c.b.j;
import fennevio.apps.undelete.R$string;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

/**
 * Finish callback for the app-data step. It restores the scanning text and detaches the adapter,
 * so the list shows nothing.
 */
final class AppDataListCleaner extends j implements b_2 {

   final ListView listView;


   AppDataListCleaner(ListView listView) {
      super(1);
      this.listView = listView;
   }

   @Override
   public Object a(Object value) {
      this.configure((WizardPresenter)value);
      return bk.b;
   }

   public final void configure(WizardPresenter wizard) {
      i.b(wizard, "$receiver");
      wizard.setContentResource(R$string.wizardAppDataScanText);
      this.listView.setAdapter((ListAdapter)null);
   }
}
