package fennevio.apps.undelete.ui.fragments.restore;

import java.util.Comparator;

import fennevio.apps.undelete.storage.sqlite.DatabaseSession;

/**
 * Orders DatabaseSession cells oldest first, using the timestamp the fragment reports for each
 * one.
 */
final class DateComparator<T> implements Comparator<T> {
  final MessageRestoreFragment fragment;

   public final int compareByDate(DatabaseSession c1, DatabaseSession c2) {
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(c1, "c1");
      long c1Time = this.fragment.getCellTimestamp(c1);
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(c2, "c2");
      // Ascending order: cells with times 100 and 250 give a negative result, so the 100 cell
      // sorts first; equal times give 0.
      return kotlin.jvm.internal.Intrinsics.compare(c1Time, this.fragment.getCellTimestamp(c2));
   }

   @Override
   public int compare(Object first, Object second) {
      // The casts throw ClassCastException if the sorted elements are not DatabaseSession.
      return this.compareByDate((DatabaseSession)first, (DatabaseSession)second);
   }

   DateComparator(MessageRestoreFragment fragment) {
      this.fragment = fragment;
   }
}
