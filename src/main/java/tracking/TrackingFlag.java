/*
 * Process-wide atomic flag, false until set, readable from any thread.
 */
package tracking;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TrackingFlag {
    public static final AtomicBoolean enabled = new AtomicBoolean();
}
