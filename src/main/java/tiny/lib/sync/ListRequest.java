/*
 * Holds a folder-listing listener and retry count, and posts the list, an error code or completion
 * through ExFactory.post, but only when a listener is set.
 */
package tiny.lib.sync;

import java.util.List;
import tiny.lib.misc.ExFactory;

/* package */final class ListRequest {

	int retries;
	ListOperationListener listener;

	
	public final void postList(List<com.dropbox.client2.f> list) {
		if (listener != null) {
			ExFactory.post(new PostListRunnable(this, list));
		}
	}
	
	public final void postError(int code) {
		if (listener != null) {
			ExFactory.post(new PostListErrorRunnable(this, code));
		}
	}
	
	public final void postDone() {
		if (listener != null) {
			ExFactory.post(new PostListDoneRunnable(this));
		}
	}
	
}
