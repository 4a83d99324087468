/*
 * Raw address input: a type code and text lines, both mutable.
 */
package vision;

public final class AddressData {
    public int type;
    public String[] lines;
}
