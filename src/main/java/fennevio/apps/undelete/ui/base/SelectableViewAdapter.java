/*
 * Adds item selection to the a_2 adapter base. Selected items are kept in a HashSet keyed by V's
 * equals and hashCode. Each change is reported to a listener and followed by a full data refresh.
 */
package fennevio.apps.undelete.ui.base;

import android.support.v7.widget.RecyclerView;

import java.util.HashSet;

public abstract class SelectableViewAdapter<V, P extends RecyclerView.ViewHolder, C extends RecyclerView.ViewHolder> extends com.h6ah4i.android.widget.advrecyclerview.d.a_2<P, C> {
    public static final kotlin.reflect.KClass log = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SelectableViewAdapter.class);
    /**
     * Being a set, selecting the same item twice leaves one entry.
     */
    private final HashSet<V> selected = new HashSet<>();

    /**
     * Defaults to the no-op consumer, so setSelected works before any listener is set.
     */
    private kotlin.jvm.functions.Function1<? super V, ? extends kotlin.Unit> selectionListener = (kotlin.jvm.functions.Function1) NoOpConsumer.INSTANCE;

    public final HashSet<V> getSelected() {
        return selected;
    }

    public final void setSelectionListener(kotlin.jvm.functions.Function1<? super V, ? extends kotlin.Unit> set) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(set, "<set-?>");
        selectionListener = set;
    }

    public void setSelected(V v, boolean isSelected) {
        if(isSelected) {
            selected.add(v);
        } else {
            selected.remove(v);
        }
        // The listener gets only the item, not the new state, and it runs even when the set did
        // not change.
        selectionListener.invoke(v);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        // Clearing the selection does not call the listener.
        selected.clear();
        notifyDataSetChanged();
    }
}
