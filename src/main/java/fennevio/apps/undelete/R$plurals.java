/*
 * Names two plurals resource identifiers, type byte 0x0e, which Resources.getQuantityString
 * resolves for a given count.
 */
package fennevio.apps.undelete;

public final class R$plurals
{
	public static final int items_found_more_quantity = 0x7f0e0000;
	public static final int items_found_quantity = 0x7f0e0001;
}
