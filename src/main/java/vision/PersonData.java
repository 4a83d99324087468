/*
 * Raw event fields; start and end are DateData that may be null.
 */
package vision;

public final class PersonData {
    public String summary, description, location, organizer, status;
    public DateData start, end;
}
