package tiny.lib.sync;

/**
 * InsertFileCallback under the name DriveSync.updateFile takes.
 */
public interface UpdateFileCallback extends InsertFileCallback {
}
