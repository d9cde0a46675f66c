/*
 * Three int constants, 0 to 2, naming invalidation states: not needed, not now, done.
 */
package tiny.lib.misc.app.adapter;

public interface InvalidationState {
	final static int NOT_NEEDED = 0;
	final static int NOT_NOW = 1;
	final static int DONE = 2;
}
