/*
 * Wraps an ActionMode.Callback so the owning ScanActivity always tracks the current action mode.
 * Creating a mode stores it on the activity and destroying one clears it, each before the wrapped
 * callback runs. Each of the four callback methods forwards to the delegate when one was given.
 * With a null delegate, the boolean methods return false.
 */
package fennevio.apps.undelete.ui;

import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public final class ActionModeCallbackWrapper
    implements ActionMode.Callback
{
    public static final kotlin.reflect.KClass KOTLIN_CLASS = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ActionModeCallbackWrapper.class);
    final ScanActivity activity;
    final ActionMode.Callback delegate;

    @Override
    public boolean onActionItemClicked(ActionMode actionmode, MenuItem menuitem)
    {
        // With no delegate this returns false, so the click is reported as not handled.
        if (delegate != null)
            return delegate.onActionItemClicked(actionmode, menuitem);
        else
            return false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionmode, Menu menu)
    {
        // The mode is recorded before delegating. With a null delegate the method returns false,
        // which under the ActionMode.Callback contract aborts entering the mode.
        activity.setActionMode(actionmode);
        if (delegate != null)
            return delegate.onCreateActionMode(actionmode, menu);
        else
            return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionmode)
    {
        // The activity's reference is cleared first, so it no longer points at a finished mode,
        // whether or not a delegate exists.
        activity.setActionMode((ActionMode)null);
        if (delegate != null)
        {
            delegate.onDestroyActionMode(actionmode);
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionmode, Menu menu)
    {
        if (delegate != null)
            return delegate.onPrepareActionMode(actionmode, menu);
        else
            return false;
    }

    ActionModeCallbackWrapper(ScanActivity scanactivity, ActionMode.Callback callback)
    {
        activity = scanactivity;
        delegate = callback;
    }
}
