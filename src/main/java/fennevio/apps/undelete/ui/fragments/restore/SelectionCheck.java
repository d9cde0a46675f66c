/*
 * Reports whether a CellGroup has at least one item state set to true. The shared INSTANCE serves
 * as a predicate.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.ui.base.CellGroup;

import java.util.Iterator;
import java.util.Map;

final class SelectionCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final SelectionCheck INSTANCE = new SelectionCheck();

    public final boolean hasSelection(CellGroup cellGroup) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(cellGroup, "it");
        Iterator iterator = ((Map) cellGroup.getItemStates()).entrySet().iterator();
        int selectedCount = 0;
        // Counts the entries whose value is true
        while (iterator.hasNext()) {
            // A null value in the map would throw when it is unboxed here.
            Boolean selected = (Boolean) ((Map.Entry) iterator.next()).getValue();
            selectedCount = selected.booleanValue() ? selectedCount + 1 : selectedCount;
        }
        // Example: states {a=true, b=false, c=true} count 2, so the result is true. An empty map
        // counts 0 and gives false.
        return selectedCount > 0;
    }

    @Override
    public Object invoke(Object obj) {
        return Boolean.valueOf(hasSelection((CellGroup) obj));
    }

    SelectionCheck() {
        super(1);
    }
}
