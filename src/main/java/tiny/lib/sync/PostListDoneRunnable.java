package tiny.lib.sync;

/* package */final class PostListDoneRunnable implements Runnable {
	final ListRequest owner;
	
	PostListDoneRunnable(ListRequest request) {
		this.owner = request;
	}
	
	/**
	 * The manager posts done before the listing runs, so the listener hears it as the start.
	 */
	@Override
	public final void run() {
		owner.listener.onStarted();
	}
}
