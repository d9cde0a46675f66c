/*
 * Rebuilds a list's visible items after a reset. It walks backing in order and appends each item
 * that every filter accepts to delegate; with no filters every item is appended. Because backing
 * is sorted, plain appends leave delegate sorted. Once backing is exhausted it calls
 * notifyChanged.
 */
package fennevio.apps.undelete.ui.base;

import android.os.Handler;

import java.util.Iterator;

final class RefilterRunnable implements Runnable {
  final ObservableSortedList list;
  final Handler handler;

  @Override
  public final void run() {
    Iterator items = (Iterator)list.getBacking().iterator();

    boolean isListed;
    while(true) {
      Object elem;
      do {
        if(!items.hasNext()) {
          list.notifyChanged();
          return;
        }

        elem = items.next();
        isListed = true;
        Iterator filters = ((Iterable)list.getFilters()).iterator();

        while(filters.hasNext()) {
          Object item = filters.next();
          if(!((ItemFilter)item).accepts(elem)) {
            isListed = false;
            break;
          }
        }
      } while(!isListed);

      list.getDelegate().add(elem);
    }
  }

  RefilterRunnable(ObservableSortedList list, Handler handler) {
    this.list = list;
    this.handler = handler;
  }
}
