/*
 * Immutable pair of an int kind and an untyped value.
 */
package base;

public final class TaggedLink {
    public final int kind;
    public final Object value;

    public TaggedLink(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
