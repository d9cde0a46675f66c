/*
 * Declares a number strategy with no behaviour beyond implementing the empty interface.
 */
package tiny.lib.phone.a;

public class AlternateNumberStrategy implements NumberStrategy {

}
