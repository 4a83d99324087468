/*
 * Checks that TaggedHolder turns raw barcode records into result objects: each accessor returns
 * null on an empty record, contact arrays are copied with null entries dropped and missing arrays
 * become empty lists, and the bounding box comes from the corner points. A second test compares
 * UPC-A encoding with ZXing's EAN-13 writer.
 */
package app.video.channel;

import static org.junit.Assert.*;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.zxing.oned.EAN13Writer;

import java.util.EnumMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import codes.CodeFormat;
import scanresult.AddressResult;
import scanresult.StructuredResult;
import scanresult.TrackResult;
import ui.BarcodeDetail;
import vision.*;

@RunWith(RobolectricTestRunner.class)
public final class BarcodeTest {
    /**
     * Builds a TrackData with type 1; the tests never assert the type.
     */
    private static TrackData track(String value) {
        TrackData track = new TrackData();
        track.value = value;
        track.type = 1;
        return track;
    }

    @Test
    public void barcodeFieldsBecomeResults() {
        BarcodeData data = new BarcodeData();
        TaggedHolder barcode = new TaggedHolder(0, data);
        // Every field is null, so each accessor returns null rather than an empty result.
        assertNull(barcode.buildResult());
        assertNull(barcode.getPersonInfo());
        assertNull(barcode.getUrl());
        assertNull(barcode.getBoundingBox());
        ContactData contact = data.contact = new ContactData();
        contact.nameData = new NameData();
        contact.nameData.first = "Ann";
        contact.organization = "Org";
        // Each array has one null entry next to a real one; the sizes asserted below, all 1, show
        // the nulls are dropped.
        contact.tracks = new TrackData[]{track("555"), null};
        contact.structuredEntries = new StructuredData[]{null, new StructuredData()};
        contact.structuredEntries[1].address = "ann@org";
        contact.addresses = new AddressData[]{new AddressData(), null};
        contact.addresses[0].lines = new String[]{"Main St"};
        BarcodeDetail detail = barcode.buildResult();
        assertEquals("Ann", detail.name.first);
        assertEquals("Org", detail.organization);
        assertEquals("555", ((TrackResult) detail.phones.get(0)).value);
        assertEquals("ann@org", ((StructuredResult) detail.emails.get(0)).address);
        // contact.urls was never set, yet the result holds an empty list rather than null.
        assertEquals(List.of(), detail.urls);
        assertEquals("Main St", ((AddressResult) detail.addresses.get(0)).lines[0]);
        assertEquals(List.of(1, 1, 1), List.of(detail.phones.size(), detail.emails.size(), detail.addresses.size()));
        data.person = new PersonData();
        data.person.summary = "Party";
        data.person.start = new DateData();
        data.person.start.rawValue = "20261215";
        BarcodeDetail event = barcode.getPersonInfo();
        assertEquals("Party", event.summary);
        assertEquals("20261215", event.start.rawValue);
        // Only start was set, so the event's end stays null.
        assertNull(event.end);
        data.url = new UrlData();
        data.url.url = "https://u";
        data.urlBookmark = new UrlBookmarkData();
        // The two URL sources give different kinds: 3 for the plain URL and 2 for the bookmark.
        assertEquals(3, barcode.getUrl().kind);
        assertEquals("https://u", barcode.getUrl().url);
        assertEquals(2, barcode.getUrlBookmark().kind);
        data.phone = new PhoneData();
        data.phone.number = "556";
        assertEquals("556", barcode.getPhoneInfo().number);
        data.calendarDate = new CalendarDateData();
        data.calendarDate.text = "today";
        assertEquals("today", barcode.getCalendarDate().text);
        data.detailedMetadata = new DetailedMetadataData();
        data.detailedMetadata.issuingCountry = "NZ";
        assertEquals("NZ", barcode.getDetailedMetadata().issuingCountry);
        data.primaryTrack = track("557");
        assertEquals("557", barcode.getPrimaryTrack().value);
        // Reuses the contact's email entry to show the structured accessor reads the same field.
        data.structured = contact.structuredEntries[1];
        assertEquals("ann@org", barcode.getStructuredInfo().address);
        data.cornerPoints = new Point[]{new Point(1, 5), new Point(4, 2), new Point(3, 7)};
        // The box spans the minimum and maximum coordinates: x from 1 to 4 and y from 2 to 7, so
        // Rect(1, 2, 4, 7).
        assertEquals(new Rect(1, 2, 4, 7), barcode.getBoundingBox());
        // The corner points come back as the same array, not a copy.
        assertSame(data.cornerPoints, barcode.getCornerPoints());
    }

    @Test
    public void upcAIsEncodedAsEan13WithALeadingZero() {
        EnumMap hints = new EnumMap(CodeFormat.class);
        // The 12-digit UPC-A code with a leading 0 is the 13-digit EAN-13 code, whose barcode is
        // 95 modules wide, so both encoders must yield the same bars.
        boolean[] bars = new TaggedHolder(2).encodeUpcA("036000291452", CodeFormat.UPC_A, hints).modules;
        assertEquals(95, bars.length);
        assertArrayEquals(new EAN13Writer().encode("0036000291452"), bars);
        // Any format other than UPC_A is refused, with a message naming the format given.
        assertEquals("Can only encode UPC-A, but got EAN_13", assertThrows(IllegalArgumentException.class,
                () -> new TaggedHolder(2).encodeUpcA("036000291452", CodeFormat.EAN_13, hints)).getMessage());
    }
}
