/*
 * Calls onDone on the folder-listing listener; DriveFolderCallbacks.postDone posts it.
 */
package tiny.lib.sync;

/* package */final class PostFolderDoneRunnable implements Runnable {
	final DriveFolderCallbacks owner;
	
	PostFolderDoneRunnable(DriveFolderCallbacks callbacks) {
		this.owner = callbacks;
	}
	
	@Override
	public final void run() {
		owner.listener.onDone();
	}
}
