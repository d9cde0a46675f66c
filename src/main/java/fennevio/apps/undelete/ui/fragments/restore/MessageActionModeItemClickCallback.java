/*
 * Handles taps on action mode menu items. The select-all item toggles between marking every item
 * of every group and clearing all marks, keeping the groups' per-position states and the adapter's
 * selected set in step. Any other item goes to the fragment's onActionItemClicked. The fragment's
 * selectionActive flag records which half of the toggle runs next.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.support.v7.view.ActionMode;
import android.view.MenuItem;

import java.util.Iterator;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.sqlite.DatabaseSession;
import fennevio.apps.undelete.ui.base.CellGroup;
import fennevio.apps.undelete.ui.base.SelectableViewAdapter;

final class MessageActionModeItemClickCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   final ActionModeConfigurator owner;

   public final boolean onItemClicked(ActionMode actionMode, MenuItem menuItem) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(actionMode, "actionMode");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(menuItem, "menuItem");
      switch(menuItem.getItemId()) {
      case R.id.menu_item_select_all:
         // toggles between selecting every message and clearing the selection
         if(this.owner.fragment.getSelectionActive()) {
            // Clears the same state the destroy callback clears, but the action mode stays open.
            Iterator groups = this.owner.fragment.getRefCounts().getGroups().iterator();

            while(groups.hasNext()) {
               CellGroup group = (CellGroup)groups.next();
               group.setExpanded(false);
               group.getItemStates().clear();
            }

            this.owner.fragment.getRefCounts().clearSelection();
         } else {
            Iterator groups = this.owner.fragment.getRefCounts().getGroups().iterator();

            while(groups.hasNext()) {
               CellGroup group = (CellGroup)groups.next();
               group.setExpanded(true);
               // index counts positions within the group's item list, so the state keys match the
               // positions that export and SMS restore later look up with getItems().get(index).
               int index = 0;

               for(Iterator items = group.getItems().iterator(); items.hasNext(); ++index) {
                  Object item = items.next();
                  group.getItemStates().put(Integer.valueOf(index), Boolean.valueOf(true));
                  ((SelectableViewAdapter)this.owner.fragment.getRefCounts()).getSelected().add((DatabaseSession)item);
               }

            }

            this.owner.fragment.getRefCounts().notifyDataSetChanged();
         }

         // The title is updated first, then the flag flips for the next tap; for example, a tap
         // with the flag false selects all and leaves it true.
         this.owner.fragment.updateActionMode();
         this.owner.fragment.setSelectionActive(!this.owner.fragment.getSelectionActive());
         break;
      default:
         this.owner.fragment.onActionItemClicked(actionMode, menuItem);
      }

      // Returns true for every item, so each click counts as handled.
      return true;
   }

   @Override
   public Object invoke(Object actionMode, Object menuItem) {
      return this.onItemClicked((ActionMode)actionMode, (MenuItem)menuItem);
   }

   MessageActionModeItemClickCallback(ActionModeConfigurator owner) {
      super(2);
      this.owner = owner;
   }
}
