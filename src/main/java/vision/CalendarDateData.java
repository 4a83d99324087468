/*
 * Raw calendar date fields: an int type and two text strings.
 */
package vision;

public final class CalendarDateData {
    public int type;
    public String text, secondaryText;
}
