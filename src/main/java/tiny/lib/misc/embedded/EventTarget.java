package tiny.lib.misc.embedded;

/**
 * Same callback as EventListener, under the name some receivers use.
 */
public interface EventTarget extends EventListener {
}
