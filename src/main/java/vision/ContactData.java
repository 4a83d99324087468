/*
 * Raw contact record; its arrays may hold null entries, which the barcode test shows are skipped.
 */
package vision;

public final class ContactData {
    public NameData nameData;
    public String organization;
    public String title;
    public TrackData[] tracks;
    public StructuredData[] structuredEntries;
    public String[] urls;
    public AddressData[] addresses;
}
