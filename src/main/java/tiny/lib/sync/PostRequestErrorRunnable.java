/*
 * Reports an upload failure: when run, it passes the request's name and the stored error code to
 * its listener.
 */
package tiny.lib.sync;

/* package */final class PostRequestErrorRunnable implements Runnable {
	final UploadRequest owner;
	final int code;
	
	PostRequestErrorRunnable(UploadRequest request, int code) {
		this.owner = request;
		this.code = code;
	}
	
	@Override
	public final void run() {
		owner.listener.onFailed(owner.name, code);
	}
}
