package tiny.lib.sync;

/**
 * ErrorCodes.toMessage under the name the Drive upload uses.
 */
public final class SyncErrors {
	public static String getErrorText(int error) {
		return ErrorCodes.toMessage(error);
	}
}
