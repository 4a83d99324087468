/*
 * A single mutable type serves three shapes of barcode content, chosen by the constructor used;
 * the two seven-argument constructors differ only in the types of their last two parameters,
 * String or DateValue, and the contact shape nests a name-shaped instance in name.
 */
package ui;

import java.util.List;

import dates.DateValue;

/** A barcode's name, event or contact; the fields of the other two stay null. */
public final class BarcodeDetail {
    public String formattedName, pronunciation, prefix, first, middle, last, suffix;
    public String summary, description, location, organizer, status;
    public DateValue start, end;
    public BarcodeDetail name;
    public String organization, title;
    public List phones, emails, urls, addresses;

    public BarcodeDetail(String formattedName, String pronunciation, String prefix, String first, String middle, String last, String suffix) {
        this.formattedName = formattedName;
        this.pronunciation = pronunciation;
        this.prefix = prefix;
        this.first = first;
        this.middle = middle;
        this.last = last;
        this.suffix = suffix;
    }

    /**
     * Chosen over the name constructor because start and end are DateValue; a call passing literal
     * null for both is ambiguous between the two, so callers must cast.
     */
    public BarcodeDetail(String summary, String description, String location, String organizer, String status, DateValue start, DateValue end) {
        this.summary = summary;
        this.description = description;
        this.location = location;
        this.organizer = organizer;
        this.status = status;
        this.start = start;
        this.end = end;
    }

    /**
     * The lists are untyped; the barcode test finds TrackResult phones, StructuredResult emails
     * and AddressResult addresses, and an empty urls list when the source had none.
     */
    public BarcodeDetail(BarcodeDetail name, String organization, String title, List phones, List emails, List urls, List addresses) {
        this.name = name;
        this.organization = organization;
        this.title = title;
        this.phones = phones;
        this.emails = emails;
        this.urls = urls;
        this.addresses = addresses;
    }
}
