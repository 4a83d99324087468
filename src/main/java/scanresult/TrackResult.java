/*
 * Immutable value with an int type code; contact phones are stored as these.
 */
package scanresult;

public final class TrackResult {
    public final String value;
    public final int type;

    public TrackResult(String value, int type) {
        this.value = value;
        this.type = type;
    }
}
