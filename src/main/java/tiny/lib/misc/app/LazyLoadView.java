/*
 * Setters for a lazy flag, a loading view and a resource id.
 */
package tiny.lib.misc.app;

import android.view.View;

public interface LazyLoadView {
    public void setLazy(boolean lazy);
    public void setLoadingView(View view);
    public void setRealViewResId(int resId);
}
