/*
 * Loads the sanitized parameter names from the cached app settings into the static rules set.
 */
package filters;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;

import common.AppSettings;
import common.AppSettingsManager;
import common.Utils;
import sdk.Sdk;

public final class ParamsSanitizer {
    public static final ParamsSanitizer INSTANCE = new ParamsSanitizer();
    public static boolean enabled;
    public static Set rules = new HashSet();

    public void initialize() throws JSONException {
        AppSettings settings = AppSettingsManager.querySettings(Sdk.getApplicationId(), false);
        HashSet parsed = settings == null ? null : Utils.toStringSet(settings.sanitizedParams);
        // The set is replaced only when sanitized_params is present; an empty array still counts
        // and clears the rules.
        if (parsed != null) {
            rules = parsed;
        }
    }
}
