/*
 * Holds a single style resource id constant, PurchaseDialogTheme, as an int.
 */
package tiny.lib.billing.v3;

public final class R$style
{
	public static final int PurchaseDialogTheme = 2131296427;
}
