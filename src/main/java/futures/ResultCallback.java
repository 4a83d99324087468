/*
 * Receives either a value or a session error.
 */
package futures;

public interface ResultCallback {
    void onValue(Object value);

    void onSessionError(Throwable error);
}
