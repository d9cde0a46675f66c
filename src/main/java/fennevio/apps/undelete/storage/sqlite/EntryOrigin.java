package fennevio.apps.undelete.storage.sqlite;

/**
 * Where in a database page a carved record was found.
 */
public enum EntryOrigin {
    Unknown,
    UnallocatedSpace,
    FreeBlock
}
