/*
 * Immutable phone entry: an accompanying message and the number, either of which may be null.
 */
package scanresult;

public final class PhoneResult {
    public final String message;
    public final String number;

    public PhoneResult(String message, String number) {
        this.message = message;
        this.number = number;
    }
}
