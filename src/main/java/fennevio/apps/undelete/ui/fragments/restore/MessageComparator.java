/*
 * Orders DatabaseSession cells by three values taken from MessageRestoreFragment: first the string
 * form of the cell key, then the timestamp, then the string form of the display name. Each tie
 * falls through to the next value.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import java.util.Comparator;

import fennevio.apps.undelete.storage.sqlite.DatabaseSession;

public final class MessageComparator implements Comparator {
    public int compareCells(DatabaseSession lhs, DatabaseSession rhs) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(lhs, "lhs");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(rhs, "rhs");
        int result = this.fragment.getCellKey(lhs).toString().compareTo(this.fragment.getCellKey(rhs).toString());
        if (result == 0) {
            // Example: equal keys with timestamps 100 and 200 give -1 here, so the older cell
            // sorts first and the names are never compared.
            result = kotlin.jvm.internal.Intrinsics.compare(this.fragment.getCellTimestamp(lhs), this.fragment.getCellTimestamp(rhs));
        }
        return result == 0 ? this.fragment.getCellDisplayName(lhs).toString().compareTo(this.fragment.getCellDisplayName(rhs).toString()) : result;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Arguments that are not DatabaseSession fail the cast with ClassCastException.
        return this.compareCells((DatabaseSession) lhs, (DatabaseSession) rhs);
    }

    MessageComparator(MessageRestoreFragment fragment) {
        this.fragment = fragment;
    }

    public static final kotlin.reflect.KClass KOTLIN_CLASS = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MessageComparator.class);
    final MessageRestoreFragment fragment;
}
