/*
 * Action that ListenerSet.sendEvent applies to one listener at a time.
 */
package events;

public interface ListenerEvent {
    void invoke(Object listener);
}
