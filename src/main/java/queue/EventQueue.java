/*
 * Buffers events and hands them to the holder's sink in arrival order. Both methods lock the
 * queue, so delivery order matches the order of adds across threads.
 */
package queue;

import java.util.ArrayList;
import java.util.List;

import channels.SinkHolder;

/** Events wait here until a sink is set. */
public final class EventQueue {
    public final int kind;
    public SinkHolder sink;
    private final List<Object> queued = new ArrayList<>();

    public EventQueue(int kind) {
        this.kind = kind;
    }

    public synchronized void success(Object event) {
        queued.add(event);
        flush();
    }

    public synchronized void flush() {
        // With no sink, flush keeps everything; setting sink does not flush by itself, so the
        // backlog goes out on the next success or flush call.
        if (sink != null) {
            for (Object event : queued) {
                sink.sink.success(event);
            }
            queued.clear();
        }
    }
}
