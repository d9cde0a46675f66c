/*
 * Tears down the restore list's contextual action bar. It forgets the stored action mode on the
 * fragment and empties the adapter's selection, so the next mode starts with nothing selected.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.support.v7.view.ActionMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActionModeDestroyCallback extends Lambda implements Function1 {
   final ActionModeSetup setup;

   @Override
   public Object invoke(Object eitherArg) {
      this.onDestroy((ActionMode) eitherArg);
      return Unit.INSTANCE;
   }

   public final void onDestroy(ActionMode it) {
      this.setup.fragment.setActionMode((ActionMode) null);
      CallLogRestoreFragment.getAdapter(this.setup.fragment).clearSelection();
   }

   ActionModeDestroyCallback(ActionModeSetup setup) {
      super(1);
      this.setup = setup;
   }
}
