/*
 * Raw typed entry with address, subject and body strings.
 */
package vision;

public final class StructuredData {
    public int type;
    public String address, subject, body;
}
