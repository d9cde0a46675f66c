/*
 * Orders call log rows by the date the restore fragment reads from each row. Earlier dates sort
 * before later ones.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.storage.sqlite.DatabaseSession;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

final class CallLogDateComparator<T> implements Comparator<T> {
   final CallLogRestoreFragment fragment;

   @Override
   public int compare(Object var1, Object var2) {
      return this.compareEntries((DatabaseSession) var1, (DatabaseSession) var2);
   }

   public final int compareEntries(DatabaseSession a, DatabaseSession b) {
      // Compares the two long dates without subtracting them. For dates 5 and 9 the result is -1;
      // for equal dates it is 0.
      return Intrinsics.compare(CallLogRestoreFragment.getDate(this.fragment, a), CallLogRestoreFragment.getDate(this.fragment, b));
   }

   CallLogDateComparator(CallLogRestoreFragment fragment) {
      this.fragment = fragment;
   }
}
