/*
 * Immutable result holding an int type, a main text and a secondary text, none of them checked for
 * null.
 */
package calendar;

public final class CalendarDateResult {
    public final int type;
    public final String text;
    public final String secondaryText;

    public CalendarDateResult(int type, String text, String secondaryText) {
        this.type = type;
        this.text = text;
        this.secondaryText = secondaryText;
    }
}
