/*
 * Resets the action mode title to the number of messages currently selected, formatting the count
 * into the cab_selected string, each time the mode is prepared.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.support.v7.view.ActionMode;
import android.view.Menu;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.SelectableViewAdapter;

final class MessageActionModePrepareCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   final ActionModeConfigurator owner;

   public final boolean onPrepare(ActionMode actionMode, Menu menu) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(actionMode, "actionMode");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(menu, "menu");
      actionMode.setTitle((CharSequence)this.owner.fragment.getString(R.string.cab_selected, Integer.valueOf(((SelectableViewAdapter)this.owner.fragment.getRefCounts()).getSelected().size())));
      // Returning true reports the mode as updated; the menu is left as it was created.
      return true;
   }

   @Override
   public Object invoke(Object actionMode, Object menu) {
      return this.onPrepare((ActionMode)actionMode, (Menu)menu);
   }

   MessageActionModePrepareCallback(ActionModeConfigurator owner) {
      super(2);
      this.owner = owner;
   }
}
