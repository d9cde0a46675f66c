package tiny.lib.misc.embedded;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import tiny.lib.misc.ExFactory;

/**
 * Process-wide bus of string-named events. A listener is held weakly or strongly, as registered;
 * send delivers on the calling thread, post on the main thread.
 */
public final class EventSender {

    private static final EventSender instance = new EventSender();

    /** Event name to its listeners, each an EventListener or a WeakReference to one. */
    private static final HashMap<String, ArrayList<Object>> listeners = new HashMap<String, ArrayList<Object>>();

    public static EventSender getInstance() {
        return instance;
    }

    public static void register(EventListener listener, boolean weak, String... events) {
        synchronized (listeners) {
            for (String event : events) {
                ArrayList<Object> list = listeners.get(event);
                if (list == null) listeners.put(event, list = new ArrayList<Object>());
                list.add(weak ? new WeakReference<EventListener>(listener) : listener);
            }
        }
    }

    public static void subscribe(EventListener listener, String event) {
        register(listener, true, event);
    }

    /**
     * Removes the listener from every event, together with the weak entries already cleared.
     */
    public static void unregister(EventListener listener) {
        synchronized (listeners) {
            for (ArrayList<Object> list : listeners.values()) {
                for (Iterator<Object> it = list.iterator(); it.hasNext(); ) {
                    Object registered = get(it.next());
                    if (registered == null || registered == listener) it.remove();
                }
            }
        }
    }

    public static void send(String event, Object... args) {
        ArrayList<Object> targets;
        synchronized (listeners) {
            ArrayList<Object> list = listeners.get(event);
            if (list == null) return;
            targets = new ArrayList<Object>(list);
        }
        // Listeners run outside the lock, so they may register or unregister.
        for (Object target : targets) {
            EventListener targetListener = get(target);
            if (targetListener != null) targetListener.onEvent(event, args);
        }
    }

    public static void post(final String event, final Object... args) {
        ExFactory.post(new Runnable() {
            @Override
            public void run() {
                send(event, args);
            }
        });
    }

    private static EventListener get(Object entry) {
        return (EventListener) (entry instanceof WeakReference ? ((WeakReference<?>) entry).get() : entry);
    }
}
