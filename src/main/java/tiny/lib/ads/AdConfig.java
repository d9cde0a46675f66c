package tiny.lib.ads;

/**
 * The name Undelete builds its ad configuration by: AdConfig2.
 */
public class AdConfig extends AdConfig2 {
}
