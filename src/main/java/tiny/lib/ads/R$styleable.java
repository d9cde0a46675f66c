/*
 * Attribute array for AdContainer and the index of auto_load_ads within it.
 */
package tiny.lib.ads;

public final class R$styleable {
    public static final int AdContainer_auto_load_ads = 0;
    public static final int[] AdContainer;

    static {
        AdContainer = new int[] { 2130772009 };
    }
}
