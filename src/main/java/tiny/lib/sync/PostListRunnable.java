/*
 * Delivers a finished listing: when run, it passes the list captured at construction to the owning
 * request's listener.
 */
package tiny.lib.sync;

import java.util.List;

/* package */final class PostListRunnable implements Runnable {
	final ListRequest owner;
	final List<com.dropbox.client2.f> list;
	
	PostListRunnable(ListRequest request, List<com.dropbox.client2.f> list) {
		this.owner = request;
		this.list = list;
	}
	
	@Override
	public final void run() {
		owner.listener.onList(list);
	}
}
