package tiny.lib.misc.events;

/**
 * Same callback as embedded.EventListener, under the name some receivers use.
 */
public interface EventListener extends tiny.lib.misc.embedded.EventListener {
}
