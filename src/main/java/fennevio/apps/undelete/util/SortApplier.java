/*
 * Applies a new file sort order to a RecoveryManager. It stores the comparator on the manager,
 * then gives it to every list in the manager's per-category collection and notifies each list so
 * its observers see the change.
 */
package fennevio.apps.undelete.util;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.ui.base.ObservableSortedList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

import java.util.Comparator;

final class SortApplier extends Lambda implements Function1 {
   SortApplier(ComparatorProvider owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public Object invoke(Object comparator) {
      this.applySort((Comparator) comparator);
      return Unit.INSTANCE;
   }

   public final void applySort(@NotNull Comparator<FileObject> it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      RecoveryManager.setSortOrder(this.owner.owner, it);
      RecoveryManager manager = this.owner.owner;
      int index = 0;
      // The loop covers positions 0 through size-1 and is skipped when the collection is empty:
      // with 3 lists, last is 2 and indices 0, 1 and 2 are visited.
      int last = manager.getFilesByType().size() - 1;
      if (0 <= last) {
         while (true) {
            Object item = manager.getFilesByType().valueAt(index);
            Intrinsics.checkExpressionValueIsNotNull(item, "files.valueAt(i)");
            ObservableSortedList list = (ObservableSortedList) item;
            // Reads the order back from the manager, which was set to this same comparator above.
            list.setComparator(RecoveryManager.getSortOrder(this.owner.owner));
            list.notifyChanged();
            if (index == last) {
               break;
            }

            ++index;
         }
      }

   }

   final ComparatorProvider owner;
}
