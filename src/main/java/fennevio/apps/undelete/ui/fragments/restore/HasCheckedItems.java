/*
 * Predicate that tells whether a CellGroup has at least one item whose state is true.
 * MessageWriter uses it to skip groups that have nothing checked.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import java.util.Iterator;
import java.util.Map;

import fennevio.apps.undelete.ui.base.CellGroup;

final class HasCheckedItems extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public static final HasCheckedItems INSTANCE;

   public final boolean hasChecked(CellGroup it) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
      Iterator entries = ((Map) it.getItemStates()).entrySet().iterator();
      // Every true state is counted rather than stopping at the first one, but only a count above
      // zero matters; an empty state map gives false.
      int checkedCount = 0;

      while(entries.hasNext()) {
         Boolean checked = (Boolean)((Map.Entry) entries.next()).getValue();
         // A null state value makes this check throw instead of counting as unchecked.
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(checked, "it.value");
         if(((Boolean)checked).booleanValue()) {
            ++checkedCount;
         }
      }

      return checkedCount > 0;
   }

   @Override
   public Object invoke(Object it) {
      return this.hasChecked((CellGroup)it);
   }

   HasCheckedItems() {
      super(1);
   }

   static {
      INSTANCE = new HasCheckedItems();
   }
}
