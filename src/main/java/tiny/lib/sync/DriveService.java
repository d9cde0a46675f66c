package tiny.lib.sync;

/**
 * The class of the DriveSyncManager instance, under the name the restore wizard uses.
 */
public class DriveService extends DriveSyncManager {

	DriveService() {
	}

	public static DriveService getService() {
		return (DriveService) getInstance();
	}

	public static String getErrorMessage(int errorCode) {
		return ErrorCodes.toMessage(errorCode);
	}
}
