/*
 * Told when a listener subscribes, with the sink to send to, and when it cancels.
 */
package messenger;

public interface EventStreamHandler {
    void setStreamHandler(EventSink sink);

    void onCancel();
}
