package tiny.lib.sync;

/* package */final class PostStartedRunnable implements Runnable {
	final UploadRequest owner;
	
	PostStartedRunnable(UploadRequest request) {
		this.owner = request;
	}
	
	/**
	 * The upload starts. TransferListener's onFinished is its start hook, the one that leaves the
	 * stream open; onStarted ends the upload (PostRequestDoneRunnable).
	 */
	@Override
	public final void run() {
		owner.listener.onFinished(owner.name);
	}
}
