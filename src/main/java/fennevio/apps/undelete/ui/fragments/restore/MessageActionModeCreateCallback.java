/*
 * Runs when the contextual action mode starts. It resets the fragment's select-all flag, stores
 * the live ActionMode on the fragment, titles it with the current selection count and lets the
 * fragment fill the menu.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.support.v7.view.ActionMode;
import android.view.Menu;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.SelectableViewAdapter;

final class MessageActionModeCreateCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   final ActionModeConfigurator owner;

   public final boolean onCreate(ActionMode actionMode, Menu menu) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(actionMode, "actionMode");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(menu, "menu");
      // With the flag cleared, the first tap on select-all selects every message, because the
      // item-click callback branches on this flag.
      this.owner.fragment.setSelectionActive(false);
      this.owner.fragment.setActionMode(actionMode);
      actionMode.setTitle((CharSequence)this.owner.fragment.getString(R.string.cab_selected, Integer.valueOf(((SelectableViewAdapter)this.owner.fragment.getRefCounts()).getSelected().size())));
      this.owner.fragment.populateActionMenu(menu);
      // Returning true lets the action mode be created and shown.
      return true;
   }

   @Override
   public Object invoke(Object actionMode, Object menu) {
      return this.onCreate((ActionMode)actionMode, (Menu)menu);
   }

   MessageActionModeCreateCallback(ActionModeConfigurator owner) {
      super(2);
      this.owner = owner;
   }
}
