/*
 * Wraps a value in a PendingResult that already holds it.
 */
package futures;

import pending.PendingResult;

public final class FutureHelpers {
    public static PendingResult immediate(Object value) {
        return new PendingResult(value);
    }
}
