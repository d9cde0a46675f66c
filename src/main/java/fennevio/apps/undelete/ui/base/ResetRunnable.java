/*
 * Carries out resetWithHandler when that was called off the main thread. It zeroes count and tells
 * observers of a Changed event, then clears delegate and resyncs count to 0. Last, it posts a
 * FilterRunnable, built from the same list and handler, to the given handler.
 */
package fennevio.apps.undelete.ui.base;

import android.os.Handler;

import java.util.Iterator;

public final class ResetRunnable implements Runnable {
  final ObservableSortedList list;
  final Handler handler;

  @Override
  public final void run() {
    list.setCount(0);
    Iterator iterator = ((Iterable)list.getObservers()).iterator();

    while(iterator.hasNext()) {
      Object observer = iterator.next();
      kotlin.jvm.functions.Function4 listener = (kotlin.jvm.functions.Function4)observer;
      listener.invoke(list, ChangeType.Changed, 0, 0);
    }

    list.getDelegate().clear();
    list.setCount(list.getDelegate().size());
    handler.post((Runnable)(new FilterRunnable(list, handler)));
  }

  ResetRunnable(ObservableSortedList list, Handler handler) {
    this.list = list;
    this.handler = handler;
  }
}
