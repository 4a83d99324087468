/*
 * Single-method callback, so a lambda can serve, as the audio test does.
 */
package render;

public interface WakeupListener {
    void onWakeup();
}
