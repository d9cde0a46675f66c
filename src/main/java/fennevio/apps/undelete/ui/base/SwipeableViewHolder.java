/*
 * Adds a hit test to a swipeable view holder: isPointInItemView checks whether a point, in the
 * item view's coordinates, falls inside a descendant view's translated bounds.
 */
package fennevio.apps.undelete.ui.base;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewParent;

abstract public class SwipeableViewHolder extends com.h6ah4i.android.widget.advrecyclerview.d.b_2 {
    public static final kotlin.reflect.KClass CLASS_REF =
            kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SwipeableViewHolder.class);

    public final boolean isPointInItemView(View v, int x, int y) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(v, "v");
        // Each bound is shifted by the view's translation plus 0.5. The horizontal offset moves
        // the left and right edges, and the vertical offset moves the top and bottom edges.
        float left = 0.5F + ViewCompat.getTranslationX(v);
        float right = 0.5F + ViewCompat.getTranslationY(v);
        float i = (float) v.getLeft() + left;
        float j = (float) v.getTop() + right;
        float k = left + (float) v.getRight();
        float l = right + (float) v.getBottom();

        // add the offsets of all parents up to the item view
        for(ViewParent parent = v.getParent();
            !kotlin.jvm.internal.Intrinsics.areEqual(parent, this.itemView)
                    && parent != null; parent = parent.getParent()) {
            if(parent instanceof View) {
                i += (float) ((View) parent).getLeft();
                j += (float) ((View) parent).getTop();
                k += (float) ((View) parent).getLeft();
                l += (float) ((View) parent).getTop();
            }

        }

        // Edges are inclusive. Example: left 10, right 50 and translationX 0 give the range 10.5
        // to 50.5, so x 10 misses and x 50 hits. If itemView is never reached, the offsets of
        // every ancestor are added.
        return (float) x >= i && (float) x <= k && (float) y >= j && (float) y <= l;
    }

    public SwipeableViewHolder(View view) {
        super(view);
    }
}
