/*
 * A deferred action that, when invoked, runs the restore fragment's static exportItems for that
 * fragment and returns Unit.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReloadAction extends Lambda implements Function0 {
   final CallLogRestoreFragment fragment;

   @Override
   public Object invoke() {
      this.reload();
      return Unit.INSTANCE;
   }

   public final void reload() {
      CallLogRestoreFragment.exportItems(this.fragment);
   }

   ReloadAction(CallLogRestoreFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
