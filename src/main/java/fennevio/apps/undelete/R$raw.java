/*
 * Names the single raw resource identifier, type byte 0x06, whose bytes Resources.openRawResource
 * opens as a stream.
 */
package fennevio.apps.undelete;

public final class R$raw
{
	public static final int gtm_analytics = 0x7f060000;
}
