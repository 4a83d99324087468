/*
 * notNull returns its argument unchanged, or throws NullPointerException with the given message.
 */
package vision;

public final class Checks {
    public static Object notNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
