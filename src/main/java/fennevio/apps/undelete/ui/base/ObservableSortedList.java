/*
 * Keeps two lists ordered by one comparator: backing holds every added item, and delegate holds
 * only the items that every filter accepts. All List reads and writes go to delegate. Items enter
 * through add or addNotifying, which binary-search each list for its insertion point.
 * addNotifying, notifyChanged and resetWithHandler tell observers on the main thread, posting a
 * runnable when called from another thread. resetWithHandler empties the visible list and has the
 * given Handler rebuild it from backing, which is when edits made through getFilters reach
 * already-stored items.
 */
package fennevio.apps.undelete.ui.base;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import tiny.lib.kt.async.AsyncKt;
import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.log.AdLogger;
import tiny.lib.misc.ExFactory;

public final class ObservableSortedList<E> implements List<E> {

	public static final kotlin.reflect.KClass log = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ObservableSortedList.class);

	// DATA

	private final List<E> delegate;
	/**
	 * Holds every added item in comparator order, whatever the filters; resetWithHandler rebuilds
	 * delegate from it.
	 */
	private final List<E> backing;

	/**
	 * Each callback gets the list, the change type, a start index and an item count (1 for
	 * additions, 0 with index 0 for Changed). In a HashSet the same callback added twice is
	 * registered once, and the call order is unspecified.
	 */
	private final HashSet<kotlin.jvm.functions.Function4<? super ObservableSortedList<E>, ? super ChangeType, ? super Integer, ? super Integer, ? extends kotlin.Unit>> observers;
	/**
	 * Value returned by size; it keeps its last notified value after plain add calls until a
	 * notification or clear sets it.
	 */
	private int count;
	/**
	 * An item is shown only if every filter accepts it; with no filters every item is shown.
	 */
	private final ArrayList<ItemFilter<E>> filters;
	private Comparator<E> comparator;

	public final List<E> getDelegate() {
		return delegate;
	}

	public final List<E> getBacking() {
		return backing;
	}

	// CTORS

	public ObservableSortedList(List<E> delegate, List<E> backing, Comparator<E> comparator) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(delegate, "delegate");
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(backing, "backing");
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(comparator, "comparator");

		this.delegate = delegate;
		this.backing = backing;
		this.observers = new HashSet<>();
		this.filters = new ArrayList<>();
		this.comparator = comparator;
	}

	public final HashSet<kotlin.jvm.functions.Function4<? super ObservableSortedList<E>, ? super ChangeType, ? super Integer, ? super Integer, ? extends kotlin.Unit>> getObservers() {
		return observers;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final ArrayList<ItemFilter<E>> getFilters() {
		return filters;
	}

	public final void setComparator(Comparator<E> newComparator) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(newComparator, "c");
		// Sorting is skipped when both lists are empty, and observers are not told of the new
		// order here.
		if (delegate.size() > 0 || backing.size() > 0) {
			if (AdLogger.debug) {
				AsyncKt.logError(this, "Resorting items with " + newComparator.toString(), (Throwable) null);
			}
			Collections.sort(delegate, newComparator);
			Collections.sort(backing, newComparator);
		}
		this.comparator = newComparator;
	}

	// INTERNAL

	private int findInsertIndex(E item, List<? extends E> list) {
		// The list must already be sorted by the current comparator for the returned position to
		// keep it sorted.
		int index = Collections.binarySearch(list, item, comparator);
		// A negative result encodes -(insertion point) - 1: for [1, 3, 5] and item 4 binarySearch
		// gives -3, and -(-3 + 1) = 2. An equal item yields its own index, so the new item goes
		// before that match.
		if (index < 0) {
			return -(index + 1);
		} else {
			return index;
		}
	}

	/**
	 * We get our own private copy of all items.  Then we filter into delegate.
	 * @param e Item to add
	 * @return True always
	 */
	@Override
	public boolean add(E e) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(e, "e");
		// The item always lands in backing, even when the filters hide it, so a later reset can
		// show it.
		int index = findInsertIndex(e, backing);

		if (index == backing.size()) {
			backing.add(e);
		} else {
			backing.add(index, e);
		}

		// Insert only items that match all filters
		boolean isListed = true;
		for (ItemFilter<E> filter : filters) {
			if (!filter.accepts(e)) {
				isListed = false;
				break;
			}
		}
		// The delegate position is searched separately because hidden items shift its indices:
		// backing [1, 2, 3] with 2 filtered out gives delegate [1, 3], and adding 4 goes to
		// backing index 3 but delegate index 2.
		if (isListed) {
			index = findInsertIndex(e, delegate);
		} else {
			return true;
		}

		if (index == delegate.size()) {
			delegate.add(e);
		} else {
			delegate.add(index, e);
		}

		return true;
	}

	@Override
	public int size() {
		// Returns the cached count, not delegate.size(), while get and iterator still read every
		// delegate item.
		return count;
	}

	@Override
	public void clear() {
		// This mutator empties backing as well as delegate, and it zeroes count without notifying
		// observers.
		count = 0;
		delegate.clear();
		backing.clear();
	}

	public final void clearObservers() {
		observers.clear();
	}

	@Override
	public boolean addAll(Collection<? extends E> collection) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(collection, "c");
		for (E e : collection) {
			// Each element goes through the sorted, filtered add, so input order does not matter
			// and no observer is notified.
			add(e);
		}
		return true;
	}

	public final void addObserver(kotlin.jvm.functions.Function4<? super ObservableSortedList<E>, ? super ChangeType, ? super Integer, ? super Integer, ? extends kotlin.Unit> observer) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(observer, "observer");
		observers.add(observer);
	}

	public final void notifyChanged() {
		AsyncContext.INSTANCE.prepareUiCall();
		// On the main thread observers are called at once after count is synced with delegate;
		// from any other thread the same work is posted as a NotifyChangedRunnable.
		if (kotlin.jvm.internal.Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread())) {
			setCount(getDelegate().size());

			for (kotlin.jvm.functions.Function4<? super ObservableSortedList<E>, ? super ChangeType, ? super Integer, ? super Integer, ? extends kotlin.Unit> observer : getObservers()) {
				observer.invoke(this, ChangeType.Changed, 0, 0);
			}
		} else {
			ExFactory.post(new NotifyChangedRunnable(this));
		}
	}

	public final void addNotifying(E elem) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(elem, "e");

		int index = findInsertIndex(elem, backing);
		// Held in a ref so a posted NotifyAddedRunnable reads the same change type.
		final kotlin.jvm.internal.Ref.ObjectRef<ChangeType> addedType = new kotlin.jvm.internal.Ref.ObjectRef<>();
		// Added means the item went to the end of backing and Inserted means it went before
		// existing items. The type is judged on backing, while observers get the delegate index.
		addedType.element = ChangeType.Added;

		if (index == backing.size()) {
			backing.add(elem);
		} else {
			backing.add(index, elem);
			addedType.element = ChangeType.Inserted;
		}

		// Insert only items that match all filters
		boolean isListed = true;
		for (ItemFilter<E> item : filters) {
			if (!item.accepts(elem)) {
				isListed = false;
				break;
			}
		}
		// A hidden item is kept in backing but raises no notification.
		if (!isListed) {
			return;
		}

		index = findInsertIndex(elem, delegate);

		if (index == delegate.size()) {
			delegate.add(elem);
		} else {
			delegate.add(index, elem);
		}

		final int index2 = index;

		// Observers get the delegate index and a count of 1, either directly on the main thread or
		// later through a NotifyAddedRunnable that recomputes count when it runs.
		AsyncContext.INSTANCE.prepareUiCall();
		if (kotlin.jvm.internal.Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread())) {
			setCount(getDelegate().size());

			for (kotlin.jvm.functions.Function4<? super ObservableSortedList<E>, ? super ChangeType, ? super Integer, ? super Integer, ? extends kotlin.Unit> observer : getObservers()) {
				observer.invoke(this, addedType.element, index2, 1);
			}
		} else {
			ExFactory.post(new NotifyAddedRunnable(this, addedType, index2));
		}
	}

	public final void resetWithHandler(final Handler handler) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(handler, "handler");

		AsyncContext.INSTANCE.prepareUiCall();
		if (kotlin.jvm.internal.Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread())) {
			// Count drops to 0 and observers hear of the change before delegate is cleared, so
			// observers reading size see 0 while the items are still in delegate.
			setCount(0);

			for (kotlin.jvm.functions.Function4<? super ObservableSortedList<E>, ? super ChangeType, ? super Integer, ? super Integer, ? extends kotlin.Unit> observer : getObservers())
				observer.invoke(this, ChangeType.Changed, 0, 0);

			getDelegate().clear();
			setCount(getDelegate().size());

			// On the handler's thread, RefilterRunnable appends the accepted backing items to
			// delegate and then calls notifyChanged.
			handler.post(new RefilterRunnable(this, handler));
		} else {
			// Off the main thread the whole reset is posted as a ResetRunnable, which repeats
			// these steps there.
			ExFactory.post(new ResetRunnable(this, handler));
		}
	}

	// OVERRIDDEN

	@Override
	public void add(int location, E object) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(object, "element");

		// Inserts at the given index into delegate only, with no sorting, filtering or backing
		// update.
		delegate.add(location, object);
	}

	@Override
	public boolean addAll(int location, Collection<? extends E> collection) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(collection, "c");

		return delegate.addAll(location, collection);
	}

	@Override
	public boolean contains(Object object) {
		return delegate.contains(object);
	}

	@Override
	public boolean containsAll(Collection<?> collection) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(collection, "c");

		return delegate.containsAll(collection);
	}

	@Override
	public E get(int location) {
		return delegate.get(location);
	}

	@Override
	public int indexOf(Object object) {
		return delegate.indexOf(object);
	}

	@Override
	public boolean isEmpty() {
		return delegate.isEmpty();
	}

	@Override
	public Iterator<E> iterator() {
		return delegate.iterator();
	}

	@Override
	public int lastIndexOf(Object object) {
		return delegate.lastIndexOf(object);
	}

	@Override
	public ListIterator<E> listIterator() {
		return delegate.listIterator();
	}

	@Override
	public ListIterator<E> listIterator(int location) {
		return delegate.listIterator(location);
	}

	@Override
	public E remove(int location) {
		// Removals change delegate only; the item stays in backing and reappears after
		// resetWithHandler if the filters accept it.
		return delegate.remove(location);
	}

	@Override
	public boolean remove(Object object) {
		return delegate.remove(object);
	}

	@Override
	public boolean removeAll(Collection<?> collection) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(collection, "c");

		return delegate.removeAll(collection);
	}


	@Override
	public boolean retainAll(Collection<?> collection) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(collection, "c");

		return delegate.retainAll(collection);
	}

	@Override
	public E set(int location, E object) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(object, "element");

		return delegate.set(location, object);
	}

	@Override
	public List<E> subList(int start, int end) {
		return delegate.subList(start, end);
	}

	@Override
	public Object[] toArray() {
		return kotlin.jvm.internal.CollectionToArray.toArray(this);
	}

	@Override
	public Object[] toArray(Object[] array) {
		return kotlin.jvm.internal.CollectionToArray.toArray(this, array);
	}
}
