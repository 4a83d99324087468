/*
 * Raw date kept as its unparsed string, passed through unchanged.
 */
package vision;

public final class DateData {
    public String rawValue;
}
