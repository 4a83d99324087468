/*
 * Immutable typed entry with address, subject and body; in the barcode test the contact's email
 * entries are stored as these and read through address.
 */
package scanresult;

public final class StructuredResult {
    public final int type;
    public final String address;
    public final String subject;
    public final String body;

    public StructuredResult(int type, String address, String subject, String body) {
        this.type = type;
        this.address = address;
        this.subject = subject;
        this.body = body;
    }
}
