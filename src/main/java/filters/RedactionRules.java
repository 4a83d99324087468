/*
 * Holds redaction rules in two static sets, filled by load from a config object's "events" and
 * "params" string arrays.
 */
package filters;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import common.Utils;

public final class RedactionRules {
    public static final RedactionRules INSTANCE = new RedactionRules();
    public static boolean enabled;
    public static Set rules = new HashSet();
    public static Set extraRules = new HashSet();

    // A missing array gives an empty set.
    public void load(JSONObject config) throws JSONException {
        // A null config changes nothing; otherwise both sets are replaced together.
        if (config != null) {
            HashSet events = Utils.toStringSet(config.optJSONArray("events"));
            HashSet params = Utils.toStringSet(config.optJSONArray("params"));
            // The old set object is swapped out rather than cleared, so a reader still holding it
            // sees it unchanged.
            rules = events == null ? new HashSet() : events;
            extraRules = params == null ? new HashSet() : params;
        }
    }
}
