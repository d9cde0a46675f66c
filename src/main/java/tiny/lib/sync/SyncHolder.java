/*
 * Builds one DriveService, typed as DriveSyncManager, on first use of this class.
 */
package tiny.lib.sync;

/* package */final class SyncHolder {
	static final DriveSyncManager instance = new DriveService();
	
	private SyncHolder() { }
}
