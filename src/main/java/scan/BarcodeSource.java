/*
 * One detected barcode: raw fields such as format, bytes, corner points and orientation, plus
 * typed results for contact, event, URL, phone, calendar, track and document content.
 */
package scan;

import android.graphics.Point;
import android.graphics.Rect;

import calendar.CalendarDateResult;
import links.LinkResult;
import scanresult.DetailedMetadataResult;
import scanresult.PhoneResult;
import scanresult.StructuredResult;
import scanresult.TrackResult;
import ui.BarcodeDetail;

public interface BarcodeSource {
    /**
     * Yields the contact-shaped detail (name, organization and lists), while getPersonInfo yields
     * the event-shaped one.
     */
    BarcodeDetail buildResult();

    TrackResult getPrimaryTrack();

    DetailedMetadataResult getDetailedMetadata();

    LinkResult getUrl();

    LinkResult getUrlBookmark();

    int getFormat();

    String getName();

    Rect getBoundingBox();

    byte[] getData();

    String getDescription();

    BarcodeDetail getPersonInfo();

    int getOrientation();

    Point[] getCornerPoints();

    StructuredResult getStructuredInfo();

    PhoneResult getPhoneInfo();

    CalendarDateResult getCalendarDate();
}
