package fennevio.apps.undelete.ui.fragments.restore;

import android.support.v7.view.ActionMode;
import android.view.Menu;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.SelectableViewAdapter;

final class ActionModePrepareCallback2 extends c.c.b.Lambda implements c.c.a.Function2 {
   final ActionModeConfigurator owner;

   /**
    * Refreshes the title with the selected count each time the mode is prepared, so the number
    * follows the selection. It always returns true.
    */
   public final boolean onPrepare(ActionMode actionMode, Menu menu) {
      c.c.b.Intrinsics.b(actionMode, "actionMode");
      c.c.b.Intrinsics.b(menu, "menu");
      actionMode.setTitle((CharSequence)this.owner.fragment.getString(R.string.cab_selected, Integer.valueOf(((SelectableViewAdapter)this.owner.fragment.getRefCounts()).getSelected().size())));
      return true;
   }

   @Override
   public Object a(Object actionMode, Object menu) {
      return this.onPrepare((ActionMode)actionMode, (Menu)menu);
   }

   ActionModePrepareCallback2(ActionModeConfigurator owner) {
      super(2);
      this.owner = owner;
   }
}
