package fennevio.apps.undelete.storage;

/**
 * What FileObject.createReader reads from. Found files read through their IFileSystem; a
 * plain local file needs nothing from it.
 */
public interface StorageContext {
}
