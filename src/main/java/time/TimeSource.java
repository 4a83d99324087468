/*
 * Immutable holder of an int kind, paired with TickSource in TransportContext.
 */
package time;

public final class TimeSource {
    public final int kind;

    public TimeSource(int kind) {
        this.kind = kind;
    }
}
