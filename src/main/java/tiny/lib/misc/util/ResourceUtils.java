package tiny.lib.misc.util;

import android.content.Context;

/**
 * Resolves resource names to ids.
 */
public final class ResourceUtils {

    /**
     * Resolves "R.type.name" to the id of that resource, and a plain name to the id of that view
     * id. Returns 0 when there is no such resource.
     */
    public static int getId(Context context, String name) {
        String type = "id";
        if (name.startsWith("R.")) {
            int dot = name.indexOf('.', 2);
            type = name.substring(2, dot);
            name = name.substring(dot + 1);
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
