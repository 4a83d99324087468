/*
 * Immutable pair of a raw date string and an int kind.
 */
package dates;

public final class DateValue {
    public final String rawValue;
    public final int kind;

    public DateValue(String rawValue, int kind) {
        this.rawValue = rawValue;
        this.kind = kind;
    }
}
