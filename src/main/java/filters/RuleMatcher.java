/*
 * Static on/off flag and a raw JSON rule array, kept unparsed.
 */
package filters;

import org.json.JSONArray;

public final class RuleMatcher {
    public static final RuleMatcher INSTANCE = new RuleMatcher();
    public static boolean enabled;
    public static JSONArray config;
}
