/*
 * Keeps a reference to its owner; AudioRenderer passes itself.
 */
package listeners;

public final class SinkListener {
    public final Object owner;

    public SinkListener(Object owner) {
        this.owner = owner;
    }
}
