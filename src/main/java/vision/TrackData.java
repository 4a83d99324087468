/*
 * Raw value with an int type code, used for phone entries.
 */
package vision;

public final class TrackData {
    public String value;
    public int type;
}
