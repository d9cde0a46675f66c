package tiny.lib.misc.app;

import android.view.View;

import java.util.List;

/**
 * Supplies a list of views to its caller.
 */
public interface ViewListProvider {
    List<View> getViews();
}
