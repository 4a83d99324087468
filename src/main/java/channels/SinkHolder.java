/*
 * Mutable holder for the EventSink that EventQueue delivers to.
 */
package channels;

import messenger.EventSink;

public final class SinkHolder {
    public EventSink sink;
}
