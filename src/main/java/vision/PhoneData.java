/*
 * Raw phone message and number, both mutable and possibly null.
 */
package vision;

public final class PhoneData {
    public String message, number;
}
