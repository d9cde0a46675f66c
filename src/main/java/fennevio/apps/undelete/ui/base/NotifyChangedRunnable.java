package fennevio.apps.undelete.ui.base;

import java.util.Iterator;

/**
 * Posted by notifyChanged from a non-main thread to sync the list's count with its delegate and
 * then tell every observer of a whole-list Changed event, with index and count 0.
 */
public final class NotifyChangedRunnable implements Runnable {
  final ObservableSortedList list;

  @Override
  public final void run() {
    list.setCount(list.getDelegate().size());
    Iterator iterator = ((Iterable)list.getObservers()).iterator();

    while(iterator.hasNext()) {
      Object observer = iterator.next();
      kotlin.jvm.functions.Function4 listener = (kotlin.jvm.functions.Function4)observer;
      listener.invoke(NotifyChangedRunnable.this.list, ChangeType.Changed, 0, 0);
    }

  }

  NotifyChangedRunnable(ObservableSortedList list) {
    this.list = list;
  }
}
