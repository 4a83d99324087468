/*
 * Loads enforced-parameter rules from the cached app settings into two static sets: rules from the
 * config's "events" array and extraRules from its "params" array.
 */
package filters;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import common.AppSettings;
import common.AppSettingsManager;
import common.Utils;
import sdk.Sdk;

public final class ParamsEnforcer {
    public static final ParamsEnforcer INSTANCE = new ParamsEnforcer();
    public static boolean enabled;
    public static Set rules = new HashSet();
    public static Set extraRules = new HashSet();

    // Reads the enforced params as RedactionRules.load reads its config.
    public void initialize() throws JSONException {
        AppSettings settings = AppSettingsManager.querySettings(Sdk.getApplicationId(), false);
        JSONObject config = settings == null ? null : settings.enforcedParams;
        // With no settings or no enforced_params object, both sets keep their old contents. Once
        // the object exists, each missing array resets its set to empty.
        if (config != null) {
            HashSet events = Utils.toStringSet(config.optJSONArray("events"));
            HashSet params = Utils.toStringSet(config.optJSONArray("params"));
            rules = events == null ? new HashSet() : events;
            extraRules = params == null ? new HashSet() : params;
        }
    }
}
