/*
 * Groups DatabaseSession items under a key and a display name, with a per-index Boolean state map,
 * an expanded flag and a timestamp for UI use. Equality and hashing depend only on the key and the
 * display name.
 */
package fennevio.apps.undelete.ui.base;

import fennevio.apps.undelete.storage.sqlite.DatabaseSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CellGroup {
    public static final kotlin.reflect.KClass log = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CellGroup.class);
    private final String key;
    private final String displayName;
    /**
     * Created empty by the constructor and returned as the same live list, so callers fill the
     * group by adding to getItems().
     */
    private final List<DatabaseSession> items;
    /**
     * Returned directly by getItemStates(), so callers read and write the Integer-to-Boolean
     * entries in place.
     */
    private HashMap<Integer, Boolean> itemStates;
    private boolean expanded;
    private long timestamp;

    public final String getKey() {
        return key;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(long j) {
        timestamp = j;
    }

    public CellGroup(String key, String displayName) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(key, "key");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(displayName, "displayName");
        this.key = key;
        this.displayName = displayName;
        ArrayList<DatabaseSession> arrayList = new ArrayList<>();
        items = arrayList;
        itemStates = new HashMap<>();
    }

    public final List<DatabaseSession> getItems() {
        return items;
    }

    public final HashMap<Integer, Boolean> getItemStates() {
        return itemStates;
    }

    public final void setExpanded(boolean expand) {
        expanded = expand;
    }

    public final boolean isExpanded() {
        return expanded;
    }

    /**
     * Two groups are equal when they are the same object, or when both the key and the displayName
     * match; items, states, expanded and timestamp are ignored.
     */
    public boolean equals(Object obj) {
        if(this != obj) {
            if(obj instanceof CellGroup) {
                CellGroup group = (CellGroup) obj;
                if(kotlin.jvm.internal.Intrinsics.areEqual((Object) key, (Object) group.key)) {
                    if(kotlin.jvm.internal.Intrinsics.areEqual((Object) displayName, (Object) group.displayName)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Combines the two fields as 31 * hash(key) + hash(displayName), with null counting as 0, so
     * the result agrees with equals. For key "a" (97) and name "b" (98) this gives 97 * 31 + 98 =
     * 3105.
     */
    public int hashCode() {
        String keyValue = key;
        int i = 0;
        int hashCode = (keyValue != null ? keyValue.hashCode() : 0) * 31;
        String name = displayName;
        if(name != null) {
            i = name.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "CellGroup(key=" + key + ", displayName=" + displayName + ")";
    }
}
