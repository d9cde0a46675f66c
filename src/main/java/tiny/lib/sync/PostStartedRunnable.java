/*
 * Tells the owning upload request's listener, by the request's name, that the request has started.
 */
package tiny.lib.sync;

/* package */final class PostStartedRunnable implements Runnable {
	final UploadRequest owner;
	
	PostStartedRunnable(UploadRequest request) {
		this.owner = request;
	}
	
	/**
	 * The upload starts.
	 */
	@Override
	public final void run() {
		owner.listener.onStarted(owner.name);
	}
}
