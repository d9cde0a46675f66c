/*
 * Re-titles the contextual action bar each time it is prepared. It uses the cab_selected string
 * filled with the adapter's current selection size, so the count shown follows selection changes
 * made after creation.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.support.v7.view.ActionMode;
import android.view.Menu;

import fennevio.apps.undelete.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ActionModePrepareCallback extends Lambda implements Function2 {
   final ActionModeSetup setup;

   @Override
   public Object invoke(Object mode, Object menu) {
      return Boolean.valueOf(this.onPrepare((ActionMode) mode, (Menu) menu));
   }

   public final boolean onPrepare(ActionMode actionMode, Menu menu) {
      actionMode.setTitle((CharSequence) this.setup.fragment.getString(R.string.cab_selected, new Object[]{Integer.valueOf(CallLogRestoreFragment.getAdapter(this.setup.fragment).getSelected().size())}));
      // Always answers true to the action mode.
      return true;
   }

   ActionModePrepareCallback(ActionModeSetup setup) {
      super(2);
      this.setup = setup;
   }
}
