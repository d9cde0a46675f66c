/*
 * Declares an empty interface that the strategy constants in NumberUtils are typed by.
 */
package tiny.lib.phone.a;

public interface NumberStrategy {
	
}
