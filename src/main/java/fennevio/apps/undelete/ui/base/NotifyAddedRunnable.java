package fennevio.apps.undelete.ui.base;

import java.util.Iterator;

/**
 * Main-thread half of addNotifying. It refreshes count from delegate, then reports one item at the
 * captured index with the held change type.
 */
public final class NotifyAddedRunnable implements Runnable {
  final ObservableSortedList list;
  final c.c.b.o addedType;
  final int index;

  @Override
  public final void run() {
    list.setCount(list.getDelegate().size());
    Iterator iterator = ((Iterable)list.getObservers()).iterator();

    while(iterator.hasNext()) {
      Object observer = iterator.next();
      c.c.a.e listener = (c.c.a.e)observer;
      listener.a(list, (ChangeType)this.addedType.a, this.index, 1);
    }

  }

  NotifyAddedRunnable(ObservableSortedList list, c.c.b.o addedType, int index) {
    this.list = list;
    this.addedType = addedType;
    this.index = index;
  }
}
