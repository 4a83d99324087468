/*
 * Loads the filtered parameter names from the cached app settings into the static params set.
 */
package filters;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;

import common.AppSettings;
import common.AppSettingsManager;
import common.Utils;
import sdk.Sdk;

public final class ParamsFilter {
    public static final ParamsFilter INSTANCE = new ParamsFilter();
    public static boolean enabled;
    public static Set params = new HashSet();

    public void initialize() throws JSONException {
        AppSettings settings = AppSettingsManager.querySettings(Sdk.getApplicationId(), false);
        HashSet parsed = settings == null ? null : Utils.toStringSet(settings.filteredParams);
        // Missing settings or a missing filtered_params array keep the earlier set, while an empty
        // array replaces it with an empty set.
        if (parsed != null) {
            params = parsed;
        }
    }
}
