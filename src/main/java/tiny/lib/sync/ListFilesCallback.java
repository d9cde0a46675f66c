package tiny.lib.sync;

/**
 * FileListListener under the name the upload side uses.
 */
public interface ListFilesCallback extends FileListListener {
}
