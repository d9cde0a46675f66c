/*
 * Declares an empty generic marker interface with no members.
 */
package tiny.lib.sorm.mapping;

public interface Mapper<T> {
}
