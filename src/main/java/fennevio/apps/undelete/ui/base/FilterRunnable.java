/*
 * Walks the host list's backing items, copies into its delegate each item that every registered
 * filter accepts, and then tells the host to notify observers. With no filters, every backing item
 * is copied; a single rejecting filter drops the item.
 */
package fennevio.apps.undelete.ui.base;

import android.os.Handler;

import java.util.Iterator;

final class FilterRunnable implements Runnable {
    final ObservableSortedList host;
    final Handler handler;

    @Override
    public final void run() {
        for (Object item : this.host.getBacking()) {
            Iterator filters = ((Iterable) this.host.getFilters()).iterator();

            // an item is kept only when every filter accepts it
            boolean accepted;
            while (true) {
                if (!filters.hasNext()) {
                    accepted = true;
                    break;
                }

                if (!((ItemFilter) filters.next()).accepts(item)) {
                    accepted = false;
                    break;
                }
            }

            if (accepted) {
                this.host.getDelegate().add(item);
            }

        }

        // The host is notified once, after the whole pass, and not once for each added item.
        this.host.notifyChanged();
    }

    FilterRunnable(ObservableSortedList host, Handler handler) {
        this.host = host;
        this.handler = handler;
    }
}
