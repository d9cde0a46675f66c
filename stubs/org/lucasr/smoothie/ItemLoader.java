// Stand-in for Smoothie's ItemLoader (org.lucasr.smoothie, not served): what an ItemManager loads and shows.
package org.lucasr.smoothie;

import android.view.View;
import android.widget.Adapter;

/**
 * The four steps of one list item, named as the app's loader spells them: b(adapter, position)
 * gives the item's params, b(params) its result from memory or null, a(params) loads it (off the
 * UI thread) and a(view, result, fromMemory) shows it.
 */
public abstract class ItemLoader {
    public abstract Object b(Adapter adapter, int position);

    public abstract Object b(Object params);

    public abstract Object a(Object params);

    public abstract void a(View view, Object result, boolean fromMemory);
}
