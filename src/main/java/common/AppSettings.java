/*
 * Parses a settings JSON object into fixed fields once, at construction. Each field mirrors one
 * top-level key, and the opt lookups mean that a missing or wrongly typed key gives null or 0 and
 * never throws.
 */
package common;

import org.json.JSONArray;
import org.json.JSONObject;

/** An app's settings from the settings server; absent keys give null (0 for the bits). */
public final class AppSettings {
    /**
     * optInt coerces, so a numeric string such as "5" still gives 5.
     */
    public final int featureBits;
    public final JSONArray blockedEvents;
    public final JSONObject redactionConfig;
    public final JSONArray ruleConfig;
    public final JSONArray allowedParams;
    /**
     * ParamsFilter, ParamsSanitizer, EventCapture and PurchaseTracker each read one of these
     * arrays as a set of strings.
     */
    public final JSONArray filteredParams;
    public final JSONArray sanitizedParams;
    public final JSONObject enforcedParams;
    public final JSONArray capturedEvents;
    public final JSONArray suggestedEvents;
    public final JSONArray purchaseEvents;

    /**
     * The arrays and objects are held by reference, not copied out of json.
     */
    public AppSettings(JSONObject json) {
        featureBits = json.optInt("feature_bitmask");
        blockedEvents = json.optJSONArray("blocked_events");
        redactionConfig = json.optJSONObject("redacted_events");
        ruleConfig = json.optJSONArray("rule_config");
        allowedParams = json.optJSONArray("allowed_params");
        filteredParams = json.optJSONArray("filtered_params");
        sanitizedParams = json.optJSONArray("sanitized_params");
        // ParamsEnforcer reads the "events" and "params" arrays from this object.
        enforcedParams = json.optJSONObject("enforced_params");
        capturedEvents = json.optJSONArray("captured_events");
        suggestedEvents = json.optJSONArray("suggested_events");
        purchaseEvents = json.optJSONArray("purchase_events");
    }
}
