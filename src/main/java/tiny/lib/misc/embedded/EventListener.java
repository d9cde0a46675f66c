package tiny.lib.misc.embedded;

/**
 * Receives the events of EventSender it was registered for.
 */
public interface EventListener {
    void onEvent(String event, Object... args);
}
