package fennevio.apps.undelete.ui.fragments.restore;

import java.util.Iterator;
import java.util.Map;

import fennevio.apps.undelete.ui.base.CellGroup;

/**
 * Filter that keeps a group only when at least one item state is true. An empty state map counts
 * as nothing checked.
 */
final class HasCheckedItems extends c.c.b.Lambda implements c.c.a.Function1 {
   public static final HasCheckedItems INSTANCE;

   public final boolean hasChecked(CellGroup it) {
      c.c.b.Intrinsics.b(it, "it");
      Iterator entries = c.s.a((Map)it.getItemStates());
      int checkedCount = 0;

      while(entries.hasNext()) {
         Boolean checked = (Boolean)c.s.b((Map.Entry)entries.next());
         c.c.b.Intrinsics.a(checked, "it.value");
         if(((Boolean)checked).booleanValue()) {
            ++checkedCount;
         }
      }

      // Every entry is counted rather than stopping at the first match. One checked item is enough
      // to return true.
      return checkedCount > 0;
   }

   @Override
   public Object a(Object it) {
      return this.hasChecked((CellGroup)it);
   }

   HasCheckedItems() {
      super(1);
   }

   static {
      INSTANCE = new HasCheckedItems();
   }
}
