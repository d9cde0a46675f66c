/*
 * When run, it hands the metadata captured at construction to the owning transfer request's
 * listener, together with that request's path.
 */
package tiny.lib.sync;

/* package */final class PostMetadataRunnable implements Runnable {
	final TransferRequest owner;
	final com.dropbox.client2.e metadata;
	
	PostMetadataRunnable(TransferRequest request, com.dropbox.client2.e metadata) {
		this.owner = request;
		this.metadata = metadata;
	}
	
	@Override
	public final void run() {
		owner.listener.onMetadata(owner.path, metadata);
	}
}
