package tiny.lib.misc.embedded;

/**
 * Service of the library resolved through ExFactory; the app binds its implementation.
 */
public interface EmbeddedService {
}
