/*
 * Ordered listener list backed by CopyOnWriteArrayList, so sendEvent walks a snapshot and
 * listeners can be added while delivery is under way.
 */
package events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerSet {
    private final List<Object> listeners = new CopyOnWriteArrayList<>();

    public void add(Object listener) {
        listeners.add(listener);
    }

    public void sendEvent(int eventFlag, ListenerEvent event) {
        for (Object listener : listeners) {
            event.invoke(listener);
        }
    }
}
