/*
 * Abstract item adapter that broadcasts change and invalidation events to listeners held through
 * weak references. The listener list is static, so it is shared by every instance and subclass.
 * Both notify methods walk the list by index and skip listeners whose referent has been collected.
 * They swallow any exception a listener throws, so the remaining listeners are still called.
 */
package tiny.lib.misc.app.adapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import tiny.lib.misc.app.ItemViewAdapter;
import tiny.lib.misc.embedded.InvalidateListener;

@SuppressWarnings("unused")
public abstract class InvalidatingItemViewAdapter <T> implements ItemViewAdapter<T> {
	
	private final static long DEFAULT_INVALIDATE_DELAY = 300;

	private static final int MSG_NEED_INVALIDATE = 0x1;

	private static final int MSG_INVALIDATE = 0x2;
	/**
	 * Subclass message codes start here, after the two codes reserved above.
	 */
	protected static final int MSG_FIRST_USER = 0x3;

	private static List<WeakReference<InvalidateListener>> listeners = new ArrayList<WeakReference<InvalidateListener>>();

	private InvalidationState notifyInvalidate;

	private long invalidateDelay = DEFAULT_INVALIDATE_DELAY;

	
	public void notifyChanged() {
		// Cleared references stay in the list; they are only skipped here, not removed.
		for (int i = 0;i< listeners.size();i++) {
			InvalidateListener lis = listeners.get(i).get();
			if (lis != null) {
				try {
					lis.onChanged();
				} catch (Exception ignore) {}
			}
		}
	}
	
	public void notifyInvalidated() {
		for (int i = 0;i< listeners.size();i++) {
			InvalidateListener lis = listeners.get(i).get();
			if (lis != null) {
				try {
					lis.onInvalidated();
				} catch (Exception ignore) {}
			}
		}
	}
	

	public void setNotifyInvalidate(InvalidationState needInvalidate) {
		this.notifyInvalidate = needInvalidate;
	}

}
