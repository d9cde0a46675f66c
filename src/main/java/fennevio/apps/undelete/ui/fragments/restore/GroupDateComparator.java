/*
 * Comparator for CellGroup lists on the restore screen; every timestamp lookup goes through the
 * fragment's getCellTimestamp.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import java.util.Comparator;

import fennevio.apps.undelete.storage.sqlite.DatabaseSession;
import fennevio.apps.undelete.ui.base.CellGroup;

final class GroupDateComparator<T> implements Comparator<T> {
  final MessageRestoreFragment fragment;

   // newest group first, by the timestamp of each group's last item
   public final int compareGroups(CellGroup c1, CellGroup c2) {
      // c2 comes before c1 to get descending order: for groups whose last items have times 500 and
      // 300, compare(500-group, 300-group) is negative, so the 500 group is first. last throws if
      // a group has no items.
      return kotlin.jvm.internal.Intrinsics.compare(this.fragment.getCellTimestamp((DatabaseSession)kotlin.collections.CollectionsKt.last(c2.getItems())), this.fragment.getCellTimestamp((DatabaseSession)kotlin.collections.CollectionsKt.last(c1.getItems())));
   }

   @Override
   public int compare(Object first, Object second) {
      return this.compareGroups((CellGroup)first, (CellGroup)second);
   }

   GroupDateComparator(MessageRestoreFragment fragment) {
      this.fragment = fragment;
   }
}
