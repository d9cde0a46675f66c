/*
 * Removes the scan progress view from the activity's growing layout. Any exception raised while
 * doing so is logged under the "safeCall" tag and goes no further, so run never throws one.
 */
package fennevio.apps.undelete.ui;

import tiny.lib.log.AdLogger;

public final class RemoveViewRunnable implements Runnable
{
    final ScanVolumeTask owner;

    @Override
    public final void run()
    {
        try
        {
            owner.activity.getGrowingLayout().removeView(ScanActivity.scanProgressOf(owner.activity).getView());
        }
        catch (Exception exception)
        {
            AdLogger.error("safeCall", (Throwable)exception, new Object[0]);
            return;
        }
    }

    RemoveViewRunnable(ScanVolumeTask scanvolumetask)
    {
        owner = scanvolumetask;
    }
}
