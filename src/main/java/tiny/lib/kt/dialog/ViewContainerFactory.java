/*
 * Acts as DialogBuilder's view initializer: given a Context, it returns a new container each time.
 * invoke casts its argument to Context and delegates to createContainer.
 */
package tiny.lib.kt.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import tiny.lib.misc.layout.LayoutBuilder;

// Inflates the layout into a padded vertical container and hands the view to init.
final class ViewContainerFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final int layoutId;
    final kotlin.jvm.functions.Function1 init;

    public final LinearLayout createContainer(Context it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        LinearLayout layout = new LinearLayout(it);
        // Passing the container as parent with attachToRoot false lets the root's XML layout
        // attributes become LinearLayout params without adding the view yet.
        View view = LayoutInflater.from(it).inflate(this.layoutId, (ViewGroup) layout, false);
        // Padding is 7 raw pixels on each side and is not scaled for screen density.
        layout.setPadding(7, 7, 7, 7);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            ViewGroup.LayoutParams params = layoutParams;
            // When the inflated root has no params, LayoutBuilder's default width and height are
            // used instead.
            if (layoutParams == null) {
                params = LayoutBuilder.params(LayoutBuilder.DEFAULT_WIDTH, LayoutBuilder.DEFAULT_HEIGHT).build();
            }

            layout.addView(view, params);
            // init runs after the view is added, so the view's parent is already the container. If
            // inflation returned null, init is skipped and an empty container is returned.
            this.init.invoke(view);
        }

        return layout;
    }

    @Override
    public Object invoke(Object context) {
        return this.createContainer((Context) context);
    }

    ViewContainerFactory(int layoutId, kotlin.jvm.functions.Function1 init) {
        super(1);
        this.layoutId = layoutId;
        this.init = init;
    }
}
