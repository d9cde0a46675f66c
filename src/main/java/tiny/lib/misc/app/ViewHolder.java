/*
 * Item-view holder that stores itself in the view's tag and, during construction, uses reflection
 * to fill every field annotated with ViewById that its subclasses declare. Each annotation value
 * becomes an id through ResourceUtils.getId, and the view is looked up inside the item view
 * through findViewFromHolder. getHolder later reads the holder back from a view's tag.
 */
package tiny.lib.misc.app;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import tiny.lib.log.Logger;
import tiny.lib.misc.annotation.ViewById;
import tiny.lib.misc.context.ContextHolder;
import tiny.lib.misc.util.ResourceUtils;

public class ViewHolder extends ExViewHolder {
    private final Context context;

    public final View itemView;
    private static final ConcurrentHashMap<Class<?>, Constructor<?>> CONSTRUCTOR_CACHE = new ConcurrentHashMap<>();

    public ViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        this.itemView = itemView;
        // The tag is set before injection, so getHolder works for any view this holder was built
        // on.
        itemView.setTag(this);
        // This runs inside the ViewHolder constructor, so a subclass field initializer on an
        // annotated field runs afterwards and overwrites the injected view.
        initFields();
    }

    /**
     * Assigns the views of the item view to the fields annotated with {@link ViewById}.
     */
    private void initFields() {
        for(Field field:collectFields(this.getClass())) {
            ViewById a = field.getAnnotation(ViewById.class);
            if(a!=null) {
                // The id is resolved with the holder's own context, taken from the item view.
                int id = ResourceUtils.getId(context, a.value());
                View view = findViewFromHolder(id);
                try {
                    field.setAccessible(true);
                    // If no view has that id, findViewById returns null and the field is set to
                    // null without error.
                    field.set(this,view);
                }
                catch(Exception ex) {
                    // A failure is logged and the remaining fields are still filled.
                    Logger.error("ExViewHolder.initFields()", ex);
                }
            }
        }


    }

    /**
     * Collects the declared fields of the class and its superclasses below ViewHolder.
     */
    private static List<Field> collectFields(Class<?> cls) {
        List<Field> all = new ArrayList<Field>();
        // The walk stops at ViewHolder itself, so its own fields are never injected, and a plain
        // ViewHolder yields an empty list.
        while(cls!=ViewHolder.class) {
            all.addAll(Arrays.asList(cls.getDeclaredFields()));
            cls = cls.getSuperclass();
        }
        return all;
    }

    /**
     * Finds a view inside the item view.
     */
    public <T extends View> T findView(final int id) {
        return (T) itemView.findViewById(id);
    }


    /**
     * Finds a view inside the item view; used to fill the annotated fields.
     */
    public <T extends View> T findViewFromHolder(final int id) {
        // initFields looks views up through this method, so an override changes how the annotated
        // fields are filled.
        return (T) itemView.findViewById(id);
    }

    public static <T extends ViewHolder> T getHolder(View container) {
        Object tag = container.getTag();
        if(tag!=null) {
            // The cast is unchecked, so a tag of another type fails only where the caller uses the
            // result.
            return (T) tag;
        }
        // A view that was never wrapped by a holder has no tag, and the lookup fails here.
        throw new NullPointerException("View does not have holder in tag");
    }
}
