package tiny.lib.sync;

import tiny.lib.misc.ExFactory;

/**
 * The texts of the error codes of DropboxSyncManager and DriveSyncManager.
 */
public final class ErrorCodes {
	/**
	 * Indexed by -1 - code, for the codes -1 to -17; -14 and unknown codes are an unknown error.
	 */
	private static final int[] MESSAGES = {
		R.string.errDropboxNoAuth, R.string.errDropboxNotADirectory, R.string.errDropboxNotModified,
		R.string.errDropboxBadRequest, R.string.errDropboxUnauthorized, R.string.errDropboxForbidden,
		R.string.errDropboxNotFound, R.string.errDropboxNotAcceptable, R.string.errDropboxInsufficientStorage,
		R.string.errDropboxServerException, R.string.errDropboxIoException, R.string.errDropboxParseException,
		R.string.errDropboxUnknownException, R.string.errDeployUnknown, R.string.errGDriveNoAccount,
		R.string.errGDriveUploadFail, R.string.errGDriveUpdateFail };

	public static String toMessage(int error) {
		int index = -1 - error;
		return ExFactory.getString(index >= 0 && index < MESSAGES.length ? MESSAGES[index] : R.string.errDeployUnknown);
	}
}
