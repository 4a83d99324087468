/*
 * Loads the suggested events from cached app settings into a shared static set; when the settings
 * or their parsed events are absent, the previous set is kept, and that set starts out empty.
 */
package suggestions;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;

import common.AppSettings;
import common.AppSettingsManager;
import common.Utils;
import sdk.Sdk;

public final class SuggestionManager {
    public static final SuggestionManager INSTANCE = new SuggestionManager();
    public static boolean enabled;
    public static Set events = new HashSet();

    public void start() throws JSONException {
        AppSettings settings = AppSettingsManager.querySettings(Sdk.getApplicationId(), false);
        HashSet parsed = settings == null ? null : Utils.toStringSet(settings.suggestedEvents);
        if (parsed != null) {
            // Replaces the set rather than merging into it, so events from an earlier load are
            // dropped.
            events = parsed;
        }
    }
}
