/*
 * Receives events one at a time through success.
 */
package messenger;

public interface EventSink {
    void success(Object event);
}
