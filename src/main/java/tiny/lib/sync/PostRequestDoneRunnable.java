package tiny.lib.sync;

/* package */final class PostRequestDoneRunnable implements Runnable {
	final UploadRequest owner;
	
	PostRequestDoneRunnable(UploadRequest request) {
		this.owner = request;
	}
	
	/**
	 * The upload has ended; see PostStartedRunnable for why this is onStarted.
	 */
	@Override
	public final void run() {
		owner.listener.onStarted(owner.name);
	}
}
