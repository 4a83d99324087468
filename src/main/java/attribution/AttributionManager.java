/*
 * Process-wide switch that enable() turns on; nothing in this class turns it off.
 */
package attribution;

public final class AttributionManager {
    public static boolean enabled;

    public static void enable() {
        enabled = true;
    }
}
