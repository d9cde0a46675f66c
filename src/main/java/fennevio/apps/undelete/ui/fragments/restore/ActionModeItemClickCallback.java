/*
 * Routes clicks on contextual action bar items for the restore list. The select-all item toggles:
 * when getRefCounts reports true it clears the adapter's selection, and otherwise it adds every
 * adapter item to the selection and redraws. Any other item goes to the fragment's own
 * onActionItemClicked.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.support.v7.view.ActionMode;
import android.view.MenuItem;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.sqlite.DatabaseSession;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

final class ActionModeItemClickCallback extends Lambda implements Function2 {
   final ActionModeSetup setup;

   @Override
   public Object invoke(Object mode, Object item) {
      return Boolean.valueOf(this.onActionItemClicked((ActionMode) mode, (MenuItem) item));
   }

   public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
      switch (menuItem.getItemId()) {
      case R.id.menu_item_select_all:
         if (this.setup.fragment.getRefCounts()) {
            CallLogRestoreFragment.getAdapter(this.setup.fragment).clearSelection();
         } else {
            Iterator iterator = CallLogRestoreFragment.getAdapter(this.setup.fragment).getItems().iterator();

            while (iterator.hasNext()) {
               // Each item is added to the selection one by one, and the redraw below follows only
               // after the loop, so the list is redrawn once.
               DatabaseSession cell = (DatabaseSession) iterator.next();
               CallLogRestoreFragment.getAdapter(this.setup.fragment).getSelected().add(cell);
            }

            CallLogRestoreFragment.getAdapter(this.setup.fragment).notifyDataSetChanged();
         }

         // Runs after both select-all branches. It refreshes the action mode, then stores the
         // negation of getRefCounts as the fragment's active flag.
         this.setup.fragment.updateActionMode();
         this.setup.fragment.setActionModeActive(!this.setup.fragment.getRefCounts());
         break;
      default:
         this.setup.fragment.onActionItemClicked(actionMode, menuItem);
      }

      // Reports every item as handled, including the ones passed on to the fragment.
      return true;
   }

   ActionModeItemClickCallback(ActionModeSetup setup) {
      super(2);
      this.setup = setup;
   }
}
