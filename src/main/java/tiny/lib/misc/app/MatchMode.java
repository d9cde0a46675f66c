package tiny.lib.misc.app;

/**
 * Match modes used to search a word.
 *
 */
public enum MatchMode {
    /**
     * Passed as given to FilterableAdapter.matches, which decides how each mode is applied.
     */
    ANY,
    WORD,
    EXACT
}
