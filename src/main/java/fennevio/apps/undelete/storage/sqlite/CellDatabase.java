package fennevio.apps.undelete.storage.sqlite;

/**
 * The holder of a carve's callbacks as its per-cell handlers see it; ScanCallbacks is the one
 * implementation.
 */
public interface CellDatabase {
}
