/*
 * RecyclerView adapter base that keeps a set of selected items. Setting, toggling or clearing a
 * selection redraws the whole list, and setSelected also reports the item to a listener that
 * defaults to a no-op. Subclasses supply the items and view holders.
 */
package fennevio.apps.undelete.ui.base;

import android.support.v7.widget.RecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.HashSet;

public abstract class SelectableAdapter<V,P extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<P> {

    public final static KClass kotlinClass = Reflection.getOrCreateKotlinClass(SelectableAdapter.class);

    /**
     * The set is hash-based, so V needs consistent equals and hashCode; selecting an item that is
     * already selected changes nothing.
     */
    private final HashSet<V> selected = new HashSet<V>();

    public final HashSet<V> getSelected() {
        return this.selected;
    }

    public final void setSelectionListener(Function1<? super V, ? extends Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        this.selectionListener = (Function1)listener;
    }

    public void setSelected(V item, boolean isSelected) {
        if (isSelected)
            selected.add(item);
        else
            selected.remove(item);
         // The listener fires on every call, even when the item's state did not change, and it
         // runs before the list refresh.
         this.selectionListener.invoke(item);
        notifyDataSetChanged();
    }


    public boolean isSelected(V item) {
        return selected.contains(item);
    }

    public void clearSelection() {
        // Unlike setSelected, clearing does not call the selection listener.
        selected.clear();
        notifyDataSetChanged();
    }

    public final void toggleSelected(V item) {
        this.setSelected(item, !this.isSelected(item));
    }

    private Function1<? super V, ? extends Unit> selectionListener = (Function1)NoOpSelectionAction.instance;
}
