/*
 * Immutable holder whose value is set once, in the constructor.
 */
package pending;

// A result that is already there.
public final class PendingResult {
    public final Object value;

    public PendingResult(Object value) {
        this.value = value;
    }
}
