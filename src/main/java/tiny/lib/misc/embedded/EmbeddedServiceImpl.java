package tiny.lib.misc.embedded;

/**
 * Default EmbeddedService, created by ExFactory through its no-arg constructor.
 */
public class EmbeddedServiceImpl implements EmbeddedService {
}
