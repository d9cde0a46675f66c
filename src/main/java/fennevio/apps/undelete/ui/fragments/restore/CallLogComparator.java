/*
 * Sorts recovered call entries by number, then date, then type, then the getId value, each
 * compared in ascending order. Each step runs only when all earlier fields are equal, so the
 * result is 0 only when all four match.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import fennevio.apps.undelete.storage.sqlite.DatabaseSession;

import java.util.Comparator;

public final class CallLogComparator implements Comparator
{
    public static final KClass kotlinClass = Reflection.getOrCreateKotlinClass(CallLogComparator.class);
    final CallLogRestoreFragment fragment;

    @Override
    public int compare(Object lhs, Object rhs)
    {
        // Arguments that are not DatabaseSession throw ClassCastException here, and nulls throw in
        // compareItems.
        return this.compareItems((DatabaseSession) lhs, (DatabaseSession) rhs);
    }

    public int compareItems(DatabaseSession lhs, DatabaseSession rhs)
    {
        Intrinsics.checkParameterIsNotNull(lhs, "lhs");
        Intrinsics.checkParameterIsNotNull(rhs, "rhs");
        // Numbers use their own compareTo ordering, so entries from the same number stay next to
        // each other.
        int comparison = CallLogRestoreFragment.getNumber(this.fragment, lhs).compareTo(CallLogRestoreFragment.getNumber(this.fragment, rhs));
        if (comparison == 0)
        {
            // Ascending by date, for example 1000 sorts before 2000, so older calls come first
            // within one number.
            comparison = Intrinsics.compare(CallLogRestoreFragment.getDate(this.fragment, lhs), CallLogRestoreFragment.getDate(this.fragment, rhs));
            if (comparison == 0)
            {
                comparison = Intrinsics.compare(CallLogRestoreFragment.getType(this.fragment, lhs), CallLogRestoreFragment.getType(this.fragment, rhs));
                if (comparison == 0) {
                    comparison = Intrinsics.compare(CallLogRestoreFragment.getId(this.fragment, lhs), CallLogRestoreFragment.getId(this.fragment, rhs));
                }
            }
        }

        return comparison;
    }

    CallLogComparator(CallLogRestoreFragment fragment)
    {
        this.fragment = fragment;
    }
}
