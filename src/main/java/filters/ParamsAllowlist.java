/*
 * Static on/off flag and parameter set; entries starts as null.
 */
package filters;

import java.util.HashSet;

public final class ParamsAllowlist {
    public static final ParamsAllowlist INSTANCE = new ParamsAllowlist();
    public static boolean enabled;
    public static HashSet entries;
}
