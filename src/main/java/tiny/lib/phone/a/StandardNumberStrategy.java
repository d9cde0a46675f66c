/*
 * Declares the second number strategy, also empty, exposed as NumberUtils.STANDARD.
 */
package tiny.lib.phone.a;

public class StandardNumberStrategy implements NumberStrategy {

}
