/*
 * Immutable address entry: a type code and its text lines, with the array stored as given.
 */
package scanresult;

public final class AddressResult {
    public final int type;
    public final String[] lines;

    public AddressResult(int type, String[] lines) {
        this.type = type;
        this.lines = lines;
    }
}
