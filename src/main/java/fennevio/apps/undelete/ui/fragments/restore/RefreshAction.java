/*
 * A deferred action that, when invoked, asks the call log restore fragment to export its selected
 * entries.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RefreshAction extends Lambda implements Function0 {
   final CallLogRestoreFragment fragment;

   @Override
   public Object invoke() {
      this.refresh();
      return Unit.INSTANCE;
   }

   public final void refresh() {
      this.fragment.exportSelected();
   }

   RefreshAction(CallLogRestoreFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
