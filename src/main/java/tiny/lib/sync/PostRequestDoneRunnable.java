/*
 * Tells the owning upload request's listener, by the request's name, that the request has
 * finished.
 */
package tiny.lib.sync;

/* package */final class PostRequestDoneRunnable implements Runnable {
	final UploadRequest owner;
	
	PostRequestDoneRunnable(UploadRequest request) {
		this.owner = request;
	}
	
	/**
	 * The upload has ended.
	 */
	@Override
	public final void run() {
		owner.listener.onFinished(owner.name);
	}
}
