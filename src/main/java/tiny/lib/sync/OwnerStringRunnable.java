/*
 * Reports onStarted with the request path; TransferRequest.postDone posts it.
 */
package tiny.lib.sync;

/* package */final class OwnerStringRunnable implements Runnable {
	final TransferRequest owner; 
	
	OwnerStringRunnable(TransferRequest ref) {
		this.owner = ref;
	}
	
	@Override
	public final void run() {
		owner.listener.onStarted(owner.path);
	}
}
