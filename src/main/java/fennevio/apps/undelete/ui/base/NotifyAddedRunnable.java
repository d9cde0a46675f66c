/*
 * Delivers an addNotifying change to observers when addNotifying ran off the main thread and
 * posted this runnable. It first refreshes the list's count from the delegate size at run time. It
 * then passes the Added or Inserted type held in the shared ref, the delegate index and a count of
 * 1.
 */
package fennevio.apps.undelete.ui.base;

import java.util.Iterator;

public final class NotifyAddedRunnable implements Runnable {
  final ObservableSortedList list;
  final kotlin.jvm.internal.Ref.ObjectRef addedType;
  final int index;

  @Override
  public final void run() {
    list.setCount(list.getDelegate().size());
    Iterator iterator = ((Iterable)list.getObservers()).iterator();

    while(iterator.hasNext()) {
      Object observer = iterator.next();
      kotlin.jvm.functions.Function4 listener = (kotlin.jvm.functions.Function4)observer;
      listener.invoke(list, (ChangeType)this.addedType.element, this.index, 1);
    }

  }

  NotifyAddedRunnable(ObservableSortedList list, kotlin.jvm.internal.Ref.ObjectRef addedType, int index) {
    this.list = list;
    this.addedType = addedType;
    this.index = index;
  }
}
