/*
 * Empty final class with no members to call or extend.
 */
package tiny.lib.misc.app.adapter;

public final class Invalidation {
}
