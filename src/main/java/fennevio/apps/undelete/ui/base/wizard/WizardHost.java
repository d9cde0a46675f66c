/*
 * Contract a screen implements to host wizard work. It reports whether it is active, accepts a
 * busy state, and exposes its action mode, GrowingLayout, ProgressStatusView menu bar and a shared
 * AtomicBoolean running flag.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.support.v7.view.ActionMode;

import fennevio.apps.undelete.ui.base.ProgressStatusView;
import fennevio.apps.undelete.ui.widgets.GrowingLayout;

import java.util.concurrent.atomic.AtomicBoolean;

public interface WizardHost {
    public final static kotlin.reflect.KClass LOG = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WizardHost.class);

    public void setBusy(boolean isBusy);
    public boolean isActive();
    public ActionMode getActionMode();
    public GrowingLayout getGrowingLayout();
    public AtomicBoolean getRunningFlag();
    public ProgressStatusView getMenuBar();
}
