/*
 * Starts the restore list's contextual action bar. It stores the new action mode on the fragment,
 * titles the mode with the current selection count and fills its menu through the fragment.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.support.v7.view.ActionMode;
import android.view.Menu;

import fennevio.apps.undelete.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ActionModeCreateCallback extends Lambda implements Function2 {
   final ActionModeSetup setup;

   @Override
   public Object invoke(Object mode, Object menu) {
      return Boolean.valueOf(this.onCreate((ActionMode) mode, (Menu) menu));
   }

   public final boolean onCreate(ActionMode actionMode, Menu menu) {
      // The active flag is cleared here. The select-all handler in ActionModeItemClickCallback
      // later sets it from getRefCounts.
      this.setup.fragment.setActionModeActive(false);
      this.setup.fragment.setActionMode(actionMode);
      actionMode.setTitle((CharSequence) this.setup.fragment.getString(R.string.cab_selected, new Object[]{Integer.valueOf(CallLogRestoreFragment.getAdapter(this.setup.fragment).getSelected().size())}));
      this.setup.fragment.inflateMenu(menu);
      return true;
   }

   ActionModeCreateCallback(ActionModeSetup setup) {
      super(2);
      this.setup = setup;
   }
}
