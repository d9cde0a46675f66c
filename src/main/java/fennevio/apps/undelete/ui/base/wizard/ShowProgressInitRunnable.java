/*
 * Posted by restoreToFolder when it is off the main thread, to reset the progress view there.
 * Progress and percent take the counter's value and the maximum becomes the list size.
 */
package fennevio.apps.undelete.ui.base.wizard;

import java.util.List;

import fennevio.apps.undelete.ui.base.ProgressStatusView;
import kotlin.jvm.internal.Ref;

public final class ShowProgressInitRunnable implements Runnable {
    final ProgressStatusView progressHolder;
    final Ref.IntRef counter;
    final List files;

    @Override
    public final void run() {
        // The counter is read when this runs, not when it was posted.
        this.progressHolder.updateProgress(this.counter.element);
        this.progressHolder.setPercentInfo(this.counter.element);
        this.progressHolder.setMax(this.files.size());
    }

    ShowProgressInitRunnable(ProgressStatusView progressStatusView, Ref.IntRef intRef, List list) {
        this.progressHolder = progressStatusView;
        this.counter = intRef;
        this.files = list;
    }
}
