/*
 * Static on/off flag and set of event names; the set starts empty.
 */
package filters;

import java.util.HashSet;

public final class EventBlocklist {
    public static final EventBlocklist INSTANCE = new EventBlocklist();
    public static boolean enabled;
    public static HashSet entries = new HashSet();
}
