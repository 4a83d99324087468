/*
 * Holds a session's state, a lock and an open tracker; finishClose moves to RELEASED from any
 * state without taking the lock or clearing the tracker.
 */
package session;

import java.util.ArrayList;
import java.util.List;

public final class CaptureSession {
    public enum State { UNINITIALIZED, INITIALIZED, GET_SURFACE, OPENING, OPENED, CLOSED, RELEASING, RELEASED }

    public final Object lock = new Object();
    public final List openTracker = new ArrayList();
    public State state = State.UNINITIALIZED;

    public void finishClose() {
        state = State.RELEASED;
    }
}
