/*
 * Reports a listing failure: when run, it passes the stored error code to the owning request's
 * listener.
 */
package tiny.lib.sync;

/* package */final class PostListErrorRunnable implements Runnable {
	final ListRequest owner;
	final int code;
	
	PostListErrorRunnable(ListRequest request, int code) {
		this.owner = request;
		this.code = code;
	}
	
	@Override
	public final void run() {
		owner.listener.onFailed(code);
	}
}
