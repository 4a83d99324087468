/*
 * Immutable holder of one untyped value.
 */
package items;

public final class ValueItem {
    public final Object value;

    public ValueItem(Object value) {
        this.value = value;
    }
}
