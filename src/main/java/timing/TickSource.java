/*
 * Immutable holder of an int kind, paired with TimeSource in TransportContext.
 */
package timing;

public final class TickSource {
    public final int kind;

    public TickSource(int kind) {
        this.kind = kind;
    }
}
