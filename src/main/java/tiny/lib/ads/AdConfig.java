package tiny.lib.ads;

/**
 * The name Undelete builds its ad configuration by: BaseAdConfig.
 */
public class AdConfig extends BaseAdConfig {
}
