/*
 * Raw name parts, copied into a name-shaped BarcodeDetail.
 */
package vision;

public final class NameData {
    public String formattedName, pronunciation, prefix, first, middle, last, suffix;
}
