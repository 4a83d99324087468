/*
 * Runs EventCapture.start as a background task, sending any Exception it throws, including
 * JSONException, to CrashShield instead of up to the executor.
 */
package capture;

import safety.CrashShield;
import sdk.Sdk;

public final class CaptureFallback {
    // Starts the capture later, on the SDK's executor.
    public static void schedule() {
        Sdk.getExecutor().execute(() -> {
            try {
                EventCapture.start();
            } catch (Exception e) {
                CrashShield.handleThrowable(e, EventCapture.class);
            }
        });
    }
}
