/*
 * Mutable raw barcode record; every reference field starts null, and the barcode test shows each
 * accessor returning null until its field is set, so fields can be filled in any order.
 */
package vision;

import android.graphics.Point;

public final class BarcodeData {
    public ContactData contact;
    public TrackData primaryTrack;
    public DetailedMetadataData detailedMetadata;
    public UrlData url;
    public UrlBookmarkData urlBookmark;
    public int format;
    public String name;
    public Point[] cornerPoints;
    public byte[] data;
    public String description;
    public PersonData person;
    public int orientation;
    public StructuredData structured;
    public PhoneData phone;
    public CalendarDateData calendarDate;
}
