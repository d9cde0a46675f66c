package tiny.lib.misc.app;

import android.view.View;

import tiny.lib.misc.context.ContextHolder;

/**
 * Holder of an item view, stored as the view's tag.
 */
public class ExViewHolder extends ContextHolder {

    public final View root;
    public final View itemView;

    public ExViewHolder(View root) {
        super(root.getContext());
        this.root = this.itemView = root;
        root.setTag(this);
    }

    /** Returns the holder stored in the view's tag. */
    public static ExViewHolder obtain(View view) {
        return (ExViewHolder) view.getTag();
    }
}
