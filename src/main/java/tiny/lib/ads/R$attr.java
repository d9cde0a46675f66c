/*
 * Resource id constant for the auto_load_ads attribute.
 */
package tiny.lib.ads;

public final class R$attr {
    public static final int auto_load_ads = 2130772009;
}
